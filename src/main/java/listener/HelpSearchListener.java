package listener;

import androidx.appcompat.widget.SearchView;

import com.melnetro.activty.Yardim;

/** The help screen's search box: each change of the text filters the questions. */
public final class HelpSearchListener implements SearchView.OnQueryTextListener {

    public final Yardim screen;

    public HelpSearchListener(Yardim screen) {
        this.screen = screen;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Yardim.adHelper.getFilter().filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        Yardim.adHelper.getFilter().filter(text);
        return true;
    }
}
