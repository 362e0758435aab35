/*
 * Performs one timer tick chosen by a mode fixed at construction, casting the held context to the
 * type that mode needs, so a mismatched context throws ClassCastException. Mode 0 counts ticks in
 * the activity's pendingState: at 10 it stops vibration, and at 20 it cancels the vibrator, timer
 * and task and closes the activity. Any other mode only logs and raises the service's
 * restartCount.
 */
package app.prayer.task;

import android.content.ContextWrapper;
import android.util.Log;

import java.util.TimerTask;

import com.melnetro.activty.Ezan_Activity;
import com.melnetro.service.Service;

public final class AdhanTimerTask extends TimerTask {
    public final int mode;
    public final ContextWrapper context;

    public AdhanTimerTask(ContextWrapper contextWrapper, int i) {
        mode = i;
        this.context = contextWrapper;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ++((Ezan_Activity) context).pendingState;
                if (((Ezan_Activity) context).pendingState == 10) {
                    ((Ezan_Activity) context).vibrator.cancel();

                }
                if (((Ezan_Activity) context).pendingState == 20) {
                    if (((Ezan_Activity) context).vibrator != null)
                        ((Ezan_Activity) context).vibrator.cancel();

                    if (((Ezan_Activity) context).vibrationTimer != null) {
                        ((Ezan_Activity) context).vibrationTimer.cancel();
                        ((Ezan_Activity) context).vibrationTimer.purge();
                    }

                    if (((Ezan_Activity) context).vibrationTask != null)
                        ((Ezan_Activity) context).vibrationTask.cancel();
                    ((Ezan_Activity) context).finish();

                }
                break;

            default:
                // The post-increment logs the old value, so a count of 3 is logged as 3 and left
                // at 4.
                Log.i("in timer", "in timer ++++  " + (((Service) context).restartCount++));
                break;

        }

    }
}
