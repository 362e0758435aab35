/*
 * Builds the options menu for PrayersTimes and handles its refresh item. Refresh starts a mode-1
 * PrayersLoadTask to fetch times and then reload the day.
 */
package app.prayer;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.melnetro.fragment.PrayersTimes;
import com.melnetro.qiblacompass.R;

import menus.MenuCallback;

public final class PrayersMenuProvider implements MenuCallback {
    public final PrayersTimes prayersTimes;

    public PrayersMenuProvider(PrayersTimes prayersTimes) {
        this.prayersTimes = prayersTimes;
    }

    @Override
    public final void createMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items from appearing twice when the menu is created again.
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_refresh);
        // Refresh is shown only when timesSource is not 0, that is, when times are read from
        // stored lists instead of being calculated.
        if (this.prayersTimes.timesSource == 0) {
            menuItem.setVisible(false);
        } else {
            menuItem.setVisible(true);
        }
    }

    @Override
    public final void menuClosed(Menu menu) {
    }

    @Override
    public final boolean menuItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId != R.id.menu_refresh) {
            return false;
        }
        new PrayersLoadTask(this.prayersTimes, 1).execute();
        return false;
    }

    @Override
    public final void prepareMenu(Menu menu) {
    }
}
