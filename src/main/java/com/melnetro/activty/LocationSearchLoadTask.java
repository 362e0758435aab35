/*
 * Builds the full list of selectable locations for the search screen in the background and hands
 * it to a LocationSearchAdapter. doInBackground picks one of two sources based on getHesId. For 0
 * it reads the active rows of the data table; for any other value it joins the diyanet_ilce,
 * diyanet_sehir and diyanet_ulke tables. Either way, each row becomes a LocationRecord with
 * Turkish and English names and district / city / country search strings. The result lands in the
 * static LocationSearch.results field, which onPostExecute reads, and the screen's initialized
 * flag stays false from the start of loading until onPostExecute sets it to true.
 */
package com.melnetro.activty;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.melnetro.qiblacompass.R;

import java.util.ArrayList;

import lists.LocationSearchAdapter;
import app.data.DatabaseCopier;
import app.data.LocationRecord;
import task.BackgroundTask;

public final class LocationSearchLoadTask extends BackgroundTask {

    public final LocationSearch searchScreen;

    public LocationSearchLoadTask(LocationSearch screen) {
        this.searchScreen = screen;
    }

    @Override
    public final void doInBackground(Object param) {
        // initialized stays false while results is rebuilt. results is replaced with an empty list
        // so nothing from an earlier load remains until this load publishes its own list.
        this.searchScreen.initialized = false;
        LocationSearch.results = new ArrayList<>();
        // The search database is copied into place if needed before the helper's database is
        // queried. It is closed at the end of this method whichever branch runs.
        LocationSearch.searchHelper.copyIfNeeded();
        int provider = Ayarlar.SettingsFragment.getHesId(LocationSearch.instance);
        Cursor cur = null;
        if (provider == 0) {
            DatabaseCopier helper = LocationSearch.searchHelper;
            ArrayList<LocationRecord> list = new ArrayList<>();
            Context context = helper.context;
            // R.string.lng is parsed as a number. A value of 1 orders by the _TR name columns and
            // any other value by the _EN columns. The same value is stored in each record's
            // language field.
            int lang = Integer.parseInt(context.getResources().getString(R.string.lng));
            // Only rows whose AKTIF column is A are read, sorted by country, then city, then
            // district name.
            String query = lang == 1
                    ? "select * from data where  AKTIF='A'order by ULKEADI_TR asc, SEHIRADI_TR asc,ILCEADI_TR asc"
                    : "select * from data where  AKTIF='A'order by ULKEADI_EN asc, SEHIRADI_EN asc,ILCEADI_EN asc";
            int hesId = Ayarlar.SettingsFragment.getHesId(context);
            try {
                cur = helper.database.rawQuery(query, null);
                if (cur.moveToFirst()) {
                    do {
                        LocationRecord record = new LocationRecord();
                        // id and defaultFlag are fixed at 0 for every search row. stateCode,
                        // cityCode and qiblaDirection are all read from the KKOD column.
                        record.id = 0;
                        record.countryCode = cur.getInt(cur.getColumnIndex("IKODU"));
                        record.districtCode = cur.getInt(cur.getColumnIndex("KKOD"));
                        record.countryNumber = cur.getInt(cur.getColumnIndex("UKOD"));
                        record.stateCode = cur.getInt(cur.getColumnIndex("KKOD"));
                        record.cityCode = cur.getInt(cur.getColumnIndex("KKOD"));
                        record.latitude = cur.getString(cur.getColumnIndex("ENLEM"));
                        record.longitude = cur.getString(cur.getColumnIndex("BOYLAM"));
                        record.timeZone = cur.getInt(cur.getColumnIndex("SM"));
                        record.psCode = cur.getString(cur.getColumnIndex("PS"));
                        record.qiblaDirection = cur.getInt(cur.getColumnIndex("KKOD"));
                        record.active = cur.getString(cur.getColumnIndex("AKTIF"));
                        record.districtName = cur.getString(cur.getColumnIndex("ILCEADI_TR"));
                        record.cityName = cur.getString(cur.getColumnIndex("SEHIRADI_TR"));
                        record.countryName = cur.getString(cur.getColumnIndex("ULKEADI_TR"));
                        // The search string joins district, city and country with slashes, so
                        // district A, city B and country C give A / B / C. The English string is
                        // built the same way.
                        record.searchText = cur.getString(cur.getColumnIndex("ILCEADI_TR")) + " / "
                                + cur.getString(cur.getColumnIndex("SEHIRADI_TR")) + " / "
                                + cur.getString(cur.getColumnIndex("ULKEADI_TR"));
                        record.districtNameEn = cur.getString(cur.getColumnIndex("ILCEADI_EN"));
                        record.cityNameEn = cur.getString(cur.getColumnIndex("SEHIRADI_EN"));
                        record.countryNameEn = cur.getString(cur.getColumnIndex("ULKEADI_EN"));
                        record.searchTextEn = cur.getString(cur.getColumnIndex("ILCEADI_EN")) + " / "
                                + cur.getString(cur.getColumnIndex("SEHIRADI_EN")) + " / "
                                + cur.getString(cur.getColumnIndex("ULKEADI_EN"));
                        record.orderNo = cur.getInt(cur.getColumnIndex("SIRA_NO"));
                        record.defaultFlag = 0;
                        // Each record carries the hesId and language in force when it was loaded.
                        record.hesId = hesId;
                        record.language = lang;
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
            LocationSearch.results = list;
        } else {
            DatabaseCopier helper = LocationSearch.searchHelper;
            ArrayList<LocationRecord> list = new ArrayList<>();
            Context context = helper.context;
            int lang = Integer.parseInt(context.getResources().getString(R.string.lng));
            // The left joins keep every district even when its city or country row is missing.
            // Rows are ordered by country, then city, then district, in the language chosen by
            // lng.
            String query = lang == 1
                    ? "select t1.SIRA_NO,t1.ILCE_TR,t1.ILCE_EN,t1.ILCE_ID, t2.SEHIR_TR,t2.SEHIR_EN,t3.ULKE_TR,t3.ULKE_EN  from  diyanet_ilce t1  left join diyanet_sehir t2  on (t1.SEHIR_ID=t2.SEHIR_ID) left join diyanet_ulke t3  on (t1.ULKE_ID=t3.ULKE_ID)   order by t3.ULKE_TR asc, t2.SEHIR_TR asc,t1.ILCE_TR asc"
                    : "select t1.SIRA_NO,t1.ILCE_TR,t1.ILCE_EN,t1.ILCE_ID, t2.SEHIR_TR,t2.SEHIR_EN,t3.ULKE_TR,t3.ULKE_EN  from  diyanet_ilce t1  left join diyanet_sehir t2  on (t1.SEHIR_ID=t2.SEHIR_ID) left join diyanet_ulke t3  on (t1.ULKE_ID=t3.ULKE_ID)   order by t3.ULKE_EN asc, t2.SEHIR_EN asc,t1.ILCE_EN asc";
            int hesId = Ayarlar.SettingsFragment.getHesId(context);
            try {
                cur = helper.database.rawQuery(query, null);
                if (cur.moveToFirst()) {
                    do {
                        // Diyanet districts carry no coordinates, so fixed defaults are used
                        LocationRecord record = new LocationRecord();
                        record.id = 0;
                        record.countryCode = 1;
                        // The district id is the only code taken from the row. It is also reused
                        // as orderNo below.
                        record.districtCode = cur.getInt(cur.getColumnIndex("ILCE_ID"));
                        record.countryNumber = 1;
                        record.stateCode = 0;
                        record.cityCode = 1;
                        record.latitude = "41.012";
                        record.longitude = "28.974";
                        record.timeZone = 30;
                        record.psCode = "";
                        record.qiblaDirection = 0;
                        record.active = "A";
                        record.districtName = cur.getString(cur.getColumnIndex("ILCE_TR"));
                        record.cityName = cur.getString(cur.getColumnIndex("SEHIR_TR"));
                        record.countryName = cur.getString(cur.getColumnIndex("ULKE_TR"));
                        record.searchText = cur.getString(cur.getColumnIndex("ILCE_TR")) + " / "
                                + cur.getString(cur.getColumnIndex("SEHIR_TR")) + " / "
                                + cur.getString(cur.getColumnIndex("ULKE_TR"));
                        record.districtNameEn = cur.getString(cur.getColumnIndex("ILCE_EN"));
                        record.cityNameEn = cur.getString(cur.getColumnIndex("SEHIR_EN"));
                        record.countryNameEn = cur.getString(cur.getColumnIndex("ULKE_EN"));
                        record.searchTextEn = cur.getString(cur.getColumnIndex("ILCE_EN")) + " / "
                                + cur.getString(cur.getColumnIndex("SEHIR_EN")) + " / "
                                + cur.getString(cur.getColumnIndex("ULKE_EN"));
                        record.orderNo = cur.getInt(cur.getColumnIndex("ILCE_ID"));
                        record.defaultFlag = 0;
                        record.hesId = hesId;
                        record.language = lang;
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
            LocationSearch.results = list;
        }
        // The helper is closed here after either branch, including after a failed query.
        LocationSearch.searchHelper.close();
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onPostExecute(Object result) {
        LocationSearch screen = this.searchScreen;
        // initialized is set back to true, then a LocationSearchAdapter is built over
        // LocationSearch.results with the position from getSelectedPosition.
        screen.initialized = true;
        int langIndex = Ayarlar.SettingsFragment.getSelectedPosition(LocationSearch.instance);
        LocationSearch.sharedConfig = new LocationSearchAdapter(LocationSearch.instance, LocationSearch.results, langIndex);
        screen.headerProgress.setVisibility(View.GONE);
        // The progress header is removed with GONE. The list is set INVISIBLE, which still keeps
        // its layout space, and receives the new adapter.
        screen.recyclerView.setVisibility(View.INVISIBLE);
        screen.recyclerView.setAdapter(LocationSearch.sharedConfig);
    }

    @Override
    public final void onCancelled() {
    }
}
