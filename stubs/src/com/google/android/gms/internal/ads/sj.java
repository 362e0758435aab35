/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the mediation adapter creator handed to the ad managers.
 */
package com.google.android.gms.internal.ads;

public interface sj extends vj {
}
