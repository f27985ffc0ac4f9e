/*
 * Holds the SDK's endpoint settings in static fields that every instance shares, and runs HTTP
 * requests and multipart uploads on new background threads. The base URLs start at production
 * values. When the class loads, the abbi.host system property can move them all to one host at
 * once. After that, setEnvironment, applyServerConfig or setSelfHostedUrl overwrite them, and the
 * last call wins for each field it touches. Request methods parse the target URL on the caller's
 * thread, then pass it, with the current proxy gateway URL and proxy key, to an HttpRequestTask on
 * its own thread. Upload methods write bitmaps to a temporary cache file, send it through
 * MultipartUploader and delete the file afterwards.
 */
package abbi.io.abbisdk;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ApiClient {
    /**
     * This is only a label, so changing it does not change any URL by itself. setEnvironment and
     * setSelfHostedUrl write it.
     */
    private static String environment = "PRODUCTION";
    private static String statsUrl = "https://stats.acme.example/api/";
    private static String apiUrl = "https://rtapi.acme.example/api/";
    private static String appUrl = "https://dtapi.acme.example/api/";
    private static String assetsUrl = "https://assets.acme.example/sdk/";
    private static String sdkAssetsUrl = "https://assets.acme.example/sdk/";
    /**
     * Null until setSelfHostedUrl runs. Once it is set, getApiUrl returns it in place of apiUrl.
     */
    private static String selfHostedUrl;
    /**
     * Read at the moment each request task is built, so setting it later affects only requests
     * created afterwards.
     */
    private static String proxyGatewayUrl;
    /**
     * Set by setProxyKey and handed to each request task together with the gateway URL.
     */
    private static String proxyKey;

    // "abbi.host" (a system property, e.g. http://127.0.0.1:8080/) puts every endpoint on that one host.
    static {
        String host = System.getProperty("abbi.host");
        if (host != null) {
            // The host is joined to the paths exactly as given, so it must end with a slash: a
            // host of h/ gives h/api/ and h/sdk/.
            statsUrl = apiUrl = appUrl = host + "api/";
            assetsUrl = sdkAssetsUrl = host + "sdk/";
        }
    }

    /**
     * Only the exact upper-case names STAGING and QA switch URLs. Any other value, including a
     * lower-case one, just relabels the environment and leaves the current URLs as they are.
     */
    public static void setEnvironment(String env) {
        environment = env;
        switch (env) {
            case "STAGING":
            case "QA":
                // The lower-cased name replaces the ENV placeholder, so QA gives hosts that start
                // with qa- and STAGING gives hosts that start with staging-. All five bases are
                // overwritten, including any abbi.host or server-config values.
                statsUrl = "https://ENV-stats.acme.example/api/".replace("ENV", env.toLowerCase());
                apiUrl = "https://ENV-rtapi.acme.example/api/".replace("ENV", env.toLowerCase());
                appUrl = "https://ENV-dtapi.acme.example/api/".replace("ENV", env.toLowerCase());
                assetsUrl = "https://ENV-assets.acme.example/sdk/".replace("ENV", env.toLowerCase());
                sdkAssetsUrl = "https://ENV-assets.acme.example/sdk/".replace("ENV", env.toLowerCase());
        }
    }

    public static void applyServerConfig(JSONObject serverConfig) {
        String statsServer = serverConfig.optString("stats_server");
        if (!TextUtils.isEmpty(statsServer)) {
            statsUrl = "https://" + statsServer + "/api/";
        }

        String apiServer = serverConfig.optString("api_server");
        if (!TextUtils.isEmpty(apiServer)) {
            apiUrl = "https://" + apiServer + "/api/";
        }

        String appServer = serverConfig.optString("app_server");
        if (!TextUtils.isEmpty(appServer)) {
            appUrl = "https://" + appServer + "/api/";
        }

        // One assets host sets both asset bases, while setSelfHostedUrl moves only assetsUrl.
        String assets = serverConfig.optString("assets");
        if (!TextUtils.isEmpty(assets)) {
            assetsUrl = "https://" + assets + "/sdk/";
            sdkAssetsUrl = "https://" + assets + "/sdk/";
        }
    }


    /**
     * Adds a trailing slash if missing, so h and h/ both give the API base h/api/ and the assets
     * base h/sdk/. It leaves statsUrl, apiUrl, appUrl and sdkAssetsUrl as they are, so only
     * getApiUrl and getAssetsUrl see the self-hosted host.
     */
    public static void setSelfHostedUrl(String url) {
        environment = "SELF-HOSTED";
        if (!url.endsWith("/")) {
            url += "/";
        }
        selfHostedUrl = url + "api/";
        assetsUrl = url + "sdk/";
        Logger.debug("Started with SELF-HOSTED url: " + selfHostedUrl + " and Assets url: " + assetsUrl);
    }

    public static String getAssetsUrl() {
        return assetsUrl;
    }

    public String getApiUrl() {
        return selfHostedUrl != null ? selfHostedUrl : apiUrl;
    }

    /**
     * Always returns apiUrl, even when a self-hosted base is set.
     */
    public String getRtApiUrl() {
        return apiUrl;
    }

    public boolean hasSelfHostedUrl() {
        return selfHostedUrl != null;
    }

    /**
     * The URL is stored as given, with no slash added.
     */
    public static void setProxyGatewayUrl(String proxyGatewayUrl2) {
        proxyGatewayUrl = proxyGatewayUrl2;
        Logger.debug("Started with PROXY-GATEWAY url: " + proxyGatewayUrl);
    }

    public static String getSdkAssetsUrl() {
        return sdkAssetsUrl;
    }

    /**
     * Returns the current environment.
     */
    public static String getEnvironment() {
        return environment;
    }

    public static void setProxyKey(String proxyKey2) {
        proxyKey = proxyKey2;
    }

    public String getProxyGatewayUrl() {
        return proxyGatewayUrl;
    }


    /**
     * Convenience overload with the MFA-message flag off.
     */
    public void postRequest(final Object messageObj, final String endPointUrl,  final ResponseCallback responseCallback) {
        postRequest(messageObj, endPointUrl,false, responseCallback);
    }


    /**
     * Only URL parsing happens on the calling thread. A malformed endpoint is logged here, and
     * responseCallback is then never called. Otherwise a new thread runs the task. The wrapper
     * passes each result straight through, so the caller's callback runs on whatever thread
     * HttpRequestTask reports from.
     */
    public void postRequest(final Object messageObj, final String endPointUrl, final boolean displayMfaMessage, final ResponseCallback responseCallback) {
        try {
            final URL url = new URL(endPointUrl);
            Thread thread = new Thread(new HttpRequestTask(url, proxyGatewayUrl, messageObj, HttpRequestTask.HttpMethod.POST, displayMfaMessage, proxyKey, new ResponseCallback() {
                @Override
                public void onError(JSONObject responseObj, Error error) {
                    responseCallback.onError(responseObj, error);
                }

                @Override
                public void onSuccess(JSONObject responseObj, Map<String, List<String>> headers) {
                    responseCallback.onSuccess(responseObj, headers);
                }
            }));
            thread.start();
        } catch (Exception e) {
            Logger.error(e);
            Logger.error("==ERR Failed do post http" + e.getLocalizedMessage());
        }


    }

    /**
     * Sends a POST with no message object.
     */
    public void postRequest(final String endPointUrl, final ResponseCallback responseCallback) {
        postRequest(null, endPointUrl, responseCallback);
    }

    /**
     * Returns at once when there is no bitmap. The work itself runs on a new thread and does
     * nothing if the SDK has no Application.
     */
    public void uploadScreenshot(final String url, final Bitmap bitmap, final String requestID, final String requestApiKey, final String token) {
        if (bitmap == null) return;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                OutputStream os = null;
                File file = null;

                Application app = SdkCore.getApp();

                if (app != null) {
                    try {
                        // createTempFile treats the name as a prefix and adds a random part plus
                        // the default .tmp suffix, so uploads with the same requestID get separate
                        // files. The name seen by the server is set separately in addFile.
                        file = File.createTempFile("screenshot_" + requestID + ".jpg", null, app.getApplicationContext().getCacheDir());
                        fos = new FileOutputStream(file);
                        os = new BufferedOutputStream(fos);
                        // JPEG quality 40 keeps the upload small. flush pushes the buffered bytes
                        // into the file before the uploader reads it.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, os);
                        os.flush();

                        String urlAddress = addDeviceParams(url);

                        MultipartUploader upload = new MultipartUploader(urlAddress, "UTF-8", requestApiKey, token);
                        upload.addFile("userfile", file, requestID + ".jpg");
                        upload.readResponse();
                        Logger.info("Screenshot sent!");
                    }
                    catch (Exception e) {
                        // Any failure is only logged, and the caller is never told whether the
                        // screenshot arrived.
                        Logger.error("Failed to upload image! " + e.getMessage());
                    } finally{
                        try {
                            if(fos != null) {
                                fos.close();
                            }
                            if(os != null) {
                                os.close();
                            }
                        } catch(IOException e) {
                            Logger.error("Failed to close OutPutStream or FileOutputStream!");
                        }
                        // The temporary file is removed whether or not the upload succeeded.
                        if (file != null) file.delete();
                    }
                }
            }
        });

        thread.start();
    }


    /**
     * Runs on a new thread and deletes the given file afterwards, even when the upload fails, so
     * the caller must not reuse it.
     */
    public void sendLogs(final String endPointUrl, final File file, final String requestApiKey, final String token) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {



                try {
                    Logger.debug("=== ACME SEND LOGS "+ endPointUrl);


                    MultipartUploader upload = new MultipartUploader(endPointUrl, "UTF-8", requestApiKey,token);
                    upload.addFile("userfile", file, "logs.txt");
                    upload.readResponse();


                    // A Toast has to be shown from the main looper, so the success message is
                    // posted there from this worker thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SdkApi.getApp(), "Logs file was sent successfully", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    Logger.error("Failed to upload log file: " + e.getLocalizedMessage());
                }
                finally {
                    file.delete();
                }
            }
        });

        thread.start();
    }


    /**
     * Same flow as postRequest, using PUT and with the MFA flag off. A malformed URL is only
     * logged, and the callback is not called.
     */
    public void putRequest(final JSONObject jsonObject, final String upgradeUserUrl, final ResponseCallback responseCallback) {

        try {
            URL url = new URL(upgradeUserUrl);
            Thread thread = new Thread(new HttpRequestTask(url, proxyGatewayUrl, jsonObject, HttpRequestTask.HttpMethod.PUT,false, proxyKey, new ResponseCallback() {
                @Override
                public void onError(JSONObject responseObj, Error error) {
                    responseCallback.onError(responseObj, error);

                }

                @Override
                public void onSuccess(JSONObject responseObj, Map<String, List<String>> headers) {
                    responseCallback.onSuccess(responseObj, headers);
                }
            }));
            thread.start();

        } catch (Exception e) {
            Logger.error(e);
            Logger.debug("==ERR Failed do post http" + e.getLocalizedMessage());
        }
    }

    /**
     * Same flow as postRequest, using GET. dialogId is parsed with new URL, so it has to be a
     * complete URL string.
     */
    public void getRequest(final JSONObject jsonObject, final String dialogId, final boolean displayMfaMessage, final ResponseCallback responseCallback) {
        try {
            URL url = new URL(dialogId);
            Thread thread = new Thread(new HttpRequestTask(url, proxyGatewayUrl, jsonObject, HttpRequestTask.HttpMethod.GET,displayMfaMessage, proxyKey, new ResponseCallback() {
                @Override
                public void onError(JSONObject responseObj, Error error) {
                    responseCallback.onError(responseObj, error);

                }

                @Override
                public void onSuccess(JSONObject responseObj, Map<String, List<String>> headers) {
                    responseCallback.onSuccess(responseObj, headers);
                }
            }));
            thread.start();

        } catch (Exception e) {
            Logger.error(e);
            Logger.error("==ERR Failed do get http" + e.getLocalizedMessage());
        }
    }

    public String getStatsUrl() {
        return statsUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    /**
     * Appends the device model and OS version as a new query string, so url must not already have
     * one. Values are form-encoded; for example, a model named Model X becomes did=Model+X. If
     * building the string fails, url is returned without the parameters.
     */
    String addDeviceParams(String url) {

        try {
            return url + "?did=" + URLEncoder.encode(String.valueOf(DeviceInfo2.getInstance().getDeviceModel()), "UTF-8") + "&osid=" + URLEncoder.encode(String.valueOf(DeviceInfo2.getInstance().getOsVersion()), "UTF-8");
        }
        catch (Exception e) {
            Logger.error("failed to add data " + e.getMessage());
        }

        return url;
    }

    /**
     * Blocks the calling thread until the icon upload finishes. It returns false when there is no
     * Application, or when the upload throws with any message other than 400.
     */
    public boolean integrateApp(final String sendApp, final String requestApiKey, final String token) {

        Application app = SdkCore.getApp();
        if (app == null) return false;

        final JSONObject fonts;
        String sendUrl = sendApp;
        try {
            fonts = new JSONObject();
            fonts.put("app", FontManager.getInstance().getAppFonts(app));
            // The fonts JSON is Base64-encoded without line breaks, then URL-encoded and joined
            // with &, so sendApp must already carry a query string. If this step fails, the icon
            // is still sent, just without the fonts parameter.
            sendUrl += "&fonts=" + URLEncoder.encode(Base64.encodeToString(fonts.toString().getBytes("UTF-8"), Base64.NO_WRAP), "UTF-8");
        }
        catch (Exception e) {
            Logger.error("Err doIntegrateSDK :" + e.getLocalizedMessage());
        }

        final Drawable icon = app.getPackageManager().getApplicationIcon(app.getApplicationInfo());
        final Bitmap iconBitmap = ViewUtils.toBitmap(icon);


        Logger.debug("=== ACME App Integrating START");

        final String sendUrlAddress = sendUrl;

        Logger.debug("=== ACME UPLOAD ICON "+ sendUrlAddress);

        FileOutputStream fos = null;
        OutputStream os = null;
        File file = null;

        try {
            file = File.createTempFile("icon.jpg", null, app.getApplicationContext().getCacheDir());
            fos = new FileOutputStream(file);
            os = new BufferedOutputStream(fos);
            // A null icon bitmap leaves the temporary file empty, and that empty file is still
            // uploaded.
            if (iconBitmap != null) iconBitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
            os.flush();

            MultipartUploader upload = new MultipartUploader(sendUrlAddress, "UTF-8", requestApiKey, token);
            upload.addFile("userfile", file, "screenshot.png");
            upload.readResponse();


            Logger.debug("=== ACME App Integrating Done");

            return true;
        } catch (Exception e) {

            Logger.error("Failed to integrate: " + e.getLocalizedMessage());

            // the error message carries the HTTP status code; 400 still counts as integrated
            return "400".equals(e.getMessage());

        } finally{
            try {
                if(fos != null) {
                    fos.close();
                }
                if(os != null) {
                    os.close();
                }
            } catch(IOException e) {
                Logger.error("Failed to close OutPutStream or FileOutputStream: " + e.getLocalizedMessage());
            }
            // The icon file is deleted on every path, including after the return statements in the
            // try and catch blocks.
            if (file != null) file.delete();
        }
    }




}
