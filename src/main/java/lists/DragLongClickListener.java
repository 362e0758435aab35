/*
 * Starts a drag of a location row on a long press. It reaches the ItemTouchHelper through the
 * adapter's touchHelper, cast to the Location activity. It checks that the holder belongs to that
 * helper's RecyclerView, resets the helper's velocity tracking and hands the holder to the helper
 * with state 2.
 */
package lists;

import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.activty.Location;

import compat.ViewApiHelper;
import compat.ViewCompatState;

import java.util.WeakHashMap;

import location.ReorderCallback;

public final class DragLongClickListener implements View.OnLongClickListener {
    public final LocationListAdapter adapter;
    public final LocationViewHolder holder;

    public DragLongClickListener(LocationListAdapter locationListAdapter, LocationViewHolder locationViewHolder) {
        this.adapter = locationListAdapter;
        this.holder = locationViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ItemTouchHelper itemTouchHelper = ((Location) this.adapter.touchHelper).adapterHelper;
        ReorderCallback reorderCallback = itemTouchHelper.k;
        RecyclerView recyclerView = itemTouchHelper.o;
        // getClass only makes a null callback fail here with NullPointerException; its value is
        // unused.
        reorderCallback.getClass();
        WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewApiHelper.getLayoutDirection(recyclerView);
        RecyclerView.ViewHolder viewHolder = this.holder;
        // start dragging the long-pressed row
        if (viewHolder.itemView.getParent() != itemTouchHelper.o) {
            Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
        } else {
            // Any earlier VelocityTracker is recycled before a new one is obtained, so one gesture
            // never reuses another's samples.
            VelocityTracker velocityTracker = itemTouchHelper.q;
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            itemTouchHelper.q = VelocityTracker.obtain();
            itemTouchHelper.g = 0.0f;
            itemTouchHelper.f = 0.0f;
            itemTouchHelper.o(viewHolder, 2);
        }
        // Returns false, so the long click is reported as not consumed.
        return false;
    }
}
