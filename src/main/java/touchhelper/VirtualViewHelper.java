package touchhelper;

import android.os.Bundle;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;
import accessibility.NodeInfoWrapper;
import java.util.ArrayList;
import java.util.List;

/** ExploreByTouchHelper under the names the slider helper uses. */
public abstract class VirtualViewHelper extends ExploreByTouchHelper {

    public VirtualViewHelper(View host) {
        super(host);
    }

    public abstract int n(float x, float y);

    public abstract void o(ArrayList ids);

    public abstract boolean s(int virtualViewId, int action, Bundle arguments);

    public abstract void u(int virtualViewId, NodeInfoWrapper node);

    public final void p(int virtualViewId) {
        invalidateVirtualView(virtualViewId);
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        return n(x, y);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void getVisibleVirtualViews(List<Integer> ids) {
        ArrayList found = new ArrayList();
        o(found);
        ids.addAll(found);
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        return s(virtualViewId, action, arguments);
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        u(virtualViewId, new NodeInfoWrapper(node));
    }
}
