/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the SDK's flag store: no flag is set.
 */
package com.google.android.gms.internal.ads;

public final class fd {

    public Object a(Object flag) {
        return Boolean.FALSE;
    }
}
