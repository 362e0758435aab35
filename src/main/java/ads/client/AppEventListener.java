package ads.client;

import android.os.IInterface;

/** Listens for events from an app. */
public interface AppEventListener extends IInterface {

    void onAppEvent(String eventName, String data);
}
