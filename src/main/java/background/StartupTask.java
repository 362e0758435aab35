package background;

import app.util.AdsHelper;

import com.melnetro.service.BootReceiver;

import task.BackgroundTask;

/**
 * After a boot, with the times from the server: they are downloaded for the current district, then
 * the reminders, the widgets and the ongoing notification follow them.
 */
public final class StartupTask extends BackgroundTask {

    @Override
    public void doInBackground(Object argument) {
        // the download also redraws the widgets
        AdsHelper.refreshAlarms(BootReceiver.appContext, false);
    }

    @Override
    public void onPostExecute(Object result) {
        AdsHelper.rescheduleAlarms(BootReceiver.appContext, false);
        AdsHelper.updateMonitorService(BootReceiver.appContext);
    }
}
