package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A campaign button: a tap reports its CTA (e.g. "abbi://close", "abbi://next") to its
 * listener. It can carry an icon, and a disabled button (a survey not yet answered) is dimmed.
 */
public class ButtonView extends AppCompatButton implements CallToAction, Enableable {
    private String cta;
    private long ctaId;
    private long promotionId;
    private CallToAction.CtaListener ctaListener;

    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ctaListener != null) {
                    ctaListener.onCtaLoaded(ButtonView.this);
                }
            }
        });
    }

    @Override
    public String getCta() {
        return cta;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    @Override
    public long getCtaId() {
        return ctaId;
    }

    public void setCtaId(long ctaId) {
        this.ctaId = ctaId;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public void setCtaListener(CallToAction.CtaListener listener) {
        this.ctaListener = listener;
    }

    /**
     * An image button's look: its image (loaded, then shown as the icon) and its spoken label.
     */
    public void setStyle(ElementProperties.ButtonStyle style) {
        if (style == null) return;
        if (style.getAccessibilityLabel() != null) {
            setContentDescription(style.getAccessibilityLabel());
        }
        if (style.getImage() != null) {
            AssetsCache.getInstance().loadImage(style.getImage(), this);
        }
    }

    /**
     * Shows the bitmap before the text.
     */
    public void setIcon(Bitmap bitmap) {
        if (bitmap == null) return;
        BitmapDrawable icon = new BitmapDrawable(getResources(), bitmap);
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    @Override
    public void setIsEnabled(boolean enabled) {
        setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
