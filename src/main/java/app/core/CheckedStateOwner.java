package app.core;

/** The owner of a checked-state tracker: the chip group it serves. */
public final class CheckedStateOwner {

    public Object owner;
}
