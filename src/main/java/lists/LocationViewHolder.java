/*
 * Caches the name text, delete icon and card of one location row; LocationListAdapter binds them
 * and attaches delete and drag handlers.
 */
package lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.qiblacompass.R;

public final class LocationViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final ImageView deleteButton;
    public final TextView location;

    public LocationViewHolder(View view) {
        super(view);
        this.location = view.findViewById(R.id.txt_location);
        this.deleteButton = view.findViewById(R.id.img_delete);
        this.card = view.findViewById(R.id.cardView);
    }
}
