/*
 * Builds the overlay for one promotion step. The constructor parses the step's canvas style and,
 * when the overlay is enabled, tints the whole layout as a touch-swallowing backdrop whose tap
 * fires the step's backcover CTA. It then adds the content view, close button, shadow and entry
 * animation. For skippable elements of type-two steps it also listens for screen changes from the
 * JS bridge. Both that signal and onHidden lead to removeSelf, which advances to the next step or
 * reports the dismissal, and hide unregisters the bridge listener.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.jsbridge.WMJsBridgeInterface;
import abbi.io.abbisdk.model.Promotion2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.HashMap;

import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class PromotionLayout extends OverlayView2 {

    protected CallToAction.CtaListener listener2;
    protected PromotionStep promotion;
    protected ElementProperties promotionSettings;
    private WMJsBridgeInterface.ScreenListener jsBridgeListener;

    public PromotionLayout(Context context, RelativeLayout.LayoutParams layoutParams,
                           Promotion2 promotion, CallToAction.CtaListener listener) {

        this(context, layoutParams, promotion, listener, true);
    }

    public PromotionLayout(Context context, RelativeLayout.LayoutParams layoutParams,
                           Promotion2 promotion, CallToAction.CtaListener listener,
                           boolean shouldAddContent) {

        super(context, layoutParams);
        // The promotion argument must be a PromotionStep; any other Promotion2 fails this cast.
        this.promotion = (PromotionStep) promotion;
        this.listener2 = listener;
        promotionSettings = null;

        JSONObject settings = this.promotion.getCanvasJson();
        if (settings != null) {
            // Stays null when there is no canvas JSON, which skips the overlay, content view and
            // shadow below.
            promotionSettings = StyleParser.parse(settings);
        }

        if (promotionSettings != null && promotionSettings.isOverlayEnabled()) {
            int overlayColorInt = UiDefaults.overlayColor;
            if (promotionSettings.getOverlayColor() != null) {
                try {
                    // If the colour or alpha cannot be parsed, for example when the alpha string
                    // is null, the default overlay colour is kept.
                    overlayColorInt = ViewUtils.withAlpha(Color.parseColor(
                            promotionSettings.getOverlayColor()),
                            Float.parseFloat(promotionSettings.getOverlayAlpha()));
                } catch (Exception ex) {
                    Logger.error(ex.getMessage());
                }
            }

            this.setBackgroundColor(overlayColorInt);
            // The sentinel value means there is no backcover action; touches are still consumed.
            final String url = TextUtils.isEmpty(this.promotion.getBackcoverCta()) ? "abbi://none" : this.promotion.getBackcoverCta();
            this.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Fires only on the press, so one tap gives one CTA event with id -1 rather
                    // than one per move or release.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        if (!url.equals("abbi://none") && listener2 != null) {
                            listener2.onCtaEvent(-1, url, promotion.getPromotionId());
                        }
                    }

                    // Returning true consumes every touch, so nothing under the overlay receives
                    // it.
                    return true;
                }
            });

        } else {
            setBackgroundColor(0);
        }

        if (shouldAddContent) {
            if (promotionSettings != null) {
                contentView = new AccessibilityMarkerView(context, this.promotion, promotionSettings, this.promotion.hasTooltip(), layoutParams, listener);

                if (this.promotionSettings.hasCloseButton()) {
                    AccessibleImageView closeButton = ViewLayoutHelper.createCloseButton(context, promotion.getPromotionId(), listener);
                    contentView.addView(closeButton);
                }
            }
            try {
                if (promotionSettings != null && promotionSettings.getShadow() != null) {
                    // Added before contentView so the shadow is drawn beneath the content.
                    backdropView = new FrameLayout(context);
                    ViewLayoutHelper.applyShadow(backdropView, this.layoutParams, promotionSettings);
                    this.addView(backdropView);
                }
            } catch (Exception e) {
                Logger.error("failed to add shadow " + e.getMessage());
            }
            this.addView(contentView);
            animateIn(this.promotion.getAnimation());
        }

        // Only skippable elements of type-two steps follow screen changes; the listener is kept in
        // a field so hide can remove it.
        if (this.promotion.isStepTypeTwo()
                && this.promotion.getElement() != null && this.promotion.getElement().isSkippable()) {
            jsBridgeListener = new WMJsBridgeInterface.ScreenListener() {
                @Override
                public void onScreenChanged(String screenName) {
                    removeSelf();
                }

                @Override
                public void onElementsVisibilityChanged(HashMap<String, WMJsBridgeInterface.ElementVisibility> visibleElements) {

                }

                @Override
                public void onBridgeUnloaded() {
                }

                @Override
                public void onScreenElementClicked(String elementId) {

                }
            };

            JsBridgeManager.getInstance().addScreenListener(jsBridgeListener);
        }

    }

    /**
     * For a skippable element, marks the step as auto-proceeded and sends the walkthrough step CTA
     * with the element's CTA id. For any other type-two step, the listener is told the step was
     * dismissed. Steps of other types do nothing.
     */
    private void removeSelf() {
        if (promotion != null && this.promotion.isStepTypeTwo()) {
            if (promotion.getElement() != null && promotion.getElement().isSkippable()) {
                ElementStep element = promotion.getElement();
                if (listener2 != null) {
                    promotion.getPromotionEventsData().setAutoProceed(true);
                    listener2.onCtaEvent(element.getCtaId(), "abbi://wt/step", promotion.getPromotionId());

                }
            } else if (listener != null) {
                listener.onDismissed();
            }
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // Hiding triggers the same advance-or-dismiss as a screen change.
        removeSelf();
    }

    @Override
    public void hide() {
        super.hide();
        if (jsBridgeListener != null) {
            JsBridgeManager.getInstance().removeScreenListener(jsBridgeListener);
        }
    }

}
