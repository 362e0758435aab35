/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the proxy of an ad-changed listener.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class kn extends w8 implements ln {

    public kn(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdChangedListener", 0);
    }
}
