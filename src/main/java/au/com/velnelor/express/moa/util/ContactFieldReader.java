/*
 * Fills a caller-supplied map in place from the contacts data row whose id is stored in
 * preferences. The map's keys serve as the query projection, and each value is overwritten from
 * the first returned row. If the query returns no row, the map keeps its existing values.
 */
package au.com.velnelor.express.moa.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.Map;

public class ContactFieldReader {

    public static void readContactFields(ContentResolver contentResolver, Map<String, String> contactFieldMap) {

        String projection[] = contactFieldMap.keySet().toArray(new String[contactFieldMap.size()]);
        Uri contentUri = Uri.parse(String.format("%s%s%s", ContactsContract.AUTHORITY_URI, "/data/",
                au.com.velnelor.express.general.util.Pref.getString(Pref.Key.CONTACT_ID)));
        Cursor cursor = null;

        try {
            cursor = contentResolver.query(contentUri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                for (String col : projection) {
                    contactFieldMap.put(col, cursor.getString(cursor.getColumnIndex(col)));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
