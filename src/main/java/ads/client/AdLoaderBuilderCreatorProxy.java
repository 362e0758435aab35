/*
 * Client-side Binder proxy that asks a remote creator for an ad loader builder:
 * createAdLoaderBuilder writes its arguments in a fixed order, sends transaction 1 and returns the
 * binder read from the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.ads.y8;

public final class AdLoaderBuilderCreatorProxy extends w8 {
    public AdLoaderBuilderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator", 0);
    }

    public final IBinder createAdLoaderBuilder(IObjectWrapper moduleContext, String str, vj signalConfig) throws RemoteException {
        Parcel parcel = f0();
        y8.e(parcel, moduleContext);
        parcel.writeString(str);
        y8.e(parcel, signalConfig);
        // The remote side reads fields in write order, so this integer must stay after the three
        // arguments.
        parcel.writeInt(231700000);
        parcel = i0(parcel, 1);
        // The binder is read before recycling because a recycled parcel must not be read again.
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.recycle();
        return readStrongBinder;
    }
}
