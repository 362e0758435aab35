package app.prayer2;

public final class PrayerEntry {

	public String time;

	public String name;

}
