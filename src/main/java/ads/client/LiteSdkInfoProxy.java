/*
 * Caller side of LiteSdkInfo: each getter sends an f0 parcel through i0, using code 1 for the
 * version or 2 for the adapter creator to match LiteSdkInfoStub.t3, then reads the result from the
 * reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzen;
import com.google.android.gms.internal.ads.uj;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.ads.y8;

public final class LiteSdkInfoProxy extends w8 implements LiteSdkInfo {
    public LiteSdkInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo", 0);
    }

    @Override
    public final vj getAdapterCreator() throws RemoteException {
        Parcel reply = i0(f0(), 2);
        vj adapterCreator = uj.u3(reply.readStrongBinder());
        // The result is read out before the reply is recycled, because reading after recycle would
        // use a released parcel.
        reply.recycle();
        return adapterCreator;
    }

    @Override
    public final zzen getLiteSdkVersion() throws RemoteException {
        Parcel reply = i0(f0(), 1);
        zzen version = (zzen) y8.a(reply, zzen.CREATOR);
        reply.recycle();
        return version;
    }
}
