/*
 * Deletes stored prayer-time rows older than Ayarlar.startTime from the "vakit" table, showing a
 * progress dialog while the work runs. doInBackground opens a writable database through
 * AppDatabaseHelper, deletes and closes it; onPostExecute shows a snackbar and dismisses the dialog,
 * so it relies on onPreExecute having created progressDialog first.
 */
package com.melnetro.activty;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;

import task.BackgroundTask;
import app.util.AdsHelper;

import app.data.AppDatabaseHelper;
import com.melnetro.qiblacompass.R;

public final class DeleteVakitTask extends BackgroundTask {
    public final Ayarlar.LanguageSettings settings;
    public Dialog progressDialog = null;

    public DeleteVakitTask(Ayarlar.LanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onPreExecute() {
        progressDialog = new Dialog(settings.activity, R.style.TransparentProgressDialog);
        final int FEATURE_NO_TITLE = 1;
        // The no-title feature must be requested before setContentView, or the window rejects it.
        progressDialog.getWindow().requestFeature(FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progressbar_handler);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }

    @Override
    public void doInBackground(Object arg) {
        FragmentActivity activity = settings.activity;
        AppDatabaseHelper helper = new AppDatabaseHelper(activity,1);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Read once from the static Ayarlar.startTime, so the cutoff is whatever value it holds
        // when the background step runs.
        long startTime = Ayarlar.startTime;
        try {
            // The clause is built from the number, e.g. a startTime of 500 gives "vtar<500" and
            // removes every row whose vtar is below 500; a failing delete is ignored and the
            // helper is still closed.
            db.delete("vakit", "vtar<" + startTime, null);
        }
        catch (Exception ignored) {
        }
        helper.close();
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onPostExecute(Object result) {
        FragmentActivity activity = settings.activity;
        AdsHelper.showSnackbar(
                activity,
                Ayarlar.rootLayout,
                settings.getResources().getString(R.string.delete_snack_bar_mesaj),
                2);
        progressDialog.dismiss();
    }
}
