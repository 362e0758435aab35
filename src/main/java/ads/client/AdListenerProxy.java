/*
 * Caller side of the ad listener binder. Every method gets a parcel from f0, writes its argument
 * if it has one, and hands the parcel to q1 with a fixed transaction code. Those codes must stay
 * equal to the case labels in AdListenerStub.t3, which reads the same arguments back in the same
 * order.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.ads.y8;

public final class AdListenerProxy extends w8 implements AdListener {
    public AdListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdListener", 0);
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        Parcel data = f0();
        // Stub case 2 reads exactly this one int back before it calls onAdFailedToLoad.
        data.writeInt(i);
        q1(data, 2);
    }

    @Override
    public final void onAdFailedToLoadWithError(zze error) {
        Parcel data = f0();
        // Written with y8.c so that stub case 8 can rebuild it through y8.a and zze.CREATOR.
        y8.c(data, error);
        q1(data, 8);
    }

    @Override
    public final void onAdImpression() {
        Parcel data = f0();
        q1(data, 6);
    }

    @Override
    public final void onAdLoaded() {
        Parcel data = f0();
        q1(data, 3);
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        Parcel data = f0();
        q1(data, 7);
    }

    @Override
    public final void onAdOpened() {
        Parcel data = f0();
        q1(data, 4);
    }

    @Override
    public final void onAdClosed() {
        Parcel data = f0();
        q1(data, 5);
    }

    @Override
    public final void onAdClickedListener() {
        Parcel data = f0();
        q1(data, 1);
    }

    @Override
    public final void onAdMetadataChanged() {
        Parcel data = f0();
        q1(data, 9);
    }
}
