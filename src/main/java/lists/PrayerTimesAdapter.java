/*
 * Adapts a list of PrayerTime records to table rows. a gives the count, e inflates a row and wraps
 * it in a PrayerTimeViewHolder, and d copies the record's date, day name and six time fields into
 * the holder's text views. Rows alternate between two background drawables. The item list is
 * static, so every instance of the adapter reads whichever list was passed to the most recent
 * constructor.
 */
package lists;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.melnetro.activty.AylikNamaz;
import com.melnetro.qiblacompass.R;

import java.util.ArrayList;
import java.util.List;

import app.data.PrayerTime;

public final class PrayerTimesAdapter extends RecyclerView.Adapter {
    /**
     * Static and replaced by each constructor call; a() and d read it at call time, so a later
     * adapter changes what an earlier one shows.
     */
    public static List items;
    public final Context context;

    public PrayerTimesAdapter(AylikNamaz aylikNamaz, ArrayList arrayList) {
        this.context = aylikNamaz;
        items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PrayerTimeViewHolder prayerTimeViewHolder = (PrayerTimeViewHolder) viewHolder;
        PrayerTime prayerTime = (PrayerTime) items.get(i);
        // String.valueOf turns each field into display text; a field holding a null reference
        // shows as the text null.
        prayerTimeViewHolder.dateText.setText(String.valueOf(prayerTime.date));
        prayerTimeViewHolder.dayNameText.setText(String.valueOf(prayerTime.dayName));
        prayerTimeViewHolder.fajrTime.setText(String.valueOf(prayerTime.imsak));
        prayerTimeViewHolder.sunriseTime.setText(String.valueOf(prayerTime.gunes));
        prayerTimeViewHolder.dhuhrTime.setText(String.valueOf(prayerTime.ogle));
        prayerTimeViewHolder.asrTime.setText(String.valueOf(prayerTime.ikindi));
        prayerTimeViewHolder.maghribTime.setText(String.valueOf(prayerTime.aksam));
        prayerTimeViewHolder.ishaTime.setText(String.valueOf(prayerTime.yatsi));
        Context context = this.context;
        ConstraintLayout constraintLayout = prayerTimeViewHolder.root;
        // Position parity picks the background: for example, position 4 gets row_selector and
        // position 3 gets row_grey_selector. Both branches set it, so a recycled holder never
        // keeps the other shade.
        if (i % 2 == 0) {
            constraintLayout.setBackground(context.getResources().getDrawable(R.drawable.row_selector));
        } else {
            constraintLayout.setBackground(context.getResources().getDrawable(R.drawable.row_grey_selector));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are resolved.
        return new PrayerTimeViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_aylik_namaz_row, recyclerView, false));
    }
}
