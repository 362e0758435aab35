package app.connection;

import com.google.android.gms.common.ConnectionResult;

/** Hears that a service client could not connect. */
public interface ServiceConnectionFailedListener {

    void onConnectionFailed(ConnectionResult result);
}
