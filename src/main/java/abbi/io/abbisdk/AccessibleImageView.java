/*
 * An image view that carries call-to-action data (text, id and promotion id) and reports itself to
 * a CtaListener. It reports when tapped or, with app accessibility switched on, when it populates
 * accessibility event type 1. Bitmaps set on it first pass through
 * ViewLayoutHelper.applyRoundedCorners whenever the ElementProperties filter asks for a corner or
 * shadow radius.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class AccessibleImageView extends AppCompatImageView implements CallToAction {
    /**
     * Set only through setAppAccessibilityEnabled and false by default, so accessibility events
     * report nothing until that call.
     */
    private boolean accessibilityEnabled;
    private String cta;
    private long ctaId;
    private CtaListener ctaListener;
    private ElementProperties imageFilter;
    private long promotionId;

    public AccessibleImageView(Context context, ElementProperties filter) {
        super(context);
        imageFilter = filter;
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

    public void onPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(accessibilityEvent);
        // SDK_INT > 24 means API 25 or later; on older releases only taps report the view.
        if (this.accessibilityEnabled && this.ctaListener != null && accessibilityEvent.getEventType() == 1 && Build.VERSION.SDK_INT > 24) {
            this.ctaListener.onCtaLoaded(this);
        }
    }

    public void setAppAccessibilityEnabled(boolean enabled) {
        this.accessibilityEnabled = enabled;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public void setCtaId(long ctaId) {
        this.ctaId = ctaId;
    }

    public void setCtaListener(CtaListener ctaListener) {
        this.ctaListener = ctaListener;
        // The click listener reads the field at tap time, so a later setCtaListener(null) silences
        // taps without removing the listener. Each call installs a fresh click listener.
        setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (AccessibleImageView.this.ctaListener != null) {
                    AccessibleImageView.this.ctaListener.onCtaLoaded(AccessibleImageView.this);
                }
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        if (!(bitmap == null || this.imageFilter == null)) {
            // Rounding runs when either radius is positive. With both radii at zero or below, no
            // filter, or a null bitmap, the bitmap goes through unchanged.
            if (!(this.imageFilter.getShadowRadius() <= 0 && this.imageFilter.getCornerRadius() <= 0)) {
                bitmap = ViewLayoutHelper.applyRoundedCorners(bitmap, this.imageFilter);
            }
        }
        super.setImageBitmap(bitmap);
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }
}
