package holder;

import android.content.Intent;

/** The intent that restarts the keep-alive service. */
public final class ServiceHolder {

    public static Intent serviceIntent;
}
