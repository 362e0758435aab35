/*
 * Stands in for a real ad manager: it keeps only the listener given to setCallback and ignores
 * every other setter and lifecycle call. It reports itself as neither loading nor initialized.
 * canLoad is the one method with behavior: it logs an error, posts a BannerTask that holds this
 * manager, and refuses the request. The getters return null, except getExtras, which returns an
 * empty Bundle.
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
import com.google.android.gms.internal.ads.vp;

import logging.AdLog;

public final class NoOpAdManager extends AdManagerStubBase {
    /**
     * Written only by setCallback; getCallback returns null instead of this field, so code holding
     * this manager, such as the task posted in canLoad, reads the public field directly.
     */
    public AdListener callback;

    @Override
    public final void setCallback(AdListener listener) {
        // Replaces any earlier listener; passing null clears it.
        callback = listener;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final boolean isInitialized() {
        return false;
    }

    /**
     * No controller exists, so callers must check for null before use.
     */
    @Override
    public final VideoController getVideoController() {
        return null;
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void setEventHandler(aa handler) {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void setMuted(boolean muted) {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final IObjectWrapper getWrappedAd() {
        return null;
    }

    @Override
    public final void setManualImpressionsEnabled(boolean enabled) {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void setPaidEventListener(AdStateListener listener) {
    }

    @Override
    public final void setAdImpressionCallback(CorrelationIdProviderProxy correlationIdProviderProxy) {
    }

    @Override
    public final void setAdMetadataListener(qd listener) {
    }

    @Override
    public final void loadAd(zzl request, AdLoadCallback adLoadCallback) {
    }

    @Override
    public final void showAd(IObjectWrapper handle) {
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void setAdClickListener(AdClickListener adClickListener) {
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void onAdFailedToLoad() {
    }

    @Override
    public final void setAppEventListener(AppEventListener appEventListener) {
    }

    /**
     * Returns false for every request, whatever it contains, after logging why.
     */
    @Override
    public final boolean canLoad(zzl request) {
        AdLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The task is built with this manager, so it can reach the listener stored by setCallback.
        vp.b.post(new app.ads.BannerTask(21, this));
        return false;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
    }

    @Override
    public final String getAdUnitId() {
        return null;
    }

    @Override
    public final void setAdRequestOptions(zzfl options) {
    }

    @Override
    public final void setAdSize(zzq adSize) {
    }

    @Override
    public final void setAdChangedListener(ln listener) {
    }

    @Override
    public final void setRequestConfiguration(zzw configuration) {
    }

    @Override
    public final Bundle getExtras() {
        // A new empty Bundle on each call, so callers need no null check; anything they put in it
        // is not kept.
        return new Bundle();
    }

    @Override
    public final zzq getInfo() {
        return null;
    }

    @Override
    public final String getResponseId() {
        return null;
    }

    @Override
    public final String getMediationName() {
        return null;
    }

    /**
     * Returns null even after setCallback, so the stored listener cannot be read through this
     * method.
     */
    @Override
    public final AdListener getCallback() {
        return null;
    }

    @Override
    public final AppEventListener getAppEventListener() {
        return null;
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        return null;
    }
}
