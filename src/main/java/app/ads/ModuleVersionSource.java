/*
 * The local and the remote version of a module, the remote one with a fallback flag.
 */
package app.ads;

import android.content.Context;

public interface ModuleVersionSource {
    int getLocalVersion(Context context, String name);
    int getRemoteVersion(Context context, String name, boolean allowFallback);
}
