/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the loader of the ads module: there is none, so no binder is found.
 */
package modules;

import android.content.Context;
import android.os.IBinder;

public final class ServiceHolder {

    public static ServiceHolder getInstance(Context context) {
        return new ServiceHolder();
    }

    public static ServiceHolder forContext(Context context) {
        return new ServiceHolder();
    }

    public IBinder loadBinder(String className) {
        return null;
    }

    public IBinder loadModule(String className) {
        return null;
    }
}
