package group;

import android.view.View;
import java.util.WeakHashMap;
import widget.OnCheckedStateListener;

/** The listener a chip group gives each chip, and the registry of those listeners by chip. */
public final class GroupCheckedListener implements OnCheckedStateListener {

    private static final WeakHashMap<View, GroupCheckedListener> LISTENERS = new WeakHashMap<>();

    public final Object tracker;

    public GroupCheckedListener(Object tracker) {
        this.tracker = tracker;
    }

    public static GroupCheckedListener of(View chip) {
        return LISTENERS.get(chip);
    }

    public static void set(View chip, GroupCheckedListener listener) {
        if (listener == null) {
            LISTENERS.remove(chip);
        } else {
            LISTENERS.put(chip, listener);
        }
    }
}
