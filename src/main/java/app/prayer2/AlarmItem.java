package app.prayer2;

public final class AlarmItem {

	public String name;

	public boolean enabled;

	public String region;

	public int id;

}
