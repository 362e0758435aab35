/*
 * Collects mutable request settings in public fields and passes them by position into a new zzl on
 * each build call. The remaining arguments are filled with fixed constants such as 8, -1, false
 * and null.
 */
package ads.client;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzl;

import java.util.ArrayList;
import java.util.List;

/** Builder for {@code zzl}. */
public final class AdRequestBuilder {

    public Bundle extras = new Bundle();

    public List requestList = new ArrayList<>();

    public boolean testMode = false;

    public int requestType = -1;

    public final Bundle sessionExtras = new Bundle();

    public final Bundle cookieExtras = new Bundle();

    public final ArrayList contentUrls = new ArrayList<>();

    public int sourceId = -1;

    public String sourceTag = null;

    public final ArrayList keywords = new ArrayList<>();

    /**
     * Defaults to 60000; build passes it as the last value before the trailing null.
     */
    public int timeoutMillis = 60000;

    public final zzl build() {
        return new zzl(8, -1L, extras, -1, requestList, testMode, requestType,
                false, null, null, null, null, sessionExtras, cookieExtras, contentUrls,
                null, null, false, null, sourceId, sourceTag, keywords, timeoutMillis, null);
    }
}
