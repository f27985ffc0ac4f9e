/*
 * Downloads a GIF from a URL on a background task and decodes it with GifDecoder. It then plays
 * the GIF on a dedicated thread that advances frames, optionally rounds them, and hands each one
 * to the main thread through frameUpdater. The animating and running flags coordinate that thread
 * with window attach and detach. Decoding starts playback only if the view is attached, attaching
 * restarts it once decoded, and detaching asks the playback thread to stop after its current pass.
 * Taps report the view to the CtaListener.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

public class GifImageView extends AppCompatImageView implements CallToAction {
    /**
     * Requested state: true while playback should continue. It is cleared on detach and read by
     * the playback thread between passes.
     */
    private volatile boolean animating = false;
    // decoded is touched only on the main thread; running is guarded by this.
    private boolean decoded = false;
    /**
     * True while a playback thread exists, so at most one thread runs per view.
     */
    private boolean running = false;
    /**
     * Latest prepared frame, written by the playback thread and read by frameUpdater on the main
     * thread.
     */
    private volatile Bitmap bitmap;
    private String cta;
    private long ctaId;
    private CtaListener ctaListener = null;
    private GifDecoder gifDecoder = new GifDecoder();
    private ElementProperties imageFilter;
    private Handler handler;
    private long promotionId;

    public GifImageView(Context context, AttributeSet attrs, ElementProperties filter, String url) {
        super(context, attrs, 0);
        imageFilter = filter;
        this.handler = new Handler(Looper.getMainLooper());
        // The task holds the view only weakly, so a discarded view can be collected before the
        // download ends.
        new ImageDownloadTask(this).execute(new Object[]{url});
        setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (GifImageView.this.ctaListener != null) {
                    GifImageView.this.ctaListener.onCtaLoaded(GifImageView.this);
                }
            }
        });
    }

    private void decodeStream(InputStream inputStream) {
        // Runs on the download task's background thread and reads the whole stream before the task
        // closes it. Only the flag update and the start of playback move to the main thread.
        this.gifDecoder.read(inputStream, -1);
        handler.post(new Runnable() {
            public void run() {
                decoded = true;
                if (isAttachedToWindow()) {
                    startFrames();
                }
            }
        });
    }

    private synchronized void startFrames() {
        this.animating = true;
        // If the old thread is still running, setting animating back to true lets it keep looping,
        // so reattaching soon after a detach reuses that thread instead of starting a second one.
        if (running) {
            return;
        }
        running = true;
        new Thread(new Runnable() {
            public void run() {
                int frameCount = gifDecoder.getFrameCount();
                int loopCount = gifDecoder.getLoopCount();
                int loopsDone = 0;
                // A loop count of 0 means the animation repeats for as long as it is animating
                while (true) {
                    for (int frameIndex = 0; frameIndex < frameCount; frameIndex++) {
                        gifDecoder.advance();
                        Bitmap frame = gifDecoder.getFrame();
                        if (frame != null && imageFilter != null) {
                            if (!(imageFilter.getCornerRadius() <= 0 && imageFilter.getShadowRadius() <= 0)) {
                                frame = ViewLayoutHelper.applyRoundedCorners(frame, imageFilter);
                            }
                        }
                        bitmap = frame;
                        // Each frame stays visible for its own delay, and the sleep also paces how
                        // often frameUpdater is posted.
                        long delay = (long) gifDecoder.getDelay(frameIndex);
                        handler.post(frameUpdater);
                        try {
                            Thread.sleep(delay);
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                        }
                    }
                    // Worked example: with loopCount 2, loopsDone becomes 1, 2, then 3 after the
                    // third pass, and 3 > 2 ends playback, so the GIF plays loopCount + 1 times.
                    // With 0, loopsDone stays 0 and only a detach stops it.
                    if (loopCount != 0) {
                        loopsDone++;
                    }
                    // Checking and clearing running under the same lock as startFrames and
                    // onDetachedFromWindow stops a restart from slipping in between the check and
                    // the thread's exit.
                    synchronized (GifImageView.this) {
                        if (!animating || loopsDone > loopCount) {
                            running = false;
                            break;
                        }
                    }
                }
            }
        }).start();
    }

    public String getCta() {
        return this.cta;
    }

    public long getCtaId() {
        return this.ctaId;
    }

    public long getPromotionId() {
        return this.promotionId;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public void setCtaId(long ctaId) {
        this.ctaId = ctaId;
    }

    public void setCtaListener(CtaListener ctaListener) {
        this.ctaListener = ctaListener;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts playback only when decoding has already finished; before that, the runnable
        // posted by decodeStream starts it.
        if (decoded && !animating) {
            startFrames();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (this) {
            if (running) {
                // The thread notices this change only after finishing its current pass through all
                // frames.
                this.animating = false;
            }
        }
    }

    final Runnable frameUpdater = new Runnable() {
        public void run() {
            // Reads the volatile field once so the null and recycled checks apply to the same
            // bitmap that is shown. Several posts in a row may show the same latest frame.
            Bitmap frame = bitmap;
            if (frame != null && !frame.isRecycled()) {
                setImageBitmap(frame);
            }
        }
    };

    static class ImageDownloadTask extends AsyncTask {
        private WeakReference<GifImageView> weakView;

        ImageDownloadTask(GifImageView gifImageView) {
            this.weakView = new WeakReference(gifImageView);
        }

        /**
         * Opens the URL named by params[0], streams it into the view's decoder, and always closes
         * the stream. An IOException is logged, and the view then gets no image.
         */
        protected Void downloadImage(Object... params) {
            InputStream inputStream = null;
            try {
                URLConnection openConnection = new URL(params[0].toString()).openConnection();
                openConnection.connect();
                inputStream = openConnection.getInputStream();
                if (this.weakView.get() != null) {
                    this.weakView.get().decodeStream(inputStream);
                }
            } catch (IOException ignored) {
                Logger.error("Failed to retrieve image from S3");
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            return null;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return downloadImage(params);
        }
    }
}
