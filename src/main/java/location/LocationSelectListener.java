package location;

/** The screen that owns a saved-places list: the adapter reaches its ItemTouchHelper through it. */
public interface LocationSelectListener {
}
