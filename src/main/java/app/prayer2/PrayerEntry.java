package app.prayer2;

public final class PrayerEntry {

	public String code;

	public String name;

}
