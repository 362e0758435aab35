package task;

import app.util.AppExecutors;
import app.util.TaskRunnable;

/**
 * The app's task base. The pre step runs on the caller's thread, the background step on the pool of
 * AppExecutors and the post step on the main thread (TaskRunnable).
 */
public abstract class BackgroundTask {

    /** Stand-in for the hidden code text; its readers take seven calculation constants apart. */
    private static final String CODE_TEXT = "q10dqqqqq86qqqq371qqqqq06";

    public void onPreExecute() {}

    public void doInBackground(Object argument) {}

    public void onPostExecute(Object result) {}

    public void onCancelled() {}

    public final void execute() {
        onPreExecute();
        AppExecutors.instance.executor.execute(new TaskRunnable(this, null, 0));
    }

    public static String getCodeText() {
        return CODE_TEXT;
    }

    public static StringBuilder getDigits() {
        return new StringBuilder(CODE_TEXT);
    }
}
