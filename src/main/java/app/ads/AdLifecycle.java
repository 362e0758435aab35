/*
 * Drives one shared banner ad, and also holds several unrelated static helpers and one
 * module-selection policy. loadBanner stores request settings in the AdSingleton, creates the
 * AdView kept in the static adView field, sizes it through getBannerSize and passes it the
 * request. The pause and resume entry points then reach that same view. Both loadBanner and
 * getBannerSize read the static appContext, which the Context constructor sets, so that
 * constructor must run first. The int type chosen at construction decides which version rule
 * chooseModule applies and what toString returns, while the remaining methods compute tab
 * indicator bounds, index checks and lunar and solar angles without shared state.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.vp;
import com.google.android.material.tabs.TabLayout;
import com.melnetro.activty.MainActivity;

import ads.client.AdSingleton;

import config.AdConfig;
import config.AdConfigBuilder;

import helper.CoordinateConverter;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ViewUtils;

import tabs.ContentAwareView;

import banner.BannerRequest;
import banner.BannerSize;
import banner.RequestSettings;

import helpers.NumberHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ModuleVersionSource by delegating to DynamiteModule, so an instance can serve as the
 * source argument of its own chooseModule.
 */
public class AdLifecycle implements ModuleVersionSource {
    /**
     * Shared by every instance and static method; it is read both when creating the AdView and
     * when measuring screen height for the banner.
     */
    public static Context appContext;
    /**
     * The single banner created by loadBanner; the pause and resume helpers do nothing while it is
     * null, and a later loadBanner replaces it.
     */
    public static AdView adView;
    /**
     * Selects the branch taken in chooseModule and toString; the Context constructor fixes it at
     * 12, which falls to the default branch of both.
     */
    public final int type;

    public AdLifecycle(int type) {
        this.type = type;
    }

    /**
     * Besides fixing type, this overwrites the static appContext, so the most recently constructed
     * instance's context is the one loadBanner and getBannerSize use.
     */
    public AdLifecycle(Context context) {
        super();
        type = 12;
        AdLifecycle.appContext = context;
    }

    /**
     * Calls a() on the current banner if one exists; any Exception from the view is swallowed so
     * it never reaches the caller.
     */
    public static void pauseBanner() {
        try {
            if (adView == null)
                return;
            adView.a();
        } catch (Exception ignored) {
        }
    }

    /**
     * Same guard and exception handling as pauseBanner, but calls c() on the view.
     */
    public static void resumeBanner() {
        try {
            if (adView == null)
                return;
            adView.c();
        } catch (Exception ignored) {
        }
    }

    // The screens pause and resume the banner under these names too.

    public static void pauseAd() {
        pauseBanner();
    }

    /**
     * Only forwards to pauseBanner; the static adView reference is kept.
     */
    public static void release() {
        pauseBanner();
    }

    public static void resumeAd() {
        resumeBanner();
    }

    public static void resume() {
        resumeBanner();
    }

    /**
     * Returns the view's full frame unless the indicator should hug the tab content, in which case
     * it builds a content-sized rectangle centred in the tab, at least 24dp wide. Example: tab
     * 0..200 by 0..48, content 10 by 20, density 2 so minimum 48px, centre (100,24), half width
     * 24, giving (76,14,124,34).
     */
    public static RectF calculateTabBounds(TabLayout tabLayout, View view) {
        // A missing view yields an empty rectangle rather than an exception, so updateIndicator
        // can pass null tabs.
        if (view == null)
            return new RectF();
        if ((tabLayout.isTabIndicatorFullWidth()) || !(view instanceof ContentAwareView))
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

        ContentAwareView tabView = (ContentAwareView) view;
        int width2 = tabView.getContentWidth();
        int height2 = tabView.getContentHeight();
        int minWidth = (int) ViewUtils.dpToPx(tabView.getContext(), 24);

        int width;
        if (width2 < minWidth) {
            width = minWidth;
        } else {
            width = width2;
        }
        int left2 = tabView.getLeft();
        int right2 = tabView.getRight();
        int top2 = tabView.getTop();
        int bottom2 = tabView.getBottom();
        // Integer division truncates, so with odd sizes the centre sits half a pixel toward the
        // left or top.
        int centerX = (right2 + left2) / 2;
        int centerY = (bottom2 + top2) / 2;
        int halfWidth = width / 2;
        int top = centerY - height2 / 2;
        int bottom = height2 / 2 + centerY;

        return new RectF(centerX - halfWidth, top, halfWidth + centerX, bottom);
    }

    /**
     * Valid element positions are 0 to size-1; for size 3, index 3 throws here.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException(CoordinateConverter.concat("index: ", index, ", size: ", size));
    }

    /**
     * Also allows index equal to size, the slot after the last element; for size 3, index 3 passes
     * and 4 throws.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size)
            throw new IndexOutOfBoundsException(CoordinateConverter.concat("index: ", index, ", size: ", size));
    }

    /**
     * Width comes from the Display in dp, height from appContext's resources; the band height for
     * that width is then capped at 15% of screen height or 90dp and floored at 50dp. Example: a
     * 360 by 640dp screen gives round(360/320*50)=56, cap min(90,96)=90, so 360 by 56.
     */
    public static BannerSize getBannerSize(Display it) {
        final DisplayMetrics metrics = new DisplayMetrics();
        it.getMetrics(metrics);

        int widthDp = (int) (metrics.widthPixels / metrics.density);

        BannerSize result;

        // Stays -1 when appContext or any resource lookup is missing, which selects
        // BannerSize.INVALID below.
        int itHeight = -1;

        Context context = AdLifecycle.appContext;
        final Resources resources;
        final DisplayMetrics displayMetrics;
        BannerSize standardSize = BannerSize.STANDARD;
        AdConfig adConfig = vp.b;

        // Prefers the application context when present, and checks every link of the chain for
        // null before the height is read.
        if (context != null && (resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources()) != null && (displayMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
            itHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        }

        if (itHeight == -1) {
            result = BannerSize.INVALID;
        } else {
            int itHeight2 = Math.min(90, Math.round(itHeight * 0.15f));

            int width = widthDp;
            int height;
            // Wide screens scale by 90/728: 700dp gives round(700/728*90)=87; the fixed bands
            // above 632 and above 432 give 81 and 68.
            if (width > 655) {
                height = Math.round((width / 728f) * 90f);
            } else if (width > 632) {
                height = 81;
            } else if (width > 526) {
                height = Math.round((width / 468f) * 60f);
            } else if (width > 432) {
                height = 68;
            } else {
                height = Math.round((width / 320f) * 50f);
            }

            // The 50dp floor is applied after the cap, so even a very short screen gets a banner
            // 50dp tall.
            result = new BannerSize(widthDp, Math.max(Math.min(height, itHeight2), 50));
        }
        // Set on whichever size is returned, INVALID included.
        result.adaptive = true;

        return result;
    }

    /**
     * Returns the Moon's ecliptic longitude in result[0] and latitude in result[1], both in
     * radians, from a truncated series in t. Each mean angle is the fraction of a term linear in
     * t, in revolutions, scaled by 2π; the perturbation sums are in arcseconds.
     */
    public static double[] moonPosition(double t) {
        double[] result = new double[2];

        // Kept in revolutions, unlike the angles below, because the longitude sum is added to it
        // in revolutions at the end.
        double Lprime = NumberHelpers.fraction(1336.855225 * t + 0.606433);
        double l = 2 * Math.PI * NumberHelpers.fraction(1325.55241 * t + 0.374897);
        double m = 2 * Math.PI * NumberHelpers.fraction(99.997361 * t + 0.993133);
        double f = 2 * Math.PI * NumberHelpers.fraction(1236.853086 * t + 0.827361);
        double omega = 2 * Math.PI * NumberHelpers.fraction(1342.227825 * t + 0.259086);

        // Longitude perturbations in arcseconds, each coefficient paired with a combination of the
        // mean angles above.
        double sumLong = (
                22640 * Math.sin(l)
                        - 4586 * Math.sin(l - 2 * f)
                        + 2370 * Math.sin(2 * f)
                        + 769 * Math.sin(2 * l)
                        - 668 * Math.sin(m)
                        - 412 * Math.sin(2 * omega)
                        - 212 * Math.sin(2 * l - 2 * f)
                        - 206 * Math.sin(l + m - 2 * f)
                        + 192 * Math.sin(l + 2 * f)
                        - 165 * Math.sin(m - 2 * f)
                        - 125 * Math.sin(f)
                        - 110 * Math.sin(l + m)
                        + 148 * Math.sin(l - m)
                        - 55 * Math.sin(2 * omega - 2 * f)
        );

        // Argument of latitude, corrected by the longitude perturbations
        double s = omega + (sumLong + 412 * Math.sin(2 * omega) + 541 * Math.sin(m)) / (180 * 3600 / Math.PI);

        // Latitude terms in arcseconds, added to the main 18520·sin(s) term when result[1] is
        // formed.
        double sumLat = (
                - 526 * Math.sin(omega - 2 * f)
                        + 44 * Math.sin(l + (omega - 2 * f))
                        - 31 * Math.sin(-l + (omega - 2 * f))
                        - 23 * Math.sin(m + (omega - 2 * f))
                        + 11 * Math.sin(-m + (omega - 2 * f))
                        - 25 * Math.sin(-2 * l + omega)
                        + 21 * Math.sin(-l + omega)
        );

        // 1296000 is the number of arcseconds in a full turn, so the sum becomes revolutions
        // before joining Lprime and being scaled to radians.
        result[0] = NumberHelpers.fraction(Lprime + sumLong / 1296000) * (2 * Math.PI);
        // 180*3600/π is arcseconds per radian, converting the latitude from arcseconds to radians.
        result[1] = (18520 * Math.sin(s) + sumLat) / (180 * 3600 / Math.PI);

        return result;
    }

    /**
     * Returns the Sun's longitude in radians, built from the same mean angle m as moonPosition
     * plus arcsecond corrections in m and 2m and a term linear in t.
     */
    public static double sunLongitude(double t) {

        double m = 2 * Math.PI * NumberHelpers.fraction(99.997361 * t + 0.993133);

        double sunLong = (
                6191.2 * t
                        + (72 * Math.sin(2 * m) + 6893 * Math.sin(m))
        );

        // Corrections become revolutions by dividing by 1296000 and are added to m in revolutions
        // before the total is scaled back to radians.
        double longitude = 2 * Math.PI * NumberHelpers.fraction(sunLong / 1296000 + (m / (2 * Math.PI) + 0.7859453));

        return longitude;
    }

    /**
     * Requires appContext to be set. It stores request settings in the shared AdSingleton, creates
     * the banner, adds it to the layout, sizes it from the Display and passes it the request, in
     * that order. Any exception aborts silently, possibly after adView has already been replaced
     * or added.
     */
    public static void loadBanner(LinearLayout list, Display it) {
        try {
            // Hexadecimal device identifiers handed to RequestSettings as its list argument.
            List<String> testDeviceIds = new ArrayList<>();
            testDeviceIds.add("6978379362413933CB9BDE04F02038CD");
            testDeviceIds.add("D40EFEDB8702EA12A1E78C9BAD158DA5");
            testDeviceIds.add("C5C927714270015A68843152B714E4DC");
            testDeviceIds.add("E6A45865ABFD399410ED8384FD0C12B0");
            testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");

            List<String> testDevices = new ArrayList<>();
            testDevices.clear();
            testDevices.addAll(testDeviceIds);

            RequestSettings requestConfiguration = new RequestSettings(-1, -1, null, testDevices);

            AdSingleton singleton = AdSingleton.getInstance();

            // Holding singleton.lock for the write means code that synchronizes on the same object
            // sees the new settings.
            synchronized (singleton.lock) {
                singleton.requestSettings = requestConfiguration;
            }

            AdConfigBuilder adRequest = new AdConfigBuilder(16);

            BannerRequest request = new BannerRequest(adRequest);

            // Replaces any earlier banner in the static field, so pause and resume act on this one
            // from now on.
            adView = new AdView(AdLifecycle.appContext);
            boolean requestFirstAd = MainActivity.restartPending;
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            list.addView(adView);

            // The size is set on the view before b(request) is called.
            BannerSize adSize = getBannerSize(it);
            adView.setAdSize(adSize);
            adView.b(request);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final int getLocalVersion(Context c, String e) {
        return DynamiteModule.getLocalVersion(c, e);
    }

    @Override
    public final int getRemoteVersion(Context c, String e, boolean l) {
        return DynamiteModule.zza(c, e, l);
    }

    /**
     * Fills a SelectionResult from the source's local and remote versions by the rule for type:
     * selection 1 picks remote, -1 local and 0 neither. The branches differ in query order, in the
     * boolean passed to getRemoteVersion and in how ties are broken.
     */
    public final DynamiteModule.VersionPolicy.SelectionResult chooseModule(Context context, String moduleId, ModuleVersionSource source) {
        DynamiteModule.VersionPolicy.SelectionResult v = new DynamiteModule.VersionPolicy.SelectionResult();

        switch (this.type) {
            // Default rule, also taken by type 12: the boolean is true only when no local version
            // exists, and a tie goes to remote, so local 3 and remote 3 give 1.
            default: {
                v.localVersion = source.getLocalVersion(context, moduleId);
                if (v.localVersion != 0) {
                    v.remoteVersion = source.getRemoteVersion(context, moduleId, false);
                } else {
                    v.remoteVersion = source.getRemoteVersion(context, moduleId, true);
                }
                int act = v.localVersion;
                if (act == 0 && v.remoteVersion == 0) {
                    v.selection = 0;
                } else if (v.remoteVersion >= act) {
                    v.selection = 1;
                } else {
                    v.selection = -1;
                }
                break;
            }

            // Like the default rule, except that it always passes true.
            case 6: {
                v.localVersion = source.getLocalVersion(context, moduleId);
                v.remoteVersion = source.getRemoteVersion(context, moduleId, true);
                int act = v.localVersion;
                if (act == 0 && v.remoteVersion == 0) {
                    v.selection = 0;
                } else if (v.remoteVersion >= act) {
                    v.selection = 1;
                } else {
                    v.selection = -1;
                }
                break;
            }

            // Ties go to local: local 3 and remote 3 give -1, while local 3 and remote 4 give 1.
            case 5: {
                v.localVersion = source.getLocalVersion(context, moduleId);
                if (v.localVersion != 0) {
                    v.remoteVersion = source.getRemoteVersion(context, moduleId, false);
                } else {
                    v.remoteVersion = source.getRemoteVersion(context, moduleId, true);
                }
                int act = v.localVersion;
                if (act == 0 && v.remoteVersion == 0) {
                    v.selection = 0;
                } else if (act >= v.remoteVersion) {
                    v.selection = -1;
                } else {
                    v.selection = 1;
                }
                break;
            }

            // Same tie rule as case 5, with the boolean always true.
            case 4: {
                v.localVersion = source.getLocalVersion(context, moduleId);
                v.remoteVersion = source.getRemoteVersion(context, moduleId, true);
                int act = v.localVersion;
                if (act == 0 && v.remoteVersion == 0) {
                    v.selection = 0;
                } else if (act >= v.remoteVersion) {
                    v.selection = -1;
                } else {
                    v.selection = 1;
                }
                break;
            }

            // Looks only at remote, queried with false; localVersion is never queried.
            case 3: {
                v.remoteVersion = source.getRemoteVersion(context, moduleId, false);
                if (v.remoteVersion != 0) {
                    v.selection = 1;
                } else {
                    v.selection = 0;
                }
                break;
            }

            // Local wins whenever it is nonzero, and remote is queried only otherwise; with both
            // zero, selection keeps whatever value SelectionResult starts with.
            case 2: {
                v.localVersion = source.getLocalVersion(context, moduleId);
                int act = v.localVersion;
                if (act != 0) {
                    v.selection = -1;
                } else {
                    v.remoteVersion = source.getRemoteVersion(context, moduleId, true);
                    if (v.remoteVersion != 0) {
                        v.selection = 1;
                    }
                }
                break;
            }

            // Mirror of case 2: remote is queried first with true, and local only when remote is
            // 0.
            case 1: {
                v.remoteVersion = source.getRemoteVersion(context, moduleId, true);
                int remMod = v.remoteVersion;
                if (remMod != 0) {
                    v.selection = 1;
                } else {
                    v.localVersion = source.getLocalVersion(context, moduleId);
                    if (v.localVersion != 0) {
                        v.selection = -1;
                    }
                }
                break;
            }
        }

        return v;
    }

    /**
     * Moves the indicator's left and right edges between the two tabs' bounds by positionOffset
     * while keeping its current top and bottom. Example: start left 0, end left 200 and offset 0.5
     * give a left edge of 100.
     */
    public void updateIndicator(TabLayout tabLayout, View start, View end, float positionOffset, Drawable indicator) {
        RectF startBounds = calculateTabBounds(tabLayout, start);
        RectF endBounds = calculateTabBounds(tabLayout, end);
        indicator.setBounds(AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, positionOffset),
                indicator.getBounds().top,
                AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, positionOffset),
                indicator.getBounds().bottom);
    }

    @Override
    public String toString() {
        // Only type 21 has its own text; every other type uses Object's default.
        switch (this.type) {
            default: {
                return super.toString();
            }

            case 21:
                return "Failed";
        }
    }
}
