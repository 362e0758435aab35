/*
 * Builds an ad manager for an app open ad in one of three ways, each from the same stored context,
 * size, unit id and options: over binder through an AdManagerCreator, through the lightweight
 * client held by mobileAds, or as a NoOpAdManager after s_2.f is called with "app_open".
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.s_2;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.id0;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.vj;

public final class AppOpenAdCreator extends AdCreator {
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;
    public final s_2 mobileAds;
    public final vj options;

    /**
     * The sj argument is stored in a vj field, so sj must be a subtype of vj for this to compile.
     */
    public AppOpenAdCreator(s_2 mobileAds, Context context, zzq adSize, String adUnitId, sj options) {
        this.mobileAds = mobileAds;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.options = options;
    }

    @Override
    public final Object createRemote(AdManagerCreator adManagerCreator) throws RemoteException {
        return adManagerCreator.createSearchAdManager(ObjectWrapper.wrap(this.context), this.adSize, this.adUnitId, this.options, 231700000);
    }

    @Override
    public final Object createLightweight() {
        id0 lightweightClient = (id0) this.mobileAds.a;
        // Passes 4 as the last argument where SearchAdCreator passes 3, and forwards the stored
        // options rather than null.
        return lightweightClient.o(this.context, this.adSize, this.adUnitId, this.options, 4);
    }

    @Override
    public final Object createFallback() {
        s_2.f(this.context, "app_open");
        return new NoOpAdManager();
    }
}
