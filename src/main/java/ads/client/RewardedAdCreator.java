/*
 * Gives the AdCreator base three ways to get a rewarded ad object from one context, unit id and
 * configuration: a LightweightAdLoader fallback, a call to AdManagerCreator, and a direct path.
 * The direct path loads a named module binder through ServiceHolder and resolves it to an xn. It
 * then asks that xn via F1 for an ad binder and resolves the result to a tn. Load errors and
 * RemoteException from F1 are logged and become null.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.v4.media.s_2;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.rn;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.tn;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.internal.ads.xn;
import com.google.android.gms.internal.ads.zp;

import logging.AdLog;
import modules.ServiceHolder;

public final class RewardedAdCreator extends AdCreator {

    public final Context context;

    public final String adUnitId;

    public final vj adConfig;

    public RewardedAdCreator(Context context, String adUnitId, sj adConfig) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adConfig = adConfig;
    }

    @Override
    public final Object createFallback() {
        // Calls s_2.f with the "rewarded" tag, as the interstitial creator does with
        // "interstitial".
        s_2.f(context, "rewarded");
        return new LightweightAdLoader();
    }

    @Override
    public final Object createFromService(AdManagerCreator creator) throws RemoteException {
        return creator.createRewardedAdLoader(
                ObjectWrapper.wrap(this.context),
                this.adUnitId,
                this.adConfig,
                231700000);
    }

    @Override
    public final Object createDirect() {
        String adUnitId = this.adUnitId;
        vj adConfig = this.adConfig;
        Context context = this.context;
        IObjectWrapper wrappedContext = ObjectWrapper.wrap(context);
        xn adCreator;
        try {
            IBinder moduleBinder = ServiceHolder.forContext(context).loadModule("com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl");
            // A module that cannot be found ends the direct path with null.
            if (moduleBinder == null) {
                return null;
            } else {
                IInterface localInterface = moduleBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
                // A local implementation is cast and reused; a remote binder is wrapped in a new
                // xn.
                adCreator = localInterface instanceof xn
                        ? (xn) localInterface
                        : new xn(moduleBinder);
            }
        } catch (Exception loadError) {
            // The error is wrapped in zp, caught at once and logged, so callers see null rather
            // than an exception.
            try {
                throw new zp(loadError);
            } catch (zp e) {
                AdLog.logE("#007 Could not call remote method.", e);
                return null;
            }
        }
        try {
            IBinder adBinder = adCreator.F1(wrappedContext, adUnitId, adConfig);
            if (adBinder == null) {
                return null;
            }
            IInterface localInterface = adBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
            // A local tn is returned as is; otherwise rn wraps the binder.
            return localInterface instanceof tn
                    ? (tn) localInterface
                    : new rn(adBinder);
        } catch (RemoteException e) {
            AdLog.logE("#007 Could not call remote method.", e);
        }
        return null;
    }
}
