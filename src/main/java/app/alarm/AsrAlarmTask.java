/*
 * Schedules an exact alarm at today's ikindi time, optionally shifted by a configured number of
 * minutes. doInBackground fills static fields on Hatirlatma_Ikindi with seven factors, location
 * and method settings, and timeList, which PrayerTimesCalculator computes or stored data supplies.
 * onPostExecute reads those fields, so it must run after doInBackground, and
 * Hatirlatma_Ikindi.context must be set before either. Its body sits in one try block, so any
 * failure there leaves no alarm scheduled.
 */
package app.alarm;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.prayer.PrayerTimesCalculator;

import com.melnetro.activty.Ayarlar;
import com.melnetro.activty.GelismisAyarlar;
import com.melnetro.brodcast.Hatirlatma_Ikindi;
import com.melnetro.qiblacompass.R;

import app.data.PrayerTime;

import task.BackgroundTask;

import app.util.AdsHelper;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class AsrAlarmTask extends BackgroundTask {

    @Override
    public void onPreExecute() {

    }

    @Override
    public void doInBackground(Object times) {
        String timesJson = (String) times;
        // The calculation constants are assembled from characters of the source text
        String source = BackgroundTask.getCodeText().toString().trim();
        // Each factor joins characters at fixed offsets of the trimmed text, upper-cases the last
        // one and parses the result. The text needs at least 25 characters. A failure here is
        // outside any try, so it throws before timeList is touched.
        Hatirlatma_Ikindi.firstFactor = Double.parseDouble(source.substring(15, 16) + source.substring(10, 11) + source.substring(2, 3) + source.substring(3, 4).toString().toUpperCase());
        Hatirlatma_Ikindi.secondFactor = Double.parseDouble(source.substring(15, 16) + source.substring(10, 11) + source.substring(2, 3) + source.substring(2, 3) + source.substring(3, 4).toString().toUpperCase());
        Hatirlatma_Ikindi.thirdFactor = Double.parseDouble(source.substring(17, 18) + source.substring(2, 3) + source.substring(23, 24) + source.substring(3, 4).toString().toUpperCase());
        Hatirlatma_Ikindi.fourthFactor = Double.parseDouble(source.substring(17, 18) + source.substring(9, 10) + source.substring(3, 4).toString().toUpperCase());
        Hatirlatma_Ikindi.fifthFactor = Double.parseDouble(source.substring(1, 2) + source.substring(16, 17) + source.substring(3, 4).toString().toUpperCase());
        Hatirlatma_Ikindi.sixthFactor = Double.parseDouble(source.substring(24, 25) + source.substring(2, 3) + source.substring(3, 4).toString().toUpperCase());
        Hatirlatma_Ikindi.seventhFactor = Double.parseDouble(String.valueOf(source.substring(1, 2)) + String.valueOf(source.substring(3, 4).toString().toUpperCase()));


        // Location and city data come from Search.Settings, whereas onPostExecute reads its
        // switches from Settings. Coordinates are stored as text, so a non-numeric value throws
        // here.
        SharedPreferences pref = Hatirlatma_Ikindi.context.getSharedPreferences("Search.Settings", Context.MODE_PRIVATE);
        Hatirlatma_Ikindi.latitude = Double.parseDouble(pref.getString("enlem", "41.012"));
        Hatirlatma_Ikindi.longitude = Double.parseDouble(pref.getString("boylam", "28.974"));

        Hatirlatma_Ikindi.calculationMethod = Ayarlar.SettingsFragment.getCalculationMethod(Hatirlatma_Ikindi.context);
        Hatirlatma_Ikindi.cityCode = pref.getInt("ikodu", 1);
        Hatirlatma_Ikindi.smValue = pref.getInt("sm", 30);
        Context context = Hatirlatma_Ikindi.context;
        try {
            // Because timeList starts as an empty list, a failed calculation or load leaves it
            // empty, so get(0) in onPostExecute throws and no alarm is set.
            Hatirlatma_Ikindi.timeList = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            // Either calculate today's times or read the stored ones
            if (Ayarlar.SettingsFragment.getTimesSource(context) == 0) {
                // Longitude is passed before latitude, followed by the literal 1, the method, then
                // day, month, year and the seven factors.
                Hatirlatma_Ikindi.timeList = PrayerTimesCalculator.calculate(context, Hatirlatma_Ikindi.cityCode, Hatirlatma_Ikindi.smValue, Hatirlatma_Ikindi.longitude,
                        Hatirlatma_Ikindi.latitude, 1, Hatirlatma_Ikindi.calculationMethod, day, month, year, Hatirlatma_Ikindi.firstFactor,
                        Hatirlatma_Ikindi.secondFactor, Hatirlatma_Ikindi.thirdFactor, Hatirlatma_Ikindi.fourthFactor, Hatirlatma_Ikindi.fifthFactor,
                        Hatirlatma_Ikindi.sixthFactor, Hatirlatma_Ikindi.seventhFactor);
            } else {
                // The stored-data key is the year digits followed by the padded month and day,
                // parsed as one long. If padding gives "03" and "07", then 0307 is appended after
                // the year.
                String dayText = AdsHelper.padLeadingZero(String.valueOf(day));
                Hatirlatma_Ikindi.timeList = AdsHelper.loadVakitList(context, Long.parseLong(year + AdsHelper.padLeadingZero(String.valueOf(month)) + dayText), 0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPostExecute(Object alarm) {
        String data = (String) alarm;
        try {
            String zaman;
            SharedPreferences pref = Hatirlatma_Ikindi.context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
            // Key "1022" is the master switch, and an absent key counts as enabled.
            boolean setAlarm = pref.getBoolean(String.valueOf(1022), true);
            if (setAlarm) {
                AlarmManager alarmManager = (AlarmManager) Hatirlatma_Ikindi.context.getSystemService(Context.ALARM_SERVICE);

                int day = Hatirlatma_Ikindi.getDayOfWeekIndex();
                // The per-day key joins 1022, "u" and the weekday index, so index 3 reads
                // "1022u3". It is also enabled when absent.
                String dayParam = String.valueOf(1022) + "u" + day;
                pref = Hatirlatma_Ikindi.context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                setAlarm = pref.getBoolean(dayParam, true);

                if (setAlarm) {
                    String time = ((PrayerTime) Hatirlatma_Ikindi.timeList.get(0)).ikindi;

                    int alarmTime = GelismisAyarlar.AlarmSettingsFragment.getAlarmTime(1022, Hatirlatma_Ikindi.context, day);

                    // getAlarmTime returns an index into the alarm_zamanlari_values array, whose
                    // entry is parsed as a minute offset. An offset of 0 means the ikindi time is
                    // used unshifted.
                    int alarmTime_index = Integer.parseInt(Hatirlatma_Ikindi.context.getResources().getStringArray(R.array.alarm_zamanlari_values)[alarmTime]);
                    // Type 0 moves the alarm earlier by the offset, and any other type moves it
                    // later.
                    int alarmTimeType = GelismisAyarlar.AlarmSettingsFragment.getAlarmTimeType(1022, Hatirlatma_Ikindi.context, day);

                    if (alarmTime_index != 0) {
                        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
                        Date date = null;
                        try {
                            // If parsing fails, date stays null and setTime throws. zaman then
                            // becomes empty, so the unshifted time is used.
                            date = dateFormat.parse(time);
                        } catch (ParseException e) {
                        }

                        try {
                            Calendar new_Date = Calendar.getInstance();
                            new_Date.setTime(date);
                            // Example: "15:40" with offset 10 gives "15:30" for type 0 and "15:50"
                            // otherwise. Only HH:mm is kept, so "00:05" minus 10 wraps to "23:55".
                            if (alarmTimeType == 0)
                                new_Date.add(Calendar.MINUTE, -alarmTime_index);
                            else
                                new_Date.add(Calendar.MINUTE, alarmTime_index);
                            zaman = dateFormat.format(new_Date.getTime());
                        } catch (Exception ex) {
                            zaman = "";
                        }

                        if (zaman.toString().trim().length() == 0)
                            zaman = time;

                    } else
                        zaman = ((PrayerTime) Hatirlatma_Ikindi.timeList.get(0)).ikindi;

                    // Time.valueOf needs hh:mm:ss text, hence the appended seconds. A malformed
                    // time throws, and no alarm is scheduled.
                    Time alarm_saat = Time.valueOf(zaman + ":00");
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.HOUR_OF_DAY, alarm_saat.getHours());
                    cal.set(Calendar.MINUTE, alarm_saat.getMinutes());
                    cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
                    cal.set(Calendar.MILLISECOND, cal.getActualMinimum(Calendar.MILLISECOND));
                    // A time that has already passed today moves to tomorrow, so the trigger is
                    // never in the past.
                    if (cal.before(Calendar.getInstance())) {
                        cal.add(Calendar.DATE, 1);
                    }
                    // From API 21 the alarm is set as an alarm clock, with the same PendingIntent
                    // as both the fired and the show intent. Older versions use an exact
                    // RTC_WAKEUP alarm.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(cal.getTimeInMillis(), Hatirlatma_Ikindi.getPendingIntent(Hatirlatma_Ikindi.context)), Hatirlatma_Ikindi.getPendingIntent(Hatirlatma_Ikindi.context));
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), Hatirlatma_Ikindi.getPendingIntent(Hatirlatma_Ikindi.context));
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onCancelled() {

    }

}
