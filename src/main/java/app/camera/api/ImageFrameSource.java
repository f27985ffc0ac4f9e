/*
 * Gives a frame's timestamp, a rotated bitmap, its bytes at a given quality, and a thumbnail.
 */
package app.camera.api;

import android.graphics.Bitmap;

public interface ImageFrameSource {

    long getTimestamp();

    Bitmap getBitmap(int angle);

    byte[] getFrameBytes(int quality);

    Bitmap getThumbnail(int size);
}
