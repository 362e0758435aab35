/* Stand-in for the Mobile Ads SDK's global state: the request settings every ad load uses. */
package ads.client;

import banner.RequestSettings;

public final class AdSingleton {

    private static final AdSingleton instance = new AdSingleton();

    public final Object lock = new Object();
    public RequestSettings requestSettings;

    public static AdSingleton getInstance() {
        return instance;
    }
}
