package viewcompat;

import java.util.WeakHashMap;

/** The view animators that ViewCompat keeps. */
public final class ViewCompatState {

    public static final WeakHashMap animatorMap = new WeakHashMap();
}
