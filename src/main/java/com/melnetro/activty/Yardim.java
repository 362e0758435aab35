/*
 * Shows the help screen: a RecyclerView with a grid layout manager, a header progress view, and an
 * ad area that is hidden for premium users or when no network is available. onCreate assigns the
 * views, with the list held in static fields reachable through the class name, and starts a
 * PrayerTask for this activity last. The options menu's SearchView sends query text to
 * HelpSearchListener. Ads are paused in onDestroy and resumed in onResume through AdLifecycle.
 */
package com.melnetro.activty;

import android.app.SearchManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLifecycle;
import app.prayer.task.PrayerTask;
import app.prayer.task.ScreenRefreshTask;
import app.util.AdsHelper;

import com.melnetro.qiblacompass.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import listener.HelpSearchListener;
import lists.HelpAdapter;

public class Yardim extends BaseActivity {
    /**
     * Static, so the adapter, view and item list are reachable through the class name without an
     * activity reference; each onCreate replaces recyclerView with the newly inflated view.
     */
    public static HelpAdapter adHelper;
    public static RecyclerView recyclerView;
    /**
     * Raw, untyped list held statically; it starts empty and is shared by every instance of this
     * screen.
     */
    public static ArrayList items = new ArrayList();
    public RelativeLayout headerProgress;
    public LinearLayout adsContainer;
    @Override
    public final void attachBaseContext(Context base) {
        // Wraps the base context through AdsApplication.localeHelper before the activity attaches,
        // so every later resource lookup, including the title and menu strings, goes through the
        // wrapped context.
        super.attachBaseContext(AdsApplication.localeHelper.localize(base));
    }
    @Override
    public final void onBackPressed(){
        super.onBackPressed();
        Yardim.this.finish();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_yardim);
        setToolbarTitle(this.getResources().getString(R.string.menu_yardim));
        headerProgress = findViewById(R.id.header_prog);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.scrollToPosition(0);
        // Tells the RecyclerView that adapter changes never change its own size, so it can skip a
        // full relayout when the contents change.
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setLayoutManager(gridLayoutManager);
        adsContainer = findViewById(R.id.ads);
        LinearLayout adsTmpContainer = findViewById(R.id.ads_tmp);
        // Three cases: premium users and offline devices both get the ad container and its
        // placeholder removed from layout, so no empty space is left; only a non-premium user with
        // a network gets the ad task posted.
        if(!MainActivity.premiumUser) {
            if(!AdsHelper.isNetworkAvailable(this)) {
                adsContainer.setVisibility(View.GONE);
                adsTmpContainer.setVisibility(View.GONE);
            }
            else {
                // Posting defers ScreenRefreshTask until the container is attached and laid out,
                // after onCreate returns.
                adsContainer.post(new ScreenRefreshTask(9,this));
            }
        }
        else {
            adsContainer.setVisibility(View.GONE);
            adsTmpContainer.setVisibility(View.GONE);
        }
        // Started last, once headerProgress, recyclerView and its layout manager have all been
        // assigned.
        new PrayerTask(6, Yardim.this).execute();
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_help, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // Links the SearchView to this activity's searchable configuration; a max width of
        // Integer.MAX_VALUE lets the expanded field span the whole toolbar.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(true);
        searchView.setQueryHint(getResources().getString(R.string.menu_search));
        // Inner SearchView views are found by id, and each styling block has its own catch, so a
        // missing or differently typed view only skips that styling and menu creation still
        // returns true.
        try {
            ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
            closeButton.setImageResource(R.drawable.ic_close_white_24dp);
        }
        catch(Exception ignored) {
        }
        try {
            AutoCompleteTextView searchTextView = searchView.findViewById(R.id.search_src_text);
            searchTextView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_color_white));
            searchTextView.setHintTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_color_white));
            // API 29 and above set the cursor drawable directly; below that, the private TextView field
            // mCursorDrawableRes is set to R.drawable.cursor by reflection, and any failure there
            // is swallowed by the surrounding catch.
            if(Build.VERSION.SDK_INT >= 29) {
                searchTextView.setTextCursorDrawable(R.drawable.cursor);
            }
            else {
                Field cursorField = TextView.class.getDeclaredField("mCursorDrawableRes");
                cursorField.setAccessible(true);
                cursorField.set(searchTextView, R.drawable.cursor);
            }
        }
        catch (Exception ignored) {
        }
        searchView.setOnQueryTextListener(new HelpSearchListener(this));
        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    public final void onDestroy() {
        // The ad is paused before super.onDestroy tears the activity down.
        AdLifecycle.pauseAd();
        super.onDestroy();
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_search) {
            // Returning true marks the search item as handled here; every other item falls through
            // to the default handling.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public final void onResume() {
        super.onResume();
        AdLifecycle.resumeAd();
    }
}
