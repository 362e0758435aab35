/*
 * Loads a banner into the adsLayout of the target screen, sized against that activity's default
 * display, choosing the screen by kind; kinds other than 28 and 29 do nothing.
 */
package app.ads;

import android.app.Activity;

import app.ads.AdLifecycle;

import com.melnetro.activty.AylikNamaz;
import com.melnetro.activty.Ayarlar;

/** Work posted to the main thread: kind 28 and 29 load the banner of Ayarlar and AylikNamaz. */
public final class BannerTask implements Runnable {

    public final int kind;
    public final Object target;

    public BannerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // The target must be an Ayarlar for kind 28 and an AylikNamaz for 29, or the cast
            // throws ClassCastException.
            case 28:
                new AdLifecycle((Activity) target);
                AdLifecycle.loadBanner(((Ayarlar) target).adsLayout, ((Activity) target).getWindowManager().getDefaultDisplay());
                break;
            case 29:
                new AdLifecycle((Activity) target);
                AdLifecycle.loadBanner(((AylikNamaz) target).adsLayout, ((Activity) target).getWindowManager().getDefaultDisplay());
                break;
            default:
                break;
        }
    }
}
