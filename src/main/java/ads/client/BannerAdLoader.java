/*
 * Supplies the three ways an AdCreator can build a banner ad manager for one context, ad size, ad
 * unit and signal config. createLocal delegates to a call on mediaHolder's field, createRemote
 * asks an AdManagerCreator over Binder, and createFallback returns a NoOpAdManager.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.id0;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.vj;

public final class BannerAdLoader extends AdCreator {
    public final android.support.v4.media.s_2 mediaHolder;
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;
    public final vj signalConfig;

    /**
     * The config arrives as sj but is stored as vj, so sj must be assignable to vj.
     */
    public BannerAdLoader(android.support.v4.media.s_2 mediaHolder, Context context, zzq adSize, String adUnitId, sj signalConfig) {
        super();
        this.mediaHolder = mediaHolder;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.signalConfig = signalConfig;
    }

    @Override
    public final Object createFallback() {
        // After the static call with "banner", the returned NoOpAdManager rejects every load
        // through canLoad.
        android.support.v4.media.s_2.f(this.context, "banner");
        return new NoOpAdManager();
    }

    @Override
    public final Object createLocal() {
        return ((id0) this.mediaHolder.a).o(this.context, this.adSize, this.adUnitId, this.signalConfig, 1);
    }

    @Override
    public final Object createRemote(AdManagerCreator adManagerCreator) throws RemoteException {
        // The context is wrapped in an ObjectWrapper so it can cross the Binder; the same integer
        // constant is also sent by AdLoaderBuilderCreatorProxy.
        return adManagerCreator.createAppOpenAdManager(ObjectWrapper.wrap(this.context), this.adSize, this.adUnitId, this.signalConfig, 231700000);
    }
}
