/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: an internal consumer of an object.
 */
package com.google.android.gms.internal.ads;

public interface k10 {

    void g(Object target);
}
