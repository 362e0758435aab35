/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the proxy of an ad's response info.
 */
package ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.ads.internal.client.zzu;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.ads.y8;
import java.util.List;

public final class ResponseInfoProxy extends w8 implements ResponseInfo {

    public ResponseInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IResponseInfo", 0);
    }

    private String text(int code) throws RemoteException {
        Parcel reply = i0(f0(), code);
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override
    public String getMediationAdapterClassName() throws RemoteException {
        return text(1);
    }

    @Override
    public String getResponseId() throws RemoteException {
        return text(2);
    }

    @Override
    public String getRequestId() throws RemoteException {
        return text(6);
    }

    @Override
    public List getAdapterResponses() throws RemoteException {
        Parcel reply = i0(f0(), 3);
        List<zzu> value = reply.createTypedArrayList(zzu.CREATOR);
        reply.recycle();
        return value;
    }

    @Override
    public zzu getLoadedAdapterResponseInfo() throws RemoteException {
        Parcel reply = i0(f0(), 4);
        zzu value = y8.a(reply, zzu.CREATOR);
        reply.recycle();
        return value;
    }

    @Override
    public Bundle getExtras() throws RemoteException {
        Parcel reply = i0(f0(), 5);
        Bundle value = y8.a(reply, Bundle.CREATOR);
        reply.recycle();
        return value;
    }
}
