package app.util;

public abstract class AppHolder {

    /**
     * Stores singleton instance of {@link AdsHelper}.
     */
    public static final AdsHelper helper = new AdsHelper();
}
