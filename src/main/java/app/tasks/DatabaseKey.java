package app.tasks;

/**
 * Stand-in for the hidden key of the bundled location database. The real key is product data that
 * is not in this project; this one has its shape (16 characters, an AES-128 key), and the build
 * encrypts the seed database with it (tools/DatabaseAsset.java).
 */
public final class DatabaseKey {

    public static String getDatabaseKey() {
        return "seed-database-16";
    }
}
