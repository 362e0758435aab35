/*
 * Forwards ad lifecycle callbacks to the AdEventCallback held in a final field, passing errors on
 * as the value of error.c(). Load success, the integer-only failure and metadata changes are
 * dropped, so the callback hears only the with-error failure, impression, swipe click, open, close
 * and click.
 */
package ads.client;

import com.google.android.gms.ads.internal.client.zze;

import api.AdEventCallback;

/** An adapter class from {@link AdListenerStub} to {@link AdEventCallback}. */
public final class AdListenerAdapter extends AdListenerStub {

    /**
     * May be null; every forwarding method checks it and then silently ignores the event.
     */
    public final AdEventCallback listener;

    public AdListenerAdapter(AdEventCallback listener) {
        this.listener = listener;
    }

    /**
     * Failures reach the callback only through onAdFailedToLoadWithError.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // Do nothing.
    }

    @Override
    public final void onAdFailedToLoadWithError(zze error) {
        AdEventCallback listener = this.listener;
        if (listener != null) {
            // Only the listener is null-checked, so a null error would throw here.
            listener.onAdFailedToLoad(error.c());
        }
    }

    @Override
    public final void onAdImpression() {
        AdEventCallback listener = this.listener;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final void onAdLoaded() {
        // Do nothing.
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        AdEventCallback listener = this.listener;
        if (listener != null) {
            listener.onAdSwipeGestureClicked();
        }
    }

    @Override
    public final void onAdOpened() {
        AdEventCallback listener = this.listener;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public final void onAdClosed() {
        AdEventCallback listener = this.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdClickedListener() {
        AdEventCallback listener = this.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onAdMetadataChanged() {
        // Do nothing.
    }
}
