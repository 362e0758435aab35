/*
 * Shows the location-search results and narrows them as the user types. The full list stays in
 * all, while the rows bind to shown, which each filter pass replaces before redrawing. A tapped
 * row reaches onLocationPicked through LocationPickerViewHolder and LocationClickListener. That
 * method appends the record to LocationListAdapter's shared list and finishes the search screen
 * held in the static context.
 */
package lists;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.data.LocationRecord;

import com.melnetro.activty.Location;
import com.melnetro.activty.LocationSearch;
import com.melnetro.qiblacompass.R;

import java.util.ArrayList;
import java.util.Locale;

import location.LocationPickListener;

/**
 * The places of the location database that match the search text. A pick adds the place to the
 * end of the saved-places list (stored when that list is saved) and closes the search.
 */
public final class LocationSearchAdapter extends RecyclerView.Adapter implements Filterable, LocationPickListener {

    /**
     * Static, so each new adapter overwrites it, and onLocationPicked finishes the screen that
     * built the latest adapter.
     */
    public static Context context;
    public final ArrayList<LocationRecord> all;
    public ArrayList<LocationRecord> shown;
    public final int mode;

    public LocationSearchAdapter(LocationSearch screen, ArrayList<LocationRecord> results, int mode) {
        context = screen;
        this.all = results;
        this.shown = results;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationPickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.location_row, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Mode 1 shows the Turkish search text; any other mode shows the English one.
        LocationRecord record = shown.get(position);
        ((LocationPickerViewHolder) holder).location.setText(mode == 1 ? record.searchText : record.searchTextEn);
    }

    @Override
    public void onLocationPicked(int position) {
        // Skips -1 from an unbound row and any position left over from an earlier, longer result
        // list.
        if (position < 0 || position >= shown.size()) {
            return;
        }
        LocationListAdapter.locations.add(shown.get(position));
        // The new record is last, so it sits at size minus one after the add, for example index 2
        // of 3.
        Location.locationRepository.notifyItemInserted(LocationListAdapter.locations.size() - 1);
        ((Activity) context).finish();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                String query = text.toString().trim().toLowerCase(new Locale("tr", "TR"));
                ArrayList<LocationRecord> found = new ArrayList<>();
                // Scans all rather than shown, so deleting characters widens the results again; an
                // empty query matches every record.
                for (LocationRecord record : all) {
                    if (record.searchText.toLowerCase(new Locale("tr", "TR")).contains(query)
                            || record.searchTextEn.toLowerCase(Locale.ENGLISH).contains(query)) {
                        found.add(record);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                shown = (ArrayList<LocationRecord>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
