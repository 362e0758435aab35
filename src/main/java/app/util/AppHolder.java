package app.util;

public abstract class AppHolder {

    /**
     * Stores singleton instance of {@link AppUtils}.
     */
    public static final AppUtils helper = new AppUtils();
}
