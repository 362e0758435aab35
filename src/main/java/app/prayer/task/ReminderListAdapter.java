/*
 * Supplies list rows for two screens, picked by which constructor ran: mode 0 gives day rows for
 * Bildirim_Gunler and mode 1 gives reminder rows for HatirlatmaAyarlari. Both read AlarmItem
 * entries from the list they were given and recycle row views through holders kept in each view's
 * tag. Each constructor also replaces a static list on its screen class, and getView reads colours
 * through that screen's static instance, so the instance must be set before rows are drawn. Each
 * time a row is bound it gets new listeners tied to its current position.
 */
package app.prayer.task;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.melnetro.activty.BaseActivity;
import com.melnetro.activty.Bildirim_Gunler;
import com.melnetro.activty.HatirlatmaAyarlari;
import com.melnetro.qiblacompass.R;

import java.util.ArrayList;

import app.data.AlarmItem;

public final class ReminderListAdapter extends BaseAdapter {
    public final int mode;
    public final BaseActivity activity;
    public final ArrayList items;
    public final LayoutInflater inflater;

    public ReminderListAdapter(Bildirim_Gunler Ad, Context gContext, ArrayList alarmlar) {
        this.mode = 0;
        this.activity = Ad;
        this.items = alarmlar;
        this.inflater = LayoutInflater.from(gContext);
        // The static list is a new ArrayList with the same item references, so later adds or
        // removes on items do not reach it, while edits to the items themselves do.
        Bildirim_Gunler.unusedDayItems = new ArrayList<>();
        Bildirim_Gunler.unusedDayItems.addAll(alarmlar);
    }

    public ReminderListAdapter(HatirlatmaAyarlari Ad, Context gContext, ArrayList duaListesi) {
        this.mode = 1;
        this.activity = Ad;
        this.items = duaListesi;
        this.inflater = LayoutInflater.from(gContext);
        HatirlatmaAyarlari.unusedItems = new ArrayList<>();
        HatirlatmaAyarlari.unusedItems.addAll(duaListesi);
    }


    /**
     * Both modes count, fetch and identify rows the same way.
     */
    @Override
    public int getCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public Object getItem(int i) {
        switch (mode) {
            case 0:
                // An index outside 0 to size-1 throws IndexOutOfBoundsException from the list.
                return items.get(i);
            default:
                return items.get(i);
        }
    }

    /**
     * The id is the position itself, so row 3 has id 3 and ids shift when items move.
     */
    @Override
    public long getItemId(int i) {
        switch (mode) {
            case 0:
                return i;
            default:
                return i;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0:
                DayRowHolder dayRowHolder;
                if (convertView == null) {
                    // The holder is kept as the view's tag, so a recycled view skips the
                    // findViewById lookups.
                    convertView = inflater.inflate(R.layout.bildirim_gunler_row, null);
                    dayRowHolder = new DayRowHolder();

                    dayRowHolder.description = convertView.findViewById(R.id.v_description);
                    dayRowHolder.activeDays = convertView.findViewById(R.id.v_show_activeDays);
                    dayRowHolder.toggle = convertView.findViewById(R.id.tg_acik_kap);
                    dayRowHolder.row = convertView.findViewById(R.id.row2);
                    dayRowHolder.muteIcon = convertView.findViewById(R.id.v_mute_icon);
                    convertView.setTag(dayRowHolder);
                } else {
                    // A recycled view must come from this same mode, since its tag is cast to the
                    // day holder.
                    dayRowHolder = (DayRowHolder) convertView.getTag();
                }

                dayRowHolder.description.setText(String.valueOf(((AlarmItem) items.get(position)).name));
                dayRowHolder.activeDays.setText(String.valueOf(((AlarmItem) items.get(position)).region));
                // The recycled row still carries the listener of the row it showed before.
                dayRowHolder.toggle.setOnCheckedChangeListener(null);
                // The state is set while no listener is attached, so this programmatic change
                // triggers no handler.
                dayRowHolder.toggle.setChecked(((AlarmItem) items.get(position)).enabled);

                // The item's id picks the icon: 0 gives volume up, 1 gives vibration, and any
                // other value, such as 2 or -1, gives volume off.
                if (((AlarmItem) items.get(position)).id == 0)
                    dayRowHolder.muteIcon.setImageResource(R.drawable.ic_baseline_volume_up_24);
                else if (((AlarmItem) items.get(position)).id == 1)
                    dayRowHolder.muteIcon.setImageResource(R.drawable.ic_baseline_vibration_24);
                else
                    dayRowHolder.muteIcon.setImageResource(R.drawable.ic_baseline_volume_off_24);

                // Both branches set a colour because a recycled row keeps its last one, so a row
                // shown red for a disabled item would otherwise stay red after reuse for an
                // enabled item.
                if (((AlarmItem) items.get(position)).enabled == false)
                    dayRowHolder.activeDays.setTextColor(Color.RED);
                else
                    dayRowHolder.activeDays.setTextColor(Bildirim_Gunler.instance.getResources().getColor(R.color.black));

                // Listeners are attached last, after the state is set, and capture this position
                // so a tap acts on the item now shown.
                dayRowHolder.row.setOnClickListener(new ClickHandler(this, position, 0));
                dayRowHolder.toggle.setOnCheckedChangeListener(new CheckedChangeHandler(this, position, dayRowHolder, 0));
                return convertView;

            default:
                ReminderRowHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.bildirim_row, null);

                    holder = new ReminderRowHolder();
                    holder.description = convertView.findViewById(R.id.v_description);
                    holder.activeDays = convertView.findViewById(R.id.v_show_activeDays);
                    holder.toggle = convertView.findViewById(R.id.tg_acik_kap);
                    convertView.setTag(holder);
                } else {
                    holder = (ReminderRowHolder) convertView.getTag();
                }

                holder.description.setText(String.valueOf((((AlarmItem) items.get(position)).name)));
                holder.activeDays.setText(String.valueOf(((AlarmItem) items.get(position)).region));
                holder.toggle.setOnCheckedChangeListener(null);
                holder.toggle.setChecked(((AlarmItem) items.get(position)).enabled);

                // Unlike mode 0, a disabled reminder turns both texts red, and these rows get only
                // the toggle listener, not a row click listener.
                if (((AlarmItem) items.get(position)).enabled == false) {
                    holder.description.setTextColor(Color.RED);
                    holder.activeDays.setTextColor(Color.RED);

                } else {
                    holder.description.setTextColor(HatirlatmaAyarlari.instance.getResources().getColor(R.color.black));
                    holder.activeDays.setTextColor(HatirlatmaAyarlari.instance.getResources().getColor(R.color.black));
                }
                holder.toggle.setOnCheckedChangeListener(new CheckedChangeHandler(this, position, holder,1));

                return convertView;

        }
    }

}
