/*
 * Lists saved locations, each as a card with its name, a delete icon and long-press dragging. mode
 * picks which name field is shown. Each bind attaches a ClickHandler for the delete icon and a
 * DragLongClickListener for the card. The locations, context and mode are static fields, so the
 * most recently built adapter sets them for every instance.
 */
package lists;

import android.view.View;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.melnetro.activty.Location;
import com.melnetro.qiblacompass.R;

import java.util.ArrayList;
import java.util.List;

import location.LocationItemListener;
import location.LocationSelectListener;

import app.data.LocationRecord;

import app.prayer.task.ClickHandler;

public final class LocationListAdapter extends RecyclerView.Adapter implements LocationItemListener {
    public static Context context;
    public static int firstValue;
    public static boolean flag;
    public static List<LocationRecord> locations;
    public static int mode;
    public static LocationRecord selectedItem;
    public static int secondValue;
    public Dialog dialog = null;
    public final LocationSelectListener touchHelper;

    /**
     * The first Location is kept as the static context, and the second as the touchHelper that
     * DragLongClickListener casts back to Location to reach its ItemTouchHelper.
     */
    public LocationListAdapter(Location location, ArrayList arrayList, Location location2, int i) {
        this.touchHelper = location2;
        locations = arrayList;
        context = location;
        mode = i;
    }

    @Override
    public final int getItemCount() {
        return locations.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LocationViewHolder locationViewHolder = (LocationViewHolder) viewHolder;
        TextView textView = locationViewHolder.location;
        // Mode 1 shows the Turkish search text; every other mode value shows the English one.
        if (mode == 1) {
            textView.setText(((LocationRecord) locations.get(i)).searchText);
        } else {
            textView.setText(((LocationRecord) locations.get(i)).searchTextEn);
        }
        ImageView imageView = locationViewHolder.deleteButton;
        // the first location cannot be deleted
        if (i == 0) {
            // Both branches are set because holders are recycled; the hidden icon takes no space,
            // and the other branch shows it again.
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        // The handler gets the position as it was at this bind; a row that moves without being
        // bound again still holds its old index.
        imageView.setOnClickListener(new ClickHandler(this, i, 1));
        DragLongClickListener locationListAdapter = new DragLongClickListener(this, locationViewHolder);
        locationViewHolder.card.setOnLongClickListener(locationListAdapter);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new LocationViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.location_row, recyclerView, false));
    }
}
