/*
 * Builds a full-screen overlay for the current step of a step campaign from the step's canvas
 * style and components. It first normalises the theme position, then walks the components: a
 * promotion component adds an AccessibilityMarkerView unless the step has a tooltip, and a mask
 * component turns on a tinted background. After that it chooses an entry animation and plays it.
 * removeSelf reports whether a mask was applied.
 */
package abbi.io.abbisdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import org.json.JSONObject;

import abbi.io.abbisdk.model.Promotion2;

@SuppressLint("ViewConstructor")
public class ContentPanelView extends OverlayView2 {

    /**
     * Set once a mask component is seen during construction; removeSelf returns it.
     */
    private boolean masked;

    public ContentPanelView(Context context, Promotion2 promotion, RelativeLayout.LayoutParams layoutParams) {
        super(context, layoutParams);

        // The promotion must be a StepPromotion, because the cast requires it.
        StepPromotion campaign = (StepPromotion)promotion;
        PromotionStep step = campaign.getCurrentStep();

        if (step != null && step.getCanvasJson() != null) {
            ElementProperties themeProperties = StyleParser.parse(step.getCanvasJson());
            // Any non-empty position other than "top" (case-insensitive) becomes "bottom". For
            // example, "TOP" gives "top" and "center" gives "bottom".
            if (!TextUtils.isEmpty(themeProperties.getPosition())) {
                themeProperties.setPosition(themeProperties.getPosition().equalsIgnoreCase("top") ?
                        "top" : "bottom");
            }
            else {
                // With no position, the default "bottom" applies only when no alignment is set
                // either; otherwise position stays empty.
                if (TextUtils.isEmpty(themeProperties.getAlignment())) {
                    themeProperties.setPosition("bottom");
                }
            }

            int maskColor = UiDefaults.overlayColor;
            if (step.getComponents() != null) {
                for (CanvasElement elem : step.getComponents()) {
                    int canvasId = elem.getCanvasId();
                    // Each component finds its style through the canvas map keyed by its canvas
                    // id; a missing screen or style leaves attributes null.
                    WalkthroughScreen screen = step.getCanvas().get(canvasId);
                    ElementProperties attributes = screen != null && screen.getStyle() != null ?
                            StyleParser.parse(screen.getStyle()) : null;

                    switch (elem.getType()) {
                        case COMPONENT_TYPE_PROMOTION:
                            if (!step.hasTooltip()) {
                                contentView = new AccessibilityMarkerView(context, step,
                                        themeProperties, false, this.layoutParams, null);
                                addView(contentView);
                            }

                            break;
                        case COMPONENT_TYPE_MASK:
                            masked = true;
                            if (attributes != null && attributes.getMaskColor() != null) {
                                // Colour and opacity come from the style strings. If either fails
                                // to parse, for example an opacity that is not a number, the
                                // default overlay colour is used. When several mask components
                                // exist, the last one decides the colour.
                                try {
                                    maskColor = ViewUtils.withAlpha(Color.parseColor(attributes.getMaskColor()),
                                            Float.parseFloat(attributes.getMaskOpacity()));
                                }
                                catch (Exception e) {
                                    maskColor = UiDefaults.overlayColor;
                                }
                            }
                            else {
                                maskColor = UiDefaults.overlayColor;
                            }
                            break;
                    }
                }
            }

            if (masked) {
                setBackgroundColor(maskColor);
            }

            // The animation from the parent view is kept if already set; otherwise the step's
            // animation is used, then the campaign's.
            if (callback == null) {
                callback = step.getAnimation();
                if (callback == null) {
                    callback = campaign.getAnimation();
                }
            }
            animateIn(callback);
        }
    }

    public boolean removeSelf() {
        return masked;
    }
}
