/*
 * Plain mutable pair of a display time string and its name.
 */
package app.data;

public final class PrayerEntry {

	public String time;

	public String name;

}
