package ui;

import android.content.Intent;
import android.view.View;

import com.melnetro.activty.Location;
import com.melnetro.activty.LocationSearch;

import lists.LocationListAdapter;

/**
 * Clicks of the saved-places screen: kind 7 is the add button, which opens the search; kind 8 is
 * the undo of the delete snackbar, which puts the deleted place back where it was.
 */
public final class ActionClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            Location screen = (Location) target;
            screen.startActivity(new Intent(screen, LocationSearch.class));
        } else {
            LocationListAdapter.locations.add(LocationListAdapter.firstValue, LocationListAdapter.selectedItem);
            Location.removedLocations.remove(LocationListAdapter.selectedItem);
            ((LocationListAdapter) target).notifyItemInserted(LocationListAdapter.firstValue);
        }
    }
}
