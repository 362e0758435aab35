/*
 * Wraps one compiled SQLiteStatement; SharedStatement compares wrappers by identity to tell its
 * cached statement from extra ones.
 */
package app.data.sqlite;

import android.database.sqlite.SQLiteStatement;

/** A compiled SQL statement. */
public final class StatementWrapper {

    public final SQLiteStatement delegate;

    public StatementWrapper(SQLiteStatement delegate) {
        this.delegate = delegate;
    }
}
