/*
 * Exposes one shared instance whose constructor builds a wn0, a TaskQueue and an fd once and keeps
 * them in final fields, so every caller going through instance sees the same three objects.
 */
package ads.client;

import com.google.android.gms.internal.ads.fd;
import com.google.android.gms.internal.ads.wn0;

import tasks.TaskQueue;

public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    public final wn0 requestSigner;
    public final TaskQueue taskQueue;
    public final fd fileStore;

    public ServiceLocator() {
        wn0 signer = new wn0(2);
        TaskQueue taskQueue = new TaskQueue(21);
        fd store = new fd();
        this.requestSigner = signer;
        this.taskQueue = taskQueue;
        this.fileStore = store;
    }
}
