/*
 * Lazily creates one EmojiSupport shared by all callers in the process. INSTANCE's lock ensures
 * concurrent first calls create only one instance. The application context is preferred so the
 * shared object does not hold a shorter-lived context.
 */
package app.emoji;

import android.content.Context;


public final class EmojiHolder {

    public static final EmojiHolder INSTANCE = new EmojiHolder();

    public EmojiSupport compat = null;

    public static EmojiSupport getCompat(Context context) {
        EmojiSupport result;

        synchronized (INSTANCE) {

            if (INSTANCE.compat == null) {

                // Falls back to the given context when no application context is available.
                Context appContext = (context.getApplicationContext() != null)
                        ? context.getApplicationContext() : context;

                EmojiSupport compat  = new EmojiSupport(appContext, 0);
                INSTANCE.compat = compat;

            }

            result = INSTANCE.compat;

        }

        return result;

    }
}
