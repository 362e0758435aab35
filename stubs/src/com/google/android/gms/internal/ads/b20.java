/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: an internal supplier of a value.
 */
package com.google.android.gms.internal.ads;

public interface b20 {

    Object a_5();
}
