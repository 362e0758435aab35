/*
 * Closes the location search screen when its menu item's action view collapses, and returning true
 * from both callbacks lets the expand and the collapse go ahead.
 */
package app.prayer.task;

import android.view.MenuItem;

import com.melnetro.activty.LocationSearch;

public final class SearchCollapseListener implements MenuItem.OnActionExpandListener {

    public final LocationSearch search;

    public SearchCollapseListener(LocationSearch s) {
        search = s;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        search.finish();
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }
}
