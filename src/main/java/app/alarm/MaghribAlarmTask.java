/*
 * Schedules an exact alarm at today's aksam time, optionally shifted by a configured number of
 * minutes. doInBackground stores seven factors, location and method settings, and timeList in
 * static fields of Hatirlatma_Aksam, either calculated by PrayerTimesCalculator or loaded from
 * stored data. onPostExecute only reads those fields, so it depends on doInBackground running
 * first and on Hatirlatma_Aksam.context being set beforehand. A failure anywhere in onPostExecute
 * is caught, and no alarm is set.
 */
package app.alarm;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.prayer.PrayerTimesCalculator;

import com.melnetro.activty.Ayarlar;
import com.melnetro.activty.GelismisAyarlar;
import com.melnetro.brodcast.Hatirlatma_Aksam;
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

public final class MaghribAlarmTask extends BackgroundTask {

    @Override
    public void onPreExecute() {

    }

    @Override
    public void doInBackground(Object timesData) {
        String times = (String) timesData;
        // The calculation constants are assembled from characters of the source text
        String source = BackgroundTask.getCodeText().toString().trim();
        // Every factor is built from single characters at fixed offsets of the trimmed text, with
        // the last upper-cased before parsing. The text must be at least 25 characters long. These
        // parses are outside the try, so a bad character throws before timeList is reset.
        Hatirlatma_Aksam.firstFactor = Double.parseDouble(source.substring(15, 16) + source.substring(10, 11) + source.substring(2, 3) + source.substring(3, 4).toString().toUpperCase());
        Hatirlatma_Aksam.secondFactor = Double.parseDouble(source.substring(15, 16) + source.substring(10, 11) + source.substring(2, 3) + source.substring(2, 3) + source.substring(3, 4).toString().toUpperCase());
        Hatirlatma_Aksam.thirdFactor = Double.parseDouble(source.substring(17, 18) + source.substring(2, 3) + source.substring(23, 24) + source.substring(3, 4).toString().toUpperCase());
        Hatirlatma_Aksam.fourthFactor = Double.parseDouble(source.substring(17, 18) + source.substring(9, 10) + source.substring(3, 4).toString().toUpperCase());
        Hatirlatma_Aksam.fifthFactor = Double.parseDouble(source.substring(1, 2) + source.substring(16, 17) + source.substring(3, 4).toString().toUpperCase());
        Hatirlatma_Aksam.sixthFactor = Double.parseDouble(source.substring(24, 25) + source.substring(2, 3) + source.substring(3, 4).toString().toUpperCase());
        Hatirlatma_Aksam.seventhFactor = Double.parseDouble(String.valueOf(source.substring(1, 2)) + String.valueOf(source.substring(3, 4).toString().toUpperCase()));

        // Coordinates, city code and sm value are read from Search.Settings. The coordinates are
        // kept as strings, so a stored non-numeric value throws in parseDouble.
        SharedPreferences pref = Hatirlatma_Aksam.context.getSharedPreferences("Search.Settings", Context.MODE_PRIVATE);
        Hatirlatma_Aksam.latitude = Double.parseDouble(pref.getString("enlem", "41.012"));
        Hatirlatma_Aksam.longitude = Double.parseDouble(pref.getString("boylam", "28.974"));

        Hatirlatma_Aksam.calculationMethod = Ayarlar.SettingsFragment.getCalculationMethod(Hatirlatma_Aksam.context);
        Hatirlatma_Aksam.cityCode = pref.getInt("ikodu", 1);
        Hatirlatma_Aksam.smValue = pref.getInt("sm", 30);
        Context context = Hatirlatma_Aksam.context;
        try {
            // Assigning an empty list first means any exception in the calculation or load leaves
            // timeList empty, so get(0) later throws and scheduling is skipped.
            Hatirlatma_Aksam.timeList = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            // Either calculate today's times or read the stored ones
            if (Ayarlar.SettingsFragment.getTimesSource(context) == 0) {
                // The calculator receives longitude before latitude, then the literal 1, the
                // method, day, month, year and the seven factors in order.
                Hatirlatma_Aksam.timeList = PrayerTimesCalculator.calculate(context, Hatirlatma_Aksam.cityCode, Hatirlatma_Aksam.smValue, Hatirlatma_Aksam.longitude,
                        Hatirlatma_Aksam.latitude, 1, Hatirlatma_Aksam.calculationMethod, day, month, year, Hatirlatma_Aksam.firstFactor,
                        Hatirlatma_Aksam.secondFactor, Hatirlatma_Aksam.thirdFactor, Hatirlatma_Aksam.fourthFactor, Hatirlatma_Aksam.fifthFactor,
                        Hatirlatma_Aksam.sixthFactor, Hatirlatma_Aksam.seventhFactor);
            } else {
                // The stored-data key concatenates the year with the padded month and day and
                // parses them as a long. Padded values "11" and "09" would append 1109 after the
                // year.
                String dayText = AdsHelper.padLeadingZero(String.valueOf(day));
                Hatirlatma_Aksam.timeList = AdsHelper.loadVakitList(context, Long.parseLong(year + AdsHelper.padLeadingZero(String.valueOf(month)) + dayText), 0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPostExecute(Object alarmEvent) {
        String alarmData = (String) alarmEvent;
        try {
            String zaman;
            boolean setAlarm;
            SharedPreferences pref = Hatirlatma_Aksam.context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
            // Key "1023" is the master switch, and it defaults to enabled.
            setAlarm = pref.getBoolean(String.valueOf(1023), true);
            if (setAlarm) {
                AlarmManager alarmManager = (AlarmManager) Hatirlatma_Aksam.context.getSystemService(Context.ALARM_SERVICE);

                int day = Hatirlatma_Aksam.getDayOfWeekIndex();
                // The per-day key is 1023, "u" and the weekday index, so index 5 gives "1023u5".
                // It also defaults to enabled.
                String dayParam = String.valueOf(1023) + "u" + day;
                pref = Hatirlatma_Aksam.context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                setAlarm = pref.getBoolean(dayParam, true);

                if (setAlarm) {
                    String time = ((PrayerTime) Hatirlatma_Aksam.timeList.get(0)).aksam;

                    int alarmTime = GelismisAyarlar.AlarmSettingsFragment.getAlarmTime(1023, Hatirlatma_Aksam.context, day);

                    // The stored alarm time is an index into alarm_zamanlari_values, and the entry
                    // at that index is parsed as minutes. A value of 0 keeps the plain aksam time.
                    int alarmTime_index = Integer.parseInt(Hatirlatma_Aksam.context.getResources().getStringArray(R.array.alarm_zamanlari_values)[alarmTime]);
                    // Type 0 shifts the alarm before the aksam time, and any other type shifts it
                    // after.
                    int alarmTimeType = GelismisAyarlar.AlarmSettingsFragment.getAlarmTimeType(1023, Hatirlatma_Aksam.context, day);

                    if (alarmTime_index != 0) {
                        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
                        Date date = null;
                        try {
                            // A parse failure leaves date null, so setTime throws, zaman is
                            // cleared and the fallback below restores the unshifted time.
                            date = dateFormat.parse(time);
                        } catch (ParseException e) {
                        }

                        try {
                            Calendar new_Date = Calendar.getInstance();
                            new_Date.setTime(date);
                            // Example: "19:12" with offset 15 yields "18:57" for type 0 and
                            // "19:27" otherwise. Because only hours and minutes are formatted, a
                            // shift past midnight wraps around the clock.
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
                        zaman = ((PrayerTime) Hatirlatma_Aksam.timeList.get(0)).aksam;

                    // Appending ":00" makes the text fit Time.valueOf's hh:mm:ss form. Invalid
                    // text throws, and no alarm is set.
                    Time alarm_saat = Time.valueOf(zaman + ":00");
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.HOUR_OF_DAY, alarm_saat.getHours());
                    cal.set(Calendar.MINUTE, alarm_saat.getMinutes());
                    cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
                    cal.set(Calendar.MILLISECOND, cal.getActualMinimum(Calendar.MILLISECOND));
                    // If that clock time has already passed today, the alarm is pushed one day
                    // ahead, so it never triggers in the past.
                    if (cal.before(Calendar.getInstance())) {
                        cal.add(Calendar.DATE, 1);
                    }
                    // On API 21 and above setAlarmClock is used, with one PendingIntent serving as
                    // both operation and show intent. Below that, setExact with RTC_WAKEUP is
                    // used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(cal.getTimeInMillis(), Hatirlatma_Aksam.getPendingIntent(Hatirlatma_Aksam.context)), Hatirlatma_Aksam.getPendingIntent(Hatirlatma_Aksam.context));
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), Hatirlatma_Aksam.getPendingIntent(Hatirlatma_Aksam.context));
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
