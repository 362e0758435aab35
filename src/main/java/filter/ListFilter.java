/*
 * Search filter for the help list. performFiltering keeps the Yardim.items whose title contains
 * the query, ignoring case in the default locale. publishResults puts the matches in the adapter's
 * static list and notifies the adapter.
 */
package filter;

import android.widget.Filter;

import app.data.HelpItem;

import com.melnetro.activty.Yardim;

import java.util.ArrayList;
import java.util.Locale;

import lists.HelpAdapter;

/** Filters the help questions by the search text; an empty text shows them all. */
public final class ListFilter extends Filter {

    public final int kind;
    public final HelpAdapter adapter;

    public ListFilter(int kind, HelpAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence text) {
        // A null text becomes the empty string; every title contains the empty string, so all
        // items match.
        String query = text == null ? "" : text.toString().trim().toLowerCase(Locale.getDefault());
        ArrayList<HelpItem> found = new ArrayList<>();
        for (Object item : Yardim.items) {
            if (((HelpItem) item).title.toLowerCase(Locale.getDefault()).contains(query)) {
                found.add((HelpItem) item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence text, FilterResults results) {
        // HelpAdapter.items is static, so the filtered list replaces what every adapter instance
        // reads, not only this adapter.
        HelpAdapter.items = (ArrayList<?>) results.values;
        adapter.notifyDataSetChanged();
    }
}
