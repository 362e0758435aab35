package app.data;

/** One day's six times, as text ("HH:mm") and as minutes of the day, with its date and weekday. */
public final class PrayerTime {

    public String date;

    public String dayName;

    public String imsak;

    public int imsakMinutes;

    public String gunes;

    public int gunesMinutes;

    public String ogle;

    public int ogleMinutes;

    public String ikindi;

    public int ikindiMinutes;

    public String aksam;

    public int aksamMinutes;

    public String yatsi;

    public int yatsiMinutes;
}
