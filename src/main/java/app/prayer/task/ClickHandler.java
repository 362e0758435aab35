/*
 * Handles a tap on a list row, with kind choosing the screen. Kind 0 opens per-day advanced
 * settings when the tapped reminder is enabled, and otherwise shows a toast. Any other kind
 * removes a location row and offers undo. LocationListAdapter.flag blocks a second removal, and
 * this handler sets it but never clears it. The removed record, its position and its time zone go
 * into static fields on LocationListAdapter, and the record is added to Location.removedLocations.
 * A red snackbar then carries an ActionClickHandler(8, …) undo action and a LocationSwipeCallback.
 */
package app.prayer.task;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import lists.LocationListAdapter;
import lists.LocationSwipeCallback;
import ui.ActionClickHandler;
import com.google.android.material.snackbar.Snackbar;
import app.data.AlarmItem;
import app.data.LocationRecord;

import com.melnetro.activty.Bildirim_Gunler;
import com.melnetro.activty.GelismisAyarlar;
import com.melnetro.activty.Location;
import com.melnetro.qiblacompass.R;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {

	public final int kind;
	/**
	 * A ReminderListAdapter for kind 0 and a LocationListAdapter otherwise.
	 */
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

				if (!((AlarmItem) ((ReminderListAdapter) target).items.get(position)).enabled) {
					Toast.makeText(Bildirim_Gunler.instance, Bildirim_Gunler.instance.getResources().getString(R.string.bildirim_mesaj), Toast.LENGTH_LONG).show();
				} else {
					// The day index and prayer id are passed to GelismisAyarlar through its static
					// fields, because the Intent carries no extras.
					GelismisAyarlar.dayIndex = position;
					GelismisAyarlar.prayerId = Bildirim_Gunler.prayerId;
					final Intent restartIntent = new Intent(Bildirim_Gunler.instance, GelismisAyarlar.class);
					Bildirim_Gunler.instance.startActivity(restartIntent);
				}
				return;

			default:

				// Once a removal is under way, further taps fall through to return without effect.
				if (!LocationListAdapter.flag) {
					
					LocationListAdapter.flag = true;
					
					final int recordId = ((LocationRecord) LocationListAdapter.locations.get(position)).id;
					
					// Any exception during removal is swallowed, and the snackbar is still shown.
					try {
						
						// The record is saved before it is removed, so it and its former position
						// stay reachable through static fields after the row is gone.
						LocationListAdapter.selectedItem = (LocationRecord) LocationListAdapter.locations.get(position);
						Location.removedLocations.add(LocationListAdapter.selectedItem);
						LocationListAdapter.secondValue = ((LocationRecord) LocationListAdapter.locations.get(position)).timeZone;
						LocationListAdapter.firstValue = position;
						LocationListAdapter.locations.remove(position);
						((LocationListAdapter) target).notifyItemRangeRemoved(position, 1);
					} catch (final Exception e) { }
     
					// A duration of 0 is Snackbar.LENGTH_LONG.
					final Snackbar snackbar = Snackbar.make(Location.rootLayout, LocationListAdapter.context.getResources().getString(R.string.snack_bar_mesaj), 0);
					snackbar.setAction(LocationListAdapter.context.getResources().getString(R.string.snack_bar_undo), new ActionClickHandler(8, (LocationListAdapter) target));
					
					// replaces any earlier callback with the new one
					final LocationSwipeCallback callback = new LocationSwipeCallback((LocationListAdapter) target);
					snackbar.setCallback(callback);
					// The snackbar is shown here and styled afterwards, and show is called again
					// once the styling is done.
					snackbar.show();
					
					final View snackbarView = snackbar.getView();
					final TextView button = snackbarView.findViewById(R.id.snackbar_action);
					
					// Only the action view is null-checked; a missing snackbar_text view would
					// throw a NullPointerException further down.
					if (button != null) {
			        	
						// An undo icon is placed at the start of the action text, which is set to
						// 14sp white and not upper-cased.
						button.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_undo_white_24dp, 0, 0, 0);
						button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
						button.setAllCaps(false);
						button.setTextColor(Color.WHITE); 
					}
					
					snackbarView.setBackground(LocationListAdapter.context.getResources().getDrawable(R.drawable.row_snackbar_red));
					
					final TextView snackbarText = snackbarView.findViewById(R.id.snackbar_text);
					snackbarText.setTextColor(Color.WHITE);
					snackbarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					snackbarText.setAllCaps(false);
					snackbar.show();
			        
				}
				return;
		}
	}

}
