package compat;

import androidx.core.view.ViewCompat;

/** View ids (ViewCompat). */
public final class ViewApiHelper {

    public static int generateViewId() {
        return ViewCompat.generateViewId();
    }
}
