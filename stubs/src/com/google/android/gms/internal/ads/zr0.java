/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the ads module service proxy.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class zr0 extends w8 {

    public zr0(IBinder binder) {
        super(binder, "com.google.android.gms.gass.internal.IGassService", 0);
    }
}
