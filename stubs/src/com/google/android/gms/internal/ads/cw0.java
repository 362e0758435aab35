/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: a source the SDK wraps.
 */
package com.google.android.gms.internal.ads;

public interface cw0 {
}
