/*
 * Declares a binder interface identified by one descriptor string, plus a Stub that registers
 * itself under that descriptor. asInterface turns an IBinder into an IObjectWrapper and returns
 * null for a null binder.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ahh;

public interface IObjectWrapper extends IInterface {
    class Stub extends ahh implements IObjectWrapper {
        public Stub() {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // queryLocalInterface returns the registered object only when the binder lives in this
            // process; any other binder is wrapped in an ObjectWrapperProxy instead.
            return queryLocalInterface instanceof IObjectWrapper ? (IObjectWrapper) queryLocalInterface : new ObjectWrapperProxy(binder);
        }
    }
}
