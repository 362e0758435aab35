/*
 * Client-side AdStateListener that forwards calls over binder under the IOnPaidEventListener
 * descriptor, using the codes OnPaidEventListenerStub dispatches on: 1 carries a zzs event, 2 asks
 * for a boolean.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.ads.y8;

public final class OnPaidEventListenerProxy extends w8 implements AdStateListener {
    public OnPaidEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 0);
    }

    @Override
    public final boolean isReady() throws RemoteException {
        Parcel reply = i0(f0(), 2);
        ClassLoader classLoader = y8.a;
        // The stub answers with 1 or 0, and any non-zero int is read as true.
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }

    @Override
    public final void loadAd(zzs eventData) {
        Parcel data = f0();
        y8.c(data, eventData);
        q1(data, 1);
    }
}
