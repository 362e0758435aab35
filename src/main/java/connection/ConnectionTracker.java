/*
 * Keeps a process-wide registry of service bindings so that binding and unbinding go through one
 * place. getInstance lazily creates the single tracker with double-checked locking on the volatile
 * field and a shared lock. bind records each tracked connection in bindings before it calls the
 * framework, and removes the entry again if the bind fails or throws. unbind looks the connection
 * up in that map, so a connection that was bound here should also be unbound here.
 * UntrackedConnection instances skip the map on both paths.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.internal.ads.ug1;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import com.google.android.gms.common.internal.zzs;

import com.google.android.gms.common.wrappers.Wrappers;

public final class ConnectionTracker {
    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees a fully built
     * tracker.
     */
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    /**
     * Maps each tracked ServiceConnection to itself; a key is present only between a successful
     * bind and the next unbind.
     */
    public final ConcurrentHashMap bindings = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = instance;
        Preconditions.checkNotNull(tracker);
        return tracker;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // Untracked or never-registered connections are passed straight to the framework, and its
        // failure exceptions are swallowed, so unbinding twice has no effect.
        if ((serviceConnection instanceof zzs) || !bindings.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                return;
            }
        }
        ConcurrentHashMap concurrentHashMap = bindings;
        try {
            // Unbinds the stored value rather than the argument; since bind stores each connection
            // as its own value, these are the same object.
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.get(serviceConnection);
            try {
                context.unbindService(serviceConnection2);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                // the service is already unbound
            }
        } finally {
            // Runs in finally, so the entry is dropped even if unbindService throws something not
            // caught above.
            concurrentHashMap.remove(serviceConnection);
        }
    }

    /**
     * Returns false without binding when the target package is stopped. A missing package does not
     * stop the call: the bind is still attempted and the framework decides.
     */
    public final boolean bind(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        boolean bound;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000: the target package is in the stopped state
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (serviceConnection instanceof zzs) {
            // The executor is used only on SDK 29 and above; for example, on SDK 28 with an
            // executor given, the call falls back to bindService and the executor is ignored.
            bound = Build.VERSION.SDK_INT >= 29 && executor != null ? ug1.q(i, context, intent, serviceConnection, executor) : context.bindService(intent, serviceConnection, i);
        } else {
            ConcurrentHashMap concurrentHashMap = bindings;
            // putIfAbsent keeps any earlier entry; the warning is logged only when the stored
            // value is a different object from this connection.
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, str, intent.getAction()}));
            }
            try {
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = ug1.q(i, context, intent, serviceConnection, executor);
                } else {
                    bound = context.bindService(intent, serviceConnection, i);
                }
                if (!bound) {
                    // The two-argument remove deletes the entry only while it still maps to this
                    // connection, so an entry stored under an equal but different object stays.
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                    return false;
                }
            } catch (Throwable th) {
                // Clears the entry before rethrowing, so a bind that throws leaves no stale
                // registration.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
        }
        return bound;
    }
}
