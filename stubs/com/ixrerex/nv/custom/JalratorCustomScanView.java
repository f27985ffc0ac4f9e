// Stand-in for the ID-document scanning SDK (not served): the camera preview of a scan. With no
// camera here, the frame it captures is whatever image the view shows.
package com.ixrerex.nv.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

public class JalratorCustomScanView extends ImageView {
    public JalratorCustomScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Runnable pending;

    /** Runs the capture once the view shows a picture (at once if it does); null drops a waiting one. */
    void whenShown(Runnable capture) {
        pending = null;
        if (capture != null && captureFrame() != null) {
            capture.run();
        } else {
            pending = capture;
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        Runnable capture = pending;
        if (capture != null && captureFrame() != null) {
            pending = null;
            capture.run();
        }
    }

    /** The shown image as PNG bytes, or null when the view shows nothing. */
    byte[] captureFrame() {
        if (getDrawable() == null || getDrawable().getIntrinsicWidth() <= 0) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        getDrawable().setBounds(0, 0, frame.getWidth(), frame.getHeight());
        getDrawable().draw(new Canvas(frame));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
