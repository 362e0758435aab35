/*
 * Binder interface of factories that build remote ad objects; every method takes an IObjectWrapper
 * module handle first and may throw RemoteException. Banner, interstitial, search and app-open
 * managers all come back as AdManager, and apart from interstitial they share the parameters
 * handle, zzq size, String, vj adapter creator, int. The native loader, rewarded video, native
 * options, rewarded loader and overlay factories drop the size, and createMobileAdsSettings takes
 * only the handle.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.bm;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.tn;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.internal.ads.vl;

public interface AdManagerCreator extends IInterface {
    qf createNativeAdViewHolderDelegate(IObjectWrapper moduleHandle, IObjectWrapper moduleHandle2) throws RemoteException;

    AdManager createBannerAdManager(IObjectWrapper moduleHandle, zzq adSize, String str, vj adapterCreator, int i) throws RemoteException;

    /**
     * Unlike the other AdManager factories, this one takes no vj adapter creator.
     */
    AdManager createInterstitialAdManager(IObjectWrapper moduleHandle, zzq adSize, String str, int i) throws RemoteException;

    NativeAdLoader createNativeAdLoader(IObjectWrapper moduleHandle, String str, vj adapterCreator, int i) throws RemoteException;

    OutOfContextTester createRewardedVideoAd(IObjectWrapper moduleHandle, vj adapterCreator, int i) throws RemoteException;

    hp createNativeAdOptions(IObjectWrapper moduleHandle, vj adapterCreator, int i) throws RemoteException;

    bm createMobileAdsSettings(IObjectWrapper moduleHandle) throws RemoteException;

    AdManager createSearchAdManager(IObjectWrapper moduleHandle, zzq adSize, String str, vj adapterCreator, int i) throws RemoteException;

    AdManager createAppOpenAdManager(IObjectWrapper moduleHandle, zzq adSize, String str, vj adapterCreator, int i) throws RemoteException;

    tn createRewardedAdLoader(IObjectWrapper moduleHandle, String str, vj adapterCreator, int i) throws RemoteException;

    vl createAdOverlay(IObjectWrapper moduleHandle, vj adapterCreator, int i) throws RemoteException;
}
