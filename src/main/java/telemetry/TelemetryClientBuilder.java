/*
 * Play services calls buildClient when a client of the API this builder serves is created. The
 * builder forwards every argument unchanged to a new TelemetryServiceClient, so the telemetry
 * options and both connection listeners end up there.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/** Builds the telemetry service client for TelemetryClient's API; the int is the builder's kind. */
public final class TelemetryClientBuilder extends Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryLoggingOptions> {
    public final int kind;

    public TelemetryClientBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public TelemetryServiceClient buildClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions options, ConnectionCallbacks connected, OnConnectionFailedListener failed) {
        // A new client is made on each call; none is cached here.
        return new TelemetryServiceClient(context, looper, settings, options, connected, failed);
    }
}
