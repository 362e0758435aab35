/*
 * Turns a location row into a pick item: the delete icon is hidden, the row icon is set to a
 * location pin, and the whole row gets a click listener built from this holder and the given
 * LocationPickListener.
 */
package lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.qiblacompass.R;

import location.LocationPickListener;

public final class LocationPickerViewHolder extends RecyclerView.ViewHolder {
    public final TextView location;

    public LocationPickerViewHolder(View view, LocationPickListener locationPickListener) {
        super(view);
        this.location = view.findViewById(R.id.txt_location);
        ImageView imageView = view.findViewById(R.id.img_delete);
        ImageView imageView2 = view.findViewById(R.id.img_loc);
        imageView.setVisibility(View.GONE);
        // Reads the static LocationSearchAdapter.context, so that field must be set before any
        // holder is created, or this line throws NullPointerException.
        imageView2.setImageDrawable(LocationSearchAdapter.context.getResources().getDrawable(R.drawable.ic_baseline_location_on_24));
        view.setOnClickListener(new lists.LocationClickListener(this, 3, locationPickListener));
    }
}
