/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: an object wrapped to cross into the ads module (IObjectWrapper).
 */
package wrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ModuleHandle extends IObjectWrapper {
}
