/*
 * Plain mutable record holding an alarm's name, enabled flag, region and numeric id.
 */
package app.data;

public final class AlarmItem {

	public String name;

	public boolean enabled;

	public String region;

	public int id;

}
