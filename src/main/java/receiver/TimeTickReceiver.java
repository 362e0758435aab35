/*
 * Every broadcast this receiver gets makes the monitor service it was built with rebuild its
 * foreground notification.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnetro.service.MonitorService;

/** Time ticks, battery changes and widget redraws refresh the monitor service's notification. */
public final class TimeTickReceiver extends BroadcastReceiver {

    public final int kind;
    public final MonitorService service;

    public TimeTickReceiver(int kind, MonitorService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent and its action are not read, so each kind of broadcast takes this same path.
        service.startForegroundNotification(context);
    }
}
