/*
 * Binds to the Google Play services client telemetry service and hands GoogleApi a Binder proxy
 * for it. GmsClient drives the connection: it starts the service with the START action and checks
 * the descriptor and minimum version. It sends the options' bundle as request extras, then passes
 * the returned binder to createServiceInterface.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.internal.base.zaf;

import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryServiceClient extends GmsClient<IInterface> {
    public final TelemetryLoggingOptions clientSettings;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions telemetryOptions, ConnectionCallbacks connectedListener, OnConnectionFailedListener failedListener) {
        super(context, looper, 270, settings, connectedListener, failedListener);
        this.clientSettings = telemetryOptions;
    }

    @Override
    public final int getMinApkVersion() {
        // Connections are refused when the installed Google Play services version is below this
        // value.
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        TelemetryServiceProxy telemetryServiceProxy;
        // A null binder yields a null interface, which leaves the caller to handle the absent
        // service.
        if (iBinder == null) {
            telemetryServiceProxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // If the binder already holds a local TelemetryServiceProxy for this descriptor, that
            // proxy is reused; otherwise the binder is wrapped in a new one.
            if (queryLocalInterface instanceof TelemetryServiceProxy) {
                telemetryServiceProxy = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                telemetryServiceProxy = new TelemetryServiceProxy(iBinder);
            }
        }
        return telemetryServiceProxy;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return zaf.zab;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // The request extras come from the telemetry options passed at construction.
        return this.clientSettings.zaa();
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
