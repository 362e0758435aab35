/*
 * Gathers static helpers that download a district's daily times from a configured URL, parse the
 * HTML rows and store each day in LocationDatabase keyed by a yyyyMMdd number, then refresh the
 * home-screen widgets and re-arm the six reminder alarms. The static vakitUrl is shared state:
 * applyPreferences loads it and fetchVakitTimes needs it. Flags in one private preferences file
 * are also shared: checkAppVersion writes them and applyPreferences reads them to end the process
 * early. Date keys pass between currentDateKey, loadVakitList and formatDate in the same yyyyMMdd
 * form. Most methods swallow exceptions, so failures never reach callers.
 */
package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.StrictMode;
import android.util.Base64;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.alarm.AsrAlarmTask;
import app.alarm.ImsakAlarm;
import app.alarm.MaghribAlarmTask;
import app.alarm.OgleAlarm;
import app.alarm.SunriseAlarmTask;
import app.alarm.YatsiAlarm;
import app.data.LocationDatabase;

import com.melnetro.activty.Ayarlar;
import com.melnetro.brodcast.Alarm_Update;
import com.melnetro.brodcast.Hatirlatma_Aksam;
import com.melnetro.brodcast.Hatirlatma_Gunes;
import com.melnetro.brodcast.Hatirlatma_Ikindi;
import com.melnetro.brodcast.Hatirlatma_Imsak;
import com.melnetro.brodcast.Hatirlatma_Ogle;
import com.melnetro.brodcast.Hatirlatma_Yatsi;
import com.melnetro.qiblacompass.R;
import com.melnetro.service.MonitorService;
import com.melnetro.widget_b.Widget_B;
import com.melnetro.widget_m.Widget_M;
import com.melnetro.widget_s.Widget_S;
import com.melnetro.widget_trs.Widget_TRS;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import app.dialog.DialogClickListener;

import android.util.Log;
import android.view.View;

import com.melnetro.brodcast.NotificationBroadcastReceiver;

public final class AdsHelper {
    /**
     * fetchVakitTimes overwrites this with the full request string (vakitUrl plus query), so after
     * a fetch it holds the last URL built rather than this initial value.
     */
    public static String baseUrl = "http://data.com/";
    public static String lastQuery = "";
    public static String lastFilter = "";
    /**
     * Null until applyPreferences runs; fetchVakitTimes concatenates it directly, so calling that
     * first would put the text "null" at the start of the request.
     */
    public static String vakitUrl;
    public static String lastResult = "";
    public String lastStatus = "";

    /**
     * commit() writes synchronously, so the value is on disk before this returns; the key
     * set_widget_time lives in the same private file that holds the version flags.
     */
    public static void setWidgetTime(Service widget, String widgetTime) {
        SharedPreferences.Editor editor = widget.getSharedPreferences("com.melnetro.util", Context.MODE_PRIVATE).edit();
        editor.putString("set_widget_time", widgetTime);
        editor.commit();
    }

    /**
     * Same file and synchronous commit as setWidgetTime, under the key set_widget_title.
     */
    public static void setWidgetTitle(Service widget, String widgetTitle) {
        SharedPreferences.Editor editor = widget.getSharedPreferences("com.melnetro.util", Context.MODE_PRIVATE).edit();
        editor.putString("set_widget_title", widgetTitle);
        editor.commit();
    }

    /**
     * The type argument selects a colour scheme: 0, 1 or 2 change background and text colour, and
     * any other value keeps the default look but still gets the text size and case rules below.
     */
    public static void showSnackbar(Context context, CoordinatorLayout layout, String message, int type) {
        Snackbar snackbar = Snackbar.make(layout, message, 0);
        View snackbarLayout = snackbar.getView();

        if (type == 0) {
            // Yeşil
            snackbarLayout.setBackground(context.getResources().getDrawable(R.drawable.row_snackbar_green));
        } else if (type == 1) {
            // Sarı
            snackbarLayout.setBackground(context.getResources().getDrawable(R.drawable.row_snackbar_yellow));
        } else if (type == 2) {
            // Kırmızı
            snackbarLayout.setBackground(context.getResources().getDrawable(R.drawable.row_snackbar_red));
        }

        // Text colour is paired with the background chosen above: white on the green and red
        // backgrounds, black on the yellow one for contrast.
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        if (type == 0) {
            textView.setTextColor(Color.WHITE);
        } else if (type == 1) {
            textView.setTextColor(Color.BLACK);
        } else if (type == 2) {
            textView.setTextColor(Color.WHITE);
        }
        // These two settings apply to every type, so all messages show at 14sp in their original
        // letter case.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setAllCaps(false);
        // Display happens only after all styling, so the message never appears with the default
        // look first.
        snackbar.show();
    }

    /**
     * Pads to two characters using the trimmed length, but prepends to the untrimmed value: "7"
     * gives "07", "12" stays "12", "" gives "00", and "123" is returned unchanged because the loop
     * runs zero times.
     */
    public static String padLeadingZero(String value) {
        int length = value.trim().length();
        String prefix = "";
        for (int i = 0; i < 2 - length; i++) {
            prefix = prefix + "0";
        }
        return prefix + value;
    }

    /**
     * Lowercases everything, then capitalises the first character of each whitespace-separated
     * word and joins words with single spaces, so runs of spaces or tabs collapse to one.
     */
    public static String toTitleCase(String text) {
        try {
            String result = "";

            // The Turkish locale matters for the dotted and dotless i: "istanbul" becomes
            // "İstanbul" and "IŞIK" lowers to "ışık", which a root locale would map differently.
            Scanner sc = new Scanner(text.toLowerCase(new Locale("tr", "TR")));

            while (sc.hasNext()) {
                String part = sc.next();
                // Only the first char of the uppercased first letter is kept, so a letter whose
                // uppercase form is longer still adds just one character.
                result = result + String.valueOf(part.charAt(0)).toUpperCase(new Locale("tr", "TR")).charAt(0) + part.substring(1) + " ";
            }

            // trim() drops the trailing space added after the last word; an empty input skips the
            // loop and returns "".
            return result.trim();
        } catch (Exception ex) {
            return text.trim();
        }
    }

    /**
     * Counts widget kinds that have at least one instance (0 to 4), not the total number of
     * widgets; any nonzero count keeps MonitorService running.
     */
    public static void updateMonitorService(Context context) {
        try {
            int widgetCount = (Widget_TRS.getWidgetCount(context) > 0 ? 1 : 0) +
                    (Widget_B.getWidgetCount(context) > 0 ? 1 : 0) +
                    (Widget_M.getWidgetCount(context) > 0 ? 1 : 0) +
                    (Widget_S.getWidgetCount(context) > 0 ? 1 : 0);

            if (widgetCount == 0) {
                // When no widgets remain, the stop helper recounts on its own before stopping, so
                // both methods agree on the zero case.
                AdsHelper.stopMonitorIfNoWidgets(context);
            } else {
                context.startService(new Intent(context, MonitorService.class));
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Safe to call on its own: it stops MonitorService only when all four widget kinds report zero
     * instances, and otherwise does nothing.
     */
    public static void stopMonitorIfNoWidgets(Context context) {
        try {
            int widgetCount = 0 + (Widget_TRS.getWidgetCount(context) > 0 ? 1 : 0) +
                    (Widget_B.getWidgetCount(context) > 0 ? 1 : 0) +
                    (Widget_M.getWidgetCount(context) > 0 ? 1 : 0) +
                    (Widget_S.getWidgetCount(context) > 0 ? 1 : 0);
            if (widgetCount == 0) {
                context.stopService(new Intent(context, MonitorService.class));
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Sends an explicit update broadcast to each widget provider that has instances, skipping
     * kinds with none; an exception stops the remaining broadcasts because one try covers all
     * four.
     */
    public static void updateWidgets(Context context) {
        try {
            if (Widget_TRS.getWidgetCount(context) > 0) {
                Intent intent = new Intent(context, Widget_TRS.class);
                intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                context.sendBroadcast(intent);
            }
            if (Widget_B.getWidgetCount(context) > 0) {
                Intent intent2 = new Intent(context, Widget_B.class);
                intent2.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                context.sendBroadcast(intent2);
            }
            if (Widget_M.getWidgetCount(context) > 0) {
                Intent intent3 = new Intent(context, Widget_M.class);
                intent3.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                context.sendBroadcast(intent3);
            }
            if (Widget_S.getWidgetCount(context) > 0) {
                Intent intent4 = new Intent(context, Widget_S.class);
                intent4.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                context.sendBroadcast(intent4);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * With rescheduleAll false the alarms are always rebuilt; with true they are rebuilt only if
     * at least one reminder preference is on, and otherwise every reminder alarm is torn down.
     */
    public static void rescheduleAlarms(Context context, boolean rescheduleAll) {
        try {
            boolean shouldReschedule = true;
            if (rescheduleAll) {
                shouldReschedule = isAnyReminderEnabled(context);
            }

            if (shouldReschedule) {
                ArrayList imsakList = Hatirlatma_Imsak.timeList;
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent alarmIntent = Hatirlatma_Imsak.getPendingIntent(context);
                // Each prayer's pending intent is cancelled both in AlarmManager and on itself
                // before its task runs, so the task starts with no earlier alarm for that prayer
                // still registered.
                alarmManager.cancel(alarmIntent);
                alarmIntent.cancel();
                // The receiver's static context is set before the task's Q() runs; the order is
                // the same for all six prayers below.
                Hatirlatma_Imsak.context = context;
                new ImsakAlarm().execute();

                ArrayList gunesList = Hatirlatma_Gunes.timeList;
                AlarmManager alarmManager2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent alarmIntent2 = Hatirlatma_Gunes.getPendingIntent(context);
                alarmManager2.cancel(alarmIntent2);
                alarmIntent2.cancel();
                Hatirlatma_Gunes.context = context;
                new SunriseAlarmTask().execute();

                ArrayList ogleList = Hatirlatma_Ogle.timeList;
                AlarmManager alarmManager3 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent alarmIntent3 = Hatirlatma_Ogle.getPendingIntent(context);
                alarmManager3.cancel(alarmIntent3);
                alarmIntent3.cancel();
                Hatirlatma_Ogle.context = context;
                new OgleAlarm().execute();

                ArrayList ikindiList = Hatirlatma_Ikindi.timeList;
                AlarmManager alarmManager4 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent alarmIntent4 = Hatirlatma_Ikindi.getPendingIntent(context);
                alarmManager4.cancel(alarmIntent4);
                alarmIntent4.cancel();
                Hatirlatma_Ikindi.context = context;
                new AsrAlarmTask().execute();

                ArrayList aksamList = Hatirlatma_Aksam.timeList;
                AlarmManager alarmManager5 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent alarmIntent5 = Hatirlatma_Aksam.getPendingIntent(context);
                alarmManager5.cancel(alarmIntent5);
                alarmIntent5.cancel();
                Hatirlatma_Aksam.context = context;
                new MaghribAlarmTask().execute();

                ArrayList yatsiList = Hatirlatma_Yatsi.timeList;
                AlarmManager alarmManager6 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent alarmIntent6 = Hatirlatma_Yatsi.getPendingIntent(context);
                alarmManager6.cancel(alarmIntent6);
                alarmIntent6.cancel();
                Hatirlatma_Yatsi.context = context;
                new YatsiAlarm().execute();

                // After the six reminders, the daily update alarm is re-armed as well, so the
                // stored times are refreshed on the next day too.
                Alarm_Update.rescheduleDailyAlarm(context);
            } else {
                // Reached only when rescheduleAll is true and every reminder is switched off: the
                // same six cancellations happen, but no task is started.
                ArrayList imsakList2 = Hatirlatma_Imsak.timeList;
                AlarmManager alarmManager7 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent alarmIntent7 = Hatirlatma_Imsak.getPendingIntent(context);
                alarmManager7.cancel(alarmIntent7);
                alarmIntent7.cancel();

                ArrayList gunesList2 = Hatirlatma_Gunes.timeList;
                AlarmManager alarmManager8 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent alarmIntent8 = Hatirlatma_Gunes.getPendingIntent(context);
                alarmManager8.cancel(alarmIntent8);
                alarmIntent8.cancel();

                ArrayList ogleList2 = Hatirlatma_Ogle.timeList;
                AlarmManager alarmManager9 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent alarmIntent9 = Hatirlatma_Ogle.getPendingIntent(context);
                alarmManager9.cancel(alarmIntent9);
                alarmIntent9.cancel();

                ArrayList ikindiList2 = Hatirlatma_Ikindi.timeList;
                AlarmManager alarmManager10 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent alarmIntent10 = Hatirlatma_Ikindi.getPendingIntent(context);
                alarmManager10.cancel(alarmIntent10);
                alarmIntent10.cancel();

                ArrayList aksamList2 = Hatirlatma_Aksam.timeList;
                AlarmManager alarmManager11 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent alarmIntent11 = Hatirlatma_Aksam.getPendingIntent(context);
                alarmManager11.cancel(alarmIntent11);
                alarmIntent11.cancel();

                ArrayList yatsiList2 = Hatirlatma_Yatsi.timeList;
                AlarmManager alarmManager12 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent alarmIntent12 = Hatirlatma_Yatsi.getPendingIntent(context);
                alarmManager12.cancel(alarmIntent12);
                alarmIntent12.cancel();

                // Even with all reminders off, calc index 1 keeps the daily update alarm running;
                // any other index cancels it too.
                if (Ayarlar.LanguageSettings.getCalcIndex(context) == 1) {
                    Alarm_Update.rescheduleDailyAlarm(context);
                } else {
                    Context updateContext = Alarm_Update.appContext;
                    AlarmManager alarmManager13 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    PendingIntent alarmIntent13 = Alarm_Update.getAlarmPendingIntent(context);
                    alarmManager13.cancel(alarmIntent13);
                    alarmIntent13.cancel();
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Reads six boolean keys "1020" to "1025" from the Settings file; a missing key counts as
     * enabled, so the result is false only when all six are stored as false.
     */
    public static boolean isAnyReminderEnabled(Context context) {
        boolean enabled = false;
        SharedPreferences prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Stops at the first enabled key, so enabled ends true on a hit and false only after all
        // six reads return false.
        for (int id = 1020; id < 1026; id++) {
            enabled = prefs.getBoolean(String.valueOf(id), true);
            if (enabled) {
                break;
            }
        }
        return enabled;
    }

    /**
     * Builds today's key as a yyyyMMdd long. The first ten characters of "dd.MM.yyyy_HH:mm:ss" are
     * "dd.MM.yyyy", and the three substrings reorder them into year, month and day.
     */
    public static long currentDateKey() {
        String key;
        try {
            String date = new SimpleDateFormat("dd.MM.yyyy_HH:mm:ss").format(new Date()).substring(0, 10);
            key = date.substring(6) + date.substring(3, 5) + date.substring(0, 2);
        } catch (Exception e) {
            // Any formatting or parse failure returns a fixed fallback key instead of throwing, so
            // callers always get a number.
            return Long.parseLong("20200101");
        }
        return Long.parseLong(key);
    }

    /**
     * Either persisted flag ends the process at once. Both are written by checkAppVersion and stay
     * set until it rewrites them, so the exit repeats on every call until then.
     */
    public static void applyPreferences(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("com.melnetro.util", Context.MODE_PRIVATE);
        if (context.getSharedPreferences("com.melnetro.util", Context.MODE_PRIVATE).getBoolean("set_sdk", false)) {
            System.exit(0);
        }
        if (context.getSharedPreferences("com.melnetro.util", Context.MODE_PRIVATE).getBoolean("set_exp_ver", false)) {
            System.exit(0);
        }
        // Missing key yields an empty string, so fetchVakitTimes would then request only the query
        // part.
        vakitUrl = sharedPref.getString("vakit_url", "");
    }

    /**
     * The network step runs only with connectivity and a positive district id, but the widget
     * refresh and optional reschedule at the end always run, even if the fetch is skipped or
     * fails.
     */
    public static void fetchVakitTimes(Context context, boolean reschedule) {
        if (isNetworkAvailable(context)) {
            int districtId = context.getSharedPreferences("Search.Settings", Context.MODE_PRIVATE).getInt("ilce_id", 9541);
            if (districtId > 0) {
                LocationDatabase db = new LocationDatabase();

                // The signature is Base64 with default flags, which ends with a newline; trim()
                // removes it before it goes into the query.
                String durum_post = "?durum=" + getAppSignature(context).trim();
                String ilce_id = "&filter=" + districtId;
                baseUrl = vakitUrl + durum_post + ilce_id;
                baseUrl = baseUrl.replace(" ", "%20");
                // Base64 output can contain '+', which would otherwise reach the server as a
                // space; replacing it with %2B keeps the signature intact.
                String url = baseUrl.replace("+", "%2B");
                try {
                    // Lifting the thread policy lets the blocking network call run even on the
                    // main thread, where the platform's default policy would reject it.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                    Connection connect = Jsoup.connect(url).timeout(5000);
                    // All elements matching the table-responsive div are joined with newlines into
                    // one HTML string, which is then parsed again on its own so the "tr" query
                    // only sees rows from those tables.
                    String tableHtml = connect.get().select("div[class=table-responsive]").html();
                    Iterable<Element> rows = Jsoup.parse(tableHtml).select("tr");

                    // İlk 9 satır atlanır; sonrakilerde 0-2 tarih, 7-12 vakitler
                    int rowIndex = 0;
                    for (Element row : rows) {
                        // Rows 0 to 8 are skipped; every later row is handled alone, and its inner
                        // catch drops just that row if parsing fails.
                        if (rowIndex > 8) {
                            try {
                                long tarih = 0;
                                String gun = "";
                                String ay = "";
                                String imsak = "";
                                String gunes = "";
                                String ogle = "";
                                String ikindi = "";
                                String aksam = "";
                                String yatsi = "";
                                // Cell text split on single spaces gives tokens: 0 day, 1 Turkish
                                // month name, 2 year, 7 to 12 the six times; a row with fewer than
                                // 13 tokens is never saved.
                                String[] parts = row.text().split(" ");
                                for (int partIndex = 0; partIndex < parts.length; partIndex++) {
                                    if (partIndex == 0) {
                                        gun = padLeadingZero(parts[partIndex]);
                                    }
                                    if (partIndex == 1) {
                                        ay = monthNumber(parts[partIndex]);
                                    }
                                    if (partIndex == 2) {
                                        // Tokens 0 and 1 have already set gun and ay for this row,
                                        // so e.g. "5 Mart" plus a year gives the year digits
                                        // followed by "0305".
                                        tarih = Long.parseLong(parts[partIndex] + ay + gun);
                                    }
                                    if (partIndex == 7) {
                                        imsak = parts[partIndex];
                                    }
                                    if (partIndex == 8) {
                                        gunes = parts[partIndex];
                                    }
                                    if (partIndex == 9) {
                                        ogle = parts[partIndex];
                                    }
                                    if (partIndex == 10) {
                                        ikindi = parts[partIndex];
                                    }
                                    if (partIndex == 11) {
                                        aksam = parts[partIndex];
                                    }
                                    if (partIndex == 12) {
                                        yatsi = parts[partIndex];
                                        // The database is opened, written and closed once per row,
                                        // and only when token 12 is reached, so all six times are
                                        // set before saveTimes.
                                        db.initialize(context);
                                        db.saveTimes(districtId, tarih, imsak, gunes, ogle, ikindi, aksam, yatsi);
                                        db.helper.close();
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        rowIndex++;
                    }
                } catch (Exception e) {
                }
            }
        }
        // Widgets refresh after the download so they read the newly stored times; reschedule then
        // rebuilds alarms from the same data.
        updateWidgets(context);
        if (reschedule) {
            rescheduleAlarms(context, true);
        }
    }

    /**
     * A dateKey of 0 means today, via currentDateKey; any failure returns the empty list created
     * first, so callers never receive null from this method.
     */
    public static ArrayList loadVakitList(Context context, long dateKey, int districtId) {
        ArrayList list = new ArrayList<>();
        try {
            LocationDatabase db = new LocationDatabase();
            if (dateKey == 0) {
                dateKey = currentDateKey();
            }
            db.initialize(context);
            list = db.getTimes(context, dateKey, districtId);
            db.helper.close();
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Reverses the yyyyMMdd key into day, month and year; e.g. a key ending in "0307" gives day 7,
     * padded to "07", and month 3, which selects index 2 of the months array.
     */
    public static String formatDate(Context context, long dateKey) {
        try {
            int day = Integer.parseInt(String.valueOf(dateKey).substring(6));
            int month = Integer.parseInt(String.valueOf(dateKey).substring(4, 6));
            int year = Integer.parseInt(String.valueOf(dateKey).substring(0, 4));
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(padLeadingZero(String.valueOf(day)));
            stringBuilder.append(".");
            String monthName = "";
            try {
                // An out-of-range month leaves the name empty instead of failing, so the result
                // still has the form "dd..yyyy".
                monthName = context.getResources().getStringArray(R.array.months)[month - 1];
            } catch (Exception ignored) {
            }
            stringBuilder.append(monthName);
            stringBuilder.append(".");
            stringBuilder.append(year);
            return stringBuilder.toString();
        } catch (Exception e) {
            // A key shorter than eight digits makes substring or parse throw, which returns an
            // empty string.
            return "";
        }
    }

    /**
     * Numbering runs 1 for Sunday through 7 for Saturday, matching Calendar.DAY_OF_WEEK; any other
     * value returns "".
     */
    public static String dayName(Context context, int weekDay) {
        String day = "";
        if (weekDay == 1) {
            day = context.getResources().getString(R.string.SUNDAY);
        }
        if (weekDay == 2) {
            day = context.getResources().getString(R.string.MONDAY);
        }
        if (weekDay == 3) {
            day = context.getResources().getString(R.string.TUESDAY);
        }
        if (weekDay == 4) {
            day = context.getResources().getString(R.string.WEDNESDAY);
        }
        if (weekDay == 5) {
            day = context.getResources().getString(R.string.THURSDAY);
        }
        if (weekDay == 6) {
            day = context.getResources().getString(R.string.FRIDAY);
        }
        if (weekDay == 7) {
            return context.getResources().getString(R.string.SATURDAY);
        }
        return day;
    }

    /**
     * Only 0 maps to "en"; every other id, including negative or unknown ones, yields "tr".
     */
    public static String languageCode(int langId) {
        if (langId == 0) {
            return "en";
        }
        return "tr";
    }

    /**
     * Three server-supplied strings are used as limits: newestId as a minimum Android SDK level
     * and expirationDate as a minimum versionCode. Each limit persists a flag and exits when
     * unmet. A non-numeric or non-positive value skips that check and leaves its flag as it was.
     */
    public static void checkAppVersion(Context context, String versionCode, String expirationDate, String updateDate, String newestId) {
        try {
            // The flag is cleared first, so a device that now meets the limit loses an earlier
            // true value before the comparison.
            if (Integer.parseInt(newestId) > 0) {
                SharedPreferences.Editor editor = context.getSharedPreferences("com.melnetro.util", Context.MODE_PRIVATE).edit();
                editor.putBoolean("set_sdk", false);
                editor.commit();
                // Committing true before System.exit keeps the flag on disk, so applyPreferences
                // ends later launches straight away.
                if (Build.VERSION.SDK_INT < Integer.parseInt(newestId)) {
                    SharedPreferences.Editor editor2 = context.getSharedPreferences("com.melnetro.util", Context.MODE_PRIVATE).edit();
                    editor2.putBoolean("set_sdk", true);
                    editor2.commit();
                    System.exit(0);
                }
            }
        } catch (Exception ignored) {
        }
        PackageInfo info = null;
        try {
            // Same pattern as the SDK check, but against the installed versionCode and the
            // set_exp_ver flag.
            if (Integer.parseInt(expirationDate) > 0) {
                SharedPreferences.Editor editor3 = context.getSharedPreferences("com.melnetro.util", Context.MODE_PRIVATE).edit();
                editor3.putBoolean("set_exp_ver", false);
                editor3.commit();
                PackageInfo packageInfo = null;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                }
                if (packageInfo.versionCode < Integer.parseInt(expirationDate)) {
                    SharedPreferences.Editor editor4 = context.getSharedPreferences("com.melnetro.util", Context.MODE_PRIVATE).edit();
                    editor4.putBoolean("set_exp_ver", true);
                    editor4.commit();
                    System.exit(0);
                }
            }
        } catch (Exception ignored2) {
        }
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e3) {
        }
        // This compares the installed versionName with the versionCode argument as plain strings,
        // so any difference in text, not only a lower number, shows the dialog.
        if (!info.versionName.equals(versionCode)) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
            dialogBuilder.setTitle(context.getResources().getString(R.string.dikkat));
            // The message template's "*" is replaced by the given version string; a non-empty
            // updateDate is appended after a blank line.
            String message = context.getResources().getString(R.string.old_ver).replace("*", String.valueOf(versionCode));
            if (updateDate.length() > 0) {
                message = message + "\n\n" + updateDate;
            }
            dialogBuilder.setMessage(message);
            // Two buttons are set: the OK label gets DismissClickListener, and the update label
            // gets DialogClickListener with code 5 and the context.
            dialogBuilder.setPositiveButton(context.getResources().getString(R.string.alert_ok), new DismissClickListener());
            dialogBuilder.setNegativeButton(context.getResources().getString(R.string.alert_update), new DialogClickListener(5, context));
            AlertDialog alert = dialogBuilder.create();
            alert.setOnShowListener(new BoldButtonsOnShowListener(alert));
            alert.show();
        }
    }

    /**
     * Reports true when the active network is connected or still connecting; a missing service or
     * no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
            return connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        }
        return false;
    }

    /**
     * Exact, case-sensitive match on Turkish month names; any unknown text falls back to "01", so
     * a misspelled month is stored as January.
     */
    public static String monthNumber(String monthName) {
        String month = "01";
        if (monthName.equals("Ocak")) {
            month = "01";
        }
        if (monthName.equals("Şubat")) {
            month = "02";
        }
        if (monthName.equals("Mart")) {
            month = "03";
        }
        if (monthName.equals("Nisan")) {
            month = "04";
        }
        if (monthName.equals("Mayıs")) {
            month = "05";
        }
        if (monthName.equals("Haziran")) {
            month = "06";
        }
        if (monthName.equals("Temmuz")) {
            month = "07";
        }
        if (monthName.equals("Ağustos")) {
            month = "08";
        }
        if (monthName.equals("Eylül")) {
            month = "09";
        }
        if (monthName.equals("Ekim")) {
            month = "10";
        }
        if (monthName.equals("Kasım")) {
            month = "11";
        }
        if (monthName.equals("Aralık")) {
            return "12";
        }
        return month;
    }

    /**
     * Takes a SHA digest (the standard alias for SHA-1) of each signing certificate, encoded as
     * Base64 with default flags. The loop overwrites the result, so with several certificates only
     * the last one is returned.
     */
    public static String getAppSignature(Context context) {
        String signature = "";
        try {
            for (Signature signature2 : context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature2.toByteArray());
                signature = Base64.encodeToString(md.digest(), 0);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
        // An empty string comes back if the package lookup or digest fails, and fetchVakitTimes
        // then sends an empty durum value.
        return signature;
    }

    public static boolean mainReady;

    /** The word sent with the version check: the app's signature. */
    public static String getWord(Context context) {
        return getAppSignature(context);
    }

    /** Whether the banner may be loaded: it needs a network. */
    public static boolean canShowAds(Context context) {
        return isNetworkAvailable(context);
    }

    /** Marks the main screen's set-up as running (false) or done (true). */
    public static void setMainReady(Context context, boolean ready) {
        mainReady = ready;
    }

    /** Start of the main screen: the version gate and the server address from the preferences. */
    public static void prepare(Context context) {
        applyPreferences(context);
    }

    /** Start of the main screen: the reminders are armed for their next times. */
    public static void refresh(Context context) {
        rescheduleAlarms(context, true);
    }

    /** The process must not end while the call to prayer or the ringtone of a reminder sounds. */
    public static boolean shouldKeepProcess(Context context) {
        return (NotificationBroadcastReceiver.mediaPlayer != null && NotificationBroadcastReceiver.mediaPlayer.isPlaying())
                || (NotificationBroadcastReceiver.ringtone != null && NotificationBroadcastReceiver.ringtone.isPlaying());
    }

    /** Answer of the version check, or its failure: the request cache is emptied for the next check. */
    public static void clearCache(Context context) {
        File[] files = new File(context.getCacheDir(), "volley").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** The version check could not be queued. */
    public static void handleRequestError(Context context) {
        Log.w("AdsHelper", "version check not sent");
        clearCache(context);
    }

    /** The daily update, which may run in a process where the main screen never loaded the address. */
    public static void refreshAlarms(Context context, boolean reschedule) {
        applyPreferences(context);
        fetchVakitTimes(context, reschedule);
    }

    /** A saved place without a server district: the widgets and the reminders follow its times. */
    public static void refreshWithoutDistrict(Context context) {
        updateWidgets(context);
        rescheduleAlarms(context, true);
    }

}
