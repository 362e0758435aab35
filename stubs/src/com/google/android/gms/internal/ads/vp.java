/* Stand-in for the Mobile Ads SDK's holder of its main-thread handler. */
package com.google.android.gms.internal.ads;

import android.os.Looper;

import config.AdConfig;

public final class vp {

    public static final AdConfig b = new AdConfig(Looper.getMainLooper());
}
