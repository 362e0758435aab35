/*
 * Watches the delete snackbar of the saved-places list: when it goes away (timeout or undo), the
 * rows are bound again from the changed position and the list takes deletes and saves again.
 */
package lists;

import com.google.android.material.snackbar.Snackbar;

import app.prayer.task.PrayerTask;

public final class LocationSwipeCallback extends Snackbar.Callback {
    public final LocationListAdapter adapter;

    public LocationSwipeCallback(LocationListAdapter locationListAdapter) {
        this.adapter = locationListAdapter;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        new PrayerTask(7, adapter).execute();
    }
}
