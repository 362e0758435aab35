/*
 * Declares two named integer lookups, one taking a fallback flag.
 */
package app.ads;

import android.content.Context;

public interface ModuleVersionSource {
    int queryInt(Context context, String name);
    int queryIntWithFallback(Context context, String name, boolean allowFallback);
}
