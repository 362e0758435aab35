package app.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/** Makes the open helper of a database from its configuration. */
public interface OpenHelperFactory {

    SQLiteOpenHelper create(Context context, String name, int version);
}
