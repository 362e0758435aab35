package ui;

import androidx.appcompat.app.AppCompatDelegate;

/** Set-up that only devices below API 21 need: vector drawables from resources. */
public final class LegacySupport {

    public static void init() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
