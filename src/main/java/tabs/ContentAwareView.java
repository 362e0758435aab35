package tabs;

import android.content.Context;
import android.view.View;

/** A tab's view that knows the size of its content (text and icon), for the tab indicator. */
public abstract class ContentAwareView extends View {

    public ContentAwareView(Context context) {
        super(context);
    }

    public abstract int getContentWidth();

    public abstract int getContentHeight();
}
