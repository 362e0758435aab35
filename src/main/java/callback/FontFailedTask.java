package callback;

import app.result.ActivityContract;

/** Tells a font callback on the main thread that the font could not be loaded. */
public final class FontFailedTask implements Runnable {

    public final ActivityContract callback;
    public final int reason;
    public final int kind;

    public FontFailedTask(ActivityContract callback, int reason, int kind) {
        this.callback = callback;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onFontFailed(reason);
    }
}
