package util;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.icu.util.ULocale;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The Hijri date of a Gregorian day, in two lines for the screens and the widget: the day and the
 * month, then the year.
 */
public final class DateInfoProvider {

    private final Date date;

    /** month runs from 1 to 12. */
    public DateInfoProvider(int year, int month, int day) {
        date = new GregorianCalendar(year, month - 1, day).getTime();
    }

    public String getFirstLine(Context context) {
        return format(context, "d MMMM");
    }

    public String getSecondLine(Context context) {
        return format(context, "y");
    }

    private String format(Context context, String pattern) {
        ULocale locale = ULocale.forLocale(context.getResources().getConfiguration().getLocales().get(0))
                .setKeywordValue("calendar", "islamic-umalqura");
        return new SimpleDateFormat(pattern, locale).format(date);
    }
}
