package app.emoji;

import android.content.Context;

import androidx.emoji2.text.p_2;

public final class EmojiHolder {

    public static final EmojiHolder INSTANCE = new EmojiHolder();

    public p_2 compat = null;

    public static p_2 getCompat(Context context) {
        p_2 result;

        synchronized (INSTANCE) {

            if (INSTANCE.compat == null) {

                Context appContext = (context.getApplicationContext() != null)
                        ? context.getApplicationContext() : context;

                p_2 compat  = new p_2(appContext, 0);
                INSTANCE.compat = compat;

            }

            result = INSTANCE.compat;

        }

        return result;

    }
}
