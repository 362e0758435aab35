package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Provides the Executor objects to execute tasks in background.
 */
public final class AppExecutors {

    /**
     * Singleton instance of AppExecutors.
     */
    public static final AppExecutors instance = new AppExecutors();

    /**
     * A thread pool to run tasks on the background.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4);

    /**
     * A handler that posts messages to the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
