package app.data.support;

import android.database.sqlite.SQLiteDatabase;

/** The database that shared statements are compiled against. */
public class Database {

    public final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }
}
