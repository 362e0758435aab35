/*
 * Shows help entries as question and answer cards and can filter them. d sets the question text
 * and the answer text, read as HTML with clickable links when the item's flag is set. It then
 * picks a card background from the row's position so the list reads as one grouped block. The item
 * list is static and is replaced by each constructor call. getFilter hands out a ListFilter built
 * around this adapter.
 */
package lists;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.melnetro.activty.Yardim;
import com.melnetro.qiblacompass.R;

import filter.ListFilter;

import java.util.List;

import app.data.HelpItem;

public final class HelpAdapter extends RecyclerView.Adapter implements Filterable {
    public static List items;
    public final Context context;

    public HelpAdapter(Yardim yardim, List list) {
        this.context = yardim;
        items = list;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HelpViewHolder helpViewHolder = (HelpViewHolder) viewHolder;
        HelpItem helpItem = (HelpItem) items.get(i);
        TextView textView = helpViewHolder.question;
        textView.setText(helpItem.title);
        // Both branches set the movement method, so a recycled holder that last showed HTML does
        // not keep link handling for a plain answer.
        if (((HelpItem) items.get(i)).flag) {
            TextView textView2 = helpViewHolder.answer;
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
            textView2.setText(Html.fromHtml(helpItem.body));
        } else {
            TextView textView3 = helpViewHolder.answer;
            textView3.setMovementMethod(null);
            textView3.setText(helpItem.body);
        }
        // A list of exactly one item gets the single-card background with its divider hidden, and
        // the method returns before the position rules below.
        boolean singleItem = getItemCount() == 1;
        Context context = this.context;
        View view = helpViewHolder.divider;
        FrameLayout frameLayout = helpViewHolder.cardView;
        if (singleItem) {
            frameLayout.setBackground(context.getResources().getDrawable(R.drawable.row_selector_single));
            view.setVisibility(View.INVISIBLE);
            return;
        }
        if (i == 0) {
            frameLayout.setBackground(context.getResources().getDrawable(R.drawable.row_selector_top));
        }
        // The checks run in order and later ones override earlier ones. With 3 items: position 0
        // gets top and its divider hidden, position 1 gets the middle background with its divider
        // shown, and position 2 first gets middle and then bottom.
        if (i > 0 && i < items.size()) {
            frameLayout.setBackground(context.getResources().getDrawable(R.drawable.row_selector));
        }
        // On the last row the divider's visibility is not set here, so it keeps whatever a
        // recycled holder last had.
        if (i == getItemCount() - 1) {
            frameLayout.setBackground(context.getResources().getDrawable(R.drawable.row_selector_bottom));
        } else {
            view.setVisibility(View.VISIBLE);
        }
        if (i == 0) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new HelpViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_yardim_row, recyclerView, false));
    }

    @Override
    public final Filter getFilter() {
        // Each call builds a new ListFilter, passing 1 and this adapter.
        return new ListFilter(1, this);
    }
}
