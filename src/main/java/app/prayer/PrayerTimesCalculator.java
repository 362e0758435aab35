package app.prayer;

import android.content.Context;

import app.data.PrayerTime;
import app.util.AdsHelper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The app's prayer-time calculator (the minifier put it in this package). For each day it works
 * out the sun's declination and the equation of time, then noon and the times at which the sun
 * stands at the twilight, horizon and afternoon-shadow heights.
 */
public final class PrayerTimesCalculator {

    /**
     * @param standardMeridian the place's standard meridian in degrees (the UTC offset times 15)
     * @param summerHours hours added for summer time
     * @param day 0 with month and year 0 means today; month runs from 1 to 12
     * @param circle degrees in a circle; secondsPerHour, yearsPerCentury: time units
     * @param fajrAngle sun's depth below the horizon at imsak; ishaAngle the same at yatsı
     * @param minutesPerHour minutes in an hour; shadowFactor the afternoon shadow length (ikindi)
     */
    public static ArrayList<PrayerTime> calculate(Context context, int locationCode, int standardMeridian, double longitude,
            double latitude, int dayCount, int summerHours, int day, int month, int year, double circle,
            double secondsPerHour, double yearsPerCentury, double fajrAngle, double ishaAngle, double minutesPerHour,
            double shadowFactor) {
        Calendar date = Calendar.getInstance();
        if (day != 0 || month != 0 || year != 0) {
            date.set(year, month - 1, day);
        }
        double zone = standardMeridian * 24 / circle + summerHours;
        ArrayList<PrayerTime> days = new ArrayList<>();
        for (int i = 0; i < dayCount; i++) {
            int y = date.get(Calendar.YEAR), m = date.get(Calendar.MONTH) + 1, d = date.get(Calendar.DAY_OF_MONTH);
            // Julian centuries from J2000.0 at the place's noon
            double julianDay = julianDay(y, m, d) + (12 - zone) / 24;
            double t = (julianDay - 2451545.0) / (365.25 * yearsPerCentury);
            double meanLongitude = normalize(280.46646 + t * (36000.76983 + 0.0003032 * t), circle);
            double anomaly = Math.toRadians(357.52911 + t * (35999.05029 - 0.0001537 * t));
            double eccentricity = 0.016708634 - t * (0.000042037 + 0.0000001267 * t);
            double center = Math.sin(anomaly) * (1.914602 - t * (0.004817 + 0.000014 * t))
                    + Math.sin(2 * anomaly) * (0.019993 - 0.000101 * t) + Math.sin(3 * anomaly) * 0.000289;
            double omega = Math.toRadians(125.04 - 1934.136 * t);
            double apparentLongitude = Math.toRadians(meanLongitude + center - 0.00569 - 0.00478 * Math.sin(omega));
            double obliquity = Math.toRadians(23 + (26 + (21.448 - t * (46.815 + t * (0.00059 - t * 0.001813))) / 60) / 60
                    + 0.00256 * Math.cos(omega));
            double declination = Math.asin(Math.sin(obliquity) * Math.sin(apparentLongitude));
            double v = Math.pow(Math.tan(obliquity / 2), 2);
            double l0 = Math.toRadians(meanLongitude);
            double equationOfTime = Math.toDegrees(v * Math.sin(2 * l0) - 2 * eccentricity * Math.sin(anomaly)
                    + 4 * eccentricity * v * Math.sin(anomaly) * Math.cos(2 * l0) - 0.5 * v * v * Math.sin(4 * l0)
                    - 1.25 * eccentricity * eccentricity * Math.sin(2 * anomaly)) * 24 / circle;
            double noon = 12 + zone - longitude * 24 / circle - equationOfTime;
            double lat = Math.toRadians(latitude);
            double horizon = hourAngle(-0.833, lat, declination, circle);
            double shadow = Math.toDegrees(Math.atan(1 / (shadowFactor + Math.tan(Math.abs(lat - declination)))));

            PrayerTime times = new PrayerTime();
            times.date = AdsHelper.formatDate(context, y * 10000L + m * 100 + d);
            times.dayName = AdsHelper.dayName(context, date.get(Calendar.DAY_OF_WEEK));
            times.imsakMinutes = minutes(noon - hourAngle(-fajrAngle, lat, declination, circle), secondsPerHour, minutesPerHour);
            times.gunesMinutes = minutes(noon - horizon, secondsPerHour, minutesPerHour);
            times.ogleMinutes = minutes(noon, secondsPerHour, minutesPerHour);
            times.ikindiMinutes = minutes(noon + hourAngle(shadow, lat, declination, circle), secondsPerHour, minutesPerHour);
            times.aksamMinutes = minutes(noon + horizon, secondsPerHour, minutesPerHour);
            times.yatsiMinutes = minutes(noon + hourAngle(-ishaAngle, lat, declination, circle), secondsPerHour, minutesPerHour);
            times.imsak = text(times.imsakMinutes, minutesPerHour);
            times.gunes = text(times.gunesMinutes, minutesPerHour);
            times.ogle = text(times.ogleMinutes, minutesPerHour);
            times.ikindi = text(times.ikindiMinutes, minutesPerHour);
            times.aksam = text(times.aksamMinutes, minutesPerHour);
            times.yatsi = text(times.yatsiMinutes, minutesPerHour);
            days.add(times);
            date.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private static double julianDay(int year, int month, int day) {
        if (month <= 2) {
            year--;
            month += 12;
        }
        int century = year / 100;
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + 2 - century + century / 4 - 1524.5;
    }

    /**
     * Hours from noon until the sun stands at the given height (degrees, negative below the
     * horizon). Where it never gets there that day, the nearest it comes (midnight or noon) is used.
     */
    private static double hourAngle(double height, double latitude, double declination, double circle) {
        double cos = (Math.sin(Math.toRadians(height)) - Math.sin(latitude) * Math.sin(declination))
                / (Math.cos(latitude) * Math.cos(declination));
        return Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) * 24 / circle;
    }

    private static double normalize(double degrees, double circle) {
        return degrees - circle * Math.floor(degrees / circle);
    }

    /** Minutes of the day, rounded to the nearest minute and kept within one day. */
    private static int minutes(double hours, double secondsPerHour, double minutesPerHour) {
        int minutes = (int) Math.round(hours * secondsPerHour / minutesPerHour);
        int day = (int) (24 * minutesPerHour);
        return ((minutes % day) + day) % day;
    }

    private static String text(int minutes, double minutesPerHour) {
        return AdsHelper.padLeadingZero(String.valueOf(minutes / (int) minutesPerHour)) + ":"
                + AdsHelper.padLeadingZero(String.valueOf(minutes % (int) minutesPerHour));
    }
}
