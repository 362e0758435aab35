package app.listener;

import android.view.ViewGroup;
import app.ui.CheckedChangeListener;
import java.util.WeakHashMap;

/** Hands a chip group's checked-state changes to its callback; the dispatcher of each group. */
public final class CheckedChangeDispatcher implements CheckedChangeListener {

    private static final WeakHashMap<ViewGroup, CheckedChangeDispatcher> DISPATCHERS = new WeakHashMap<>();

    public final Object group;
    public final Object callback;

    public CheckedChangeDispatcher(ViewGroup group, Object callback) {
        this.group = group;
        this.callback = callback;
        DISPATCHERS.put(group, this);
    }

    public static CheckedChangeDispatcher of(ViewGroup group) {
        return DISPATCHERS.get(group);
    }
}
