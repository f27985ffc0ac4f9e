package abbi.io.abbisdk;

import org.json.JSONObject;

/**
 * Receives the user data that a plug-in fetcher loaded, or hears that it found none.
 */
public interface DataLoaderListener {
    void onDataLoaded(JSONObject data);

    void onLoadFailed();
}
