/*
 * Binder proxy bound to the correlation-id provider descriptor; it adds nothing beyond its
 * constructor.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.w8;

public final class CorrelationIdProviderProxy extends w8 {
    public CorrelationIdProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider", 0);
    }
}
