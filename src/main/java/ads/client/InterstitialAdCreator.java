/*
 * Supplies three ways to build an interstitial ad manager for the AdCreator base. The fallback
 * calls s_2.f with the type tag and returns a NoOpAdManager. The service path goes through
 * AdManagerCreator, and the direct path goes through the factory's field a cast to id0. All three
 * use the context, size, unit id and configuration captured in the constructor.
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

public final class InterstitialAdCreator extends AdCreator {

    public final s_2 adFactory;

    public final Context context;

    public final zzq adSize;

    public final String adUnitId;

    public final vj adConfig;

    public InterstitialAdCreator(s_2 adFactory, Context context, zzq adSize, String adUnitId, sj adConfig) {
        this.adFactory = adFactory;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adConfig = adConfig;
    }

    @Override
    public final Object createFallback() {
        s_2.f(context, "interstitial");
        return new NoOpAdManager();
    }

    @Override
    public final Object createFromService(AdManagerCreator creator) throws RemoteException {
        // The context is wrapped with ObjectWrapper before it is handed to the creator; the number
        // 231700000 is passed unchanged.
        return creator.createBannerAdManager(ObjectWrapper.wrap(context), adSize, adUnitId, adConfig, 231700000);
    }

    @Override
    public final Object createDirect() {
        return ((id0) adFactory.a).o(context, adSize, adUnitId, adConfig, 2);
    }
}
