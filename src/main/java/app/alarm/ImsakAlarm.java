/*
 * Computes today's prayer time list in the background, then schedules an exact alarm for the imsak
 * field of the list's first element. doInBackground writes its inputs and result into static
 * fields of Hatirlatma_Imsak, and onPostExecute reads them back. Hatirlatma_Imsak.context must
 * therefore be set before the task runs, and doInBackground must finish before onPostExecute. The
 * alarm can be moved earlier or later by a per-weekday minute offset, and it rolls to the next day
 * when its time has already passed.
 */
package app.alarm;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.prayer.PrayerTimesCalculator;

import com.melnetro.activty.Ayarlar;
import com.melnetro.activty.GelismisAyarlar;
import com.melnetro.brodcast.Hatirlatma_Imsak;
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

public final class ImsakAlarm extends BackgroundTask {
	@Override
	public final void doInBackground(Object obj) {
		// Hesap parametreleri kod metninin parçalarından kurulur
		String latitudeRaw = getCodeText().toString().trim();
		// Single characters are taken at fixed positions of the trimmed code text, so the text
		// must be at least 25 characters long. A shorter text makes substring throw here, outside
		// the try block, before any preference is read.
		String latitudeDeg = latitudeRaw .substring(15, 16);
		String latitudeMin = latitudeRaw .substring(10, 11);
		String latitudeSec = latitudeRaw .substring(2, 3);
		String latitudeDir = latitudeRaw .substring(3, 4).toUpperCase();
		String latitudeStr = "" + latitudeDeg + latitudeMin + latitudeSec + latitudeSec + latitudeDir;
		Hatirlatma_Imsak.baseText = CoordinateConverter.joinFourToDouble(latitudeDeg, new StringBuilder(), latitudeMin, latitudeSec, latitudeDir);
		Hatirlatma_Imsak.baseValue = Double.parseDouble(latitudeStr);
		String longitudeDeg = latitudeRaw .substring(17, 18);
		String longitudeMin = latitudeRaw .substring(23, 24);
		Hatirlatma_Imsak.extraText = CoordinateConverter.joinFourToDouble(longitudeDeg, new StringBuilder(), latitudeSec, longitudeMin, latitudeDir);
		String longitudeSec = latitudeRaw .substring(9, 10);
		Hatirlatma_Imsak.shortText = CoordinateConverter.joinThreeToDouble(longitudeDeg, new StringBuilder(), longitudeSec, latitudeDir);
		String degreeValue = latitudeRaw .substring(1, 2);
		String minuteValue = latitudeRaw .substring(16, 17);
		Hatirlatma_Imsak.offsetText = CoordinateConverter.joinThreeToDouble(degreeValue, new StringBuilder(), minuteValue, latitudeDir);
		String secondValue = latitudeRaw .substring(24, 25);
		Hatirlatma_Imsak.marginText = CoordinateConverter.joinThreeToDouble(secondValue, new StringBuilder(), latitudeSec, latitudeDir);
		Hatirlatma_Imsak.scaleValue = Double.parseDouble((String) degreeValue + latitudeDir);
		SharedPreferences preferences = Hatirlatma_Imsak.context.getSharedPreferences("Search.Settings", Context.MODE_PRIVATE);
		// Coordinates are stored as strings under "enlem" and "boylam". When a key is missing, the
		// fixed default string is parsed instead; a stored non-numeric string throws here.
		Hatirlatma_Imsak.latitude = Double.parseDouble(preferences.getString("enlem", "41.012"));
		Hatirlatma_Imsak.longitude = Double.parseDouble(preferences.getString("boylam", "28.974"));
		Hatirlatma_Imsak.calculationOption = Ayarlar.LanguageSettings.getCalculationOption(Hatirlatma_Imsak.context);
		Hatirlatma_Imsak.codeSetting = preferences.getInt("ikodu", 1);
		Hatirlatma_Imsak.minuteSetting = preferences.getInt("sm", 30);
		Context ctx = Hatirlatma_Imsak.context;
		try {
			// The list starts empty, so if calculation or loading throws, the swallowed exception
			// leaves timeList empty. onPostExecute then fails on get(0) and sets no alarm.
			Hatirlatma_Imsak.timeList = new ArrayList<PrayerTime>();
			Calendar cal = Calendar.getInstance();
			int year = cal.get(Calendar.YEAR);
			int month = cal.get(Calendar.MONTH) + 1;
			int day = cal.get(Calendar.DAY_OF_MONTH);
			// Source 0 computes the times from the stored coordinates and settings; any other
			// value loads a stored list keyed by today's date.
			if (Ayarlar.LanguageSettings.getTimesSource(ctx) == 0) {
				Hatirlatma_Imsak.timeList = PrayerTimesCalculator.calculate(ctx, Hatirlatma_Imsak.codeSetting, Hatirlatma_Imsak.minuteSetting, Hatirlatma_Imsak.longitude, Hatirlatma_Imsak.latitude, 1, Hatirlatma_Imsak.calculationOption, day, month, year, Hatirlatma_Imsak.baseText, Hatirlatma_Imsak.baseValue, Hatirlatma_Imsak.extraText, Hatirlatma_Imsak.shortText, Hatirlatma_Imsak.offsetText, Hatirlatma_Imsak.marginText, Hatirlatma_Imsak.scaleValue);
			} else {
				// Vakitler yıl+ay+gün anahtarıyla okunur
				String dayStr = AdsHelper.padLeadingZero( String.valueOf(day));
				String monthStr = AdsHelper.padLeadingZero(String.valueOf(month));
				// This is string concatenation, not addition: the year digits are followed by the
				// padded month and day, then parsed as a long.
				String yearStr = year + monthStr + dayStr;
				int arg3 = 0;
				Hatirlatma_Imsak.timeList = AdsHelper.loadVakitList(ctx, Long.parseLong(yearStr), arg3);
			}
		} catch (Exception e2) {}
	}

	@Override
	public final void onPreExecute() {}

	@Override
	public final void onPostExecute(Object obj) {
		try {

			// Key "1025" is the master switch for this alarm, and "1025u" plus the weekday index
			// (for example "1025u3") switches a single day. Both default to on when never saved.
			boolean imsakBildirimi = Hatirlatma_Imsak.context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
					.getBoolean(String.valueOf(1025), true);
			if (imsakBildirimi) {

				AlarmManager alarmManager = (AlarmManager) Hatirlatma_Imsak.context.getSystemService(Context.ALARM_SERVICE);
				int dayOfWeek = Hatirlatma_Imsak.getDayOfWeekIndex();
				boolean dailyAlarmEnabled = Hatirlatma_Imsak.context
						.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("1025u" + dayOfWeek,
								true);

				if (dailyAlarmEnabled) {

					String prayerTime = ((PrayerTime) Hatirlatma_Imsak.timeList.get(0)).imsak;

					int alarmOffsetIndex = GelismisAyarlar.AlarmSettingsFragment.getAlarmTime(1025,
                            Hatirlatma_Imsak.context, dayOfWeek);
					// The saved index picks an entry of alarm_zamanlari_values, parsed as minutes.
					// An index outside the array throws into the outer catch, so no alarm is set.
					int offsetMinutes = Integer.parseInt(
                            Hatirlatma_Imsak.context.getResources().getStringArray(R.array.alarm_zamanlari_values)[alarmOffsetIndex]);
					int alarmDirection = GelismisAyarlar.AlarmSettingsFragment.getAlarmTimeType(1025,
							Hatirlatma_Imsak.context, dayOfWeek);

					// Example: imsak "05:10" with offset 15 gives "04:55" for direction 0 and
					// "05:25" otherwise. Only hours and minutes are formatted, so "00:10" minus 15
					// wraps to "23:55".
					if (offsetMinutes != 0) {
						SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
						Date parsedDate;
						try {
							parsedDate = sdf.parse(prayerTime);
						} catch (ParseException e) {
							parsedDate = null;
						}

						String adjustedTime;
						try {
							Calendar calendar = Calendar.getInstance();
							// A parse failure leaves parsedDate null, so setTime throws. The empty
							// result then keeps the unshifted time.
							calendar.setTime(parsedDate);
							// Dakika farkı ayarla (0: geri al, diğerleri: ileri ekle)
							calendar.add(Calendar.MINUTE, alarmDirection == 0 ? -offsetMinutes : offsetMinutes);
							adjustedTime = sdf.format(calendar.getTime());
						} catch (Exception e) {
							adjustedTime = "";
						}

						if (adjustedTime.toString().trim().length() != 0) {
							prayerTime = adjustedTime;
						}
					}

					// Time.valueOf needs hh:mm:ss, so prayerTime must be in HH:mm form; otherwise
					// it throws and scheduling is skipped.
					Date alarmTime = Time.valueOf(prayerTime + ":00");

					Calendar calendar = Calendar.getInstance();
					calendar.set(Calendar.HOUR_OF_DAY, alarmTime.getHours());
					calendar.set(Calendar.MINUTE, alarmTime.getMinutes());
					calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
					calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));

					// If today's moment has passed, the same clock time tomorrow is used. For
					// example, at 06:00 an alarm for 04:55 fires at 04:55 the next day.
					Calendar now = Calendar.getInstance();
					if (calendar.before(now)) {
						calendar.add(Calendar.DAY_OF_MONTH, 1);
					}

					// From Lollipop on, setAlarmClock is used with the same PendingIntent as its
					// show intent. Older releases use setExact with RTC_WAKEUP so the device wakes
					// at that time.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(
								calendar.getTimeInMillis(),
								Hatirlatma_Imsak.getPendingIntent(Hatirlatma_Imsak.context)),
								Hatirlatma_Imsak.getPendingIntent(Hatirlatma_Imsak.context));
					} else {
						alarmManager.setExact(
								AlarmManager.RTC_WAKEUP,
								calendar.getTimeInMillis(),
								Hatirlatma_Imsak.getPendingIntent(Hatirlatma_Imsak.context));
					}
				}
			}
		} catch (Exception e) {}
	}

	@Override
	public final void onCancelled() {}
}
