/*
 * Builds a campaign overlay from the campaign's canvas JSON. The parsed style properties set a
 * tinted or transparent background, an optional shadow backdrop and the content view, which is
 * then animated in. When both position values are present, the content view's layout params are
 * rebuilt from the percent positions and the parsed width, following the campaign's alignment.
 * Without canvas JSON, only a transparent background is set and no content is added.
 */
package abbi.io.abbisdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.json.JSONObject;

import abbi.io.abbisdk.model.Promotion2;

@SuppressLint("ViewConstructor")
public /**
 * Overlay showing a campaign's content view.
 */
class ConfigurableView extends OverlayView2 {

    /**
     * Construct from config json: involves parsing properties and setting size and position.
     */
    public ConfigurableView(final Context context, RelativeLayout.LayoutParams layoutParams, Promotion2 promotion, CallToAction.CtaListener listener) {

        super(context, layoutParams);

        // The promotion must be a CampaignSettings; any other type throws ClassCastException here.
        final CampaignSettings campaignSettings = (CampaignSettings) promotion;

        JSONObject propJson = campaignSettings.getCanvasJson();
        final ElementProperties props = propJson != null ? StyleParser.parse(propJson) : null;

        if (props != null && props.hasOverlay()) {

            int color;
            try {
                String overlayColor = props.getOverlayColor();
                float overlayOpacity = Float.parseFloat(props.getOverlayOpacity());
                // Opacity arrives as a string. A bad color or opacity value falls back to the
                // default overlay color instead of failing the constructor.
                color = ViewUtils.withAlpha(Color.parseColor(overlayColor), overlayOpacity);
            } catch (Exception ignore) {
                color = UiDefaults.overlayColor;
            }
            setBackgroundColor(color);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }

        if (props != null) {
            contentView = new AccessibilityMarkerView(context, campaignSettings, props, false, getLayoutParams(), listener);
            //add shadow if necessary
            try {
                if (props.getShadow() != null) {
                    // The backdrop is added before the content view, so it is drawn beneath it.
                    backdropView = new FrameLayout(context);
                    ViewLayoutHelper.applyShadow(backdropView, layoutParams, props);
                    addView(backdropView);
                }
            } catch (Exception e) {
                Logger.error("failed to add shadow " + e.getMessage());
            }

            addView(contentView);

            animateIn(campaignSettings.getAnimation());

            try {

                if (campaignSettings.getPositionX() == null || campaignSettings.getPositionY() == null) {
                    // With either position missing, the content view keeps the params it was
                    // created with.
                    return;
                }

                try {

                    int x = SdkUtils.percentToPx(campaignSettings.getPositionX(), "x");

                    int y = SdkUtils.percentToPx(campaignSettings.getPositionY(), "y");

                    int w = SdkUtils.parseDimension("width", props.getWidth(), getLayoutParams().width);

                    RelativeLayout.LayoutParams newViewParams =
                            new RelativeLayout.LayoutParams(contentView.getLayoutParams());

                    // "horizontal" sets only the top margin from y, and snaps the view to the
                    // right edge for any positive x, otherwise to the left edge.
                    if (campaignSettings.getAlignment() != null && campaignSettings.getAlignment().equals("horizontal")) {
                        newViewParams.topMargin = y;

                        if (x > 0) {
                            newViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        } else {
                            newViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        }
                    } else if (campaignSettings.getAlignment() != null && campaignSettings.getAlignment().equals("vertical")) {
                        newViewParams.leftMargin = x;
                        // The right margin is the screen width minus x and the width: with a 1080
                        // px screen, x 100 and w 600, it is 1080 - 100 - 600 = 380, so the view
                        // spans exactly w from x.
                        newViewParams.rightMargin = ViewUtils.getScreenSize().x - x - w;

                        // Any positive y aligns the view to the parent's bottom, keeping the
                        // horizontal margins just set.
                        if (y > 0) {
                            newViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        }
                    } else {
                        // Any other alignment, null included, places the view at x and y with the
                        // same computed right margin.
                        newViewParams.leftMargin = x;
                        newViewParams.topMargin = y;
                        newViewParams.rightMargin = ViewUtils.getScreenSize().x - x - w;
                    }

                    contentView.setLayoutParams(newViewParams);
                } catch (Exception e) {
                    Logger.error("failed to set view params " + e.getMessage());
                }

            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }

}
