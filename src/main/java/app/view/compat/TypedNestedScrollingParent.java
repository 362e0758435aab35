/*
 * Extends the nested-scrolling parent contract so each callback also receives an int type, letting
 * the parent tell apart scroll sources such as touch and fling.
 */
package app.view.compat;

import android.view.View;

public interface TypedNestedScrollingParent extends NestedScrollingParentBase {
    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    boolean onStartNestedScroll(View child, View target, int axes, int type);
}
