/*
 * Installs a bundled, AES-encrypted SQLite database into the app's database directory and opens it
 * for reading. The constructor builds the file name, which serves as both the asset name and the
 * on-disk name, records the database directory and fetches the decryption key. copyIfNeeded is the
 * entry point. When no file exists yet, it lets SQLiteOpenHelper create one, closes it, and
 * overwrites it with the decrypted asset stream. It then opens the file directly into the database
 * field, which getInformationValue, onUpgrade and close all depend on.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import app.tasks.DatabaseKey;

public final class DatabaseCopier extends SQLiteOpenHelper {

    public final Context context;

    public SQLiteDatabase database;

    public String databasePath = null;

    /**
     * Static, and set only as a side effect of the constructor, so it is empty until the first
     * DatabaseCopier is built.
     */
    public static String databaseName = "";

    // Builds the name shared by the bundled asset and the database file
    private static String buildDatabaseName() {

        // Each loop scans a fixed code range and keeps only the single character whose code
        // matches. The first four loops build the base name, and the next two start a dot-prefixed
        // suffix that then gets the digit 3.
        String result = "";

        for (int i = 65; i < 124; i++) {
            if (i == 102) {
                result = String.valueOf((char) i);
            }
        }

        for (int j = 65; j < 124; j++) {
            if (j == 105) {
                result = new StringBuffer(String.valueOf(result)).append(String.valueOf((char) j)).toString();
            }
        }

        for (int i = 65; i < 124; i++) {
            if (i == 110) {
                result = new StringBuffer(String.valueOf(result)).append(String.valueOf((char) i)).toString();
            }
        }

        for (int i = 65; i < 124; i++) {
            if (i == 100) {
                result = new StringBuffer(String.valueOf(result)).append(String.valueOf((char) i)).toString();
            }
        }

        String suffix = "";

        for (int j = 65; j < 124; j++) {
            if (j == 109) {
                suffix = new StringBuffer(".").append(String.valueOf((char) j)).toString();
            }
        }

        for (int i = 65; i < 124; i++) {
            if (i == 112) {
                suffix = new StringBuffer(String.valueOf(suffix)).append(String.valueOf((char) i)).toString();
            }
        }

        suffix = new StringBuffer(String.valueOf(suffix)).append(String.valueOf(3)).toString();
        return String.valueOf(result).concat(String.valueOf(suffix)).toString().trim();

    }

    public String key = "";

    public DatabaseCopier(Context context) {
        // The name is computed and stored inside the super call because Java allows no statement
        // before it, and the helper needs the name there.
        super(context, databaseName = buildDatabaseName(), null, 1);
        databasePath = null;
        key = "";
        this.context = context;
        // The directory path with a trailing slash, to which copyDatabase and openDatabase append
        // the name.
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";
        // The key's bytes become the AES key, so its length must be a valid AES key size of 16, 24
        // or 32 bytes.
        key = DatabaseKey.getDatabaseKey().trim();
    }

    @Override
    public void onCreate(SQLiteDatabase SQLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase SQLiteDatabase, int i, int i2) {
        database.execSQL("DROP TABLE IF EXISTS data");
    }

    /**
     * Reads the Value column of the first row of the Information table, or returns "0" when the
     * table has no rows. openDatabase must have run first, since this uses the database field.
     */
    public String getInformationValue() {
        Cursor cursor = null;
        String result = "0";
        cursor = database.rawQuery("SELECT Value FROM Information", null);
        if (cursor.moveToFirst()) {
            result = cursor.getString(0);
        }

        if (!cursor.isClosed()) {
            cursor.close();
        }

        return result;
    }

    public void copyDatabase() throws IOException {

        InputStream database = context.getAssets().open(databaseName);

        String stringBuffer = databasePath + databaseName;
        FileOutputStream databaseOutputStream = new FileOutputStream(stringBuffer);
        // getBytes uses the platform default charset to turn the key into bytes.
        SecretKeySpec sks = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = null;

        try {
            // Plain "AES" takes the provider's default mode and padding, so the asset must have
            // been encrypted with those same settings.
            cipher = Cipher.getInstance("AES");
        } catch (NoSuchAlgorithmException e) {
        } catch (NoSuchPaddingException e) {
        }
        try {
            cipher.init(Cipher.DECRYPT_MODE, sks);
        } catch (InvalidKeyException e) {
        }
        // The asset is decrypted as it streams, so no plaintext copy is ever held in memory.
        CipherInputStream cis = new CipherInputStream(database, cipher);

        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1 KB chunks until read signals end of stream.
        while ((length = cis.read(buffer)) > 0) {
            databaseOutputStream.write(buffer, 0, length);
        }
        databaseOutputStream.flush();
        databaseOutputStream.close();
        cis.close();

    }

    /** Copies the bundled database unless it is already in place, then opens it. */
    public void copyIfNeeded() {
        // getReadableDatabase creates the empty file and its directory so the FileOutputStream can
        // open the path. close then releases the file before it is overwritten.
        if (!context.getDatabasePath(databaseName).exists()) {
            getReadableDatabase();
            close();
            try {
                copyDatabase();
            } catch (IOException e) {
                // An I/O failure becomes an unchecked Error, which callers do not have to declare.
                throw new Error("Error copying database");
            }
        }
        // Runs whether or not a copy just happened, so the field is always set after this call
        // returns.
        openDatabase();
    }

    public void openDatabase() {
        // Flag 0 opens the database read-write.
        database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, 0);
    }

    @Override
    public synchronized void close() {

        // Closes the directly opened handle as well as the helper's own.
        if (database != null)
            database.close();

        super.close();
    }

}
