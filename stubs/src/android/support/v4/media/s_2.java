/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the holder of the lightweight ad client (none here).
 */
package android.support.v4.media;

import android.content.Context;
import android.util.Log;

public final class s_2 {

    public Object a;

    /** Records that an ad format fell back to the no-ad path. */
    public static void f(Context context, String format) {
        Log.i("Ads", "No ads module for " + format + " ads");
    }
}
