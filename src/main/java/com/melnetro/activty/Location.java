/*
 * Shows the list of saved locations. onCreate builds a new LocationDatabase, sets up a vertical
 * RecyclerView, wires the location button to ActionClickHandler, prepares the ad area and then
 * starts LocationListLoadTask. The list view, adapter, database, root layout and both location
 * lists sit in static fields, so they are reachable beyond this instance. The save menu item runs
 * PrayerTask unless LocationListAdapter.flag is set.
 */
package com.melnetro.activty;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import lists.LocationListAdapter;
import app.ads.AdLifecycle;
import app.data.LocationDatabase;
import app.data.LocationRecord;
import location.LocationSelectListener;
import app.prayer.task.PrayerTask;
import app.prayer.task.ScreenRefreshTask;
import ui.ActionClickHandler;
import app.util.AdsHelper;

import java.util.ArrayList;

public class Location extends BaseActivity implements LocationSelectListener {
    public final String prefsName = "Search.Settings";
    public static RecyclerView recyclerView;
    /**
     * locationRepository is typed LocationListAdapter, while locationAdapter below holds a
     * LocationDatabase; rely on the types, not the names.
     */
    public static LocationListAdapter locationRepository;
    public static LocationDatabase locationAdapter;
    public static ArrayList savedLocations  = new ArrayList<>();
    public LinearLayout ads;
    public RelativeLayout progressHeader;
    public static CoordinatorLayout rootLayout;
    public ItemTouchHelper adapterHelper;
    public Dialog progressDialog = null;
    /**
     * Static, so its entries persist beyond a single instance of this activity.
     */
    public static ArrayList<LocationRecord> removedLocations = new ArrayList<>();

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(AdsApplication.localeHelper.localize(context));
    }

    @Override
    public final void onDestroy() {
        // Ads are released before the superclass teardown, while onResume resumes them only after
        // super.
        AdLifecycle.release();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdLifecycle.resume();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.melnetro.qiblacompass.R.layout.location_list);
        setToolbarTitle(getResources().getString(com.melnetro.qiblacompass.R.string.konum));
        // Each onCreate replaces the shared static database object with a new one.
        Location.locationAdapter = new LocationDatabase();
        Location.rootLayout = findViewById(com.melnetro.qiblacompass.R.id.cl_root);
        progressHeader = findViewById(com.melnetro.qiblacompass.R.id.header_prog);
        Location.recyclerView = findViewById(com.melnetro.qiblacompass.R.id.recycler_view);
        // Fixed size lets the RecyclerView skip resizing itself when the adapter's contents
        // change, and the list starts scrolled to the top.
        Location.recyclerView.setHasFixedSize(true);
        Location.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Location.recyclerView.setItemAnimator(new DefaultItemAnimator());
        Location.recyclerView.scrollToPosition(0);
        ((Button) findViewById(com.melnetro.qiblacompass.R.id.btn_location)).setOnClickListener(new ActionClickHandler(7, this));
        ads = findViewById(com.melnetro.qiblacompass.R.id.ads);
        LinearLayout tmp = findViewById(com.melnetro.qiblacompass.R.id.ads_tmp);
        // Ads load only for non-premium users with a network; otherwise the ad container and its
        // placeholder are hidden.
        if (!MainActivity.premiumUser) {
            if (AdsHelper.isNetworkAvailable(this)) {
                ads.post(new ScreenRefreshTask(5, this));
            } else {
                ads.setVisibility(View.GONE);
                tmp.setVisibility(View.GONE);
            }
        } else {
            ads.setVisibility(View.GONE);
            tmp.setVisibility(View.GONE);
        }
        // The list load starts last, after every view has been looked up.
        new LocationListLoadTask(this).execute();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(com.melnetro.qiblacompass.R.menu.menu_location, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != com.melnetro.qiblacompass.R.id.menu_save) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Saving runs only while LocationListAdapter.flag is false; either way the menu item
        // counts as handled.
        if (!LocationListAdapter.flag) {
            new PrayerTask(4, this).execute();
        }
        return true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
