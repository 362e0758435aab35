/*
 * Builds an ad manager for the "search" case in three ways from the stored context, size and unit
 * id: over binder with createInterstitialAdManager, through the lightweight client in mobileAds,
 * or as a NoOpAdManager after s_2.f is called with "search".
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.s_2;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.id0;

public final class SearchAdCreator extends AdCreator {
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;
    public final s_2 mobileAds;

    public SearchAdCreator(s_2 mobileAds, Context context, zzq adSize, String adUnitId) {
        this.mobileAds = mobileAds;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    @Override
    public final Object createRemote(AdManagerCreator adManagerCreator) throws RemoteException {
        return adManagerCreator.createInterstitialAdManager(ObjectWrapper.wrap(this.context), this.adSize, this.adUnitId, 231700000);
    }

    @Override
    public final Object createLightweight() {
        id0 lightweightClient = (id0) this.mobileAds.a;
        // No options are kept here, so null is passed, with 3 as the last argument where
        // AppOpenAdCreator passes 4.
        return lightweightClient.o(this.context, this.adSize, this.adUnitId, null, 3);
    }

    @Override
    public final Object createFallback() {
        s_2.f(this.context, "search");
        return new NoOpAdManager();
    }
}
