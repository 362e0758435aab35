/*
 * Robolectric tests of the refresh menu with the server as the times source: each launches the
 * app, clicks refresh, lets the work run, then reads namazvakti.db and the main screen's time
 * views.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.melnetro.qiblacompass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import testing.App;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /** The refresh menu downloads the district's times into vakit and the screen shows today's. */
    @Test
    public void refreshStoresTheServersRowsAndShowsToday() throws Exception {
        // This uses commit rather than apply, so the source is written before the app launches and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("hesaplama", "1").commit();
        Activity main = App.launch();
        shadowOf(main).clickMenuItem(R.id.menu_refresh);
        App.run(5);
        // Flag 0 is OPEN_READWRITE; the test reads the app's database file directly.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("namazvakti.db").getPath(), null, 0);
        LocalDate today = LocalDate.now();
        try (Cursor rows = db.rawQuery("SELECT imsak FROM vakit WHERE IKODU = ? ORDER BY vtar", new String[] {"9541"})) {
            assertEquals(30, rows.getCount());
        }
        try (Cursor row = db.rawQuery("SELECT imsak, yatsi FROM vakit WHERE IKODU = 9541 AND vtar = ?",
                new String[] {today.toString().replace("-", "")})) {
            assertTrue(row.moveToFirst());
            // The view must show the stored text unchanged, so both sides compare as equal
            // strings.
            assertEquals(row.getString(0), ((TextView) main.findViewById(R.id.fajrTime)).getText().toString());
            assertEquals(row.getString(1), ((TextView) main.findViewById(R.id.ishaaTime)).getText().toString());
        }
    }

    /** A district the server does not know stores nothing, and the screen shows no times. */
    @Test
    public void unknownDistrictStoresNothing() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("hesaplama", "1").commit();
        // District id 1 replaces the saved one, and the server returns nothing for it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Search.Settings", 0).edit().putInt("ilce_id", 1).commit();
        Activity main = App.launch();
        shadowOf(main).clickMenuItem(R.id.menu_refresh);
        App.run(5);
        assertEquals(0, AdsHelper.loadVakitList(main, 0, 0).size());
        // Without stored rows the fajr view stays empty.
        assertEquals("", ((TextView) main.findViewById(R.id.fajrTime)).getText().toString());
    }
}
