/*
 * Caches the question and answer text, the card container and the divider of one help row, so
 * binding only updates them.
 */
package lists;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.qiblacompass.R;

public final class HelpViewHolder extends RecyclerView.ViewHolder {
    public final TextView answer;
    public final FrameLayout cardView;
    public final View divider;
    public final TextView question;

    public HelpViewHolder(View view) {
        super(view);
        this.question = view.findViewById(R.id.help_question);
        this.answer = view.findViewById(R.id.help_answer);
        this.cardView = view.findViewById(R.id.card_view);
        this.divider = view.findViewById(R.id.divider);
    }
}
