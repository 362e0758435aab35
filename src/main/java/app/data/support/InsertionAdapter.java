/*
 * Inserts one entity through a shared statement: the subclass binds the entity's values and the
 * statement runs as an insert. The statement is released in a finally block, so a failing bind or
 * insert still returns it.
 */
package app.data.support;

import app.data.sqlite.StatementWrapper;

public abstract class InsertionAdapter extends SharedStatement {
    public InsertionAdapter(Database database) {
        super(database);
    }

    public abstract void bind(StatementWrapper statement, Object entity);

    public final void insert(Object entity) {
        StatementWrapper stmt = acquire();

        try {
            this.bind(stmt, entity);
            stmt.delegate.executeInsert();
        } finally {
            release(stmt);
        }

    }
}
