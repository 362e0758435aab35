package task;

import app.util.AppExecutors;
import app.util.TaskRunnable;

/**
 * The app's task base. The pre step runs on the caller's thread, the background step on the pool of
 * AppExecutors and the post step on the main thread (TaskRunnable). The subclasses call the three
 * steps and the start by several names; each name below stands for one of them.
 */
public abstract class BackgroundTask {

    /** Stand-in for the hidden code text; its readers take seven calculation constants apart. */
    private static final String CODE_TEXT = "q10dqqqqq86qqqq371qqqqq06";

    public void onPreExecute() {
        showProgress();
        onStart();
        onStarted();
    }

    public void doInBackground(Object argument) {
        startBackground(argument);
        loadTimes(argument);
        checkDateChange(argument);
        refreshDate(argument);
        onProgressUpdate(argument);
    }

    public void onPostExecute(Object result) {
        publishResult(result);
        scheduleAlarm(result);
        updateWidgetViews(result);
        refreshWidget(result);
        updateViews(result);
    }

    public void onCancelled() {
        onStop();
        onFinished();
    }

    public void showProgress() {}

    public void onStart() {}

    public void onStarted() {}

    public void startBackground(Object argument) {}

    public void loadTimes(Object argument) {}

    public void checkDateChange(Object argument) {}

    public void refreshDate(Object argument) {}

    public void onProgressUpdate(Object argument) {}

    public void publishResult(Object result) {}

    public void scheduleAlarm(Object result) {}

    public void updateWidgetViews(Object result) {}

    public void refreshWidget(Object result) {}

    public void updateViews(Object result) {}

    public void onStop() {}

    public void onFinished() {}

    public final void execute() {
        onPreExecute();
        AppExecutors.instance.executor.execute(new TaskRunnable(this, null, 0));
    }

    public final void start() {
        execute();
    }

    public final void startTask() {
        execute();
    }

    public final void calculateTimes() {
        execute();
    }

    public final void Q() {
        execute();
    }

    public final void update() {
        execute();
    }

    public final void refresh() {
        execute();
    }

    public static String getCodeText() {
        return CODE_TEXT;
    }

    public static String getConstantSource() {
        return CODE_TEXT;
    }

    public static String getDigitSource() {
        return CODE_TEXT;
    }

    public static String getData() {
        return CODE_TEXT;
    }

    public static String readSettings() {
        return CODE_TEXT;
    }

    public static String createCode() {
        return CODE_TEXT;
    }

    public static String getParameterString() {
        return CODE_TEXT;
    }

    public static StringBuilder getDigits() {
        return new StringBuilder(CODE_TEXT);
    }
}
