/*
 * Runs one stage of a BackgroundTask. Mode 0 runs doInBackground on the current thread, and any
 * other mode calls onPostExecute with the stored argument.
 */
package app.util;

import task.BackgroundFailure;
import task.BackgroundTask;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final BackgroundTask target;
    public final Object argument;

    public TaskRunnable(BackgroundTask target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                target.onPostExecute(argument);
                break;
            case 0:
                try {
                    target.doInBackground(argument); // background task
                    // On success, a mode-1 copy with a null argument is posted to the main thread,
                    // so onPostExecute receives null.
                    AppExecutors.instance.mainHandler.post(new TaskRunnable(target, null, 1));
                } catch (Exception e) {
                    // An exception skips onPostExecute and posts a BackgroundFailure carrying the
                    // exception instead.
                    AppExecutors.instance.mainHandler.post(new BackgroundFailure(target, 6, e));
                }
        }
    }
}
