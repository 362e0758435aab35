/*
 * Caller side of a load callback binder: onAdLoaded sends code 1 with an empty parcel, and
 * onAdFailedToLoad sends code 2 after writing the zze error with y8.c.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.ads.y8;

public final class AdLoadCallbackProxy extends w8 implements AdLoadCallback {
    public AdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoadCallback", 0);
    }

    @Override
    public final void onAdLoaded() {
        Parcel data = f0();
        q1(data, 1);
    }

    @Override
    public final void onAdFailedToLoad(zze error) {
        Parcel data = f0();
        y8.c(data, error);
        q1(data, 2);
    }
}
