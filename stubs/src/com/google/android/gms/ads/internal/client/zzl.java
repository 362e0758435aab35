/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: an ad request as it crosses the binder.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;
import java.util.List;

public class zzl {

    public final Object[] values;

    public zzl(int version, long birthday, Bundle extras, int gender, List keywords, boolean testMode,
            int childDirected, boolean manualImpressions, String publisherProvidedId, Object searchParams,
            Object location, String contentUrl, Bundle networkExtras, Bundle customTargeting,
            List categoryExclusions, String requestAgent, String requestPackage, boolean designedForFamilies,
            Object adInfo, int underAgeOfConsent, String maxAdContentRating, List neighboringContentUrls,
            int httpTimeoutMillis, String adString) {
        this.values = new Object[] {version, birthday, extras, gender, keywords, testMode, childDirected,
                manualImpressions, publisherProvidedId, searchParams, location, contentUrl, networkExtras,
                customTargeting, categoryExclusions, requestAgent, requestPackage, designedForFamilies, adInfo,
                underAgeOfConsent, maxAdContentRating, neighboringContentUrls, httpTimeoutMillis, adString};
    }
}
