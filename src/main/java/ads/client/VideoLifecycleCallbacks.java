package ads.client;

import android.os.IInterface;

public interface VideoLifecycleCallbacks extends IInterface {
    void onVideoMute(boolean muted);

    void onVideoPlay();

    void onVideoEnd();

    void onVideoStart();

    void onVideoPause();
}
