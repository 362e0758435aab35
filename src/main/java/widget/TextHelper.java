package widget;

import java.lang.ref.WeakReference;

/** A text drawable's measuring state: the width is measured again once dirty. */
public class TextHelper {

    public boolean textWidthDirty = true;
    public WeakReference<TextSizeDelegate> delegateRef = new WeakReference<>(null);
}
