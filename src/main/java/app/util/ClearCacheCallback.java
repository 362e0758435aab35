package app.util;

import android.content.Context;

import w2.l_2;

public final class ClearCacheCallback implements l_2 {
    public final AdsHelper owner;
    public final Context context;

    public ClearCacheCallback(AdsHelper owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void a() {
        AdsHelper.clearCache(context);
    }
}
