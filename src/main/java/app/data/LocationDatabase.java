/*
 * Stores and reads per-location, per-date time rows in a "vakit" table, through a writable
 * database from AppDatabaseHelper. initialize, which open and ensureCopied both call, must run
 * first; it sets database and db to the same handle. saveTimes inserts a row, or updates it when
 * the location and date already exist. getTimes reads the rows for the location saved in
 * preferences and turns each into a PrayerTime with display strings, a weekday name and minutes
 * since midnight.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import app.util.AdsHelper;

import java.util.ArrayList;
import java.util.Calendar;

public final class LocationDatabase {

    public AppDatabaseHelper helper;

    public SQLiteDatabase database;

    /** The same open database; the screens' tasks use this name. */
    public SQLiteDatabase db;

    /**
     * The date is a numeric key matched by equality, and the six time strings are stored as given.
     * Reserved columns rez1 to rez5 are written as 0 and rez6 to rez10 as empty strings.
     */
    public void saveTimes(int locationId, long date, String imsak, String gunes, String ogle,
            String ikindi, String aksam, String yatsi) {

        ContentValues values = new ContentValues();

        values.put("IKODU", locationId);
        values.put("vtar", date);
        values.put("imsak", imsak);
        values.put("gunes", gunes);
        values.put("ogle", ogle);
        values.put("ikindi", ikindi);
        values.put("aksam", aksam);
        values.put("yatsi", yatsi);
        values.put("rez1", 0);
        values.put("rez2", 0);
        values.put("rez3", 0);
        values.put("rez4", 0);
        values.put("rez5", 0);
        values.put("rez6", "");
        values.put("rez7", "");
        values.put("rez8", "");
        values.put("rez9", "");
        values.put("rez10", "");

        boolean exist = false;

        try {

            Cursor test = database.rawQuery("select " + "_id" + "  from " + "vakit" + " where IKODU"
                    + "= " + locationId + " and " + "vtar" + "= " + date, null);

            // Any matching row sets exist; the inner loop only walks the rest of the cursor. If
            // the query throws, exist stays false and an insert is attempted.
            if (test.moveToFirst()) {
                while (test.moveToNext()) {
                }
                exist = true;
            }

            test.close();

        }

        catch (Exception exception) {
        }

        if (!exist) {
            database.insert("vakit", null, values);
        }

        else {
            // The update targets the same date and location pair that the existence check used.
            database.update("vakit", values, "vtar" + "=" + date + (" and IKODU" + "=" + locationId),
                    null);
        }

    }

    /**
     * When recursive is 1, returns every row for the location on or after dt; any other value
     * returns only rows dated exactly dt. Location 9541 is used when no preference is saved. A
     * query failure is swallowed, and whatever list was built is returned.
     */
    public ArrayList getTimes(Context context, long dt, int recursive) {

        int locationId = context.getSharedPreferences("Search.Settings", Context.MODE_PRIVATE).getInt("ilce_id", 9541);
        ArrayList result = new ArrayList();
        String query = (recursive != 1) ? ("select " + "*" + "  from " + "vakit" + " where IKODU"
                + "= " + locationId + " and " + "vtar" + "= " + dt) : ("select " + "*" + "  from "
                + "vakit" + " where IKODU" + "= " + locationId + " and " + "vtar" + ">= " + dt);

        Cursor cursor = null;

        Calendar calendar = Calendar.getInstance();

        try {

            cursor = database.rawQuery(query, null);

            if (cursor.moveToFirst()) {

                do {

                    PrayerTime everyDate = new PrayerTime();

                    // vtar is read as its decimal digits: the first four are the year, the next
                    // two the month, and the rest the day.
                    int day = Integer.parseInt(String.valueOf(cursor.getLong(cursor
                                    .getColumnIndex("vtar")))
                            .substring(6));

                    try {

                        // The month is reduced by one because Calendar months start at zero.
                        calendar.set(Integer.parseInt(String.valueOf(cursor.getLong(cursor
                                                .getColumnIndex("vtar")))
                                        .substring(0, 4)),
                                Integer.parseInt(String.valueOf(cursor.getLong(cursor
                                        .getColumnIndex("vtar")))
                                .substring(4, 6)) - 1, day);

                        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                        everyDate.date = AdsHelper.formatDate(context, cursor
                                .getLong(cursor.getColumnIndex("vtar")));

                        everyDate.dayName = AdsHelper.dayName(context, dayOfWeek);

                        everyDate.imsak = cursor.getString(cursor.getColumnIndex("imsak"));
                        try {
                            String array[] = cursor.getString(cursor.getColumnIndex("imsak")).split(":");
                            // Parses "HH:mm" into minutes, so "05:42" gives 5*60+42 = 342. A
                            // missing or non-numeric part gives 0 rather than dropping the row.
                            everyDate.imsakMinutes = Integer.parseInt(array[0]) *60 + Integer.parseInt(array[1]);
                        } catch (Exception ex) {
                            everyDate.imsakMinutes = 0;
                        }

                        everyDate.gunes = cursor.getString(cursor.getColumnIndex("gunes"));
                        try {
                            String array[] = cursor.getString(cursor.getColumnIndex("gunes")).split(":");
                            everyDate.gunesMinutes = Integer.parseInt(array[0]) *60 + Integer.parseInt(array[1]);
                        } catch (Exception ex) {
                            everyDate.gunesMinutes = 0;
                        }

                        everyDate.ogle = cursor.getString(cursor.getColumnIndex("ogle"));
                        try {
                            String array[] = cursor.getString(cursor.getColumnIndex("ogle")).split(":");
                            everyDate.ogleMinutes = Integer.parseInt(array[0]) *60 + Integer.parseInt(array[1]);
                        } catch (Exception ex) {
                            everyDate.ogleMinutes = 0;
                        }

                        everyDate.ikindi = cursor.getString(cursor.getColumnIndex("ikindi"));
                        try {
                            String array[] = cursor.getString(cursor.getColumnIndex("ikindi")).split(":");
                            everyDate.ikindiMinutes = Integer.parseInt(array[0]) *60 + Integer.parseInt(array[1]);
                        } catch (Exception ex) {
                            everyDate.ikindiMinutes = 0;
                        }

                        everyDate.aksam = cursor.getString(cursor.getColumnIndex("aksam"));
                        try {
                            String array[] = cursor.getString(cursor.getColumnIndex("aksam")).split(":");
                            everyDate.aksamMinutes = Integer.parseInt(array[0]) *60 + Integer.parseInt(array[1]);
                        } catch (Exception ex) {
                            everyDate.aksamMinutes = 0;
                        }

                        everyDate.yatsi = cursor.getString(cursor.getColumnIndex("yatsi"));
                        try {
                            String array[] = cursor.getString(cursor.getColumnIndex("yatsi")).split(":");
                            everyDate.yatsiMinutes = Integer.parseInt(array[0]) *60 + Integer.parseInt(array[1]);
                        } catch (Exception ex) {
                            everyDate.yatsiMinutes = 0;
                        }

                        result.add(everyDate);

                    }

                    catch (Exception exception1) {
                        // A malformed row ends reading; the rows read so far are returned
                        break;
                    }

                } while (cursor.moveToNext());
            }

            if (!cursor.isClosed())
                cursor.close();

        }

        catch (Exception exception) {
        }

        finally {

            // The finally block closes the cursor even when the query or reading throws.
            if (cursor != null && !cursor.isClosed())
                cursor.close();

        }
        return result;
    }

    public void initialize(Context context) {
        // Opens with schema version 1 and keeps the helper for later calls.
        helper = new AppDatabaseHelper(context, 1);
        database = helper.getWritableDatabase();
        // An alias for the same handle.
        db = database;
    }

    /**
     * Identical to initialize.
     */
    public void open(Context context) {
        initialize(context);
    }

    /**
     * Identical to initialize; it copies nothing itself.
     */
    public void ensureCopied(Context context) {
        initialize(context);
    }

}
