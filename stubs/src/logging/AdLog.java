/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the SDK's log.
 */
package logging;

import android.util.Log;

public final class AdLog {

    public static void error(String message) {
        Log.e("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logE(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
