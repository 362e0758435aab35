/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the SDK's flags and their loading.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class hd {

    public static final Object g3 = "gads:screen_state_receiver:enabled";
    public static final Object F8 = "gads:receiver_export_flag:enabled";

    public static void a(Context context) {
    }
}
