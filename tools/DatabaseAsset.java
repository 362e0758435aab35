import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Build step: encrypts the seed database (a plain SQLite file) into the asset that
 * app.data.DatabaseCopier copies, under the name and with the key that the project's own compiled
 * code gives when the build runs. Usage: java -cp classes:android-all DatabaseAsset.java DB ASSETS
 */
public class DatabaseAsset {
    public static void main(String[] args) throws Exception {
        Method name = Class.forName("app.data.DatabaseCopier").getDeclaredMethod("buildDatabaseName");
        name.setAccessible(true);
        String key = ((String) Class.forName("app.tasks.DatabaseKey").getMethod("getDatabaseKey").invoke(null)).trim();
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        Files.write(Path.of(args[1], (String) name.invoke(null)), cipher.doFinal(Files.readAllBytes(Path.of(args[0]))));
    }
}
