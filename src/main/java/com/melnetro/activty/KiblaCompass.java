/*
 * Shows a qibla compass. It keeps the user's coordinates, starting from a saved place in
 * preferences and replacing them with network or GPS fixes when available. From these it derives a
 * bearing through QiblaCalculator and the distance to the Kaaba, and turns three views as
 * accelerometer and magnetometer readings arrive. onCreate loads the saved place, checks for an
 * orientation sensor, then asks for fine location permission; updateLocation, requestLocation and
 * onLocationChanged refresh latitude, longitude, myLocation and currentQibla, which updateDistance
 * and onSensorChanged read. Lifecycle methods register and drop the sensor and location listeners,
 * and the menu opens location settings, refreshes the position or opens a web qibla finder.
 */
package com.melnetro.activty;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ads.AdLifecycle;
import model.LocationInfo;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.prayer.task.DialogButtonBoldListener;
import app.prayer.task.LocationSettingsDialogListener;
import app.prayer.task.ScreenRefreshTask;
import androidx.appcompat.app.AlertDialog;
import app.util.AdsHelper;
import app.util.QiblaCalculator;
import worker.LocationAsyncTask;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The activity is its own LocationListener and SensorEventListener, so the same instance is handed
 * to both the location manager and the sensor manager, and every callback shares state through the
 * public fields below.
 */
@SuppressLint("InflateParams")
public class KiblaCompass extends BaseActivity implements LocationListener, SensorEventListener {
    public final String prefsName = "Search.Settings";
    public static final int DEFAULT_STATE = 0;
    public LinearLayout ads;
    /**
     * Raw country and city names as read from preferences by loadSavedLocation.
     */
    public String ulkeadi = "";
    public String sehiradi = "";
    /**
     * Saved coordinates exactly as stored in preferences, possibly with a comma as decimal sign;
     * onResume compares them with preferences to notice a changed saved place.
     */
    public String lat = "";
    public String lng = "";
    /**
     * Last end angles of the compass face, needle and body animations; each new animation starts
     * from these so the views turn on from where they stopped instead of jumping.
     */
    public float acilar = 0.0f;
    public float mPointRotate = 0.0f;
    public float bodyRotate = 0.0f;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public TextView txt_sehir, txt_kabe_koordinat, txt_kabe_uzaklik, txt_mevcut_koordinat;
    /**
     * Current device fix; when null, distance is measured from the latitude and longitude fields
     * instead.
     */
    public android.location.Location myLocation;
    public android.location.Location kabah;
    public ImageView compassImage;
    public ImageView needleImage;
    public RelativeLayout rl_body;
    public Geocoder geocoder;
    public SensorManager sensorManager;
    public String countryName, stateName, cityName;
    public boolean isGPSEnabled = false;
    public CoordinatorLayout rootLayout;
    /**
     * Qibla bearing for the current coordinates, used as degrees by the rotations in
     * onSensorChanged and recomputed whenever latitude and longitude change.
     */
    public float currentQibla;
    /**
     * Working coordinates behind the bearing, the coordinate text and the fallback distance.
     */
    public double latitude = 0;
    public double longitude = 0;
    /**
     * Set to this activity in onCreate and passed to removeUpdates in onStop.
     */
    public KiblaCompass locationListenerSelf;
    /**
     * Kept so onStop can cancel the task started by updateLocation or the refresh menu item.
     */
    public AsyncTask locationAsyncTask;
    public LocationManager locationManager;
    public List sensors = null;
    /**
     * Cleared in onCreate when no orientation sensor exists; the compass body is then hidden and
     * onRestart skips location work.
     */
    public boolean isReadyToDraw = true;
    /**
     * Set only when an orientation sensor was found and registered; it gates unregistering in
     * onStop and onDestroy.
     */
    public boolean isAndroidSensor;
    /**
     * Latest accelerometer and magnetometer values; both must be present before a rotation matrix
     * is built.
     */
    public float[] mGravity;
    public float[] mGeomagnetic;
    public LocationInfo cityCrd = new LocationInfo(10);

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(AdsApplication.localeHelper.localize(context));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Teardown errors are swallowed so the stop always completes; removeUpdates with this
        // listener ends both the network and the GPS subscriptions made in requestLocation.
        try {
            this.locationAsyncTask.cancel(true);
            this.locationManager.removeUpdates(this.locationListenerSelf);
            // unregisterListener(this) drops every sensor this listener holds, not just one.
            if (this.isAndroidSensor) {
                this.sensorManager.unregisterListener(this);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Drops all sensor registrations, including the orientation sensor from onCreate; onResume
        // re-registers only the accelerometer and magnetometer.
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdLifecycle.resume();
        // Delay 2 is SENSOR_DELAY_UI; these two sensors feed onSensorChanged.
        this.sensorManager.registerListener(this, this.accelerometer, 2);
        this.sensorManager.registerListener(this, this.magnetometer, 2);
        // Without GPS the saved place is the only source, so a saved place that changed in
        // preferences while this screen was in the background is picked up here.
        if (!this.locationManager.isProviderEnabled("gps")) {
            SharedPreferences sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // The cached strings from the last loadSavedLocation are compared under the same
            // defaults; a stored enlem of 39.93 against a cached 41.012 counts as changed and
            // triggers the reload.
            boolean unchanged = lat.equals(sharedPreferences.getString("enlem", "41.012")) && lng.equals(sharedPreferences.getString("boylam", "28.974"));
            if (!unchanged) {
                loadSavedLocation();
                TextView textView = this.txt_sehir;
                textView.setText(this.cityCrd.country + " - " + this.cityCrd.city);
                // cityCrd holds values formatted by loadSavedLocation in the default locale, which
                // may use a comma, hence the replace before parsing.
                double lngValue = Double.parseDouble(this.cityCrd.longitude.replace(",", "."));
                this.latitude = Double.parseDouble(this.cityCrd.latitude.replace(",", "."));
                this.longitude = lngValue;
                // the distance is then taken from the newly saved place
                this.myLocation = null;
                this.currentQibla = QiblaCalculator.calculateBearing(lngValue, this.latitude);
                updateDistance();
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onStop removed the location updates
        if (this.isReadyToDraw && this.locationManager.isProviderEnabled("gps")) {
            updateLocation();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdLifecycle.release();
        if (this.isAndroidSensor) {
            this.sensorManager.unregisterListener(this);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.melnetro.qiblacompass.R.layout.kibla_compass);
        setToolbarTitle(getResources().getString(com.melnetro.qiblacompass.R.string.kibla));
        this.ads = findViewById(com.melnetro.qiblacompass.R.id.ads);
        LinearLayout tmp = findViewById(com.melnetro.qiblacompass.R.id.ads_tmp);
        // Ads load only for non-premium users with a network; otherwise the ad container and its
        // placeholder are both hidden.
        if (!MainActivity.premiumUser) {
            if (AdsHelper.isNetworkAvailable(this)) {
                this.ads.post(new ScreenRefreshTask(4, this));
            } else {
                this.ads.setVisibility(View.GONE);
                tmp.setVisibility(View.GONE);
            }
        } else {
            this.ads.setVisibility(View.GONE);
            tmp.setVisibility(View.GONE);
        }
        this.txt_sehir = findViewById(com.melnetro.qiblacompass.R.id.txt_sehir);
        this.txt_kabe_koordinat = findViewById(com.melnetro.qiblacompass.R.id.txt_kabe_koordinat);
        this.txt_kabe_uzaklik = findViewById(com.melnetro.qiblacompass.R.id.txt_kabe_uzaklik);
        this.txt_mevcut_koordinat = findViewById(com.melnetro.qiblacompass.R.id.txt_mevcut_koordinat);
        this.rootLayout = findViewById(com.melnetro.qiblacompass.R.id.cl_root);
        this.txt_sehir.setText(this.cityCrd.country + "/" + this.cityCrd.city);
        this.txt_kabe_koordinat.setText("21.423333 - 39.823333");
        // Fixed Kaaba position, the target of every distance calculation.
        android.location.Location kaaba = new android.location.Location("kabah");
        this.kabah = kaaba;
        kaaba.setLatitude(21.423333d);
        this.kabah.setLongitude(39.823333d);
        loadSavedLocation();
        // the saved place until a device location comes
        this.latitude = Double.parseDouble(this.lat.replace(",", "."));
        this.longitude = Double.parseDouble(this.lng.replace(",", "."));
        this.txt_sehir.setText(this.cityCrd.country + " - " + this.cityCrd.city);
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Sensor types 1 and 2 are the accelerometer and magnetic field; type 3 below is the
        // orientation sensor.
        this.accelerometer = this.sensorManager.getDefaultSensor(1);
        this.magnetometer = this.sensorManager.getDefaultSensor(2);
        List sensorList = this.sensorManager.getSensorList(3);
        // The presence of an orientation sensor decides whether the compass can run; the first one
        // is registered at delay 3, SENSOR_DELAY_NORMAL, although onSensorChanged ignores its
        // events.
        if (sensorList.size() > 0) {
            this.sensorManager.registerListener(this, (Sensor) sensorList.get(0), 3);
            this.isAndroidSensor = true;
        } else {
            this.isAndroidSensor = false;
            this.isReadyToDraw = false;
        }
        this.compassImage = findViewById(com.melnetro.qiblacompass.R.id.imageViewCompass);
        this.needleImage = findViewById(com.melnetro.qiblacompass.R.id.imageViewPointer);
        this.rl_body = findViewById(com.melnetro.qiblacompass.R.id.image_layout);
        this.compassImage.setDrawingCacheEnabled(true);
        this.needleImage.setDrawingCacheEnabled(true);
        this.rl_body.setDrawingCacheEnabled(true);
        this.txt_mevcut_koordinat.setText(String.valueOf(this.latitude) + " - " + String.valueOf(this.longitude));
        // Seeds myLocation with the saved coordinates so the first distance is measured from the
        // saved place.
        android.location.Location actualLocation = new android.location.Location("actualLocation");
        this.myLocation = actualLocation;
        actualLocation.setLongitude(this.longitude);
        this.myLocation.setLatitude(this.latitude);
        this.currentQibla = QiblaCalculator.calculateBearing(this.longitude, this.latitude);
        this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        this.locationListenerSelf = this;
        // Without an orientation sensor the compass is hidden and a non-cancelable dialog is
        // shown, and the method returns before any permission request or location work.
        if (!this.isReadyToDraw) {
            this.rl_body.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, com.melnetro.qiblacompass.R.style.MyDialogTheme);
            String string = getResources().getString(com.melnetro.qiblacompass.R.string.dikkat);
            builder.setTitle(string);
            builder.setMessage(getResources().getString(com.melnetro.qiblacompass.R.string.sensor_is_not_exist));
            builder.setPositiveButton(getResources().getString(com.melnetro.qiblacompass.R.string.alert_ok), new LocationSettingsDialogListener(this, 2));
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new DialogButtonBoldListener(dialog, 1));
            dialog.setCancelable(false);
            dialog.show();
            return;
        }
        checkLocationPermission();
    }

    /**
     * Below API 21 the runtime check is skipped and location work starts at once. Otherwise, if
     * fine location is not PERMISSION_GRANTED (0), it requests it with code 71, shows a snackbar
     * and returns, and onRequestPermissionsResult resumes with updateLocation once the grant
     * arrives. An exception from the check is treated like a denial.
     */
    public final void checkLocationPermission() {
        boolean permissionGranted = true;
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 71);
                    permissionGranted = false;
                }
            } catch (Exception unused) {
                permissionGranted = false;
            }
            if (!permissionGranted) {
                AdsHelper.showSnackbar(this, rootLayout, getResources().getString(com.melnetro.qiblacompass.R.string.gps_mesaj_error), 2);
                return;
            }
        }
        updateLocation();
    }

    /**
     * With GPS on it subscribes and reads last known fixes through requestLocation, shows the
     * resulting distance, then starts LocationAsyncTask and keeps it for onStop. With GPS off it
     * falls back to the saved place in cityCrd, recomputes bearing and distance, and shows a
     * dialog whose buttons go to LocationSettingsDialogListener.
     */
    public final void updateLocation() {
        if (this.locationManager.isProviderEnabled("gps")) {
            requestLocation(this.locationManager);
            updateDistance();
            this.locationAsyncTask = new LocationAsyncTask(this, 2).execute();
        } else {
            TextView textView = this.txt_sehir;
            textView.setText(this.cityCrd.country + " - " + this.cityCrd.city);
            // cityCrd values keep at most four decimals from loadSavedLocation's pattern, so a
            // saved 41.01234 arrives here as 41.0123.
            double lngValue = Double.parseDouble(this.cityCrd.longitude.replace(",", "."));
            double latValue = Double.parseDouble(this.cityCrd.latitude.replace(",", "."));
            this.longitude = lngValue;
            this.latitude = latValue;
            this.currentQibla = QiblaCalculator.calculateBearing(lngValue, latValue);
            updateDistance();
            AlertDialog.Builder builder = new AlertDialog.Builder(this, com.melnetro.qiblacompass.R.style.MyDialogTheme);
            String string = getResources().getString(com.melnetro.qiblacompass.R.string.dikkat);
            builder.setTitle(string);
            builder.setMessage(getResources().getString(com.melnetro.qiblacompass.R.string.gps_mesaj));
            builder.setPositiveButton(getResources().getString(com.melnetro.qiblacompass.R.string.alert_ok), new LocationSettingsDialogListener(this, 0));
            builder.setNegativeButton(getResources().getString(com.melnetro.qiblacompass.R.string.cancel_button), new LocationSettingsDialogListener(this, 1));
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new DialogButtonBoldListener(dialog, 0));
            dialog.show();
        }
    }

    /**
     * Refreshes the preference-backed fields first, then measures from myLocation when set, else
     * from the latitude and longitude fields. distanceTo gives metres, so 2,345,678 m becomes
     * 2345.678, rounds to 2346 and shows as 2,346 km with the locale's grouping sign. Any failure
     * leaves the distance at 0, shown as 0 km.
     */
    public final void updateDistance() {
        loadSavedLocation();
        android.location.Location activeLocation = new android.location.Location("aktif");
        activeLocation.setLatitude(this.latitude);
        activeLocation.setLongitude(this.longitude);
        Integer distanceKm = 0;
        try {
            android.location.Location current = this.myLocation;
            distanceKm = Integer.valueOf(Math.round((current != null ? current.distanceTo(this.kabah) : activeLocation.distanceTo(this.kabah)) / 1000.0f));
        } catch (Exception unused) {
        }
        this.txt_mevcut_koordinat.setText(this.latitude + " - " + this.longitude);
        try {
            String format = new DecimalFormat("#,###,###").format((long) distanceKm.intValue());
            this.txt_kabe_uzaklik.setText(format + " km");
        } catch (Exception unused2) {
        }
    }

    @Override
    public final void onLocationChanged(android.location.Location newLocation) {
        // Each fix replaces myLocation and the bearing, but no text is refreshed here; the shown
        // distance and coordinates change on the next updateDistance.
        this.myLocation = newLocation;
        this.longitude = newLocation.getLongitude();
        this.latitude = newLocation.getLatitude();
        this.currentQibla = QiblaCalculator.calculateBearing(this.longitude, this.latitude);
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    /**
     * Records the GPS state. When the network provider is on and fine or coarse location is
     * granted, it subscribes to network updates with a 60-second minimum interval and a 10-metre
     * minimum distance, then takes the last network fix. When GPS is on it does the same for GPS,
     * and that result replaces the network one. A missing fix, or one with zero latitude or
     * longitude, sets myLocation to null so distance falls back to the latitude and longitude
     * fields, which keep any values already written.
     */
    public final void requestLocation(LocationManager manager) {
        try {
            boolean isProviderEnabled = manager.isProviderEnabled("gps");
            this.isGPSEnabled = isProviderEnabled;
            if (manager.isProviderEnabled("network")) {
                // Neither fine nor coarse location permission is granted
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0
                        && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    // Returning here also skips the GPS branch below.
                    return;
                }
                manager.requestLocationUpdates("network", 60000L, 10.0f, this);
                android.location.Location lastKnownLocation = manager.getLastKnownLocation("network");
                this.myLocation = lastKnownLocation;
                if (lastKnownLocation != null) {
                    this.latitude = lastKnownLocation.getLatitude();
                    this.longitude = this.myLocation.getLongitude();
                    if (this.longitude != 0.0d && this.latitude != 0.0d) {
                        this.latitude = this.myLocation.getLatitude();
                        this.longitude = this.myLocation.getLongitude();
                        this.currentQibla = QiblaCalculator.calculateBearing(this.longitude, this.latitude);
                    } else {
                        this.myLocation = null;
                    }
                } else {
                    this.myLocation = null;
                }
            }
            if (this.isGPSEnabled) {
                manager.requestLocationUpdates("gps", 60000L, 10.0f, this);
                // A null or zero GPS fix clears myLocation even when the network branch had set
                // one.
                android.location.Location gpsLocation = manager.getLastKnownLocation("gps");
                this.myLocation = gpsLocation;
                if (gpsLocation != null) {
                    this.latitude = gpsLocation.getLatitude();
                    this.longitude = this.myLocation.getLongitude();
                    if (this.longitude != 0.0d && this.latitude != 0.0d) {
                        this.latitude = this.myLocation.getLatitude();
                        this.longitude = this.myLocation.getLongitude();
                        this.currentQibla = QiblaCalculator.calculateBearing(this.longitude, this.latitude);
                        return;
                    }
                    this.myLocation = null;
                } else {
                    this.myLocation = null;
                }
            }
        } catch (Exception unused) {
            this.myLocation = null;
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Reads country, city and coordinates from the Search.Settings preferences, falling back to
     * fixed defaults, and rebuilds cityCrd. Coordinates are reformatted with ##0.00##, keeping two
     * to four decimals, so 28.9 becomes 28.90. The default locale picks the decimal sign, which is
     * why readers swap a comma back to a dot. The lat and lng strings are overwritten on each
     * call, which onResume's comparison relies on.
     */
    public final void loadSavedLocation() {
        SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.ulkeadi = prefs.getString("ulkeadi", "TÜRKİYE");
        this.sehiradi = prefs.getString("sehiradi", "İstanbul");
        this.lat = prefs.getString("enlem", "41.012");
        this.lng = prefs.getString("boylam", "28.974");
        this.cityCrd = new LocationInfo(10);
        this.cityCrd.country = this.ulkeadi;
        this.cityCrd.city = this.sehiradi;
        DecimalFormat decimalFormat = new DecimalFormat("##0.00##");
        double lngValue = Double.parseDouble(this.lng.replace(",", "."));
        double latValue = Double.parseDouble(this.lat.replace(",", "."));
        this.cityCrd.latitude = decimalFormat.format(latValue);
        this.cityCrd.longitude = decimalFormat.format(lngValue);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // Only accelerometer (1) and magnetic field (2) readings are used; any other type, such as
        // the orientation sensor registered in onCreate, returns here.
        int type = sensorEvent.sensor.getType();
        if (type != 1) {
            if (type != 2) {
                return;
            }
            // Values are copied because the framework may reuse the event's array after the
            // callback returns.
            this.mGeomagnetic = sensorEvent.values.clone();
        } else {
            this.mGravity = sensorEvent.values.clone();
        }
        float[] gravity = this.mGravity;
        if (gravity != null && this.mGeomagnetic != null) {
            float[] rotationMatrix = new float[9];
            // getRotationMatrix returns false when it cannot build a matrix, for example in free
            // fall, and the frame is then skipped.
            if (SensorManager.getRotationMatrix(rotationMatrix, new float[9], gravity, this.mGeomagnetic)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);
                // Azimuth in radians becomes whole degrees by dividing by 2π; 1.5708 rad gives 90.
                float azimuth = (float) Math.round((orientation[0] * 360.0d) / 6.28318f);
                // The compass face turns to the negated bearing, which does not depend on the
                // device heading.
                RotateAnimation rotateAnimation = new RotateAnimation(this.acilar, -this.currentQibla, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                // Each animation lasts 1000 ms, and setFillAfter holds its final angle until the
                // next reading.
                rotateAnimation.setDuration(1000);
                rotateAnimation.setFillAfter(true);
                this.compassImage.startAnimation(rotateAnimation);
                this.acilar = -this.currentQibla;
                float qibla = this.currentQibla;
                // acilar was just set to -currentQibla, so acilar plus qibla is zero and the
                // needle target is 0; the degree-to-radian factor leaves that unchanged.
                float needleRotation = (float) ((((double) (this.acilar + qibla)) * 0.01744444444444445d) * -1.0d);
                RotateAnimation rotateAnimation2 = new RotateAnimation(this.mPointRotate, needleRotation, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation2.setInterpolator(new LinearInterpolator());
                rotateAnimation2.setDuration(1000);
                rotateAnimation2.setFillAfter(true);
                this.needleImage.startAnimation(rotateAnimation2);
                this.mPointRotate = needleRotation;
                // The body turns by qibla minus azimuth; with the phone heading 90 and a bearing
                // of 150 it rotates to 60 degrees.
                float bodyRotation = (azimuth - qibla) * -1.0f;
                RotateAnimation rotateAnimation3 = new RotateAnimation(this.bodyRotate, bodyRotation, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation3.setInterpolator(new LinearInterpolator());
                rotateAnimation3.setDuration(1000);
                rotateAnimation3.setFillAfter(true);
                this.rl_body.startAnimation(rotateAnimation3);
                this.bodyRotate = bodyRotation;
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(com.melnetro.qiblacompass.R.menu.menu_qibla, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Opens the system location settings; if no screen handles that intent, the exception
        // message is shown as a toast.
        if (itemId == com.melnetro.qiblacompass.R.id.menu_gps) {
            try {
                startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 0);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return true;
        } else if (itemId == com.melnetro.qiblacompass.R.id.menu_refresh) {
            if (this.locationManager.isProviderEnabled("gps")) {
                requestLocation(this.locationManager);
                this.locationAsyncTask = new LocationAsyncTask(this, 2).execute();
            } else {
                TextView textView = this.txt_sehir;
                textView.setText(this.cityCrd.country + " - " + this.cityCrd.city);
                double lngValue = Double.parseDouble(this.cityCrd.longitude.replace(",", "."));
                double latValue = Double.parseDouble(this.cityCrd.latitude.replace(",", "."));
                this.longitude = lngValue;
                this.latitude = latValue;
                this.currentQibla = QiblaCalculator.calculateBearing(lngValue, latValue);
                updateDistance();
            }
            return true;
        } else if (itemId != com.melnetro.qiblacompass.R.id.menu_map) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            // The web qibla finder opens only with a network; otherwise a toast with the int_bag
            // message appears.
            if (AdsHelper.isNetworkAvailable(this)) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://qiblafinder.withgoogle.com/intl/tr/desktop/finder"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(com.melnetro.qiblacompass.R.string.int_bag), Toast.LENGTH_LONG).show();
            }
            return true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Resumes location work only for the request made in checkLocationPermission (code 71)
        // when the first result is PERMISSION_GRANTED; a denial leaves the saved place in use.
        if (requestCode == 71 && grantResults.length > 0 && grantResults[0] == 0) {
            updateLocation();
        }
    }
}
