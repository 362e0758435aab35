/*
 * Sends app events to a remote IAppEventListener by writing the name and info strings into the
 * parcel from f0, then passing it to q1 with code 1.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.w8;

/**
 * Proxies calls on {@link AppEventListener} to its stub.
 */
public final class AppEventListenerProxy extends w8 implements AppEventListener {

    public AppEventListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAppEventListener", 0);
    }

    @Override
    public final void onAppEvent(String name, String info) {
        Parcel data = f0();
        // Order matters: AppEventListenerStub reads the two strings back in this same order.
        data.writeString(name);
        data.writeString(info);
        q1(data, 1);
    }
}
