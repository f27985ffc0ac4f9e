/*
 * Downloads an image off the UI thread and hands the decoded bitmap to the single target given at
 * construction: an ImageView, a ButtonView or a BitmapHolder. doInBackground passes the task
 * parameters to downloadBitmap, which fetches, decodes and may save a PNG copy, and onPostExecute
 * delivers the result on the UI thread through deliverBitmap. Targets are held weakly, so a target
 * collected before the download ends receives nothing.
 */
package abbi.io.abbisdk;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

public class BitmapDownloadTask extends AsyncTask {
    private WeakReference<ImageView> imageViewRef;
    private WeakReference<ButtonView> iconTargetRef;
    private WeakReference<BitmapHolder> bitmapHolderRef;

    BitmapDownloadTask(ImageView imageView) {
        imageViewRef = new WeakReference<>(imageView);
    }
    BitmapDownloadTask(ButtonView button) {
        iconTargetRef = new WeakReference<>(button);
    }
    BitmapDownloadTask(BitmapHolder bitmapHolder) {
        bitmapHolderRef = new WeakReference<>(bitmapHolder);
    }

    /**
     * Writes the bitmap as PNG to an app-private file named by uid, replacing any earlier file of
     * that name; nothing happens without a cached Application, and failures are only logged.
     */
    private void saveImage(Bitmap image, String uid) {
        try {
            Application app;
            app = AbbiSdk2.getCachedApplication();
            if(app != null) {
                FileOutputStream fos = app.openFileOutput(uid, Context.MODE_PRIVATE);
                image.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();
            }
        } catch (Exception e) {
            Logger.error("===ERR saveImage FAILED save image " + uid + " , err " + e.getLocalizedMessage());
        }
    }

    /**
     * Reads params[2] on every call, so callers must pass at least three entries: when params[2]
     * is set it is the URL and params[0] is sent as the WM-Origin-Url header, otherwise params[0]
     * is the URL. A decoded bitmap is saved under the name params[1]; an IOException yields null.
     */
    protected Bitmap downloadBitmap(Object[] params) {
        try {
            URL url;
            String referer = null;
            if (params[2] != null) {
                url = new URL(params[2].toString());
                referer = params[0].toString();
            } else {
                url = new URL(params[0].toString());
            }

            URLConnection connection = url.openConnection();

            if (!TextUtils.isEmpty(referer)) {
                connection.setRequestProperty("WM-Origin-Url", referer);
            }

            connection.connect();

            InputStream is = connection.getInputStream();

            BitmapFactory.Options options = new BitmapFactory.Options();
            BufferedInputStream bis = new BufferedInputStream(is);
            Bitmap bitmap = BitmapFactory.decodeStream(bis, null, options);
            bis.close();
            is.close();
            if (bitmap != null && params.length > 1) {
                //save to disc
                saveImage(bitmap, params[1].toString());
            }
            return bitmap;
        } catch (IOException e) {
            Logger.error("Failed to retrieve image from S3");
            return null;
        }
    }

    /**
     * Only the first live target, in the order image view, button, holder, gets the bitmap, which
     * is null after a failed download.
     */
    protected void deliverBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (imageViewRef != null && imageViewRef.get() != null) {
            imageViewRef.get().setImageBitmap(bitmap);
        } else if (iconTargetRef != null && iconTargetRef.get() != null) {
            iconTargetRef.get().setIcon(bitmap);
        } else if (bitmapHolderRef != null && bitmapHolderRef.get() != null) {
            bitmapHolderRef.get().setBitmap(bitmap);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return downloadBitmap(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        deliverBitmap(((Bitmap) o));
    }
}
