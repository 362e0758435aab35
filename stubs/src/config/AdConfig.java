/* Stand-in for the Mobile Ads SDK's main-thread handler. */
package config;

import android.os.Handler;
import android.os.Looper;

public class AdConfig extends Handler {

    public AdConfig(Looper looper) {
        super(looper);
    }
}
