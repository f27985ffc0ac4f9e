/*
 * Returns the first value stored under a key, or null for a null map or a key with no values.
 */
package abbi.io.abbisdk;

import java.util.List;
import java.util.Map;

public class MapUtils {
    public static String getFirstValue(Map<String, List<String>> map, String key) {
        if (map != null && (map.get(key) != null) && map.get(key).size() > 0) {
            return map.get(key).get(0);
        }
        return null;
    }
}
