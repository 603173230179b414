/*
 * Wraps a binder that was not found locally, tagging it with the same descriptor that Stub
 * registers.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;

import com.google.android.gms.internal.agn;

public final class ObjectWrapperProxy extends agn implements IObjectWrapper {
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
