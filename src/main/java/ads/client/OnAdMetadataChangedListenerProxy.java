/*
 * Wraps a remote IBinder under the IOnAdMetadataChangedListener descriptor; it adds no methods, so
 * it offers only what w8 provides.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.w8;

public final class OnAdMetadataChangedListenerProxy extends w8 implements OnAdMetadataChangedListener {
    public OnAdMetadataChangedListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener", 0);
    }
}
