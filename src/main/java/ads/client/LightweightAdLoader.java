/*
 * Answers each overridden sn method inertly: getters return null, an empty Bundle, an empty string
 * or false, setters and attach calls ignore their arguments, and the two load entry points, A2 and
 * v0, only log an error and post a BannerTask built from 22 and the callback to vp.b. Nothing is
 * stored between calls, so instances keep no state, and the callback hears back through the posted
 * task rather than inside the load call.
 */
package ads.client;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.ao;
import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.qn;
import com.google.android.gms.internal.ads.sn;
import com.google.android.gms.internal.ads.vp;
import com.google.android.gms.internal.ads.wn;
import com.google.android.gms.internal.ads.zzbwd;

/* Stand-in used when Google Play services is missing or outdated: loads only log and notify the callback. */
public final class LightweightAdLoader extends sn {
    public LightweightAdLoader() {
    }

    @Override
    public final ResponseInfo d() {
        return null;
    }

    @Override
    public final Bundle c() {
        // A new Bundle is built on each call, so a caller that changes the result does not affect
        // later calls.
        return new Bundle();
    }

    @Override
    public final void A2(zzl request, ao callback) {
        logging.AdLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Going through vp.b.post instead of calling the callback directly means it runs after A2
        // has returned.
        vp.b.post(new app.ads.BannerTask(22, callback));
    }

    @Override
    public final void p0(IObjectWrapper moduleHandle) {
    }

    @Override
    public final boolean o() {
        return false;
    }

    @Override
    public final void v0(zzl request, ao callback) {
        logging.AdLog.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Same handling as A2: both load paths report the identical message and post the same kind
        // of BannerTask.
        vp.b.post(new app.ads.BannerTask(22, callback));
    }

    @Override
    public final void W(boolean z) {
    }

    @Override
    public final void y1(AdStateListener adStateListener) {
    }

    @Override
    public final void R0(wn listener) {
    }

    @Override
    public final void c2(bo listener) {
    }

    @Override
    public final String e() {
        return "";
    }

    @Override
    public final void f1(OnAdMetadataChangedListener onAdMetadataChangedListener) {
    }

    @Override
    public final qn j() {
        return null;
    }

    @Override
    public final void P0(zzbwd options) {
    }

    @Override
    public final void Z0(IObjectWrapper moduleHandle, boolean z) {
    }
}
