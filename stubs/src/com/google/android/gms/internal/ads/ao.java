/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the rewarded-ad load callback.
 */
package com.google.android.gms.internal.ads;

public interface ao {

    void I(int errorCode);
}
