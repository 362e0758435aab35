/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the SDK's request signer, by kind.
 */
package com.google.android.gms.internal.ads;

public final class wn0 {

    public final int kind;

    public wn0(int kind) {
        this.kind = kind;
    }
}
