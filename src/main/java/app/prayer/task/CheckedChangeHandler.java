/*
 * Reacts to a switch being toggled in a reminder list row, and kind picks which of two screens the
 * row belongs to. Kind 0 stores a per-day flag in the "Settings" preferences, marks the reminder
 * settings screen for reload and reschedules alarms. Any other kind maps the row position to a
 * prayer code and passes it to HatirlatmaAyarlari.setAlarmEnabled. Both paths then replace the
 * row's AlarmItem in the adapter list and in a static list on the owning screen. They finish by
 * tinting the row text red when the switch is off and black when it is on.
 */
package app.prayer.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import app.data.AlarmItem;
import app.util.AdsHelper;

import com.melnetro.activty.Bildirim_Gunler;
import com.melnetro.activty.HatirlatmaAyarlari;
import com.melnetro.qiblacompass.R;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

	/**
	 * 0 selects the per-day path; any other value selects the per-prayer path.
	 */
	public final int kind;
	/**
	 * Cast to ReminderListAdapter in both branches, so any other adapter type throws
	 * ClassCastException on the first toggle.
	 */
	public final BaseAdapter adapter;
	public final int position;
	/**
	 * Row view holder: a DayRowHolder when kind is 0 and a ReminderRowHolder otherwise, matching
	 * the casts in each branch.
	 */
	public final Object target;
	
	public CheckedChangeHandler(final BaseAdapter adapter, final int position, final Object target, final int kind) {
		this.kind = kind;
		this.adapter = adapter;
		this.position = position;
		this.target = target;
	}
	
	@Override
	public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		switch (kind) {
		
			case 0:

				// The activity is read from the adapter so rescheduleAlarms gets the same screen
				// that owns the list.
				final Bildirim_Gunler daysActivity = (Bildirim_Gunler) ((ReminderListAdapter) adapter).activity;
				HatirlatmaAyarlari.needsReload = true;
	         	
				final SharedPreferences.Editor settings = Bildirim_Gunler.instance.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
				// The key joins prayerId, "u" and the row position; with prayerId 1021 and
				// position 3 the key is "1021u3".
				settings.putBoolean(Bildirim_Gunler.prayerId + "u" + position, isChecked);
				// commit is synchronous, so the flag is already stored when rescheduleAlarms runs
				// on the next line.
				settings.commit();
				AdsHelper.rescheduleAlarms(daysActivity, true);
        
				// A fresh AlarmItem is built with id, name and region copied over, and it replaces
				// the list entry instead of changing the old object.
				final AlarmItem alarmItem = new AlarmItem();
				
				alarmItem.id = ((AlarmItem) ((ReminderListAdapter) adapter).items.get(position)).id;
				alarmItem.name = ((AlarmItem) ((ReminderListAdapter) adapter).items.get(position)).name;
				alarmItem.region = ((AlarmItem) ((ReminderListAdapter) adapter).items.get(position)).region;
				alarmItem.enabled = isChecked;
				
				((ReminderListAdapter) adapter).items.set(position, alarmItem);
				// The same position indexes both the adapter list and this static list, so the two
				// must hold rows in the same order.
				Bildirim_Gunler.unusedDayItems.set(position, alarmItem);
			
				if (!isChecked) {
					((DayRowHolder) target).activeDays.setTextColor(Color.RED);
				} else {
					((DayRowHolder) target).activeDays.setTextColor(Bildirim_Gunler.instance.getResources().getColor(R.color.black));
				}
				return;

			default:

				// Row position maps to prayer code as 0→1025, 1→1020, 2→1021, 3→1022, 4→1023 and
				// 5→1024. A position above 5 skips setAlarmEnabled but still updates the item and
				// colours below.
				if (position == 0) {
					HatirlatmaAyarlari.setAlarmEnabled((HatirlatmaAyarlari) ((ReminderListAdapter) adapter).activity, 1025, isChecked);
				} else if (position == 1) {
					HatirlatmaAyarlari.setAlarmEnabled((HatirlatmaAyarlari) ((ReminderListAdapter) adapter).activity, 1020, isChecked);
				} else if (position == 2) {
					HatirlatmaAyarlari.setAlarmEnabled((HatirlatmaAyarlari) ((ReminderListAdapter) adapter).activity, 1021, isChecked);
				} else if (position == 3) {
					HatirlatmaAyarlari.setAlarmEnabled((HatirlatmaAyarlari) ((ReminderListAdapter) adapter).activity, 1022, isChecked);
				} else if (position == 4) {
					HatirlatmaAyarlari.setAlarmEnabled((HatirlatmaAyarlari) ((ReminderListAdapter) adapter).activity, 1023, isChecked);
				} else if (position == 5) {
					HatirlatmaAyarlari.setAlarmEnabled((HatirlatmaAyarlari) ((ReminderListAdapter) adapter).activity, 1024, isChecked);
				}
				
				final AlarmItem alarmItem2 = new AlarmItem();
				
				alarmItem2.id = ((AlarmItem) ((ReminderListAdapter) adapter).items.get(position)).id;
				alarmItem2.name = ((AlarmItem) ((ReminderListAdapter) adapter).items.get(position)).name;
				alarmItem2.region = ((AlarmItem) ((ReminderListAdapter) adapter).items.get(position)).region;
				alarmItem2.enabled = isChecked;
				
				((ReminderListAdapter) adapter).items.set(position, alarmItem2);
				// Keeps HatirlatmaAyarlari's static list in step with the adapter list at the same
				// index.
				HatirlatmaAyarlari.unusedItems.set(position, alarmItem2);
				
				if (!isChecked) { 
					
					((ReminderRowHolder) target).description.setTextColor(Color.RED);
					((ReminderRowHolder) target).activeDays.setTextColor(Color.RED);
				
				} else {
					
					((ReminderRowHolder) target).description.setTextColor(HatirlatmaAyarlari.instance.getResources().getColor(R.color.black));
					((ReminderRowHolder) target).activeDays.setTextColor(HatirlatmaAyarlari.instance.getResources().getColor(R.color.black)); 
				}
				return;
		}
	}

}
