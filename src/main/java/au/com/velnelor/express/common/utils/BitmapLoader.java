package au.com.velnelor.express.common.utils;

import app.session.AppSession;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.util.Pair;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;

import okhttp3.CookieJar;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Simple bitmap loader
 * <p>
 * - support for synchronous image loading with Java okHttp
 * - CookieManager is built to handle cookies sent back from Web server or Gateway
 */
class BitmapLoader {

    /**
     * helper method to load bitmap synchronously
     *
     * @param urlString - image url
     * @return response code and result bitmap
     */
    static Pair<Integer, Bitmap> fetchBitmap(String urlString) throws IOException {

        // A new client is built on every call, but the static cookie jar is shared, so cookies set
        // by one response go out with later requests.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .cookieJar(cookieJar);
        // Debug builds log full request and response bodies, including the image bytes.
        if (AppSession.getConfigProvider().isDebugEnabled()) {
            builder.addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        OkHttpClient okHttpClient = builder.build();

        Request request = new Request.Builder()
                .url(urlString)
                .build();
        // execute blocks until the response arrives, so this must run off the main thread.
        Response response = okHttpClient.newCall(request).execute();
        int code = response.code();
        // On a non-2xx status the caller still gets the code, with a null bitmap.
        if (!response.isSuccessful()) {
            response.close();
            return new Pair<>(code, null);
        }
        // The whole body is read into memory before decoding.
        byte[] responseBytes = response.body().bytes();
        // hard-code image sample size (reduce by a half should be fine)
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sample size 2 halves each side, so a 1000x800 image decodes as 500x400, a quarter of the
        // pixels.
        options.inSampleSize = 2;
        // decodeByteArray returns null for bytes it cannot decode, so a success code can still
        // come with a null bitmap.
        return new Pair<>(code, BitmapFactory.decodeByteArray(responseBytes, 0, responseBytes.length, options));
    }

    /**
     * Android rounds inSampleSize down to a power of two, and values below 1 act as 1.
     */
    static Bitmap decodeSampledBitmap(int resId, int inSampleSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeResource(AppSession.getContext().getResources(), resId, options);
    }

    // CookieJar cookieManager to handle auto cookie management
    private static final CookieJar cookieJar = new JavaNetCookieJar(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
}
