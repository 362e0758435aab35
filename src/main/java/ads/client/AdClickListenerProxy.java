/*
 * Caller side of the click listener binder: each onAdClicked call builds a parcel with f0 and
 * hands it to q1 under code 1.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.w8;

public final class AdClickListenerProxy extends w8 implements AdClickListener {
    public AdClickListenerProxy(IBinder ibinder) {
        super(ibinder, "com.google.android.gms.ads.internal.client.IAdClickListener", 0);
    }

    @Override
    public final void onAdClicked() {
        Parcel data = f0();
        q1(data, 1);
    }
}
