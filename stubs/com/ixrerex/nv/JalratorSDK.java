// Stand-in for the ID-document scanning SDK (not served). A session talks to the scanning
// service at the address of the setting "ixrerex.api.url" (a system property, by default this
// machine), which decides on the countries offered and on every captured frame:
//   GET  /countries            -> {"userCountry":"AUS","countries":{"AUS":["PASSPORT",...]},"scanSides":[...]}
//   POST /documents            {"country","type","variant"} -> {"scanSides":["FRONT","BACK","FACE"]}
//   POST /scans/{SIDE}         frame (PNG) -> {"accepted":true} or {"errorCode":"F00001","message":"..."}
//   POST /finish               -> {"scanReference":"..."}
// Every request carries the session's token as "Authorization: Bearer <token>".
package com.ixrerex.nv;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.ixrerex.core.enums.IxrerexDataCenter;
import com.ixrerex.nv.custom.JalratorCustomSDKController;
import com.ixrerex.nv.custom.JalratorCustomSDKInterface;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JalratorSDK {
    public static final String EXTRA_SCAN_REFERENCE = "com.ixrerex.nv.JalratorSDK.EXTRA_SCAN_REFERENCE";

    private final String token;
    private final IxrerexDataCenter dataCenter;
    private final ExecutorService network = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private JalratorCustomSDKController controller;

    private JalratorSDK(String token, IxrerexDataCenter dataCenter) {
        this.token = token;
        this.dataCenter = dataCenter;
    }

    /** Scanning needs a camera. */
    public static boolean isSupportedPlatform(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static JalratorSDK create(Activity activity, String token, IxrerexDataCenter dataCenter) {
        return new JalratorSDK(token, dataCenter);
    }

    /** Starts the session: the countries (and, for a face-only session, its scan sides) are loaded. */
    public JalratorCustomSDKController start(JalratorCustomSDKInterface listener) {
        controller = new JalratorCustomSDKController(this, listener);
        controller.load();
        return controller;
    }

    public void destroy() {
        network.shutdownNow();
    }

    /** Callback of a service call, run on the main thread. */
    public interface Reply {
        void onReply(JSONObject body, IOException error);
    }

    /** Sends a request to the scanning service off the main thread. */
    public void call(String method, String path, byte[] body, String contentType, Reply reply) {
        network.execute(() -> {
            JSONObject result = null;
            IOException failure = null;
            try {
                result = request(method, path, body, contentType);
            } catch (IOException e) {
                failure = e;
            } catch (org.json.JSONException e) {
                failure = new IOException(e);
            }
            final JSONObject answer = result;
            final IOException error = failure;
            main.post(() -> reply.onReply(answer, error));
        });
    }

    private JSONObject request(String method, String path, byte[] body, String contentType)
            throws IOException, org.json.JSONException {
        String base = System.getProperty("ixrerex.api.url", "http://127.0.0.1:47820");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setRequestProperty("Authorization", "Bearer " + token);
            connection.setRequestProperty("X-Data-Center", dataCenter.name());
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        text.write(buffer, 0, n);
                    }
                }
            }
            if (status >= 400 && text.size() == 0) {
                throw new IOException("HTTP " + status);
            }
            return new JSONObject(new String(text.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
