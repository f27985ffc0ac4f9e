/*
 * A RelativeLayout used as a call-to-action that calls its listener's onCtaLoaded with itself in
 * two cases. One is an ordinary click. The other is an accessibility click event on API levels
 * above N, when app accessibility is enabled. The CTA text, ids and listener are set by the caller
 * after construction and only read back. setIsEnabled both toggles clicks and dims the view.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;

/**
 * Clickable call-to-action layout that reports clicks, and accessibility clicks,
 * to its {@link CtaListener}.
 */
public class CtaPromotionView extends RelativeLayout implements CallToAction,Enableable {
    private String cta;
    private long ctaId;
    private long promotionId;
    private CtaListener ctaListener;
    private boolean appAccessibilityEnabled;

    public CtaPromotionView(Context context) {
        super(context);

        this.setupClickListener();
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // super is still called so the event is populated as usual, but its return value is not
        // used: false is returned unless the listener was called.
        super.dispatchPopulateAccessibilityEvent(event);

        // With app accessibility enabled, an accessibility click counts as a click.
        if (appAccessibilityEnabled && this.ctaListener != null && event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED && Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            this.ctaListener.onCtaLoaded(CtaPromotionView.this);
            return true;
        }

        return false;
    }

    private void setupClickListener() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ctaListener != null) {
                    ctaListener.onCtaLoaded(CtaPromotionView.this);
                }
            }
        });
    }

    @Override
    public String getCta() {
        return cta;
    }

    @Override
    public long getCtaId() {
        return this.ctaId;
    }

    public long getPromotionId() {
        return promotionId;
    }

    /**
     * Off by default, so only ordinary clicks reach the listener until this is set to true.
     */
    public void setAppAccessibilityEnabled(boolean appAccessibilityEnabled) {
        this.appAccessibilityEnabled = appAccessibilityEnabled;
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
    public void setIsEnabled(boolean isEnabled) {
        this.setEnabled(isEnabled);
        // A disabled view is drawn at 40% opacity and an enabled one fully opaque.
        this.setAlpha(isEnabled ? 1f : 0.4f);
    }
}
