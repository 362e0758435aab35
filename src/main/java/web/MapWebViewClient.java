package web;

import android.app.Activity;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.AdsHelper;

/**
 * The map screen's web client: the page first shown says there is no connection; once it has
 * loaded, and when the device is online, the map of the current place replaces it. Links stay in
 * the web view.
 */
public final class MapWebViewClient extends WebViewClient {

    public final int kind;
    public final Activity activity;
    private boolean mapRequested;

    public MapWebViewClient(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!mapRequested && AdsHelper.isNetworkAvailable(activity)) {
            mapRequested = true;
            SharedPreferences place = activity.getSharedPreferences("Search.Settings", 0);
            String latitude = place.getString("enlem", "41.012");
            String longitude = place.getString("boylam", "28.974");
            view.loadUrl("https://www.openstreetmap.org/?mlat=" + latitude + "&mlon=" + longitude + "#map=13/" + latitude + "/" + longitude);
        }
    }
}
