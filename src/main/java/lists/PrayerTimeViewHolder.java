/*
 * Holds the views of one row of a prayer-times table: a date, a day name and seven time cells
 * inside a ConstraintLayout root. It is filled by PrayerTimesAdapter. Each view is looked up once
 * when the holder is created, so binding a recycled row only sets text and background.
 */
package lists;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.qiblacompass.R;

public final class PrayerTimeViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView asrTime;
    public final AppCompatTextView dateText;
    public final AppCompatTextView dayNameText;
    public final AppCompatTextView dhuhrTime;
    public final AppCompatTextView fajrTime;
    public final AppCompatTextView ishaTime;
    public final AppCompatTextView maghribTime;
    public final ConstraintLayout root;
    public final AppCompatTextView sunriseTime;

    /**
     * The view must be inflated from a layout that has all eight ids with these view types; a
     * missing id leaves its field null, and a different type throws ClassCastException here.
     */
    public PrayerTimeViewHolder(View view) {
        super(view);
        this.root = view.findViewById(R.id.con_root);
        this.dateText = view.findViewById(R.id.txt_tarih);
        this.dayNameText = view.findViewById(R.id.txt_gun_adi);
        this.fajrTime = view.findViewById(R.id.txt_imsak);
        this.sunriseTime = view.findViewById(R.id.txt_gunes);
        this.dhuhrTime = view.findViewById(R.id.txt_ogle);
        this.asrTime = view.findViewById(R.id.txt_ikindi);
        this.maghribTime = view.findViewById(R.id.txt_aksam);
        this.ishaTime = view.findViewById(R.id.txt_yatsi);
    }
}
