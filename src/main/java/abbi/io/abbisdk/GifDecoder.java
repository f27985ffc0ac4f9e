/*
 * Glide's StandardGifDecoder, given a BitmapProvider that allocates a new bitmap or array on every
 * request and whose release methods keep nothing, so no buffers are pooled or reused. getFrame
 * returns the frame at the decoder's current position, which advance() moves forward.
 */
package abbi.io.abbisdk;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

/**
 * Decodes the frames of an animated GIF (Glide's GIF decoder, with plain new bitmaps and arrays).
 */
public class GifDecoder extends StandardGifDecoder {

    public GifDecoder() {
        super(new BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            // Releasing does nothing; a returned bitmap is left to the garbage collector.
            @Override
            public void release(Bitmap bitmap) {
            }

            @Override
            public byte[] obtainByteArray(int size) {
                return new byte[size];
            }

            @Override
            public void release(byte[] bytes) {
            }

            @Override
            public int[] obtainIntArray(int size) {
                return new int[size];
            }

            @Override
            public void release(int[] array) {
            }
        });
    }

    /**
     * The current frame, after advance().
     */
    public Bitmap getFrame() {
        return getNextFrame();
    }
}
