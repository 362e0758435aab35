/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the public ad listener: it hears nothing by default.
 */
package api;

import com.google.android.gms.ads.internal.client.zze;

public abstract class AdEventCallback {

    public void onAdFailedToLoad(zze error) {
    }

    public void onAdImpression() {
    }

    public void onAdSwipeGestureClicked() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
