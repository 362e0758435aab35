package com.melnetro.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.fragment.PrayersTimes;
import com.melnetro.qiblacompass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import app.data.PrayerTime;
import testing.App;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** The monthly table lists thirty days from today as the main screen times them, summer time included; with the server as source and nothing downloaded it shows the empty view. */
    @Test
    public void monthlyTimesListsDaysOrShowsEmpty() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("yaz_saat", 0).commit();
        App.launch();
        AylikNamaz month = Robolectric.buildActivity(AylikNamaz.class).setup().get();
        App.run(3);
        assertEquals(30, ((RecyclerView) month.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(PrayersTimes.prayerEntries.get(0).ogle, ((PrayerTime) AylikNamaz.monthlyTimes.get(0)).ogle);
        PreferenceManager.getDefaultSharedPreferences(month).edit().putString("hesaplama", "1").commit();
        month = Robolectric.buildActivity(AylikNamaz.class).setup().get();
        App.run(3);
        assertEquals(View.VISIBLE, month.findViewById(R.id.txt_empty).getVisibility());
    }

    /** The qibla from the saved place, its distance to the Kaaba, the dial turning with the sensors, a place saved meanwhile, and the device's position. */
    @Test
    public void qiblaFollowsPlaceSensorsAndDevice() throws Exception {
        App.launch();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        for (int type : new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ORIENTATION}) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(false);
        ActivityController<KiblaCompass> screen = Robolectric.buildActivity(KiblaCompass.class).setup();
        KiblaCompass compass = screen.get();
        App.run(1);
        assertEquals(151.6, compass.currentQibla, 0.5);
        assertTrue(((TextView) compass.findViewById(R.id.txt_kabe_uzaklik)).getText().toString().matches("2[.,]40\\d km"));
        // lying flat, its top to magnetic north: the dial turns by the qibla
        compass.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {0, 0, 9.8f}).build());
        compass.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)).setValues(new float[] {0, 30, -40}).build());
        assertEquals(151.6, compass.bodyRotate, 1);
        // GPS off, London saved while the screen is away: the distance is London's
        screen.pause();
        compass.getSharedPreferences("Search.Settings", 0).edit().putString("enlem", "51.5074").putString("boylam", "-0.1278").commit();
        screen.resume();
        assertTrue(((TextView) compass.findViewById(R.id.txt_kabe_uzaklik)).getText().toString().matches("4[.,]79\\d km"));
        // the device in Berlin
        shadowOf(location).setLocationEnabled(true);
        LocationManager locations = (LocationManager) compass.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        android.location.Location berlin = new android.location.Location(LocationManager.GPS_PROVIDER);
        berlin.setLatitude(52.52);
        berlin.setLongitude(13.405);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, berlin);
        shadowOf(compass).clickMenuItem(R.id.menu_refresh);
        App.run(1);
        assertEquals(136.4, compass.currentQibla, 0.5);
    }

    /** Without a compass sensor the screen says so, and still shows the qibla from the saved place. */
    @Test
    public void qiblaWithoutSensorWarns() throws Exception {
        App.launch();
        KiblaCompass compass = Robolectric.buildActivity(KiblaCompass.class).setup().get();
        App.run(1);
        android.app.Dialog warning = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(151.6, compass.currentQibla, 0.5);
        assertEquals("TÜRKİYE - İstanbul", ((TextView) compass.findViewById(R.id.txt_sehir)).getText().toString());
    }

    /** Help lists the questions, the last answer is the version, and the search box filters them. */
    @Test
    public void helpListsAndFilters() throws Exception {
        App.launch();
        Yardim help = Robolectric.buildActivity(Yardim.class).setup().get();
        App.run(2);
        RecyclerView list = help.findViewById(R.id.recycler_view);
        assertEquals(14, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        View last = list.findViewHolderForAdapterPosition(13).itemView;
        assertTrue(((TextView) last.findViewById(R.id.help_answer)).getText().toString().contains(help.getPackageManager().getPackageInfo(help.getPackageName(), 0).versionName));
        ((SearchView) shadowOf(help).getOptionsMenu().findItem(R.id.menu_search).getActionView()).setQuery("reminder", false);
        App.run(1);
        assertTrue(list.getAdapter().getItemCount() > 0 && list.getAdapter().getItemCount() < 14);
    }
}
