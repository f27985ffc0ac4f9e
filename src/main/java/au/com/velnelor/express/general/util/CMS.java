/*
 * Keeps string settings from two Properties sets. One holds values bundled as a raw resource
 * chosen by the config provider, and the other holds downloaded values saved in the app's files
 * directory. Both load in the static initializer, so the first use of the class reads them.
 * Lookups prefer a downloaded value, then the built-in one, then an empty string, and the typed
 * getters parse that string.
 */
package au.com.velnelor.express.general.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import app.session.AppSession;
import app.logging.Logger;

public class CMS {

    public interface CmsKey {
        String id();
    }

    public enum GeneralKey implements CMS.CmsKey {

        MESSAGING_SECTION_TAGS("messaging.section.tags");

        private final String id;

        GeneralKey(String id) {
            this.id = id;
        }

        @Override
        public String id() {
            return id;
        }
    }

    private static final String FILE_NAME = "CMS";
    private static final Properties builtInValues = new Properties();
    private static final Properties downloadedValues = new Properties();

    static {
        loadValues();
    }

    public static Boolean getFlag(CMS.CmsKey key) {
        // Boolean.valueOf is true only for "true" in any letter case, so a missing key or any
        // other text reads as false.
        return Boolean.valueOf(getValue(key));
    }

    public static String getValue(CMS.CmsKey key) {
        return downloadedValues.getProperty(key.id(), builtInValues.getProperty(key.id(), ""));
    }

    public static String getCmsValueByKey(String key) {
        return downloadedValues.getProperty(key, builtInValues.getProperty(key, ""));
    }

    private static File getDownloadedFile() {
        return new File(AppUtils.getContext().getFilesDir(), FILE_NAME);
    }

    public static void loadValues() {
        // Properties.load adds to and overwrites the existing maps without clearing them, so a key
        // dropped from a source stays until the process ends.
        loadBuiltInValues();
        loadDownloadedValues();
    }

    private static void loadBuiltInValues() {
        try (InputStream ins = AppUtils.getResources().openRawResource(AppSession.getConfigProvider().getCmsResId())) {
            // Properties.load on a raw InputStream reads ISO 8859-1, unlike the UTF-8 reader used
            // for the downloaded file.
            builtInValues.load(ins);
        } catch (IOException ex) {
            Logger.logWarning("Unable to read built-in local CMS values." + ex);
        }
    }

    private static void loadDownloadedValues() {
        File file = getDownloadedFile();
        try (InputStream ins = new FileInputStream(file)) {
            downloadedValues.load(new InputStreamReader(ins, StandardCharsets.UTF_8));
        } catch (IOException ex) {
            Logger.logWarning("Unable to read downloaded CMS values." + ex);
        }
    }

    public static Integer getInt(CMS.CmsKey key) {
        int i = 0;
        try {
            // A missing key gives an empty string, which fails to parse, so missing and
            // non-numeric values both come back as 0.
            i = Integer.parseInt(getValue(key));
        } catch (NumberFormatException e) {
            Logger.logWarning("Error Unable to restore state: " + e);
        }
        return i;
    }

    public static void saveDownloadedValues(String values) {
        File file = getDownloadedFile();
        byte[] bytes = values.getBytes(StandardCharsets.UTF_8);
        // The FileOutputStream empties the file before the reader opens. A buffer at least as
        // large as the payload makes write pass the bytes straight to the file, so the load below
        // sees them before the streams close.
        try (OutputStream ous = new BufferedOutputStream(new FileOutputStream(file), Math.max(1, bytes.length));
             InputStream ins = new FileInputStream(file)) {
            ous.write(bytes);
            downloadedValues.load(new InputStreamReader(ins, StandardCharsets.UTF_8));
        } catch (IOException ex) {
            Logger.logWarning("Unable to save downloaded CMS values." + ex);
        }
    }
}
