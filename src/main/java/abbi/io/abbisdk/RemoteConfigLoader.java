/*
 * Downloads a text body on a pool thread from the URL given in a JSON descriptor, then stores the
 * URL, version and body in the SharedPreferences passed to fetch. The preferences are held through
 * a weak reference, so if they have been collected before the download ends the result is dropped.
 */
package abbi.io.abbisdk;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class RemoteConfigLoader {

    private final String url;
    private final int version;
    private WeakReference<SharedPreferences> prefsRef = new WeakReference<>(null);

    protected RemoteConfigLoader(JSONObject data) {
        // A missing version gets a fixed fallback value, and a missing url is read as an empty
        // string.
        this.version = data.optInt("version", -532);
        this.url = data.optString("url");
    }

    public int getVersion() {
        return this.version;
    }

    /**
     * Replaces the weak reference before starting the task, so a result is cached in the most
     * recently passed preferences. The thread-pool executor lets the task run alongside other
     * AsyncTasks.
     */
    public void fetch(SharedPreferences prefs) {
        prefsRef = new WeakReference<>(prefs);

        FetchTask task = new FetchTask(this, url);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Writes url, version and content together with apply, which commits in the background;
     * nothing is written if the preferences have been collected.
     */
    public void cacheResult(String data) {
        Logger.debug("sendPurchaseEvent Success: %s", data);

        if (prefsRef.get() != null) {
            SharedPreferences.Editor editor = prefsRef.get().edit();
            editor.putString("url", url);
            editor.putInt("version", version);
            editor.putString("content", data);
            editor.apply();
        }
    }

    /**
     * Static, so it keeps no hidden reference to an outer instance; owner is held strongly until
     * the task is gone.
     */
    static class FetchTask extends AsyncTask<Void, Void, String> {

        private final String url;
        private RemoteConfigLoader owner;

        FetchTask(RemoteConfigLoader owner, final String url) {
            this.url = url;
            this.owner = owner;
        }


        @Override
        protected String doInBackground(Void... nothing) {
            HttpURLConnection urlConnection = null;
            StringBuilder builder = new StringBuilder();
            try {
                if (url != null) {
                    URL popUrl = new URL(url);
                    urlConnection = (HttpURLConnection) popUrl.openConnection();
                    if (urlConnection.getResponseCode() == 200) {
                        InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        String line;
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }
                        in.close();
                    }

                }
            } catch (Exception e) {
                Logger.error("Failed to request data. error: %s", e.getMessage());
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }

            }
            return builder.toString();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (response.isEmpty()) {
                if (url != null) {
                    Logger.error("Url '%s' returned empty.", url);
                }
                return;
            }
            owner.cacheResult(response);
        }
    }
}
