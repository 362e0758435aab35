/*
 * Binder callback interface for full-screen ad display: failure to show with a zze error, shown,
 * dismissed, impression and click.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface FullScreenContentCallback extends IInterface {
    void onAdFailedToShowFullScreenContent(zze error);

    void onAdShowedFullScreenContent();

    void onAdDismissedFullScreenContent();

    void onAdImpression();

    void onAdClickedFullScreenContent();
}
