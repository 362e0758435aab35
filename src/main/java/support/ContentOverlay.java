/*
 * Wraps the overlay of the view's content view, or of the view itself when no content view is
 * found, in a j_2 built with 0.
 */
package support;

import android.support.v4.media.session.j_2;
import android.view.View;
import com.google.android.material.internal.ViewUtils;

/** The overlay over a view's content. */
public final class ContentOverlay {

    public static j_2 getOverlay(View view) {
        View content = ViewUtils.getContentView(view);
        return new j_2(0, (content != null ? content : view).getOverlay());
    }
}
