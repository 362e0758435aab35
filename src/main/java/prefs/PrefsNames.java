package prefs;

import android.content.Context;

/**
 * Name of the default preferences file: the one the settings screens' preferences persist to and
 * the static getters of Ayarlar and GelismisAyarlar read.
 */
public final class PrefsNames {

    public static String getDefaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static String getName(Context context) {
        return getDefaultName(context);
    }
}
