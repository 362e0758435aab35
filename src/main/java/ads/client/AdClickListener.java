/*
 * Binder callback interface with a single click notification, implemented by AdClickListenerProxy.
 */
package ads.client;

import android.os.IInterface;

public interface AdClickListener extends IInterface {
    void onAdClicked();
}
