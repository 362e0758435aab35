/*
 * Sends table-invalidation notices across a binder to a remote callback, packing the table names
 * into a parcel.
 */
package app.data.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy implements MultiInstanceInvalidationCallback {
    public final IBinder remote;

    public MultiInstanceInvalidationProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onInvalidatedTables(String[] tables) throws RemoteException {
        Parcel obtain = Parcel.obtain();

        try {
            // The receiving stub checks this descriptor before it reads the names.
            obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
            obtain.writeStringArray(tables);
            // Transaction code 1 with no reply parcel and flag 1 (IBinder.FLAG_ONEWAY), so the
            // call returns without waiting for the remote side.
            this.remote.transact(1, obtain, (Parcel) null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            obtain.recycle();
        }

    }
}
