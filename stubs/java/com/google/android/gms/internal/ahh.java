/*
 * Stand-in for a Play services internal class (not served under this name): the Binder base of an
 * AIDL stub that is its own IInterface.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class ahh extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
