/*
 * Receiving side of the IOnPaidEventListener binder: t3 unpacks incoming transactions and calls
 * the local methods, and asInterface gives callers an AdStateListener for any IBinder. The
 * handlers here do nothing with events and always report ready.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.x8;
import com.google.android.gms.internal.ads.y8;

public final class OnPaidEventListenerStub extends x8 implements AdStateListener {
    public OnPaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    public static AdStateListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // When the binder lives in this process, queryLocalInterface returns the local object and
        // no proxy is needed; otherwise calls go through OnPaidEventListenerProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        if (queryLocalInterface instanceof AdStateListener) {
            return (AdStateListener) queryLocalInterface;
        }
        return new OnPaidEventListenerProxy(iBinder);
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void loadAd(zzs eventData) {
    }

    @Override
    public final boolean t3(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            zzs eventData = (zzs) y8.a(data, zzs.CREATOR);
            y8.b(data);
            loadAd(eventData);
            reply.writeNoException();
            return true;
        }
        // Any code other than 1 and 2 returns false, marking the transaction as not handled here.
        if (code != 2) {
            return false;
        }
        boolean ready = isReady();
        reply.writeNoException();
        ClassLoader classLoader = y8.a;
        reply.writeInt(ready ? 1 : 0);
        return true;
    }
}
