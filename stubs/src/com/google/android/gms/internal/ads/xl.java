/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the offline utilities' version.
 */
package com.google.android.gms.internal.ads;

public final class xl {

    public static int j = 231700000;
}
