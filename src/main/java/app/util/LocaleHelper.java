/*
 * Builds contexts whose resources use a chosen language. The constructor sets the shared default
 * language from the language-settings index. localize then reads the stored "language_key"
 * preference, falls back to that default, and passes the result to createLocalizedContext.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.melnetro.activty.Ayarlar.LanguageSettings;

import java.util.Locale;

public final class LocaleHelper {

    public final SharedPreferences preferences;
    public static String defaultLanguage = "tr";

    public LocaleHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Index 0 selects English and any other index selects Turkish. The field is static, so
        // every instance sees the last value written.
        if (LanguageSettings.getLanguageIndex(context) == 0) {

            defaultLanguage = "en";
        } else {
            defaultLanguage = "tr";
        }
    }

    public static Context createLocalizedContext(Context context, String language) {
        Locale locale = new Locale(language);
        // This changes the process-wide default locale, not only the returned context.
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);

        return context.createConfigurationContext(configuration);
    }

    /**
     * Applies the stored language to the given context.
     *
     * @param context context to localize
     * @return localized context
     */
    public final Context localize(Context context) {
        String language = preferences.getString("language_key", defaultLanguage);
        return createLocalizedContext(context, language);
    }
}
