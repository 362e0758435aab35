/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: a request to the ads module's service.
 */
package com.google.android.gms.internal.ads;

public class ur0 {

    public byte[] e() {
        return new byte[0];
    }
}
