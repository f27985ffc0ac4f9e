/*
 * Builds a promotion step overlay. The step's canvas JSON is parsed into style properties, which
 * set the overlay tint and, when present, add a PromotionView2 child. Without properties the
 * overlay is transparent and empty.
 */
package abbi.io.abbisdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import org.json.JSONObject;

import abbi.io.abbisdk.model.Promotion2;

@SuppressLint("ViewConstructor")
public /**
 * Overlay showing a promotion step's view, with an optional overlay background color.
 */
class StaticBannerView extends OverlayView2 {

    public StaticBannerView(Context context, RelativeLayout.LayoutParams layoutParams, Promotion2 promotion, CallToAction.CtaListener listener) {

        super(context, layoutParams);

        // Any non-null promotion that is not a PromotionStep throws here. A null promotion passes
        // the cast and gets a transparent, empty overlay.
        PromotionStep step = (PromotionStep) promotion;

        JSONObject canvasJson = step != null ? step.getCanvasJson() : null;
        ElementProperties props = canvasJson != null ? StyleParser.parse(canvasJson) : null;

        // 0 is a fully transparent color, kept when there is no overlay setting.
        int color = 0;
        if (props != null && props.hasOverlay()) {
            try {
                String overlayColor = props.getOverlayColor();
                float overlayOpacity = Float.parseFloat(props.getOverlayOpacity());
                color = ViewUtils.withAlpha(Color.parseColor(overlayColor), overlayOpacity);
            } catch (Exception ignore) {
                color = UiDefaults.overlayColor;
            }
        }
        setBackgroundColor(color);

        if (props != null) {
            addView(new PromotionView2(context, step, props, null, listener));
        }
    }

}
