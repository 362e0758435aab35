/*
 * Receives video lifecycle events over binder and relays them to the VideoLifecycleCallbacks
 * reachable through the delegate's video controller. t3 maps codes 1 to 5 onto start, play, end,
 * pause and mute; start, end and pause are relayed, while play and mute are dropped. The target is
 * looked up again on each relayed event and nothing is cached. A missing controller, missing
 * callbacks or a failed remote lookup all cause the event to be skipped.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.m70;
import com.google.android.gms.internal.ads.x8;
import com.google.android.gms.internal.ads.y8;

public final class VideoLifecycleCallbacksStub extends x8 implements VideoLifecycleCallbacks {
    public final m70 delegate;

    public VideoLifecycleCallbacksStub(m70 delegate) {
        super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        this.delegate = delegate;
    }

    @Override
    public final void onVideoEnd2() {
        VideoLifecycleCallbacks lifecycleCallback = getLifecycleCallback();
        if (lifecycleCallback != null) {
            // A RemoteException from the target is logged and swallowed, so one failed relay does
            // not escape through t3.
            try {
                lifecycleCallback.onVideoEnd2();
            } catch (RemoteException e) {
                logging.AdLog.warn("Unable to call onVideoEnd()", e);
            }
        }
    }

    @Override
    public final void onVideoMute(boolean z) {
    }

    @Override
    public final void onVideoPause() {
        VideoLifecycleCallbacks lifecycleCallback = getLifecycleCallback();
        if (lifecycleCallback != null) {
            try {
                lifecycleCallback.onVideoPause();
            } catch (RemoteException e) {
                logging.AdLog.warn("Unable to call onVideoEnd()", e);
            }
        }
    }

    @Override
    public final void onVideoPlay() {
    }

    @Override
    public final void onVideoStart() {
        VideoLifecycleCallbacks lifecycleCallback = getLifecycleCallback();
        if (lifecycleCallback != null) {
            try {
                lifecycleCallback.onVideoStart();
            } catch (RemoteException e) {
                logging.AdLog.warn("Unable to call onVideoEnd()", e);
            }
        }
    }

    private final VideoLifecycleCallbacks getLifecycleCallback() {
        // Returns null both when H() gives no controller and when asking it for callbacks throws
        // RemoteException, so callers only need a null check.
        VideoController videoController = this.delegate.a.H();
        if (videoController != null) {
            try {
                return videoController.getVideoLifecycleCallbacks();
            } catch (RemoteException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final boolean t3(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            onVideoStart();
        } else if (code == 2) {
            onVideoPlay();
        } else if (code == 3) {
            onVideoEnd2();
        } else if (code == 4) {
            onVideoPause();
        } else {
            if (code != 5) {
                return false;
            }
            ClassLoader classLoader = y8.a;
            // The mute flag arrives as an int, and any non-zero value means true.
            boolean z = data.readInt() != 0;
            y8.b(data);
            onVideoMute(z);
        }
        reply.writeNoException();
        return true;
    }
}
