/*
 * Stand-in for the Google Mobile Ads SDK's banner view (the SDK is not served by any registry
 * reached here). It never fills: a load asks no server and leaves the banner empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import banner.BannerRequest;
import banner.BannerSize;

public class AdView extends FrameLayout {

    private String adUnitId;
    private BannerSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public BannerSize getAdSize() {
        return adSize;
    }

    /** Pause. */
    public void a() {
    }

    /** Load: there is no ad, so nothing is shown. */
    public void b(BannerRequest request) {
    }

    /** Resume. */
    public void c() {
    }
}
