/*
 * Robolectric tests of the saved-places screen, its search screen and the map. openSavedList
 * launches the app and then the list screen. pick clicks the list's add button, builds the search
 * screen from the intent that click started, types a query, expects one match and clicks it, which
 * adds the match to the list. The tests chain these steps: pick, then save, or delete and undo.
 */
package com.melnetro.activty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.qiblacompass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lists.LocationListAdapter;
import testing.App;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    static Location openSavedList() throws Exception {
        App.launch();
        Location list = Robolectric.buildActivity(Location.class).setup().get();
        App.run(2);
        return list;
    }

    /** Searches the place on the search screen the list opens and picks the one result. */
    static void pick(Location list, String place) throws Exception {
        list.findViewById(R.id.btn_location).performClick();
        // The add button only starts an activity, so the test must build that activity from the
        // started intent for it to run.
        LocationSearch screen = Robolectric.buildActivity(LocationSearch.class, shadowOf(list).getNextStartedActivity()).setup().get();
        App.run(2);
        ((SearchView) shadowOf(screen).getOptionsMenu().findItem(R.id.menu_search).getActionView()).setQuery(place, false);
        App.run(1);
        RecyclerView found = screen.findViewById(R.id.recycler_view);
        // There must be exactly one match, so clicking position 0 picks the queried place and
        // nothing else.
        assertEquals(1, found.getAdapter().getItemCount());
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        App.run(1);
    }

    /** Searching a district and picking it adds it; saving makes the first place the current one. */
    @Test
    public void searchPickAndSaveMakesItCurrent() throws Exception {
        Location list = openSavedList();
        // locations is static; emptying it makes the picked place the first one, which saving
        // makes current.
        LocationListAdapter.locations.clear();
        pick(list, "ankara");
        shadowOf(list).clickMenuItem(R.id.menu_save);
        App.run(3);
        // 39.920 is the latitude saved for the picked Ankara.
        assertEquals("39.920", list.getSharedPreferences("Search.Settings", 0).getString("enlem", ""));
        Activity main = App.launch();
        assertEquals("ANKARA", ((TextView) main.findViewById(R.id.location_city)).getText().toString().toUpperCase());
    }

    /** A deleted place comes back with the snackbar's undo. */
    @Test
    public void deletedPlaceComesBackWithUndo() throws Exception {
        Location list = openSavedList();
        pick(list, "ankara");
        pick(list, "izmir");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        int count = rows.getAdapter().getItemCount();
        rows.findViewHolderForAdapterPosition(count - 1).itemView.findViewById(R.id.img_delete).performClick();
        App.run(1);
        assertEquals(count - 1, rows.getAdapter().getItemCount());
        // snackbar_action is the undo button, whose click reinserts the deleted place at its old
        // position.
        list.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        App.run(1);
        assertEquals(count, rows.getAdapter().getItemCount());
    }

    /** The map opens on the current place. */
    @Test
    public void mapShowsCurrentPlace() throws Exception {
        App.launch();
        Harita map = Robolectric.buildActivity(Harita.class).setup().get();
        WebView web = map.findViewById(R.id.webView4);
        // The client's onPageFinished is called by hand; it loads the map only while the device
        // reports a connection.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertEquals(true, shadowOf(web).getLastLoadedUrl().contains("41.012"));
    }
}
