package app.prayer.task;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import adapter.LocationListAdapter;
import adapter.LocationSwipeCallback;
import handler.ActionClickHandler;
import m5.k_2;
import m5.o_2;
import m5.p_2;
import model.AlarmItem;
import model.LocationRecord;

import com.melnetro.activty.Bildirim_Gunler;
import com.melnetro.activty.GelismisAyarlar;
import com.melnetro.activty.Location;
import com.melnetro.qiblacompass.R;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {

	public final int kind;
	public final Object target;
	public final int position;
	
	public ClickHandler(Object target, final int position, final int kind) {
		this.kind = kind;
		this.target = target;
		this.position = position;
	}
	
	@Override
	public final void onClick(final View v) {
		switch (kind) {
			case 0:

				if (!((AlarmItem) ((AlarmItemAdapter) target).items.get(position)).enabled) {
					Toast.makeText(Bildirim_Gunler.activity, Bildirim_Gunler.activity.getResources().getString(R.string.bildirim_mesaj), Toast.LENGTH_LONG).show();
				} else {
					GelismisAyarlar.dayIndex = position;
					GelismisAyarlar.prayerId = Bildirim_Gunler.keyPrefix;
					final Intent restartIntent = new Intent(Bildirim_Gunler.activity, GelismisAyarlar.class);
					Bildirim_Gunler.activity.startActivity(restartIntent);
				}
				return;

			default:

				if (!LocationListAdapter.undoPending) {
					
					LocationListAdapter.undoPending = true;
					
					final int recordId = ((LocationRecord) LocationListAdapter.locationRecords.get(position)).id;
					
					try {
						
						LocationListAdapter.removedRecord = (LocationRecord) LocationListAdapter.locationRecords.get(position);
						Location.undoLocations.add(LocationListAdapter.removedRecord);
						LocationListAdapter.removedZone = ((LocationRecord) LocationListAdapter.locationRecords.get(position)).zone;
						LocationListAdapter.removedPosition = position;
						LocationListAdapter.locationRecords.remove(position);
						((LocationListAdapter) target).notifier.f(position, 1);
					} catch (final Exception e) { }
     
					final p_2 snackbar = p_2.f(Location.rootLayout, LocationListAdapter.context.getResources().getString(R.string.snack_bar_mesaj), 0);
					snackbar.g(LocationListAdapter.context.getResources().getString(R.string.snack_bar_undo), new ActionClickHandler(8, (LocationListAdapter) target));
					
					// replaces any earlier callback with the new one
					final LocationSwipeCallback callback = new LocationSwipeCallback((LocationListAdapter) target);
					final o_2 snackbar2 = snackbar.E;
					
					if (snackbar2 != null) {
						if (snackbar.s != null) {
							snackbar.s.remove(snackbar2);
						}
					}
					
					if (snackbar.s == null) {
						snackbar.s = new ArrayList<>();
					}
					
					snackbar.s.add(callback);
					snackbar.E = callback;
					snackbar.h();
					
					final k_2 snackbarView = snackbar.i;
					final TextView button = (TextView) snackbarView.findViewById(R.id.snackbar_action);
					
					if (button != null) {
			        	
						button.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_undo_white_24dp, 0, 0, 0);
						button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
						button.setAllCaps(false);
						button.setTextColor(Color.WHITE); 
					}
					
					snackbarView.setBackground(LocationListAdapter.context.getResources().getDrawable(R.drawable.row_snackbar_red));
					
					final TextView snackbarText = (TextView) snackbarView.findViewById(R.id.snackbar_text);
					snackbarText.setTextColor(Color.WHITE);
					snackbarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					snackbarText.setAllCaps(false);
					snackbar.h();
			        
				}
				return;
		}
	}

}
