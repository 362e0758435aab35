/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the client of the ads module service: never connected here.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;

public class yr0 {

    public yr0(Context context, Looper looper, Object connectedListener, Object failedListener, int minVersion) {
    }

    public boolean t() {
        return false;
    }

    public boolean u() {
        return false;
    }

    public void a() {
    }

    public zr0 p() {
        throw new IllegalStateException("Not connected");
    }
}
