/*
 * Opens a map screen: a WebView with JavaScript and file access enabled, driven by
 * MapWebViewClient(1, this), which first loads an inline page with the centred bold
 * R.string.int_bag text. Back simply finishes the activity.
 */
package com.melnetro.activty;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melnetro.qiblacompass.R;

import web.MapWebViewClient;

@SuppressLint({"InflateParams"})
public class Harita extends BaseActivity {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.harita);
        setToolbarTitle(getResources().getString(R.string.map));
        WebView webView = findViewById(R.id.webView4);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultFontSize(12);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        webView.setWebViewClient(new MapWebViewClient(1, Harita.this));
        // The inline HTML is light text on a black background, loaded as UTF-8 with a null base
        // URL.
        String data = String.format("<html><body  bgcolor=\"#000000\" style=\"text-align:justify\"><font color=\"#eeeeee\" > %s </font></body></Html>", "<center><b>" + getResources().getString(R.string.int_bag) + "</b></center>");
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }
}
