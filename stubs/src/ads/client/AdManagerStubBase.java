/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the ad manager stub base.
 */
package ads.client;

import android.os.Bundle;
import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.aa;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.ads.qd;
import com.google.android.gms.internal.ads.x8;

public abstract class AdManagerStubBase extends x8 {

    public AdManagerStubBase(String descriptor) {
        super(descriptor);
    }

    public AdManagerStubBase() {
        super("");
    }

    public abstract void setCallback(AdListener listener);

    public abstract boolean isLoading();

    public abstract boolean isInitialized();

    public abstract VideoController getVideoController();

    public abstract void onStop();

    public abstract void setEventHandler(aa handler);

    public abstract void onAdImpression();

    public abstract void setMuted(boolean muted);

    public abstract void onAdClicked();

    public abstract IObjectWrapper getWrappedAd();

    public abstract void setManualImpressionsEnabled(boolean enabled);

    public abstract void onAdLoaded();

    public abstract void onAdDismissed();

    public abstract void setPaidEventListener(AdStateListener listener);

    public abstract void setAdImpressionCallback(CorrelationIdProviderProxy correlationIdProviderProxy);

    public abstract void setAdMetadataListener(qd listener);

    public abstract void loadAd(zzl request, AdLoadCallback adLoadCallback);

    public abstract void showAd(IObjectWrapper handle);

    public abstract void onAdOpened();

    public abstract void resume();

    public abstract void onStart();

    public abstract void setAdClickListener(AdClickListener adClickListener);

    public abstract void destroy();

    public abstract void onAdFailedToLoad();

    public abstract void setAppEventListener(AppEventListener appEventListener);

    public abstract boolean canLoad(zzl request);

    public abstract void pause();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract String getAdUnitId();

    public abstract void setAdRequestOptions(zzfl options);

    public abstract void setAdSize(zzq adSize);

    public abstract void setAdChangedListener(ln listener);

    public abstract void setRequestConfiguration(zzw configuration);

    public abstract Bundle getExtras();

    public abstract zzq getInfo();

    public abstract String getResponseId();

    public abstract String getMediationName();

    public abstract AdListener getCallback();

    public abstract AppEventListener getAppEventListener();

    public abstract ResponseInfo getResponseInfo();
}
