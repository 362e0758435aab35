package com.melnetro.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationView;
import com.melnetro.fragment.PrayersTimes;
import com.melnetro.qiblacompass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.prayer.PrayersLoadTask;
import app.data.PrayerTime;
import testing.App;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static PrayersTimes prayersTimes(Activity main) {
        NavHostFragment host = (NavHostFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getFragments().get(0);
        return (PrayersTimes) shown;
    }

    /** Splash copies the database (version 400), the main screen asks for notifications, shows today's times and counts down. */
    @Test
    public void firstStartShowsTodaysTimesAndCountsDown() throws Exception {
        Activity main = App.launch();
        assertTrue(main instanceof MainActivity);
        assertEquals("400", main.getSharedPreferences("com.melnetro.qiblacompassVer", 0).getString("Ver", ""));
        TextView fajr = main.findViewById(R.id.fajrTime), countdown = main.findViewById(R.id.missing_time);
        assertTrue(fajr.getText().toString().matches("\\d\\d:\\d\\d"));
        // the notification permission is asked in a dialog whose buttons stand out from its white background
        AlertDialog asked = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()).findFirst().get();
        assertTrue(Color.luminance(asked.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor()) < 0.5f);
        String before = countdown.getText().toString();
        Thread.sleep(1100);
        App.run(2);
        assertNotEquals(before, countdown.getText().toString());
    }

    /** The calculator, as the screen calls it, agrees with the times worked out by hand. */
    @Test
    public void calculatedTimesAgreeWithHandValues() throws Exception {
        PrayersTimes screen = prayersTimes(App.launch());
        screen.calendarDay = 18;
        screen.calendarMonth = 12;
        screen.calendarYear = 2026;
        new PrayersLoadTask(screen, 0).execute();
        App.run(2);
        PrayerTime day = PrayersTimes.prayerEntries.get(0);
        // Istanbul (41.012 N, 28.974 E, UTC+3), 18 December 2026: noon from the equation of time
        // (3.46 min), sunrise and sunset at -0.833 degrees, fajr 18 and isha 17 degrees below.
        int[] got = {day.imsakMinutes, day.gunesMinutes, day.ogleMinutes, day.ikindiMinutes, day.aksamMinutes, day.yatsiMinutes};
        double[] hand = {404.6, 503.9, 780.6, 919.9, 1057.4, 1151.2};
        for (int i = 0; i < 6; i++) {
            assertEquals("time " + i, hand[i], got[i], 2);
        }
        assertEquals(String.format("%02d:%02d", got[2] / 60, got[2] % 60), ((TextView) screen.getView().findViewById(R.id.duhrTime)).getText());
    }

    /** Each drawer item opens its screen. */
    @Test
    public void drawerOpensEachScreen() throws Exception {
        Activity main = App.launch();
        NavigationView nav = main.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_qible, R.id.nav_ay_namaz, R.id.nav_settigns, R.id.nav_help};
        Class<?>[] screens = {KiblaCompass.class, AylikNamaz.class, Ayarlar.class, Yardim.class};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
