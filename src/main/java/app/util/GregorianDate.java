package app.util;

import android.content.Context;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The Gregorian date of a day as the screens and the widget show it: day, month, year, weekday. */
public final class GregorianDate {

    public final Calendar calendar;
    public final Context context;

    public GregorianDate(Calendar calendar, Context context) {
        this.calendar = calendar;
        this.context = context;
    }

    public String format() {
        return new SimpleDateFormat("d MMMM yyyy EEEE", context.getResources().getConfiguration().getLocales().get(0))
                .format(calendar.getTime());
    }

    /** The same text, where the widget reads it. */
    public String formatForWidget() throws IOException {
        return format();
    }
}
