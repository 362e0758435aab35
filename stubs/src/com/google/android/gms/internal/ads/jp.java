/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the signal generator's version.
 */
package com.google.android.gms.internal.ads;

public final class jp {

    public static int j = 231700000;
}
