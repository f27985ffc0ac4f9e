/*
 * Returns the database key as a new char array built from a fixed string.
 */
package au.com.velnelor.express.common.database;

public class DBSecret {

    char[] getDbKey() {
        return "DB_KEY_PLACEHOLDER".toCharArray();
    }
}
