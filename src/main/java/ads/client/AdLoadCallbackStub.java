/*
 * Receives load-result transactions under the IAdLoadCallback descriptor and turns them into calls
 * on an AdLoaderCallback. On success it hands over the ad object fixed at construction. t3
 * dispatches on the transaction code to onSuccess or onFailure.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.x8;
import com.google.android.gms.internal.ads.y8;

import callback.AdLoaderCallback;

public final class AdLoadCallbackStub extends x8 implements AdLoadCallback {

    public final AdLoaderCallback callback;

    public final Object loadedAd;

    public AdLoadCallbackStub(AdLoaderCallback callback, Object loadedAd) {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        this.callback = callback;
        this.loadedAd = loadedAd;
    }

    @Override
    public final void onSuccess() {
        AdLoaderCallback callback = this.callback;
        if (callback != null) {
            // Success is reported only when both the callback and the stored ad are non-null, so a
            // stub built with a null ad never signals success.
            Object loadedAd = this.loadedAd;
            if (loadedAd != null) {
                callback.onSuccess(loadedAd);
            }
        }
    }

    @Override
    public final void onFailure(zze error) {
        AdLoaderCallback callback = this.callback;
        if (callback != null) {
            callback.onFailure(error.c());
        }
    }

    @Override
    public final boolean t3(int code, Parcel data, Parcel reply) {
        zze error;
        switch (code) {
            case 1:
                onSuccess();
                break;
            case 2:
                error = (zze) y8.a(data, zze.CREATOR);
                y8.b(data);
                onFailure(error);
                break;
            // Unknown codes return false without writing a reply.
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
