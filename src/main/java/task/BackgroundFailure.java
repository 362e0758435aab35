package task;

import task.BackgroundTask;

/** Posted to the main thread when a task's background step throws: the failure surfaces there. */
public final class BackgroundFailure implements Runnable {

    public final BackgroundTask target;
    public final int kind;
    public final Exception error;

    public BackgroundFailure(BackgroundTask target, int kind, Exception error) {
        this.target = target;
        this.kind = kind;
        this.error = error;
    }

    @Override
    public void run() {
        throw new RuntimeException(target.getClass().getName() + " failed in the background", error);
    }
}
