/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the proxy of a rewarded ad.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class rn extends w8 implements tn {

    public rn(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAd", 0);
    }
}
