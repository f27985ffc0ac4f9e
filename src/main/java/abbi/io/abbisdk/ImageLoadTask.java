/*
 * Loads a bitmap from the app's private file storage on a background thread and hands it to the
 * target the task was built for: an ImageView, a ButtonView icon or a BitmapHolder callback.
 * execute takes either one file name, for a full-size decode, or a file name plus width and height
 * as strings, for a downsampled decode. When no bitmap comes back, the same target is passed to a
 * BitmapDownloadTask along with the file name, the folder and the proxy gateway URL.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.lang.ref.WeakReference;

public class ImageLoadTask extends AsyncTask {

    /**
     * The context and targets are held weakly so a pending task does not keep them from being
     * garbage-collected; each constructor sets exactly one target.
     */
    private WeakReference<BitmapHolder> callbackRef;
    private WeakReference<Context> contextRef;
    private String fileName;
    private String folder;
    private WeakReference<ImageView> imageViewRef;
    private WeakReference<ButtonView> iconHolderRef;

    ImageLoadTask(BitmapHolder bitmapHolder, Context context, String fileName, String str) {
        contextRef = new WeakReference<>(context);
        callbackRef = new WeakReference<>(bitmapHolder);
        this.fileName = fileName;
        folder = str;
    }

    ImageLoadTask(ButtonView iconHolder, Context context, String fileName, String str) {
        contextRef = new WeakReference<>(context);
        iconHolderRef = new WeakReference<>(iconHolder);
        this.fileName = fileName;
        folder = str;
    }

    ImageLoadTask(ImageView imageView, Context context, String str, String str2) {
        contextRef = new WeakReference<>(context);
        imageViewRef = new WeakReference<>(imageView);
        fileName = str;
        folder = str2;
    }

    /**
     * Largest power of two that keeps both halved dimensions at or above the request. For a
     * 2000x1000 image and 500x250 the halves are 1000x500; sizes 1 and 2 pass, at 4 the half
     * height gives 125, below 250, so 4 is returned and the image decodes at 500x250. An image
     * already within the request gets 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Reads through openFileInput from the app's private files; any failure, a missing file
     * included, is logged and yields null.
     */
    private Bitmap loadBitmapFromDisk(String str) {
        try {
            if (contextRef.get() != null) {
                FileInputStream fis = contextRef.get().openFileInput(str);
                Bitmap bitmapRet = BitmapFactory.decodeStream(fis);
                fis.close();
                return bitmapRet;
            }
        } catch (Exception err) {
            Logger.log("===ERR getImageBitmapFromDisk " + str + " , err " + err.getLocalizedMessage());
        }
        return null;
    }

    private Bitmap loadBitmapFromDiskWithReqSize(String str, int reqWidth, int reqHeight) {
        try {
            if (contextRef.get() != null) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                FileInputStream fis = contextRef.get().openFileInput(str);
                // The first pass reads only the dimensions and consumes the stream, so it is
                // closed and the file is opened again for the real decode.
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(fis, null, o);
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = calculateInSampleSize(o, reqWidth, reqHeight);
                fis.close();
                o2.inJustDecodeBounds = false;
                FileInputStream fis2 = contextRef.get().openFileInput(str);
                Bitmap bitmap = BitmapFactory.decodeStream(fis2, null, o2);
                fis2.close();
                return bitmap;
            }
        } catch (Exception err) {
            Logger.log("===ERR getImageBitmapFromDiskWithReqSize " + str + " , err " + err.getLocalizedMessage());
        }
        return null;
    }

    /**
     * A cleared context gives null, and a non-numeric size is caught and also gives null.
     */
    protected Bitmap loadBitmap(String... strArr) {
        Bitmap bitmap = null;
        try {
            if (!(contextRef == null || contextRef.get() == null)) {
                if (strArr.length == 1) {
                    bitmap = loadBitmapFromDisk(strArr[0]);
                } else {
                    bitmap = loadBitmapFromDiskWithReqSize(strArr[0], Integer.parseInt(strArr[1]), Integer.parseInt(strArr[2]));
                }
            }
        } catch (Exception e) {
            Logger.log("failed to get ImageBitmap " + e.getMessage());
        }
        return bitmap;
    }

    /**
     * Runs on the UI thread. Targets are tried in the order ImageView, ButtonView, BitmapHolder,
     * and only the first that is still alive gets the bitmap or the download; if all are gone
     * nothing happens.
     */
    protected void showBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        try {
            if (bitmap != null) {
                if (imageViewRef == null || imageViewRef.get() == null) {
                    if (iconHolderRef == null || iconHolderRef.get() == null) {
                        if (callbackRef != null && callbackRef.get() != null) {
                            callbackRef.get().setBitmap(bitmap);
                        }
                    } else {
                        iconHolderRef.get().setIcon(bitmap);
                    }
                } else {
                    imageViewRef.get().setImageBitmap(bitmap);
                }
            } else if (imageViewRef == null || imageViewRef.get() == null) {
                if (iconHolderRef == null || iconHolderRef.get() == null) {
                    if (callbackRef != null && callbackRef.get() != null) {
                        new BitmapDownloadTask(callbackRef.get()).execute(new String[]{fileName, folder, AnalyticsTracker.getInstance().getApi().getProxyGatewayUrl()});
                    }
                } else {
                    new BitmapDownloadTask(iconHolderRef.get()).execute(new String[]{fileName, folder, AnalyticsTracker.getInstance().getApi().getProxyGatewayUrl()});
                }
            } else {
                new BitmapDownloadTask(imageViewRef.get()).execute(new String[]{fileName, folder, AnalyticsTracker.getInstance().getApi().getProxyGatewayUrl()});
            }
        } catch (Exception e) {
            Logger.log("failed to set bitmap " + e.getMessage());
        }
    }

    /**
     * The cast needs execute to be called with String arguments so that the array is a String[].
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return loadBitmap((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showBitmap((Bitmap) result);
    }
}
