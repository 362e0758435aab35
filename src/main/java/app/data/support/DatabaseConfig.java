/*
 * Holds the settings for opening a database and decides from them whether a version change calls
 * for a migration.
 */
package app.data.support;

import android.content.Context;
import android.support.v4.media.session.j_2;

import app.data.db.OpenHelperFactory;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class DatabaseConfig {
    public final OpenHelperFactory openHelperFactory;
    public final Context context;
    public final String name;
    public final j_2 migrationContainer;
    public final boolean allowMigration;
    public final boolean allowDowngrade;

    public DatabaseConfig(Context context, String name, OpenHelperFactory openHelperFactory, j_2 migrationContainer, ArrayList typeConverters, boolean multiInstanceInvalidation, int journalMode, Executor transactionExecutor, Executor queryExecutor, boolean allowMigration, boolean allowDowngrade) {
        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.allowMigration = allowMigration;
        this.allowDowngrade = allowDowngrade;
    }

    /**
     * Returns allowMigration except for an allowed downgrade: from 5 to 3 with allowDowngrade
     * gives false, while 3 to 5, or 5 to 3 without allowDowngrade, gives allowMigration.
     */
    public final boolean isMigrationRequired(int fromVersion, int toVersion) {
        boolean result;
        // an allowed downgrade never needs a migration
        if (fromVersion > toVersion && this.allowDowngrade) {
            result = false;
        } else {
            result = this.allowMigration;
        }

        return result;
    }
}
