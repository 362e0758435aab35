/*
 * Loads the saved locations in the background and then shows them in a list that can be reordered.
 * doInBackground resets the static Location.savedLocations and removedLocations lists and reads
 * every row of the location table whose HES column matches the current getHesId value, in SIRALAMA
 * order. Each row is mapped into a LocationRecord. onPostExecute wraps the rows, passed through
 * the static Location.savedLocations field, in a LocationListAdapter, swaps the progress header
 * for the RecyclerView, and attaches an ItemTouchHelper so rows can be dragged.
 */
package com.melnetro.activty;

import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.melnetro.qiblacompass.R;

import java.util.ArrayList;

import lists.LocationListAdapter;
import location.ReorderCallback;
import app.data.LocationDatabase;
import app.data.LocationRecord;
import task.BackgroundTask;

public final class LocationListLoadTask extends BackgroundTask {

    public final Location locationScreen;

    public LocationListLoadTask(Location screen) {
        this.locationScreen = screen;
    }

    @Override
    public final void doInBackground(Object item) {
        Location.savedLocations = new ArrayList<>();
        Location.removedLocations = new ArrayList<>();
        // The database is prepared with ensureCopied before its db handle is queried. The helper
        // is closed again at the end of this method.
        Location.locationAdapter.ensureCopied(this.locationScreen);
        LocationDatabase db = Location.locationAdapter;
        ArrayList<LocationRecord> list = new ArrayList<>();
        Cursor cur = null;
        int hesId = Ayarlar.SettingsFragment.getHesId(this.locationScreen);
        Integer.parseInt(this.locationScreen.getResources().getString(R.string.lng));
        try {
            // hesId is an int, so concatenating it into the SQL gives a plain number such as
            // HES=1. Rows come back ordered by SIRALAMA, and the list keeps that order.
            String query = "select * from location where HES=" + hesId + " order by SIRALAMA asc ";
            cur = db.db.rawQuery(query, null);
            if (cur.moveToFirst()) {
                do {
                    LocationRecord record = new LocationRecord();
                    // getColumnIndex returns -1 for a missing column, and reading index -1 throws,
                    // which the catch below handles.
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
        // The adapter gets the records in the order they were read, plus the position returned by
        // getSelectedPosition.
        Location.locationRepository = new LocationListAdapter(screen, Location.savedLocations, screen, selIndex);
        screen.progressHeader.setVisibility(View.GONE);
        Location.recyclerView.setVisibility(View.VISIBLE);
        Location.recyclerView.setAdapter(Location.locationRepository);
        ReorderCallback helperCallback = new ReorderCallback(Location.locationRepository);
        ItemTouchHelper touchHelper = new ItemTouchHelper(helperCallback);
        // ReorderCallback is given the same adapter instance the RecyclerView shows. The
        // ItemTouchHelper is kept in the screen's adapterHelper field.
        screen.adapterHelper = touchHelper;
        touchHelper.attachToRecyclerView(Location.recyclerView);
    }
}
