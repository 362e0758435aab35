/*
 * Binder interface for ad lifecycle events: load success or failure (as an int or a zze),
 * impression, open, close, click, swipe click and metadata change.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdListener extends IInterface {
    void onAdFailedToLoad(int i);

    void onAdFailedToLoadWithError(zze error);

    void onAdImpression();

    void onAdLoaded();

    void onAdSwipeGestureClicked();

    void onAdOpened();

    void onAdClosed();

    void onAdClickedListener();

    void onAdMetadataChanged();
}
