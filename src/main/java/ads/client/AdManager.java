/*
 * Declares the binder-facing contract of an ad manager: loading an ad from a zzl request with an
 * AdLoadCallback, lifecycle calls such as pause, resume, show and destroy, setters that register
 * listeners and options, and getters for the ad unit, size, metadata and response info. Because it
 * extends IInterface, an implementation can be passed across a binder boundary. The methods
 * declared with RemoteException are the ones whose callers must handle a failed remote call.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.aa;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.ads.qd;

public interface AdManager extends IInterface {
    void attachView(IObjectWrapper moduleHandle);

    void cleanup();

    /**
     * Takes the same zzl request type as loadAd and answers with a boolean; it may throw
     * RemoteException, so callers must catch it.
     */
    boolean checkAdRequest(zzl request) throws RemoteException;

    void clearAds();

    void destroy();

    IObjectWrapper getAttachedView() throws RemoteException;

    Bundle getAdMetadata();

    /**
     * Separate from getAdUnit below, which also returns a String but, unlike this one, declares
     * RemoteException.
     */
    String getAdUnitId();

    VideoController getAdManagerHandle() throws RemoteException;

    zzq getAdSize() throws RemoteException;

    String getAdUnit() throws RemoteException;

    AdListener getAdManagerController();

    AppEventListener getAppEventListener();

    ResponseInfo getAdInfo() throws RemoteException;

    boolean isLoading();

    boolean isReady();

    void loadAd(zzl request, AdLoadCallback adLoadCallback);

    void pause();

    void pauseAds();

    void resume();

    void resumeAds();

    void setAdEventCallback(qd callback);

    void setAdController(aa controller);

    void setImmersiveMode(boolean z);

    void setAdLoadOptions(AdClickListener adClickListener);

    void setAppEventListener(AppEventListener appEventListener);

    void setManualImpressions(boolean z);

    void setPaidEventListener(AdStateListener adStateListener);

    void setPublisherConfig(zzfl config);

    void setSearch(CorrelationIdProviderProxy correlationIdProvider);

    void setAdMetadataListener(AdMetadataListener adMetadataListener);

    void setAdSize(zzq adSize);

    void setAdListener(AdListener adListener);

    void setOnErrorListener(ln listener);

    void setVideoOptions(zzw options);

    void startAds();

    void show();

    void stopAds();

    String getMediationAdapterClassName();

    void stopLoading();
}
