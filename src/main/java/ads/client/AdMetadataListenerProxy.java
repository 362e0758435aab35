package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.w8;

/** Proxies calls on {@link AdMetadataListener} to its stub. */
public final class AdMetadataListenerProxy extends w8 implements AdMetadataListener {

    public AdMetadataListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdMetadataListener", 0);
    }
}
