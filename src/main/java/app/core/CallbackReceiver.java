package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hears the screen turning on and off for a tracker. */
public final class CallbackReceiver extends BroadcastReceiver {

    public final int kind;
    public final Object owner;

    public CallbackReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
