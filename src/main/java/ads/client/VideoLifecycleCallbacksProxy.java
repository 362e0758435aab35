/*
 * Caller side of VideoLifecycleCallbacks, built by VideoControllerStub for remote callback
 * binders: each event builds an f0 parcel and passes it to q1 with its code (start 1, play 2, end
 * 3, pause 4, mute 5).
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.w8;

public final class VideoLifecycleCallbacksProxy extends w8 implements VideoLifecycleCallbacks {
    public VideoLifecycleCallbacksProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 0);
    }

    @Override
    public final void onVideoMute(boolean muted) {
        Parcel data = f0();
        // The mute flag travels as 1 or 0, and it is the only argument any of these calls carries.
        data.writeInt(muted ? 1 : 0);
        q1(data, 5);
    }

    @Override
    public final void onVideoPlay() {
        Parcel data = f0();
        q1(data, 2);
    }

    @Override
    public final void onVideoEnd2() {
        Parcel data = f0();
        q1(data, 3);
    }

    @Override
    public final void onVideoStart() {
        Parcel data = f0();
        q1(data, 1);
    }

    @Override
    public final void onVideoPause() {
        Parcel data = f0();
        q1(data, 4);
    }
}
