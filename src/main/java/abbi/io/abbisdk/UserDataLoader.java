/*
 * Reads the values stored under the requested keys from the app's default shared preferences once
 * SdkApi.getApp() returns an application. isReady reports that condition to the PollingTask base.
 * onReady builds a JSON object of the keys that were found and either delivers it or, when nothing
 * was gathered, only signals that it finished.
 */
package abbi.io.abbisdk;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONObject;

import java.util.Map;

/**
 * The "wd_vars" plug-in fetcher: reads the requested keys from the app's default shared
 * preferences once the app is known.
 */
public class UserDataLoader extends PollingTask {

    public UserDataLoader(String[] keys, DataLoaderListener listener) {
        super(keys, listener);
    }

    @Override
    protected boolean isReady() {
        return SdkApi.getApp() != null;
    }

    @Override
    protected void onReady() {
        Application app = SdkApi.getApp();
        JSONObject result = new JSONObject();
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
            Map<String, ?> all = prefs.getAll();
            // Null keys and keys with no stored entry are skipped, so the result holds only keys
            // that were found; if a key is listed twice, it is simply put again with the same
            // value.
            for (String key : keys) {
                if (key != null && all.containsKey(key)) {
                    result.put(key, all.get(key));
                }
            }
        } catch (Exception e) {
            Logger.error("UserDataLoader failed: %s", e.getMessage());
        }
        // An empty result ends the task without delivering anything.
        if (result.length() == 0) {
            notifyFinished();
        } else {
            deliver(result);
        }
    }
}
