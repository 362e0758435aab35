/*
 * Opens or creates namazvakti.db at the version the caller gives, and on first creation builds the
 * location and vakit tables, both ending with the same ten rez columns.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database: the saved places (location) and
 * the prayer times downloaded for a district (vakit, one row per district and yyyyMMdd day).
 */
public final class AppDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Closes both CREATE TABLE statements with five INTEGER and five TEXT columns plus the closing
     * parenthesis, so each statement above must end its own column list without a trailing comma.
     */
    private static final String RESERVED = ", rez1 INTEGER, rez2 INTEGER, rez3 INTEGER, rez4 INTEGER, rez5 INTEGER,"
            + " rez6 TEXT, rez7 TEXT, rez8 TEXT, rez9 TEXT, rez10 TEXT)";

    /**
     * The version must be at least 1, as SQLiteOpenHelper rejects lower values.
     */
    public AppDatabaseHelper(Context context, int version) {
        super(context, "namazvakti.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE location (_id INTEGER PRIMARY KEY AUTOINCREMENT, IKODU INTEGER, KKOD INTEGER,"
                + " UKOD INTEGER, ULKEADI TEXT, ULKEADI_EN TEXT, IKOD INTEGER, EKOD INTEGER, SEHIRADI TEXT,"
                + " SEHIRADI_EN TEXT, ENLEM TEXT, BOYLAM TEXT, SM INTEGER, PS TEXT, KIBLE INTEGER, AKTIF TEXT,"
                + " ARAMA TEXT, ARAMA_EN TEXT, SIRA_NO INTEGER, VARSAY INTEGER, SIRALAMA INTEGER, HES INTEGER,"
                + " DIL INTEGER" + RESERVED);
        db.execSQL("CREATE TABLE vakit (_id INTEGER PRIMARY KEY AUTOINCREMENT, IKODU INTEGER, vtar INTEGER,"
                + " imsak TEXT, gunes TEXT, ogle TEXT, ikindi TEXT, aksam TEXT, yatsi TEXT" + RESERVED);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
