/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: an internal callback taking a code.
 */
package com.google.android.gms.internal.ads;

public interface jl0 {

    void N(int code);
}
