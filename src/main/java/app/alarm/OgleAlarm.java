/*
 * Builds today's prayer times off the main thread, then sets an exact wake-up alarm at the ogle
 * time of the first list entry, optionally shifted by a user-chosen number of minutes. The two
 * phases communicate only through static fields of Hatirlatma_Ogle (context, the derived
 * parameters and timeList), so that class's context must be assigned first. If either phase
 * throws, the exception is swallowed and no alarm is scheduled.
 */
package app.alarm;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.prayer.PrayerTimesCalculator;

import com.melnetro.activty.Ayarlar;
import com.melnetro.activty.GelismisAyarlar;
import com.melnetro.brodcast.Hatirlatma_Ogle;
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

public final class OgleAlarm extends BackgroundTask {
	@Override
	public final void doInBackground(Object obj) {
		// Hesap parametreleri kod metninin parçalarından kurulur
		String rawCoordinate = getCodeText().toString().trim();
		// Each piece is one character read at a fixed index (up to index 24) of the trimmed code
		// text. A text shorter than 25 characters throws here, before the try block.
		String degPart = rawCoordinate.substring(15, 16);
		String minPart = rawCoordinate.substring(10, 11);
		String secPart = rawCoordinate.substring(2, 3);
		String dirPart = rawCoordinate.substring(3, 4).toUpperCase();
		String combinedMin = degPart + minPart + secPart + secPart + dirPart;
		Hatirlatma_Ogle.baseText = CoordinateConverter.joinFourToDouble(degPart, new StringBuilder(), minPart, secPart, dirPart);
		// combinedMin repeats secPart, so it is five characters long; parseDouble fails unless
		// they form a valid number.
		Hatirlatma_Ogle.baseValue = Double.parseDouble(combinedMin);
		String degPartLon = rawCoordinate.substring(17, 18);
		String degPartSec = rawCoordinate.substring(23, 24);
		Hatirlatma_Ogle.extraText = CoordinateConverter.joinFourToDouble(degPartLon, new StringBuilder(), secPart, degPartSec, dirPart);
		String sec2 = rawCoordinate.substring(9, 10);
		Hatirlatma_Ogle.shortText = CoordinateConverter.joinThreeToDouble(degPartLon, new StringBuilder(), sec2, dirPart);
		String deg2 = rawCoordinate.substring(1, 2);
		String min2 = rawCoordinate.substring(16, 17);
		Hatirlatma_Ogle.offsetText = CoordinateConverter.joinThreeToDouble(deg2, new StringBuilder(), min2, dirPart);
		String sec3 = rawCoordinate.substring(24, 25);
		Hatirlatma_Ogle.marginText = CoordinateConverter.joinThreeToDouble(sec3, new StringBuilder(), secPart, dirPart);
		Hatirlatma_Ogle.scaleValue = Double.parseDouble((String) deg2 + dirPart);
		SharedPreferences prefs = Hatirlatma_Ogle.context.getSharedPreferences("Search.Settings", Context.MODE_PRIVATE);
		// A missing "enlem" or "boylam" key falls back to the default string, while a non-numeric
		// stored value throws NumberFormatException.
		Hatirlatma_Ogle.latitude = Double.parseDouble(prefs.getString("enlem", "41.012"));
		Hatirlatma_Ogle.longitude = Double.parseDouble(prefs.getString("boylam", "28.974"));
		Hatirlatma_Ogle.calculationOption = Ayarlar.LanguageSettings.getCalculationOption(Hatirlatma_Ogle.context);
		Hatirlatma_Ogle.codeSetting = prefs.getInt("ikodu", 1);
		Hatirlatma_Ogle.minuteSetting = prefs.getInt("sm", 30);
		Context ctx = Hatirlatma_Ogle.context;
		try {
			Hatirlatma_Ogle.timeList = new ArrayList<PrayerTime>();
			Calendar cal = Calendar.getInstance();
			int year = cal.get(Calendar.YEAR);
			// Calendar.MONTH counts from zero, so 1 is added to pass months 1 to 12 to both the
			// calculator and the stored-list key.
			int month = cal.get(Calendar.MONTH) + 1;
			int day = cal.get(Calendar.DAY_OF_MONTH);
			if (Ayarlar.LanguageSettings.getTimesSource(ctx) == 0) {
				Hatirlatma_Ogle.timeList = PrayerTimesCalculator.calculate(ctx, Hatirlatma_Ogle.codeSetting, Hatirlatma_Ogle.minuteSetting, Hatirlatma_Ogle.longitude, Hatirlatma_Ogle.latitude, 1, Hatirlatma_Ogle.calculationOption, day, month, year, Hatirlatma_Ogle.baseText, Hatirlatma_Ogle.baseValue, Hatirlatma_Ogle.extraText, Hatirlatma_Ogle.shortText, Hatirlatma_Ogle.offsetText, Hatirlatma_Ogle.marginText, Hatirlatma_Ogle.scaleValue);
			} else {
				// Vakitler yıl+ay+gün anahtarıyla okunur
				String tDay = AdsHelper.padLeadingZero(String.valueOf(day));
				String tMonth = AdsHelper.padLeadingZero(String.valueOf(month));
				// The key is built by joining year, month and day text before Long.parseLong, so
				// the padding keeps month and day at fixed positions in the number.
				String key = year + tMonth + tDay;
				int arg3 = 0;
				Hatirlatma_Ogle.timeList = AdsHelper.loadVakitList(ctx, Long.parseLong(key), arg3);
			}
		} catch (Exception e2) {}
	}

	@Override
	public final void onPreExecute() {}

	@Override
	public final void onPostExecute(Object obj) {
		try {

			// "1021" turns the whole alarm on or off, and "1021u" followed by the weekday index
			// controls that day alone. A missing key counts as enabled.
			boolean showNotification = Hatirlatma_Ogle.context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
					.getBoolean(String.valueOf(1021), true);

			if (showNotification) {

				AlarmManager alarmManager = (AlarmManager) Hatirlatma_Ogle.context.getSystemService(Context.ALARM_SERVICE);
				int dayOfWeek = Hatirlatma_Ogle.getDayOfWeekIndex();

				boolean dailyAlarmEnabled = Hatirlatma_Ogle.context
						.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("1021u" + dayOfWeek,
								true);

				if (dailyAlarmEnabled) {

					// If doInBackground failed, timeList is the empty list it created first, so
					// get(0) throws and the outer catch skips scheduling.
					String selectedTime = ((PrayerTime) Hatirlatma_Ogle.timeList.get(0)).ogle;
					int alarmTimeIndex = GelismisAyarlar.AlarmSettingsFragment.getAlarmTime(1021,
                            Hatirlatma_Ogle.context, dayOfWeek);
					// The stored index is an offset into the alarm_zamanlari_values resource
					// array, whose text is parsed as minutes. A value of 0 leaves the ogle time
					// unchanged.
					int minutesToShift = Integer.parseInt(
                            Hatirlatma_Ogle.context.getResources().getStringArray(R.array.alarm_zamanlari_values)[alarmTimeIndex]);
					int alarmShiftType = GelismisAyarlar.AlarmSettingsFragment.getAlarmTimeType(1021, Hatirlatma_Ogle.context,
							dayOfWeek);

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
							// Türüne göre (geri veya ileri) dakika ekle/çıkar
							calendar.add(Calendar.MINUTE, alarmShiftType == 0 ? -minutesToShift : minutesToShift);
							shiftedTimeStr = sdf.format(calendar.getTime());
						} catch (Exception e) {
							shiftedTimeStr = "";
						}

						// An unparsable selectedTime reaches setTime as null and fails. The empty
						// string then keeps the original, unshifted time.
						if (shiftedTimeStr.toString().trim().length() != 0) {
							selectedTime = shiftedTimeStr;
						}
					}

					// Appending ":00" turns HH:mm into the hh:mm:ss form Time.valueOf requires,
					// and only its hour and minute are copied onto today.
					Date timeToAlarm = Time.valueOf(selectedTime + ":00");

					Calendar calendar = Calendar.getInstance();
					calendar.set(Calendar.HOUR_OF_DAY, timeToAlarm.getHours());
					calendar.set(Calendar.MINUTE, timeToAlarm.getMinutes());
					calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
					calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));

					Calendar now = Calendar.getInstance();
					// A time already behind now is moved one day ahead, so the alarm is always set
					// for the future.
					if (calendar.before(now)) {
						calendar.add(Calendar.DAY_OF_MONTH, 1);
					}

					// Devices from Lollipop get an alarm clock entry that reuses the same
					// PendingIntent to show it; earlier ones get a plain exact RTC_WAKEUP alarm.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						alarmManager.setAlarmClock(
                                new AlarmManager.AlarmClockInfo(
                                        calendar.getTimeInMillis(),
                                        Hatirlatma_Ogle.getPendingIntent(Hatirlatma_Ogle.context)),
                                Hatirlatma_Ogle.getPendingIntent(Hatirlatma_Ogle.context));
					} else {
						alarmManager.setExact(
								AlarmManager.RTC_WAKEUP,
								calendar.getTimeInMillis(),
								Hatirlatma_Ogle.getPendingIntent(Hatirlatma_Ogle.context));
					}
				}
			}
		} catch (Exception e) {}
	}

	@Override
	public final void onCancelled() {}
}
