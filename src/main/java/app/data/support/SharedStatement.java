/*
 * Hands out one cached compiled statement per query, compiles a separate copy when the cached one
 * is still held, and marks the cache free again once that cached one is released.
 */
package app.data.support;

import app.data.sqlite.StatementWrapper;

/** A statement compiled once from its query and reused while it is not in use. */
public abstract class SharedStatement {

    public final Database database;
    private StatementWrapper statement;
    private boolean inUse;

    public SharedStatement(Database database) {
        this.database = database;
    }

    public abstract String createQuery();

    public final synchronized StatementWrapper acquire() {
        // Example: the first call compiles and caches A; a second call before release(A) gets a
        // new, uncached B, and release(B) leaves A marked as held.
        if (inUse || statement == null) {
            StatementWrapper created = new StatementWrapper(database.db.compileStatement(createQuery()));
            if (inUse) {
                return created;
            }
            statement = created;
        }
        inUse = true;
        return statement;
    }

    public final synchronized void release(StatementWrapper released) {
        if (released == statement) {
            inUse = false;
        }
    }
}
