package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.bm;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.tn;
import com.google.android.gms.internal.ads.vj;
import com.google.android.gms.internal.ads.vl;

import wrapper.ModuleHandle;

public interface AdManagerCreator extends IInterface {
    qf createNativeAdViewHolderDelegate(ModuleHandle moduleHandle, ModuleHandle moduleHandle2) throws RemoteException;

    AdManager createBannerAdManager(ModuleHandle moduleHandle, zzq adSize, String str, vj adapterCreator, int i) throws RemoteException;

    AdManager createInterstitialAdManager(ModuleHandle moduleHandle, zzq adSize, String str, int i) throws RemoteException;

    NativeAdLoader createNativeAdLoader(ModuleHandle moduleHandle, String str, vj adapterCreator, int i) throws RemoteException;

    OutOfContextTester createRewardedVideoAd(ModuleHandle moduleHandle, vj adapterCreator, int i) throws RemoteException;

    hp createNativeAdOptions(ModuleHandle moduleHandle, vj adapterCreator, int i) throws RemoteException;

    bm createMobileAdsSettings(ModuleHandle moduleHandle) throws RemoteException;

    AdManager createSearchAdManager(ModuleHandle moduleHandle, zzq adSize, String str, vj adapterCreator, int i) throws RemoteException;

    AdManager createAppOpenAdManager(ModuleHandle moduleHandle, zzq adSize, String str, vj adapterCreator, int i) throws RemoteException;

    tn createRewardedAdLoader(ModuleHandle moduleHandle, String str, vj adapterCreator, int i) throws RemoteException;

    vl createAdOverlay(ModuleHandle moduleHandle, vj adapterCreator, int i) throws RemoteException;
}
