/*
 * Hands its runnable to the UI thread each time the timer fires. Mode 0 posts it through the held
 * Ezan_Activity, and any other mode posts it through the activity hosting the held PrayersTimes
 * fragment. The target's type must match the mode, or the cast throws.
 */
package app.prayer.task;

import com.melnetro.activty.Ezan_Activity;
import com.melnetro.fragment.PrayersTimes;

import java.util.TimerTask;

public final class UiThreadTask extends TimerTask {
    public final int mode;
    public final Object target;
    public final Runnable action;

    public UiThreadTask(Object o, ScreenRefreshTask r, int i) {
        this.mode = i;
        this.target = o;
        this.action = r;

    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((Ezan_Activity) target).runOnUiThread(action);
                break;
            default:
                ((PrayersTimes) target).getActivity().runOnUiThread(action);
                break;

        }
    }
}
