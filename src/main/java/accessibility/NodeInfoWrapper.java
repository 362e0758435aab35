package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** The node of a virtual view (AccessibilityNodeInfoCompat) and the platform node inside it. */
public final class NodeInfoWrapper {

    public final AccessibilityNodeInfoCompat node;
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfoCompat node) {
        this.node = node;
        this.info = node.unwrap();
    }

    public void addAction(NodeAction action) {
        node.addAction(action.action);
    }

    public void addActionId(int action) {
        node.addAction(action);
    }

    public void setClassName(CharSequence className) {
        node.setClassName(className);
    }

    public void setText(CharSequence text) {
        node.setText(text);
    }

    public void setContentDescription(CharSequence description) {
        node.setContentDescription(description);
    }
}
