package app.core;

/** The owner of a checked-state tracker: the chip group it serves. */
public final class AdConfigBuilder {

    public Object owner;
}
