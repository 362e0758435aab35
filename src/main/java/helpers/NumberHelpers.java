package helpers;

import android.content.Context;

import com.google.android.material.internal.ViewUtils;

/** Small numeric helpers of the banner and astronomy code. */
public final class NumberHelpers {

    public static float dpToPx(Context context, int dp) {
        return ViewUtils.dpToPx(context, dp);
    }

    /** The fractional part of x, in [0, 1). */
    public static double fraction(double x) {
        return x - Math.floor(x);
    }
}
