/*
 * Turns an ad manager creation request into a binder transaction on the given IBinder, under the
 * IAdManagerCreator descriptor, and returns the binder that comes back.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.ads.y8;

public final class AdManagerCreatorProxy extends w8 {
    public AdManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator", 0);
    }

    /**
     * Arguments go into the f0 parcel in a fixed order that the receiver must read back the same
     * way, with the constant 231700000 written just before requestType; the reply from code 2
     * gives up its strong binder before it is recycled.
     */
    public final IBinder createSearchAdManager(IObjectWrapper moduleContext, zzq adSize, String adUnitId, vj options, int requestType) throws RemoteException {
        Parcel data = f0();
        y8.e(data, moduleContext);
        y8.c(data, adSize);
        data.writeString(adUnitId);
        y8.e(data, options);
        data.writeInt(231700000);
        data.writeInt(requestType);
        Parcel reply = i0(data, 2);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }
}
