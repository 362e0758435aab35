/*
 * Caches the two text views and the switch of a reminder row for reuse through the row's tag.
 */
package app.prayer.task;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class ReminderRowHolder {

    public TextView description, activeDays;
    public SwitchCompat toggle;

    public ReminderRowHolder() {
    }
}
