/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the native ad loader binder interface.
 */
package ads.client;

import android.os.IInterface;

public interface NativeAdLoader extends IInterface {
}
