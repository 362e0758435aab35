/*
 * Holds the location list adapter for a SnackbarCallback subclass and adds no behavior of its own.
 */
package lists;

import snackbar.SnackbarCallback;

public final class LocationSwipeCallback extends SnackbarCallback {
    public final LocationListAdapter adapter;

    public LocationSwipeCallback(LocationListAdapter locationListAdapter) {
        this.adapter = locationListAdapter;
    }
}
