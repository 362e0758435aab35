/*
 * Starts a drag of a location row on a long press. It reaches the ItemTouchHelper through the
 * adapter's touchHelper, cast to the Location activity.
 */
package lists;

import android.view.View;


import com.melnetro.activty.Location;


public final class DragLongClickListener implements View.OnLongClickListener {
    public final LocationListAdapter adapter;
    public final LocationViewHolder holder;

    public DragLongClickListener(LocationListAdapter locationListAdapter, LocationViewHolder locationViewHolder) {
        this.adapter = locationListAdapter;
        this.holder = locationViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ((Location) this.adapter.touchHelper).adapterHelper.startDrag(this.holder);
        return false;
    }
}
