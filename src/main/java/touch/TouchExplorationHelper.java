package touch;

import android.os.Bundle;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;
import accessibility.NodeInfoWrapper;
import java.util.ArrayList;
import java.util.List;

/** ExploreByTouchHelper under the names the chip helper uses. */
public abstract class TouchExplorationHelper extends ExploreByTouchHelper {

    public TouchExplorationHelper(View host) {
        super(host);
    }

    public abstract int virtualViewAt(float x, float y);

    public abstract void addVisibleVirtualViews(ArrayList ids);

    public abstract boolean performVirtualViewAction(int virtualViewId, int action, Bundle arguments);

    public abstract void populateHostNode(NodeInfoWrapper node);

    public abstract void populateVirtualViewNode(int virtualViewId, NodeInfoWrapper node);

    public abstract void onVirtualViewFocusChanged(int virtualViewId, boolean hasFocus);

    public final boolean sendVirtualViewEvent(int virtualViewId, int eventType) {
        return sendEventForVirtualView(virtualViewId, eventType);
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        return virtualViewAt(x, y);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void getVisibleVirtualViews(List<Integer> ids) {
        ArrayList found = new ArrayList();
        addVisibleVirtualViews(found);
        ids.addAll(found);
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        return performVirtualViewAction(virtualViewId, action, arguments);
    }

    @Override
    protected void onPopulateNodeForHost(AccessibilityNodeInfoCompat node) {
        populateHostNode(new NodeInfoWrapper(node));
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        populateVirtualViewNode(virtualViewId, new NodeInfoWrapper(node));
    }

    @Override
    protected void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus) {
        onVirtualViewFocusChanged(virtualViewId, hasFocus);
    }
}
