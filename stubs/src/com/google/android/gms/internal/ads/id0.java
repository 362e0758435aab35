/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the lightweight (no Play services) ad manager factory.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.internal.client.zzq;

public interface id0 {

    Object o(Context context, zzq adSize, String adUnitId, vj adapterCreator, int kind);
}
