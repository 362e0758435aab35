/*
 * Hands a tapped search-result row to the pick listener, LocationSearchAdapter here, by the row's
 * current position in the shown list.
 */
package lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import location.LocationPickListener;

/** A tap on a search result hands its position to the pick listener. */
public final class LocationClickListener implements View.OnClickListener {

    public final RecyclerView.ViewHolder holder;
    public final int kind;
    public final LocationPickListener listener;

    public LocationClickListener(RecyclerView.ViewHolder holder, int kind, LocationPickListener listener) {
        this.holder = holder;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition gives -1 for an unbound row; onLocationPicked ignores positions out
        // of range.
        listener.onLocationPicked(holder.getAdapterPosition());
    }
}
