/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: a failure to reach the ads module.
 */
package com.google.android.gms.internal.ads;

public class zp extends Exception {

    public zp(Throwable cause) {
        super(cause);
    }
}
