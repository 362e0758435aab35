/*
 * Binder proxy for the client telemetry service, which binds the remote object to its interface
 * descriptor.
 */
package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.w8;

public final class TelemetryServiceProxy extends w8 {
    public TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }
}
