/*
 * Handles a drawer menu tap on MainActivity by closing the drawer, then matching the item id
 * against five entries: four start a new screen over the main one, and the exit entry calls
 * activity.exitIfNoWidgets().
 */
package app.ui;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.melnetro.activty.AylikNamaz;
import com.melnetro.activty.Ayarlar;
import com.melnetro.activty.KiblaCompass;
import com.melnetro.activty.MainActivity;
import com.melnetro.activty.Yardim;
import com.melnetro.qiblacompass.R;

/**
 * The drawer menu of the main screen: the prayer times stay here (the start destination), the
 * other items open their screens, and exit leaves the app.
 */
public final class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public DrawerItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer is closed before the id is checked, so it also closes for items that match
        // none of the branches.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == R.id.nav_qible) {
            activity.startActivity(new Intent(activity, KiblaCompass.class));
        } else if (id == R.id.nav_ay_namaz) {
            activity.startActivity(new Intent(activity, AylikNamaz.class));
        } else if (id == R.id.nav_settigns) {
            activity.startActivity(new Intent(activity, Ayarlar.class));
        } else if (id == R.id.nav_help) {
            activity.startActivity(new Intent(activity, Yardim.class));
        } else if (id == R.id.nav_cikis) {
            activity.exitIfNoWidgets();
        }
        // Returning true for every item tells NavigationView the selection was handled and lets it
        // mark the item as selected.
        return true;
    }
}
