/*
 * Receiving side of VideoController: asInterface turns a binder into a VideoController, and t3
 * maps thirteen codes to its methods. Commands (1 pause, 2 play, 3 setMuted, 8 set callbacks, 13
 * stop) read any arguments, call the method and write only the no-exception header. Queries call
 * the getter and write the header followed by the value: an int for state and flags, a float for
 * duration, aspect ratio and time, or a binder for the callbacks.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.x8;
import com.google.android.gms.internal.ads.y8;

public abstract class VideoControllerStub extends x8 implements VideoController {
    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }
    public static VideoController asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        // Same-process binders yield their local object, any other binder is wrapped in
        // VideoControllerProxy, and null gives null.
        return queryLocalInterface instanceof VideoController ? (VideoController) queryLocalInterface : new VideoControllerProxy(iBinder);
    }

    // Booleans travel over the binder as ints (1 or 0).
    @Override
    public final boolean t3(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        switch (i) {
            case 1:
                pause();
                parcel2.writeNoException();
                return true;
            case 2:
                play();
                parcel2.writeNoException();
                return true;
            case 3:
                // Any nonzero int counts as muted (for example, 2 becomes true), and only 0 means
                // false.
                boolean muted = parcel.readInt() != 0;
                y8.b(parcel);
                setMuted(muted);
                parcel2.writeNoException();
                return true;
            case 4:
                boolean isClickToExpandEnabled = isClickToExpandEnabled();
                parcel2.writeNoException();
                parcel2.writeInt(isClickToExpandEnabled ? 1 : 0);
                return true;
            case 5:
                int playbackState = getPlaybackState();
                parcel2.writeNoException();
                parcel2.writeInt(playbackState);
                return true;
            case 6:
                float duration = getDuration();
                parcel2.writeNoException();
                parcel2.writeFloat(duration);
                return true;
            case 7:
                float aspectRatio = getAspectRatio();
                parcel2.writeNoException();
                parcel2.writeFloat(aspectRatio);
                return true;
            case 8:
                // A null binder clears the callbacks by passing null, a binder from this process
                // is used as its local object, and a remote one is wrapped in
                // VideoLifecycleCallbacksProxy so that later events travel back over binder.
                IBinder readStrongBinder = parcel.readStrongBinder();
                VideoLifecycleCallbacks videoLifecycleCallbacksProxy = null;
                if (readStrongBinder == null) {
                    videoLifecycleCallbacksProxy = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    if (queryLocalInterface instanceof VideoLifecycleCallbacks) {
                        videoLifecycleCallbacksProxy = (VideoLifecycleCallbacks) queryLocalInterface;
                    } else  {
                        videoLifecycleCallbacksProxy = new VideoLifecycleCallbacksProxy(readStrongBinder);
                    }
                }
                // y8.b runs after the binder is read and before setVideoLifecycleCallbacks, the
                // same order as in case 3.
                y8.b(parcel);
                setVideoLifecycleCallbacks(videoLifecycleCallbacksProxy);
                parcel2.writeNoException();
                return true;
            case 9:
                float currentTime = getCurrentTime();
                parcel2.writeNoException();
                parcel2.writeFloat(currentTime);
                return true;
            case 10:
                boolean isMuted = isMuted();
                parcel2.writeNoException();
                parcel2.writeInt(isMuted ? 1 : 0);
                return true;
            case 11:
                VideoLifecycleCallbacks videoLifecycleCallbacks = getVideoLifecycleCallbacks();
                parcel2.writeNoException();
                // Written with y8.e, the same helper LiteSdkInfoStub uses for its binder-backed vj
                // result.
                y8.e(parcel2, videoLifecycleCallbacks);
                return true;
            case 12:
                boolean isCustomControlsEnabled = isCustomControlsEnabled();
                parcel2.writeNoException();
                parcel2.writeInt(isCustomControlsEnabled ? 1 : 0);
                return true;
            case 13:
                stop();
                parcel2.writeNoException();
                return true;
            default:
                // Unknown codes return false and write no reply.
                return false;
        }
    }
}
