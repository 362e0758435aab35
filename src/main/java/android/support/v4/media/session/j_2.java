package android.support.v4.media.session;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.melnetro.activty.LocationSearch;

/**
 * Kind 27, the location search box: the results show, filtered, once a text is typed. Other kinds
 * hold a view overlay (k).
 */
public final class j_2 implements SearchView.OnQueryTextListener {

    public final int kind;
    public final Object k;

    public j_2(int kind, Object target) {
        this.kind = kind;
        this.k = target;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        LocationSearch screen = (LocationSearch) k;
        if (!screen.initialized) {
            return false;
        }
        screen.recyclerView.setVisibility(text.trim().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        LocationSearch.sharedConfig.getFilter().filter(text);
        return true;
    }
}
