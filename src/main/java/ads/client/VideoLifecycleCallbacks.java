/*
 * Binder callback interface for video events: start, play, pause, end and mute changes; only end,
 * start and pause declare RemoteException.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface VideoLifecycleCallbacks extends IInterface {
    void onVideoMute(boolean muted);

    void onVideoPlay();

    void onVideoEnd2() throws RemoteException;

    void onVideoStart() throws RemoteException;

    void onVideoPause() throws RemoteException;
}
