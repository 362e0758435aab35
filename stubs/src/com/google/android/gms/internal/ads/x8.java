/*
 * Stand-in for the Mobile Ads SDK's binder stub base: incoming calls with the right interface
 * token are handed to t3, which a stub overrides.
 */
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class x8 extends Binder implements IInterface {

    public final String descriptor;

    public x8(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean t3(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > FIRST_CALL_TRANSACTION + 0xffffff) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        return t3(code, data, reply);
    }
}
