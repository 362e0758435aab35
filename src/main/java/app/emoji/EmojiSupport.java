package app.emoji;

import android.content.Context;

/** The emoji support of an application context, by kind. */
public final class EmojiSupport {

    public final Context context;
    public final int kind;

    public EmojiSupport(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
