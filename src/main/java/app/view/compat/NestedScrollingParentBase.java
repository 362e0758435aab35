package app.view.compat;

import androidx.core.view.NestedScrollingParent;

/** A parent of nested scrolling (NestedScrollingParent). */
public interface NestedScrollingParentBase extends NestedScrollingParent {
}
