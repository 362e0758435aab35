/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the proxy of a video controller.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.ads.y8;

public final class VideoControllerProxy extends w8 implements VideoController {

    public VideoControllerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoController", 0);
    }

    @Override
    public float getAspectRatio() throws RemoteException {
        Parcel reply = i0(f0(), 7);
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override
    public float getCurrentTime() throws RemoteException {
        Parcel reply = i0(f0(), 9);
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override
    public int getPlaybackState() throws RemoteException {
        Parcel reply = i0(f0(), 5);
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public float getDuration() throws RemoteException {
        Parcel reply = i0(f0(), 6);
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override
    public boolean isMuted() throws RemoteException {
        Parcel reply = i0(f0(), 10);
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }

    @Override
    public boolean isCustomControlsEnabled() throws RemoteException {
        Parcel reply = i0(f0(), 12);
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }

    @Override
    public boolean isClickToExpandEnabled() throws RemoteException {
        Parcel reply = i0(f0(), 4);
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }

    @Override
    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() throws RemoteException {
        Parcel reply = i0(f0(), 11);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new VideoLifecycleCallbacksProxy(binder);
    }

    @Override
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        Parcel data = f0();
        y8.e(data, callbacks);
        q1(data, 8);
    }

    @Override
    public void play() {
        q1(f0(), 2);
    }

    @Override
    public void pause() {
        q1(f0(), 1);
    }

    @Override
    public void stop() {
        q1(f0(), 13);
    }

    @Override
    public void setMuted(boolean muted) {
        Parcel data = f0();
        data.writeInt(muted ? 1 : 0);
        q1(data, 3);
    }
}
