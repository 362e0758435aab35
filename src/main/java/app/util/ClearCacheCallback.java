/*
 * Clears the ads cache for the stored context when a Volley string request ends, whether it
 * succeeds or fails.
 */
package app.util;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ClearCacheCallback implements Response.Listener<String>, Response.ErrorListener {
    public final AdsHelper owner;
    public final Context context;

    public ClearCacheCallback(AdsHelper owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onResponse(String response) {
        AdsHelper.clearCache(context);
    }

    /**
     * A failed request takes the same path as a successful one, so the cache is cleared either
     * way.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        AdsHelper.clearCache(context);
    }
}
