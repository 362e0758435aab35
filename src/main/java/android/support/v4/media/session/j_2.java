package android.support.v4.media.session;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.melnetro.activty.LocationSearch;

/** The location search box: the results show, filtered, once a text is typed. */
public final class j_2 implements SearchView.OnQueryTextListener {

    public final int kind;
    public final LocationSearch screen;

    public j_2(int kind, LocationSearch screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        if (!screen.initialized) {
            return false;
        }
        screen.recyclerView.setVisibility(text.trim().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        LocationSearch.sharedConfig.getFilter().filter(text);
        return true;
    }
}
