package compat;

import java.util.WeakHashMap;

/** The view state that ViewCompat keeps. */
public final class ViewCompatState {

    public static final WeakHashMap viewMap = new WeakHashMap();
}
