/*
 * Reads fields of the signed-in Salesforce user through the Salesforce Mobile SDK, reached
 * entirely by reflection. isReady reports whether a REST client can be obtained. onReady builds a
 * SOQL query for the requested keys and sends it synchronously on a new HandlerThread. It then
 * delivers the first returned record, or calls notifyFinished when there is none or anything
 * fails. Each reflective call tries the public method name first and then a single-letter
 * alternative.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

public class SalesforceUserQuery extends PollingTask {
    public SalesforceUserQuery(String[] keys, DataLoaderListener dataLoaderListener) {
        super(keys, dataLoaderListener);
    }

    /**
     * Example: keys {"Name", "id", "", "Email"} with user id U1 give SELECT ID, Name, Email FROM
     * User WHERE id='U1'. Empty keys and any spelling of id are skipped because ID is always
     * selected. Keys are appended as given, and a null user id is appended as the text null.
     */
    private String buildQuery(String[] keys) {
        StringBuilder stringBuilder = new StringBuilder("SELECT ID");
        for (String key : keys) {
            if (!(TextUtils.isEmpty(key) || key.equalsIgnoreCase("id"))) {
                stringBuilder.append(", ");
                stringBuilder.append(key);
            }
        }
        stringBuilder.append(" FROM User WHERE id='");
        stringBuilder.append(getCurrentUserId()).append("'");

        return stringBuilder.toString();
    }

    /**
     * Returns null when the API version lookup or both request factory lookups fail; onReady then
     * sends nothing.
     */
    private Object createRequest(String query) {
        Object restRequest = null;

        try {
            String apiVersion = getApiVersion();
            // Falls back to the minified method name of the Salesforce SDK
            try {
                restRequest = Class.forName("com.salesforce.androidsdk.rest.RestRequest")
                        .getMethod("getRequestForQuery", String.class, String.class)
                        .invoke(null, apiVersion, query);
            } catch (Exception e) {
                restRequest = Class.forName("com.salesforce.androidsdk.rest.RestRequest").getMethod("a", String.class, String.class)
                        .invoke(null, apiVersion, query);
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        return restRequest;
    }

    /**
     * Uses the current activity from AppInspector as the Context, and returns an empty string when
     * both lookups fail.
     */
    private String getApiVersion() {
        String apiVersion = "";

        try {
            apiVersion = (String) Class.forName("com.salesforce.androidsdk.rest.ApiVersionStrings")
                    .getMethod("getVersionNumber", Context.class)
                    .invoke(null, AppInspector.getInstance().getActivity());
        } catch (Exception e) {
            Logger.error(e.getMessage());

            try {
                apiVersion = (String) Class.forName("com.salesforce.androidsdk.rest.ApiVersionStrings")
                        .getMethod("a", Context.class)
                        .invoke(null, AppInspector.getInstance().getActivity());
            } catch (Exception e2) {
                Logger.error(e2.getMessage());
            }
        }

        return apiVersion;
    }

    /**
     * Returns null when the SDK manager, its client manager, or both client getters are
     * unavailable; isReady relies on this null.
     */
    private Object getRestClient() {
        Object restClient = null;

        try {
            Object sdkManager = getSdkManager();
            Object clientManager = null;
            if (sdkManager != null) {
                clientManager = sdkManager.getClass().getMethod("getClientManager").invoke(sdkManager);
            }

            if (clientManager != null) {
                try {
                    restClient = clientManager.getClass().getMethod("peekRestClient").invoke(clientManager);
                } catch (Exception ignored) {
                    restClient = clientManager.getClass().getMethod("d").invoke(clientManager);
                }
            }

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return restClient;
    }

    /**
     * Walks from SDK manager to user account manager to current user to user id, stopping with
     * null at the first missing link.
     */
    private String getCurrentUserId() {
        String userId = null;

        try {
            Object sdkManager = getSdkManager();
            Object userAccountManager = null;


            if (sdkManager != null) {
                userAccountManager = sdkManager.getClass().getMethod("getUserAccountManager").invoke(sdkManager);
            }

            Object currentUser = null;

            if (userAccountManager != null) {
                try {
                    currentUser = userAccountManager.getClass().getMethod("getCurrentUser").invoke(userAccountManager);
                } catch (Exception e) {
                    currentUser = userAccountManager.getClass().getMethod("c").invoke(userAccountManager);
                }
            }

            if (currentUser != null) {
                try {
                    userId = (String) currentUser.getClass().getMethod("getUserId").invoke(currentUser);
                } catch (Exception e) {
                    userId = (String) currentUser.getClass().getMethod("v").invoke(currentUser);
                }
            }


        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        return userId;
    }

    private Object getSdkManager() {
        Object sdkManager = null;
        try {
            sdkManager = Class.forName("com.salesforce.androidsdk.app.SalesforceSDKManager").getMethod("getInstance").invoke(null);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        return sdkManager;
    }

    /**
     * getRestClient already catches its own errors, so the outer catch only covers anything thrown
     * outside it.
     */
    protected boolean isReady() {
        boolean ready = false;
        Object restClient = null;
        try {
            restClient = getRestClient();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        if (restClient != null) {
            ready = true;
        }
        return ready;
    }

    public void onReady() {
        final String query = buildQuery(this.keys);
        // A fresh thread per call keeps the synchronous network request off the caller's thread.
        // The finally block quits it after its single posted task.
        final HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        new Handler(handlerThread.getLooper()).post(new Runnable() {
            public void run() {
                try {
                    Object request = createRequest(query);
                    Object restClient = getRestClient();
                    JSONObject responseJson = null;

                    Method sendSyncMethod = null;

                    if (request != null && restClient != null) {
                        try {
                            // The method is looked up by the request's runtime class, and the
                            // single-letter name is tried only if the public name is not found.
                            sendSyncMethod = restClient.getClass().getMethod("sendSync", request.getClass());
                        } catch (Exception ignored) {
                            sendSyncMethod = restClient.getClass().getMethod("b", request.getClass());
                        }
                    }

                    Object response = null;
                    if (sendSyncMethod != null) {
                        response = sendSyncMethod.invoke(restClient, request);
                    }
                    if (response != null) {
                        try {
                            responseJson = (JSONObject) response.getClass().getMethod("asJSONObject").invoke(response);
                        } catch (Exception ignored) {
                            responseJson = (JSONObject) response.getClass().getMethod("d").invoke(response);
                        }
                    }

                    JSONArray records = null;
                    if (responseJson != null) {
                        records = responseJson.optJSONArray("records");
                    }
                    // An absent response, a missing records array and an empty array all end with
                    // notifyFinished; only the first record is delivered.
                    if (records == null || records.length() <= 0) {
                        notifyFinished();
                        return;
                    }
                    deliver(records.getJSONObject(0));
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                    // Any exception, including one thrown from deliver, also ends with
                    // notifyFinished.
                    notifyFinished();
                } finally {
                    handlerThread.quit();
                }
            }
        });
    }
}
