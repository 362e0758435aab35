package app.ui;

/** Hears that the checked chips of a group changed. */
public interface CheckedChangeListener {
}
