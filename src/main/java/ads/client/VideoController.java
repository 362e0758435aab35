/*
 * Binder interface for controlling ad video playback: play, pause, stop and mute, plus queries for
 * playback state, timing, aspect ratio, control flags and the registered lifecycle callbacks.
 * setVideoLifecycleCallbacks is the only method that declares no RemoteException.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface VideoController extends IInterface {
    float getAspectRatio() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    int getPlaybackState() throws RemoteException;

    float getDuration() throws RemoteException;

    VideoLifecycleCallbacks getVideoLifecycleCallbacks() throws RemoteException;

    void play() throws RemoteException;

    void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks);

    boolean isMuted() throws RemoteException;

    boolean isCustomControlsEnabled() throws RemoteException;

    boolean isClickToExpandEnabled() throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    void pause() throws RemoteException;

    void stop() throws RemoteException;
}
