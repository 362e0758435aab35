package widget;

/** Hears that a chip of a group was checked or unchecked. */
public interface OnCheckedStateListener {
}
