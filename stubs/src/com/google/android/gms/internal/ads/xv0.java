/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the SDK's wrapper of a source.
 */
package com.google.android.gms.internal.ads;

public final class xv0 {

    public final cw0 source;

    public xv0(cw0 source) {
        this.source = source;
    }
}
