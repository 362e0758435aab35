/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the public ad load callback.
 */
package callback;

import com.google.android.gms.ads.internal.client.zze;

public abstract class AdLoaderCallback {

    public void onSuccess(Object ad) {
    }

    public void onFailure(zze error) {
    }
}
