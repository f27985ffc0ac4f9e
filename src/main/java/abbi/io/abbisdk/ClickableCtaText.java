/*
 * Makes a whole SpannableString clickable, without underline, and reports each click to the
 * CtaListener set on this object, passing itself so the listener can read the CTA text and id set
 * through the setters.
 */
package abbi.io.abbisdk;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableCtaText implements CallToAction {
    private String ctaText;
    private long ctaId;
    private long promotionId;
    private CtaListener listener;

    public ClickableCtaText(SpannableString span) {
        applyClickableSpan(span);
    }

    private void applyClickableSpan(SpannableString span) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The listener field is read at click time, so setCtaListener may be called after
                // construction; clicks before then do nothing.
                if (listener != null) {
                    listener.onCtaLoaded(ClickableCtaText.this);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Turns off the underline that the default ClickableSpan drawing adds, while
                // keeping the link colour set by super.
                ds.setUnderlineText(false);
            }
        };
        span.setSpan(clickableSpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setCtaId(long id) {
        ctaId = id;
    }

    public void setCtaListener(CtaListener listener) {
        this.listener = listener;
    }

    public void setCta(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    @Override
    public String getCta() {
        return ctaText;
    }

    @Override
    public long getCtaId() {
        return ctaId;
    }
}
