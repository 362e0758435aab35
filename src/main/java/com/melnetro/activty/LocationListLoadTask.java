package com.melnetro.activty;

import android.content.res.Resources;
import android.database.Cursor;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a0_2;
import androidx.recyclerview.widget.q1_2;
import androidx.recyclerview.widget.y_2;

import com.melnetro.qiblacompass.R;

import h.z0_2;

import java.util.ArrayList;

import adapters.LocationListAdapter;
import reorder.ReorderCallback;
import database.LocationDatabase;
import database.LocationRecord;
import tasks.BackgroundTask;

public final class LocationListLoadTask extends BackgroundTask {

    public final Location locationScreen;

    public LocationListLoadTask(Location screen) {
        this.locationScreen = screen;
    }

    @Override
    public final void doInBackground(Object item) {
        Location.savedLocations = new ArrayList<>();
        Location.tempLocations = new ArrayList<>();
        Location.locationAdapter.ensureCopied(this.locationScreen);
        LocationDatabase db = Location.locationAdapter;
        ArrayList<LocationRecord> list = new ArrayList<>();
        Cursor cur = null;
        int hesId = Ayarlar.SettingsFragment.getHesId(this.locationScreen);
        Integer.parseInt(this.locationScreen.getResources().getString(R.string.lng));
        try {
            String query = "select * from location where HES=" + hesId + " order by SIRALAMA asc ";
            cur = db.db.rawQuery(query, null);
            if (cur.moveToFirst()) {
                do {
                    LocationRecord record = new LocationRecord();
                    record.id = cur.getInt(cur.getColumnIndex("_id"));
                    record.countryCode = cur.getInt(cur.getColumnIndex("IKODU"));
                    record.districtCode = cur.getInt(cur.getColumnIndex("KKOD"));
                    record.countryNumber = cur.getInt(cur.getColumnIndex("UKOD"));
                    record.countryName = cur.getString(cur.getColumnIndex("ULKEADI"));
                    record.countryNameEn = cur.getString(cur.getColumnIndex("ULKEADI_EN"));
                    record.stateCode = cur.getInt(cur.getColumnIndex("IKOD"));
                    record.cityCode = cur.getInt(cur.getColumnIndex("EKOD"));
                    record.cityName = cur.getString(cur.getColumnIndex("SEHIRADI"));
                    record.cityNameEn = cur.getString(cur.getColumnIndex("SEHIRADI_EN"));
                    record.districtName = cur.getString(cur.getColumnIndex("SEHIRADI"));
                    record.districtNameEn = cur.getString(cur.getColumnIndex("SEHIRADI_EN"));
                    record.latitude = cur.getString(cur.getColumnIndex("ENLEM"));
                    record.longitude = cur.getString(cur.getColumnIndex("BOYLAM"));
                    record.timeZone = cur.getInt(cur.getColumnIndex("SM"));
                    record.psCode = cur.getString(cur.getColumnIndex("PS"));
                    record.qiblaDirection = cur.getInt(cur.getColumnIndex("KIBLE"));
                    record.active = cur.getString(cur.getColumnIndex("AKTIF"));
                    record.searchText = cur.getString(cur.getColumnIndex("ARAMA"));
                    record.searchTextEn = cur.getString(cur.getColumnIndex("ARAMA_EN"));
                    record.orderNo = cur.getInt(cur.getColumnIndex("SIRA_NO"));
                    record.defaultFlag = cur.getInt(cur.getColumnIndex("VARSAY"));
                    cur.getInt(cur.getColumnIndex("SIRALAMA"));
                    record.hesId = cur.getInt(cur.getColumnIndex("HES"));
                    record.language = cur.getInt(cur.getColumnIndex("DIL"));
                    list.add(record);
                } while (cur.moveToNext());
            }
            if (!cur.isClosed()) {
                cur.close();
            }
        } catch (Exception e) {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        Location.savedLocations = list;
        Location.locationAdapter.helper.close();
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onPostExecute(Object result) {
        Location screen = this.locationScreen;
        int selIndex = Ayarlar.SettingsFragment.getSelectedPosition(screen);
        Location.locationRepository = new LocationListAdapter(screen, Location.savedLocations, screen, selIndex);
        screen.progressHeader.setVisibility(View.GONE);
        Location.recyclerView.setVisibility(View.VISIBLE);
        Location.recyclerView.setAdapter(Location.locationRepository);
        ReorderCallback helperCallback = new ReorderCallback(Location.locationRepository);
        a0_2 touchHelper = new a0_2(helperCallback);
        screen.adapterHelper = touchHelper;

        // Attach the touch helper to the list, detaching it from its previous list first
        RecyclerView view = Location.recyclerView;
        RecyclerView oldParent = touchHelper.o;

        if (oldParent != view) {
            androidx.recyclerview.widget.v_2 swipeGesture = touchHelper.y;

            if (oldParent != null) {
                touchHelper.o.W(touchHelper);
                touchHelper.o.x.remove(swipeGesture);
                if (touchHelper.o.y == swipeGesture) {
                    touchHelper.o.y = null;
                }

                ArrayList listeners = touchHelper.o.J;
                if (listeners != null) {
                    listeners.remove(touchHelper);
                }

                int index = touchHelper.n.size() - 1;
                while (index >= 0) {
                    q1_2 viewHolder = ((androidx.recyclerview.widget.w_2) touchHelper.n.get(0)).e;
                    touchHelper.k.a(viewHolder);
                    index += -1;
                }

                touchHelper.n.clear();
                touchHelper.u = null;
                touchHelper.v = -1;
                VelocityTracker velocityTracker = touchHelper.q;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.q = null;
                }

                if (touchHelper.x != null) {
                    touchHelper.x.a = false;
                    touchHelper.x = null;
                }

                if (touchHelper.w != null) {
                    touchHelper.w = null;
                }
            }

            touchHelper.o = view;

            if (view != null) {
                Resources resources = view.getResources();
                resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                ViewConfiguration.get(touchHelper.o.getContext()).getScaledTouchSlop();
                touchHelper.o.g(touchHelper);

                touchHelper.o.x.add(swipeGesture);

                if (touchHelper.o.J == null) {
                    touchHelper.o.J = new ArrayList();
                }
                touchHelper.o.J.add(touchHelper);
                touchHelper.x = new y_2(touchHelper);
                touchHelper.w = new z0_2(touchHelper.o.getContext(), touchHelper.x, 0);
            }
        }
    }
}
