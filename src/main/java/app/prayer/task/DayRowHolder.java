/*
 * Caches the views of one day row so the adapter looks them up once and reuses them through the
 * row's tag.
 */
package app.prayer.task;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class DayRowHolder {

    public TextView description, activeDays;
    public SwitchCompat toggle;
    public LinearLayout row;
    public ImageView muteIcon;

    public DayRowHolder() {
    }
}
