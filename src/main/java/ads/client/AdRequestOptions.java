/*
 * Holds the settings of one ad request in public, mutable fields: sets of keywords, test-device
 * ids and content URLs, extras bundles, network extras, custom targeting and a few personal
 * fields, with a timeout fixed by the constructor.
 */
package ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

public final class AdRequestOptions {
    public final int timeoutMillis;
    public final HashSet keywords = new HashSet();
    public final Bundle extras = new Bundle();
    public final HashMap networkExtras = new HashMap();

    public final HashSet testDeviceIds = new HashSet();
    public final Bundle pluginExtras = new Bundle();

    public final HashSet contentUrls = new HashSet();

    public final ArrayList customTargeting = new ArrayList();

    public Date birthday;
    /**
     * Starts at -1 rather than Java's default 0; gender does the same.
     */
    public int childDirectedTreatment = -1;
    public int gender = -1;
    public boolean enablePersonalization;

    public AdRequestOptions() {
        this.timeoutMillis = 60000;
    }
}
