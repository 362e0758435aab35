/*
 * Refreshes alarms in the background by calling AdsHelper.refreshAlarms with the context held in
 * Alarm_Update.appContext and false; the other lifecycle callbacks do nothing.
 */
package app.alarm;

import com.melnetro.brodcast.Alarm_Update;

import task.BackgroundTask;

import app.util.AdsHelper;

public final class AlarmUpdateTask extends BackgroundTask {

    @Override
    public void onPreExecute() {

    }

    @Override
    public void doInBackground(Object event) {
        String data = (String) event;
        AdsHelper.refreshAlarms(Alarm_Update.appContext, false);
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onPostExecute(Object result) {
        String rawResponse = (String) result;
    }

}
