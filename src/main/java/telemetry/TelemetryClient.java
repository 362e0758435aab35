/*
 * Sends telemetry records to the Google Play services client telemetry service over Binder. The
 * static Api descriptor ties this client to TelemetryServiceClient, which the GoogleApi framework
 * builds and connects. sendData then queues a best-effort call that writes one TelemetryData
 * parcel through the service proxy.
 */
package telemetry;

import android.content.Context;
import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;

import com.google.android.gms.internal.base.zaf;

import com.google.android.gms.common.internal.TelemetryLoggingOptions;



import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> {
    public static final Api<TelemetryLoggingOptions> TELEMETRY_API;

    static {
        final TelemetryClientBuilder builder = new TelemetryClientBuilder(0);
        final Api.ClientKey<TelemetryServiceClient> key = new Api.ClientKey<>();
        TELEMETRY_API = new Api<>("ClientTelemetry.API", builder, key);
    }

    public TelemetryClient(Context context) {
        super(context, TELEMETRY_API, TelemetryLoggingOptions.zaa, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public final Task<Void> sendData(TelemetryData telemetryData) {

        Feature[] feats = new Feature[]{zaf.zaa};
        TaskApiCall.Builder<TelemetryServiceClient, Void> call = TaskApiCall.builder();
        call.setFeatures(feats);
        // If the connected service lacks the required feature, the call fails instead of trying to
        // resolve it.
        call.setAutoResolveMissingFeatures(false);
        call.run((client, source) -> {
            // writes the data as a parcelable to the service's first transaction
            TelemetryServiceProxy proxy = (TelemetryServiceProxy) client.getService();
            android.os.Parcel data = proxy.f0();
            // By AIDL convention, a leading 1 marks a non-null parcelable ahead of its contents.
            data.writeInt(1);
            telemetryData.writeToParcel(data, 0);
            proxy.i0(data, 1).recycle();
            // Completes the Void task with no payload once the transaction returns.
            source.setResult(null);
        });
        // submits the call that writes the telemetry data to the service
        return doBestEffortWrite(call.build());
    }
}
