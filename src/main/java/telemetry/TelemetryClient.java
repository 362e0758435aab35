package telemetry;

import android.content.Context;
import android.support.v4.media.session.k_2;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import api.ApiClient;
import api.ApiSettings;

import call.ApiCall;

import features.BackgroundTask;

import service.TelemetryOptions;

import shared.IndexedKey;

import tasks.CallResult;

public final class TelemetryClient extends ApiClient {
    public static final k_2 TELEMETRY_API;

    static {
        final TelemetryClientBuilder builder = new TelemetryClientBuilder(0);
        final IndexedKey key = new IndexedKey(28);
        TELEMETRY_API = new k_2("ClientTelemetry.API", builder, key);
    }

    public TelemetryClient(Context context) {
        super(context, TELEMETRY_API, TelemetryOptions.DEFAULT, ApiSettings.DEFAULT);
    }

    public final CallResult sendData(TelemetryData telemetryData) {

        Feature[] feats = new Feature[]{BackgroundTask.TELEMETRY_FEATURE};
        ApiCall call = new ApiCall();
        call.features = feats;
        call.autoResolve = false;
        call.action = new android.support.v4.media.session.j_2(17, telemetryData);
        // submits the call that writes the telemetry data to the service
        return submitCall(2, new ApiCall(call, feats, false, call.methodKey));
    }
}
