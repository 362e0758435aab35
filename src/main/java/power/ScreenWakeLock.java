package power;

/** Its name tags the wake lock that turns the screen on for the call to prayer. */
public final class ScreenWakeLock {
}
