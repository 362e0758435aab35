package accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** An accessibility action of a virtual view (AccessibilityActionCompat). */
public final class NodeAction {

    public static final NodeAction CLICK = new NodeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
    public static final NodeAction SET_PROGRESS = new NodeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS);

    public final AccessibilityNodeInfoCompat.AccessibilityActionCompat action;

    private NodeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat action) {
        this.action = action;
    }
}
