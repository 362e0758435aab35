/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: a type of the SDK's internal consumers.
 */
package com.google.android.gms.internal.ads;

public interface xl0 {
}
