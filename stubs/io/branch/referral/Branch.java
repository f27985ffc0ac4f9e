// Stand-in for the Branch deep-link SDK (io.branch.sdk.android:library), which no registry here
// serves. No link service is rebuilt: a session hands the app the link of the intent it was
// opened with (or the one given with withData) as referring params, with its query parameters.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Branch {

    private static final String TAG = "Branch";

    private static Branch instance;
    private static String apiUrl;
    private static long playStoreReferrerCheckTimeout;
    private static boolean logging;

    private final Context context;
    private final Map<String, String> requestMetadata = new HashMap<>();
    private JSONObject latestReferringParams = new JSONObject();

    private Branch(Context context) {
        this.context = context;
    }

    /** Called when a session starts: the referring params, or an error (then the params are empty). */
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch(context.getApplicationContext());
        }
        return instance;
    }

    /** The instance made by getAutoInstance, or null before it. */
    public static synchronized Branch getInstance() {
        return instance;
    }

    public static void setAPIUrl(String url) {
        apiUrl = url;
    }

    public static void setPlayStoreReferrerCheckTimeout(long delay) {
        playStoreReferrerCheckTimeout = delay;
    }

    public static void enableLogging() {
        logging = true;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public void setRequestMetadata(String key, String value) {
        requestMetadata.put(key, value);
    }

    public JSONObject getLatestReferringParams() {
        return latestReferringParams;
    }

    /** Referring params of a session opened with {@code link}: what the deep link carries. */
    static JSONObject referringParams(Uri link) {
        JSONObject params = new JSONObject();
        try {
            params.put("+clicked_branch_link", link != null);
            if (link != null) {
                params.put("~referring_link", link.toString());
                for (String name : link.getQueryParameterNames()) {
                    params.put(name, link.getQueryParameter(name));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    void startSession(Uri link, BranchReferralInitListener callback) {
        latestReferringParams = referringParams(link);
        if (logging) {
            Log.i(TAG, "session (" + apiUrl + ", referrer check " + playStoreReferrerCheckTimeout + " ms, metadata "
                    + requestMetadata + "): " + latestReferringParams);
        }
        if (callback != null) {
            callback.onInitFinished(latestReferringParams, null);
        }
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        /** Starts the session with the given link, else the link of the activity's intent. */
        public void init() {
            Uri link = data != null ? data : (activity.getIntent() != null ? activity.getIntent().getData() : null);
            getAutoInstance(activity).startSession(link, callback);
        }

        /** Starts a new session for the intent the activity now holds (e.g. after onNewIntent). */
        public void reInit() {
            init();
        }
    }
}
