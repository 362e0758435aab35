/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the ad load callback binder interface, under both of its name pairs.
 */
package ads.client;

import android.os.IInterface;
import com.google.android.gms.ads.internal.client.zze;

public interface AdLoadCallback extends IInterface {

    default void onAdLoaded() {
    }

    default void onAdFailedToLoad(zze error) {
    }

    default void onSuccess() {
    }

    default void onFailure(zze error) {
    }
}
