/*
 * Stand-in for a Play services internal class (not served under this name): the base of an AIDL
 * proxy, built from the remote binder and the interface descriptor.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

public class agn implements IInterface {
    private final IBinder remote;

    protected agn(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
