/*
 * Caller side of the full-screen content callback: each method builds a parcel with f0 and passes
 * it to q1 under its own code. The codes do not follow declaration order (failure 1, shown 2,
 * impression 3, click 4, dismissed 5), so the receiver has to use this mapping.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.ads.y8;

public final class FullScreenContentCallbackProxy extends w8 implements FullScreenContentCallback {
    public FullScreenContentCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IFullScreenContentCallback", 0);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(zze error) {
        Parcel data = f0();
        // Only the failure call carries a payload, the zze written by y8.c.
        y8.c(data, error);
        q1(data, 1);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Parcel data = f0();
        q1(data, 2);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Parcel data = f0();
        q1(data, 5);
    }

    @Override
    public final void onAdImpression() {
        Parcel data = f0();
        q1(data, 3);
    }

    @Override
    public final void onAdClickedFullScreenContent() {
        Parcel data = f0();
        q1(data, 4);
    }
}
