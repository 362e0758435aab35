package app.connection;

/** Hears that a service client connected or was suspended. */
public interface ServiceConnectionCallbacks {

    void onConnected();

    void onConnectionSuspended(int cause);
}
