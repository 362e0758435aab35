package task;

import android.graphics.Typeface;
import app.result.ActivityContract;

/** Hands a loaded font to its callback on the main thread. */
public final class FontLoadedTask implements Runnable {

    public final ActivityContract callback;
    public final int kind;
    public final Typeface typeface;

    public FontLoadedTask(ActivityContract callback, int kind, Typeface typeface) {
        this.callback = callback;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.applyFont(typeface, false);
    }
}
