/*
 * Works out today's prayer times in a background step and, when the user has enabled it for today,
 * schedules an exact alarm at the list's yatsi time. Parameters derived from the code text, stored
 * coordinates and settings are kept in static fields of Hatirlatma_Yatsi, which onPostExecute
 * later reads. That class's context must be set before execution, and the background step must
 * complete first. A per-weekday setting can shift the alarm backward or forward by minutes, and a
 * time already passed moves to tomorrow.
 */
package app.alarm;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.prayer.PrayerTimesCalculator;

import com.melnetro.activty.Ayarlar;
import com.melnetro.activty.GelismisAyarlar;
import com.melnetro.brodcast.Hatirlatma_Yatsi;
import com.melnetro.qiblacompass.R;

import app.util.AdsHelper;

import helper.CoordinateConverter;

import app.data.PrayerTime;

import task.BackgroundTask;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class YatsiAlarm extends BackgroundTask {
	@Override
	public final void doInBackground(Object obj) {
		// Hesap parametreleri kod metninin parçalarından kurulur
		String rawCoordinate = getCodeText().toString().trim();
		// The text must hold at least 25 characters, because indexes as high as 24 are read. A
		// shorter text throws from substring outside any try block.
		String degLat = rawCoordinate.substring(15, 16);
		String minLat = rawCoordinate.substring(10, 11);
		String secLat = rawCoordinate.substring(2, 3);
		String dirLat = rawCoordinate.substring(3, 4).toUpperCase();
		String combinedLat = degLat + minLat + secLat + secLat + dirLat;
		Hatirlatma_Yatsi.baseText = CoordinateConverter.joinFourToDouble(degLat, new StringBuilder(), minLat, secLat, dirLat);
		// The five characters (secLat appears twice) must form a number, or parseDouble throws
		// before the preferences are reached.
		Hatirlatma_Yatsi.baseValue = Double.parseDouble(combinedLat);
		String degLon = rawCoordinate.substring(17, 18);
		String secLon1 = rawCoordinate.substring(23, 24);
		Hatirlatma_Yatsi.extraText = CoordinateConverter.joinFourToDouble(degLon, new StringBuilder(), secLat, secLon1, dirLat);
		String minLon2 = rawCoordinate.substring(9, 10);
		Hatirlatma_Yatsi.shortText = CoordinateConverter.joinThreeToDouble(degLon, new StringBuilder(), minLon2, dirLat);
		String degLon2 = rawCoordinate.substring(1, 2);
		String minLon3 = rawCoordinate.substring(16, 17);
		Hatirlatma_Yatsi.offsetText = CoordinateConverter.joinThreeToDouble(degLon2, new StringBuilder(), minLon3, dirLat);
		String minLon4 = rawCoordinate.substring(24, 25);
		Hatirlatma_Yatsi.marginText = CoordinateConverter.joinThreeToDouble(minLon4, new StringBuilder(), secLat, dirLat);
		Hatirlatma_Yatsi.scaleValue = Double.parseDouble((String) degLon2 + dirLat);
		SharedPreferences prefs = Hatirlatma_Yatsi.context.getSharedPreferences("Search.Settings", Context.MODE_PRIVATE);
		// A missing stored coordinate falls back to its default string, and the parsed doubles go
		// to the calculator in longitude, latitude order.
		Hatirlatma_Yatsi.latitude = Double.parseDouble(prefs.getString("enlem", "41.012"));
		Hatirlatma_Yatsi.longitude = Double.parseDouble(prefs.getString("boylam", "28.974"));
		Hatirlatma_Yatsi.calculationOption = Ayarlar.LanguageSettings.getCalculationOption(Hatirlatma_Yatsi.context);
		Hatirlatma_Yatsi.codeSetting = prefs.getInt("ikodu", 1);
		Hatirlatma_Yatsi.minuteSetting = prefs.getInt("sm", 30);
		Context ctx = Hatirlatma_Yatsi.context;
		try {
			// The empty list is the fallback: if the calculator or loader throws, the exception is
			// swallowed and onPostExecute sees no elements.
			Hatirlatma_Yatsi.timeList = new ArrayList<PrayerTime>();
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			if (Ayarlar.LanguageSettings.getTimesSource(ctx) == 0) {
				Hatirlatma_Yatsi.timeList = PrayerTimesCalculator.calculate(ctx, Hatirlatma_Yatsi.codeSetting, Hatirlatma_Yatsi.minuteSetting, Hatirlatma_Yatsi.longitude, Hatirlatma_Yatsi.latitude, 1, Hatirlatma_Yatsi.calculationOption, day, month, year, Hatirlatma_Yatsi.baseText, Hatirlatma_Yatsi.baseValue, Hatirlatma_Yatsi.extraText, Hatirlatma_Yatsi.shortText, Hatirlatma_Yatsi.offsetText, Hatirlatma_Yatsi.marginText, Hatirlatma_Yatsi.scaleValue);
			} else {
				// Vakitler yıl+ay+gün anahtarıyla okunur
				String tDay = AdsHelper.padLeadingZero(String.valueOf(day));
				String tMonth = AdsHelper.padLeadingZero(String.valueOf(month));
				// The year, padded month and padded day are joined as text, so the long key keeps
				// year digits first and day digits last.
				String key = year + tMonth + tDay;
				int arg3 = 0;
				Hatirlatma_Yatsi.timeList = AdsHelper.loadVakitList(ctx, Long.parseLong(key), arg3);
			}
		} catch (Exception e2) {}
	}

	@Override
	public final void onPreExecute() {}

	@Override
	public final void onPostExecute(Object obj) {
		try {

			// The master switch "1024" and the weekday switch "1024u" plus the weekday index both
			// default to true, so a fresh install schedules the alarm.
			boolean showNotification = Hatirlatma_Yatsi.context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
					.getBoolean(String.valueOf(1024), true);

			if (showNotification) {

				AlarmManager alarmManager = (AlarmManager) Hatirlatma_Yatsi.context.getSystemService(Context.ALARM_SERVICE);
				int dayOfWeek = Hatirlatma_Yatsi.getDayOfWeekIndex();

				boolean dailyAlarmEnabled = Hatirlatma_Yatsi.context
						.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("1024u" + dayOfWeek,
								true);

				if (dailyAlarmEnabled) {

					// get(0) on an empty timeList throws and ends the method through the outer
					// catch with no alarm set.
					String selectedTime = ((PrayerTime) Hatirlatma_Yatsi.timeList.get(0)).yatsi;
					int alarmTimeIndex = GelismisAyarlar.AlarmSettingsFragment.getAlarmTime(1024,
                            Hatirlatma_Yatsi.context, dayOfWeek);
					// The chosen index is looked up in alarm_zamanlari_values and parsed as
					// minutes. An out-of-range index or non-numeric entry also lands in the outer
					// catch.
					int minutesToShift = Integer.parseInt(
                            Hatirlatma_Yatsi.context.getResources().getStringArray(R.array.alarm_zamanlari_values)[alarmTimeIndex]);
					int alarmShiftType = GelismisAyarlar.AlarmSettingsFragment.getAlarmTimeType(1024,
                            Hatirlatma_Yatsi.context, dayOfWeek);

					if (minutesToShift != 0) {
						SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
						Date parsedTime;
						try {
							parsedTime = sdf.parse(selectedTime);
						} catch (ParseException e) {
							parsedTime = null;
						}

						String shiftedTimeStr;
						try {
							Calendar calendar = Calendar.getInstance();
							calendar.setTime(parsedTime);
							// Türüne göre (bir önce veya sonra) dakika ekle/çıkar
							calendar.add(Calendar.MINUTE, alarmShiftType == 0 ? -minutesToShift : minutesToShift);
							shiftedTimeStr = sdf.format(calendar.getTime());
						} catch (Exception e) {
							shiftedTimeStr = "";
						}

						// An empty string means parsing or shifting failed, so selectedTime keeps
						// the unshifted yatsi value.
						if (shiftedTimeStr.trim().length() != 0) {
							selectedTime = shiftedTimeStr;
						}
					}

					// This throws unless selectedTime is in HH:mm form, which would skip
					// scheduling.
					Date timeToAlarm = Time.valueOf(selectedTime + ":00");

					Calendar calendar = Calendar.getInstance();
					calendar.set(Calendar.HOUR_OF_DAY, timeToAlarm.getHours());
					calendar.set(Calendar.MINUTE, timeToAlarm.getMinutes());
					calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
					calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));

					Calendar now = Calendar.getInstance();
					// After the time is rebuilt on today's date with zero seconds, an
					// already-passed time rolls over to the same clock time tomorrow.
					if (calendar.before(now)) {
						calendar.add(Calendar.DAY_OF_MONTH, 1);
					}

					// From Lollipop, setAlarmClock receives the PendingIntent both as the alarm
					// info's show intent and as the operation; before that, setExact with
					// RTC_WAKEUP is used.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						alarmManager.setAlarmClock(
                                new AlarmManager.AlarmClockInfo(
                                        calendar.getTimeInMillis(),
                                        Hatirlatma_Yatsi.getPendingIntent(Hatirlatma_Yatsi.context)),
                                Hatirlatma_Yatsi.getPendingIntent(Hatirlatma_Yatsi.context));
					} else {
						alarmManager.setExact(
								AlarmManager.RTC_WAKEUP,
								calendar.getTimeInMillis(),
								Hatirlatma_Yatsi.getPendingIntent(Hatirlatma_Yatsi.context));
					}
				}
			}
		} catch (Exception e) {}
	}

	@Override
	public final void onCancelled() {}
}
