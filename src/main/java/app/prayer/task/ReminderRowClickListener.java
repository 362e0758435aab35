package app.prayer.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.melnetro.activty.Bildirim_Gunler;
import com.melnetro.activty.HatirlatmaAyarlari;
import com.melnetro.qiblacompass.R;

/** A row of the reminder list opens the weekdays of its prayer, when its reminder is on. */
public final class ReminderRowClickListener implements AdapterView.OnItemClickListener {

    /** The prayers in the order of the list: imsak, güneş, öğle, ikindi, akşam, yatsı. */
    private static final int[] PRAYER_IDS = {1025, 1020, 1021, 1022, 1023, 1024};

    public final HatirlatmaAyarlari activity;
    public final int kind;

    public ReminderRowClickListener(HatirlatmaAyarlari activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!HatirlatmaAyarlari.alarmItems.get(position).enabled) {
            Toast.makeText(activity, activity.getResources().getString(R.string.bildirim_mesaj), Toast.LENGTH_LONG).show();
            return;
        }
        Bildirim_Gunler.prayerId = PRAYER_IDS[position];
        activity.startActivity(new Intent(activity, Bildirim_Gunler.class));
    }
}
