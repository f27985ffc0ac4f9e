// Stand-in for the face-liveness SDK com.iproov.sdk (no registry serves it): the entry point that
// com.ixrerex.iproov.presentation.IproovPresenter registers its listener with and launches. With
// no camera here, a session's captured frame is the screen of the activity it is launched from; it
// is sent to the liveness service at the URL the session is launched with, which decides:
//   POST <url>/liveness   the frame (PNG), "Authorization: Bearer <token>"
//        -> {"passed":true,"token":"..."} or {"passed":false,"reason":"..."};
//           an error status (e.g. a refused token) with {"message":"..."}
// Listeners hear, on the main thread: connecting, connected, processing, then success, failure or
// an error; a session whose activity is finished before the answer arrives is cancelled instead.
// The code's scrambled names are mended to what their use shows: c_2 -> Options (its field a ->
// ui, c -> capture, and the UI fields that are set from named values), b_2 -> Listener,
// a_2 -> FailureResult (c -> reason, d -> frame), d_2 -> SuccessResult (a -> token, b -> frame).
package com.iproov.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.iproov.sdk.cameray.Orientation;
import com.iproov.sdk.core.exception.IProovException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class IProov {
    public enum Filter {
        VIBRANT
    }

    public enum FaceDetector {
        AUTO
    }

    public static final class Options {
        public final UI ui = new UI();
        public final Capture capture = new Capture();

        /** Look of the session's screen; a and m keep their scrambled names, their use shows nothing. */
        public static final class UI {
            public boolean a;
            public boolean debug;
            public boolean m;
            public int requestCode;
            public String title;
            public Filter filter;
            public Orientation orientation;
            public int backgroundColor;
            public int lineColor;
            public int notReadyTintColor;
            public int readyTintColor;
            public int headerBackgroundColor;
            public int footerBackgroundColor;
            public int headerTextColor;
            public int footerTextColor;
            public int livenessScanningTintColor;
            public int progressBarColor;
            public int livenessTintColor;
        }

        public static final class Capture {
            public FaceDetector faceDetector;
        }
    }

    public interface Listener {
        void onConnecting();

        void onConnected();

        void onProcessing(double progress, String message);

        void onSuccess(SuccessResult result);

        void onFailure(FailureResult result);

        void onCancelled();

        void onError(IProovException error);
    }

    public static final class SuccessResult {
        public final String token;
        public final Bitmap frame;

        SuccessResult(String token, Bitmap frame) {
            this.token = token;
            this.frame = frame;
        }
    }

    public static final class FailureResult {
        public final String reason;
        public final Bitmap frame;

        FailureResult(String reason, Bitmap frame) {
            this.reason = reason;
            this.frame = frame;
        }
    }

    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    private IProov() {
    }

    /** The second argument's meaning is not shown by its caller; it is not used here. */
    public static void registerListener(Listener listener, boolean flag) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregisterListener(Listener listener) {
        LISTENERS.remove(listener);
    }

    /** Starts a session; throws at once when there is no service address to send it to. */
    public static void launch(Context context, String url, String token, Options options) throws IProovException {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            throw new IProovException(IProovException.Kind.NETWORK, "No liveness service at \"" + url + "\"");
        }
        new Session(context, url, token).start();
    }

    private static final class Session implements Runnable {
        private final Context context;
        private final String url;
        private final String token;
        private final Handler main = new Handler(Looper.getMainLooper());
        private Bitmap frame;
        private boolean over;

        Session(Context context, String url, String token) {
            this.context = context;
            this.url = url;
            this.token = token;
        }

        void start() {
            deliver(Listener::onConnecting);
            if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                fail(IProovException.Kind.NO_CAMERA_PERMISSION, "The camera permission is not granted");
                return;
            }
            frame = captureScreen();
            Thread thread = new Thread(this, "iproov-session");
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url + "/liveness").openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Authorization", "Bearer " + token);
                connection.setRequestProperty("Content-Type", "image/png");
                connection.setDoOutput(true);
                connection.connect();
                deliver(Listener::onConnected);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                frame.compress(Bitmap.CompressFormat.PNG, 100, png);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(png.toByteArray());
                }
                deliver(listener -> listener.onProcessing(1.0, "Checking the face"));
                int status = connection.getResponseCode();
                JSONObject answer = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
                if (status >= 400) {
                    fail(IProovException.Kind.SERVER, answer.optString("message", "HTTP " + status));
                } else if (answer.getBoolean("passed")) {
                    SuccessResult result = new SuccessResult(answer.getString("token"), frame);
                    deliver(listener -> listener.onSuccess(result));
                } else {
                    FailureResult result = new FailureResult(answer.optString("reason"), frame);
                    deliver(listener -> listener.onFailure(result));
                }
            } catch (IOException e) {
                fail(IProovException.Kind.NETWORK, e.toString());
            } catch (JSONException e) {
                fail(IProovException.Kind.SERVER, e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private Bitmap captureScreen() {
            View screen = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : null;
            int width = screen != null && screen.getWidth() > 0 ? screen.getWidth() : 1;
            int height = screen != null && screen.getHeight() > 0 ? screen.getHeight() : 1;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (screen != null) {
                screen.draw(new Canvas(bitmap));
            }
            return bitmap;
        }

        private static JSONObject read(InputStream in) throws IOException, JSONException {
            if (in == null) {
                return new JSONObject();
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream stream = in) {
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
            }
            return text.size() == 0 ? new JSONObject() : new JSONObject(new String(text.toByteArray(), StandardCharsets.UTF_8));
        }

        private void fail(IProovException.Kind kind, String message) {
            IProovException error = new IProovException(kind, message);
            deliver(listener -> listener.onError(error));
        }

        /** Hands an event to the listeners on the main thread, or cancels once the activity is finished. */
        private void deliver(Consumer<Listener> event) {
            main.post(() -> {
                if (over) {
                    return;
                }
                if (context instanceof Activity
                        && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                    over = true;
                    for (Listener listener : LISTENERS) {
                        listener.onCancelled();
                    }
                    return;
                }
                for (Listener listener : LISTENERS) {
                    event.accept(listener);
                }
            });
        }
    }
}
