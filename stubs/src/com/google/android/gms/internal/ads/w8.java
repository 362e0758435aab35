/*
 * Stand-in for the Mobile Ads SDK's binder proxy base (the SDK is not served by any registry reached
 * here): a proxy writes the interface token, transacts with the remote binder and reads the reply.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class w8 implements IInterface {

    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public w8(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A request parcel with the interface token written. */
    public Parcel f0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Transacts and returns the reply, its exception already read. */
    public Parcel i0(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public Parcel N(Parcel data, int code) throws RemoteException {
        return i0(data, code);
    }

    /** Transacts and discards the reply; a failed call is dropped, as a one-way call would be. */
    public void q1(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException ignored) {
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
