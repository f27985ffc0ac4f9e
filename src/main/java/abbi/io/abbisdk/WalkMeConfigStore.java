package abbi.io.abbisdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * This class is responsible for manipulating configurations saved in shared preferences
 */
public class WalkMeConfigStore {


  /**
   * Loads the cached content stored for the given key
   * @param context - the application context
   * @param key - the config key
   * @return the cached content, or null
   */
  public static String loadContent(Context context, String key) {
    // Each config has its own preferences file named "WalkMeSDK_" plus its key, with the data
    // under "content".
    SharedPreferences sharedPreferences = context.getSharedPreferences("WalkMeSDK_"+key, Context.MODE_PRIVATE);
    return sharedPreferences.getString("content", null);
  }

  /**
   * Stores every config of the given object, fetching it again
   * when its saved version differs or its content is missing
   * @param context the application context
   * @param v3Config the configs
   */
  public static void storeConfigs(Context context, JSONObject v3Config) {
    try {

      // "WalkMeSDK_Manager" maps each config key to the version last fetched for it.
      SharedPreferences sharedPreferences = context.getSharedPreferences("WalkMeSDK_Manager", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      Map<String, ?> keys = sharedPreferences.getAll();

      if (v3Config != null) {
        Iterator<String> iter = v3Config.keys();
        while (iter.hasNext()) {
          String key = iter.next();
          RemoteConfigLoader configLoader = new RemoteConfigLoader(v3Config.getJSONObject(key));

          if (keys.containsKey(key)) {
            // Versions are only written with putInt here, so this cast holds. The comparison
            // unboxes val and compares by value.
            Integer val = (Integer) keys.get(key);
            if (val != configLoader.getVersion() || context.getSharedPreferences("WalkMeSDK_"+key, Context.MODE_PRIVATE).getString("content", null) == null) {
              configLoader.fetch(context.getSharedPreferences("WalkMeSDK_"+key, Context.MODE_PRIVATE));
              editor.putInt(key, configLoader.getVersion());
            }
          } else {
            configLoader.fetch(context.getSharedPreferences("WalkMeSDK_"+key, Context.MODE_PRIVATE));
            editor.putInt(key, configLoader.getVersion());
          }
        }
      }

      // Versions are applied once, after the loop. If an exception interrupts the loop, this is
      // skipped, so no version from this call is recorded and those configs are fetched again next
      // time.
      editor.apply();

    } catch (Exception ex) {
      Logger.error(ex.getMessage());
    }
  }
}
