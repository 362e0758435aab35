/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: an ad of the SDK's internal cache.
 */
package com.google.android.gms.internal.ads;

public interface xx0 {
}
