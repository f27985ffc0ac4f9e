/*
 * Shows a spotlight step: a tooltip bubble over a dimming overlay with a highlighted area around
 * the step's anchor view or web element. The constructor starts a 100 ms poll on a Timer thread
 * that waits until the anchor's window position stops moving. It then posts to the main thread to
 * apply the step's tooltip and mask components and animate in. Tooltip components flow through
 * showTooltipAt, buildTooltip and showSpotlight, which builds the SpotlightTooltip overlay and
 * shows it on the UI thread. After that, callbacks from the tracked element and onPreDraw keep the
 * highlight rectangle in place, and touches decide whether the step ends.
 */
package abbi.io.abbisdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import abbi.io.abbisdk.model.Promotion2;

@SuppressLint("ViewConstructor") public class SpotlightView extends PromotionView implements SpotlightTooltip.FocusCallback, SpotlightTooltip.ClickCallback {
    /**
     * Overlay built by showSpotlight; it stays null until then, so setHighlightRect and
     * setOverlayVisible do nothing before the tooltip exists.
     */
    private SpotlightTooltip.Overlay overlay;
    /**
     * Overwritten by buildTooltip when the style config has a non-empty placement; otherwise the
     * last value, starting at TOP, is kept.
     */
    private SpotlightTooltip.Position position = SpotlightTooltip.Position.TOP; // Default tip position
    /**
     * Creates an instance of {@link SpotlightView}
     *
     * @param context     Application's context
     * @param params      The layout parameters for the {@link SpotlightView}.
     * @param step        Promotion that will be shown via this view
     * @param ctaListener Call-to-action listener
     */
    public SpotlightView(Context context, RelativeLayout.LayoutParams params, final Promotion2 step, CallToAction.CtaListener ctaListener) {
        super(context, params, step, ctaListener);
        setBackgroundColor(Color.TRANSPARENT);

        final StepPromotion aStep = (StepPromotion) this.promotion;

        AppDefinition appDef = AppInspector.getInstance().getAppData();
        // With accessibility enabled, a click event populated for the anchor view dismisses the
        // step.
        if(appDef!=null && appDef.isAccessibilityEnabled()) {
            if(anchorView!=null) anchorView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                    super.onPopulateAccessibilityEvent(host, event);
                    if(event.getEventType()==AccessibilityEvent.TYPE_VIEW_CLICKED) {
                        notifyDismissed();
                    }
                }
            });
        }
        pollTimer = new Timer();
        // Runs on the Timer's own thread every 100 ms after a first 100 ms delay, and does nothing
        // while anchorView is null.
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {

                    View target = anchorView;
                    if (target == null) {
                        return;
                    }

                    int[] anchorLocation = ViewUtils2.getWindowLocation(target);
                    if (anchorPosition == null) {
                        anchorPosition = new int[2];
                    }
                    // Counts consecutive polls at an unchanged window location; any move resets it
                    // to 0. The first poll compares against the fresh {0,0} array, so an anchor
                    // placed elsewhere starts at 0 and reaches 4 on the fifth poll, about 500 ms
                    // in.
                    stableCount = (anchorLocation[0] == anchorPosition[0] && anchorLocation[1] == anchorPosition[1]) ? stableCount + 1 : 0;
                    anchorPosition[0] = anchorLocation[0];
                    anchorPosition[1] = anchorLocation[1];
                    // show once the anchor position has been stable for several polls
                    if(stableCount > 3) {
                        // View work must run on the main looper, hence the post; stopPolling is
                        // called from the timer thread right after posting, so this block runs
                        // once.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                applyComponents();
                                // The animation set on the step data wins over the promotion's own
                                // animation.
                                callback = (promotionData != null && promotionData.getAnimation() != null) ? promotionData.getAnimation() : aStep.getAnimation();
                                animateIn(callback);
                            }
                        });
                        stopPolling();
                    }

                } catch (Exception e) {
                    Logger.error(e.toString());
                }
            }
        }, POLL_CYCLE_INTERVAL, POLL_CYCLE_INTERVAL);
        // Raises the view's elevation so it draws above siblings that have no elevation.
        androidx.core.view.ViewCompat.setTranslationZ(this, 1.0F);
    }


    // Promotion 2 components:
    private void showTooltipAt(PromotionStep promotion, int canvasId) {

        // Builds the tooltip for one canvas of the step: the style config is marked not visible
        // first, then a missing canvas ends the call. With custom balloons the widgets go into a
        // container created here and only the first text widget supplies the style; otherwise the
        // default tooltip takes the first widget whatever its type.
        if(styleConfig != null) styleConfig.setVisible("false");
        WalkthroughScreen screen = promotion.getCanvas().get(canvasId);
        if(screen==null) return;

        AppDefinition appDef = AppInspector.getInstance().getAppData();

        AccessibilityMarkerView builtTooltip = null;
        Widget textModel = null;
        if(appDef!=null && appDef.isCustomBalloonEnabled()){
                builtTooltip = createContainer(getContext(), true);
                if (screen.getWidgets() != null) {
                    for (Widget m : screen.getWidgets()) {
                        if (m.getType().equals("text")) {
                            textModel = m; // only the first text widget is used
                            break;
                        }
                    }
                }
            } else if (screen.getWidgets() != null) { // use default tooltip with the first widget
                textModel = screen.getWidgets().get(0);
            }
        buildTooltip(screen.getStyle(), textModel, builtTooltip);

    }

    /**
     * Converts the float rectangle to ints by truncation, e.g. a left edge of 10.7 becomes 10.
     */
    private void setHighlightRect(RectF rect) {
        if (rect == null) return;
        if (overlay != null) overlay.setHighlightRect(new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
    }

    private void setOverlayVisible(Boolean visible) {
        // A hidden item makes the overlay INVISIBLE rather than GONE, so it keeps its layout while
        // hidden.
        if (overlay != null) overlay.setOverlayVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Merges the widget's style with the canvas style as fallback and passes the result to
     * showSpotlight. Text is only resolved for the default tooltip: the translation for key text,
     * or the widget's own text when that is empty. Any exception, including one from parsing, is
     * logged and nothing is shown.
     */
    private void buildTooltip(JSONObject canvasStyle, Widget textModel, AccessibilityMarkerView builtTooltip) {
        boolean customAccessibility = builtTooltip != null;
        String text = null;
        if(!customAccessibility && textModel!=null) {
            text = Translator2.getInstance().translate(textModel.getTranslationData(), "text");
            if (TextUtils.isEmpty(text)) {
                text = textModel.getText(); // fallback to original
            }
        }
        try {
            // Without a text widget the canvas style serves as both model and default.
            ElementProperties modelStyle = StyleParser.parse(textModel!=null?textModel.getStyle():canvasStyle);
            ElementProperties defaultStyle = StyleParser.parse(canvasStyle);
            int padding = modelStyle.getPadding();
            // Padding falls back to the canvas value only when the widget's is 0, and only that
            // fallback is capped: a widget value of 0 with a canvas value of 80 gives 60, while a
            // widget padding of 80 is kept.
            if (padding == 0 && defaultStyle.getPadding()!=0) {
                padding = defaultStyle.getPadding();
                if(padding>60) padding = 60;
            }

            // The same zero-or-null fallback to the canvas style applies to corner radius, stroke,
            // shape, gradient, shadow and typeface below.
            double cornerRadius = modelStyle.getCornerRadius();
            if (cornerRadius == 0  && defaultStyle.getCornerRadius() !=0) cornerRadius = defaultStyle.getCornerRadius();

            Integer stroke = modelStyle.getStroke();
            if(stroke==null && defaultStyle.getStroke() !=null) stroke = defaultStyle.getStroke();

            String shape = modelStyle.getShape();
            if(shape==null && defaultStyle.getShape() !=null)  shape = defaultStyle.getShape();

            // get Placement
            if (styleConfig != null) {
                String placement = styleConfig.getPlacement();
                if (!TextUtils.isEmpty(placement)) {
                    // A placement such as top is upper-cased to match a Position constant; a name
                    // with no matching constant throws, the outer catch logs it, and no spotlight
                    // is shown.
                    position = SpotlightTooltip.Position.valueOf(placement.toUpperCase(Locale.ROOT));
                }
            }

            ElementProperties.GradientSpec gradient = modelStyle.getGradient();
            if (gradient == null && defaultStyle.getGradient()!=null) gradient = defaultStyle.getGradient();

            ElementProperties.ShadowSpec shadow = modelStyle.getShadow();
            if (shadow == null && defaultStyle.getShadow() !=null) shadow = defaultStyle.getShadow();

            Typeface typeface = ViewLayoutHelper.loadTypeface(getContext(), modelStyle);
            if(typeface == null) typeface = ViewLayoutHelper.loadTypeface(getContext(), defaultStyle);

            Application curApp = SdkCore.getApp();
            Object manager = (curApp!=null) ? curApp.getSystemService(Context.WINDOW_SERVICE) : null;
            WindowManager winManager = (manager instanceof WindowManager) ? (WindowManager) manager : null;
            // Without a WindowManager the screen size is 0 by 0, and the canvas width and height
            // are parsed against that size.
            Point screenSize = winManager != null ? SdkUtils.getScreenSize(winManager) : new Point();
            int width = SdkUtils.parseDimension("width", defaultStyle.getWidth(), screenSize.x);
            int height = SdkUtils.parseDimension("height", defaultStyle.getHeight(), screenSize.y);

            showSpotlight(customAccessibility, text, padding, stroke, cornerRadius, shape, builtTooltip, typeface, (styleConfig !=null) ? styleConfig.getFontColor() : null, gradient, shadow,
                    width, height);
        }catch (Exception e) {
            Logger.error(e.toString());
        }
    }

    /* Internal display method */
    private void showSpotlight(boolean customAccessibility, String text, int padding, Integer stroke, double cornerRadius, String shape, final AccessibilityMarkerView builtTooltip, Typeface typeface,
                               Integer fontColor, ElementProperties.GradientSpec gradient, ElementProperties.ShadowSpec shadow, int canvasWidth, final int canvasHeight) {

        // Needs a current Activity; otherwise nothing is built.
        Activity activity = AppInspector.getInstance().getActivity();
        if (activity != null) {
            StepPromotion promotion = (StepPromotion) this.promotion;
            View anchor = anchorView != null ? anchorView : promotion.getTargetViewHolder()!=null? promotion.getTargetViewHolder().getView():null; // anchor may be nulled by the promotion controller
            View target = anchor instanceof WebView ? null : anchor; // the spotlight target is not set for web views
            // get highlight rectangle (screen coordinate)
            Rect rect = null;
            // A step configured with a web element description takes its highlight from those
            // bounds, rounded to ints; with no bounds the rect stays empty rather than null.
            // Otherwise a native, non-WebView anchor supplies its rectangle in the window. When
            // neither applies, the rect stays null.
            if (promotion.getCurrentStepConfig() != null && promotion.getCurrentStepConfig().hasWebElemDesc()) {
                ElementBounds bounds = promotion.getCurrentStepConfig().getWebElemDesc();
                RectF rectF = null;
                if(bounds!=null) rectF = bounds.getRect();
                rect = new  Rect();
                if (rectF != null) {
                    rectF.round(rect);
                }
            } else if (target!=null && anchor!=null){
                rect = ViewUtils.getViewRectInWindow(anchor);
            }
            if (anchor != null && rect != null && ViewUtils.hasFloatingWindow()) { // make the rect relative to the content container
                // Here the anchor's global visible rect replaces the earlier one, then the content
                // container's window location is subtracted, e.g. a rect top of 400 with the
                // container at y 80 becomes 320. The target is cleared so no anchor view is passed
                // to the builder.
                anchor.getGlobalVisibleRect(rect);
                Activity currentActivity = AppInspector.getInstance().getActivity();
                if(currentActivity!=null) {
                    int containerId = ViewUtils.getContainerId(currentActivity, SdkUtils.isActionBarActivity(currentActivity));
                    View v = ViewUtils.getFrontRootView();
                    View view2 = null;
                    if(v!=null) view2 = v.findViewById(containerId);
                    // The container is looked up in the front root view first and in the
                    // activity's decor view as fallback.
                    if(view2==null) view2 = currentActivity.getWindow().getDecorView().findViewById(containerId);
                    int[] location = ViewUtils2.getWindowLocation(view2);
                    rect.left -= location[0];
                    rect.right -= location[0];
                    rect.top -= location[1];
                    rect.bottom -= location[1];
                    target = null;
                }
            }

            // The Activity is fetched again here, so the overlay is only built if one is still
            // current.
            Activity act = AppInspector.getInstance().getActivity();
            if(act!=null) {

                overlay = SpotlightTooltip.make(act,
                        new SpotlightTooltip.Builder(101)

                                .customView(customAccessibility? builtTooltip : null)
                                .anchor(target,position,fontColor)
                                .highlightRect(rect)
                                .dismissPolicy(new SpotlightTooltip.DismissPolicy().closeOnTouch(true,true), 0L)
                                .withAnimation(false)
                                .promotion(promotion)
                                .text((CharSequence) text)
                                .typeface(typeface)
                                .padding(padding)
                                .cornerRadius(cornerRadius)
                                .shape(shape)
                                .showDelay(300L)
                                .withOverlay(true)
                                .topOffset(promotion.getTargetViewHolder()!=null ? promotion.getTargetViewHolder().getTopOffset() : 0)
                                .fadeDuration(400L)
                                .clickCallback((SpotlightTooltip.ClickCallback) this)
                                .focusCallback((SpotlightTooltip.FocusCallback) this)
                                .gradient(gradient)
                                .shadow(shadow)
                                .canvasWidth(canvasWidth)
                                .canvasHeight(canvasHeight)
                                .build());
            }

            // The overlay is shown on the UI thread with the same animation choice the constructor
            // makes, preferring the step data's animation.
            callback = (promotionData != null && promotionData.getAnimation() != null) ? promotionData.getAnimation() : promotion.getAnimation();
            if (act!=null) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (overlay != null) {
                            overlay.show(SpotlightView.this, SpotlightView.this.callback);
                        }
                    }
                });
            }
        }
    }

    /**
     * Timer driving the constructor's anchor-stability poll; set to null once polling stops.
     */
    private Timer pollTimer;
    /**
     * Number of consecutive polls with an unchanged anchor location.
     */
    private int stableCount = 0;
    private static final int POLL_CYCLE_INTERVAL = 100; // 100 milliseconds period

    /**
     *  Applies the step's tooltip and mask components
     */
    private void applyComponents(){
        // Runs once on the main thread after the anchor settles. Each component's canvas id
        // selects a canvas, and components whose canvas is missing are skipped. Tooltip components
        // go through showTooltipAt, and mask components have their canvas style applied. An
        // exception is logged and stops the remaining components.
        try {
            PromotionStep data = this.promotionData;
            if(data == null) return;
            List<CanvasElement> components = data.getComponents();
            for (CanvasElement element : components) {
                int canvasId = element.getCanvasId();
                WalkthroughScreen canvas = data.getCanvas().get(canvasId);
                if(canvas==null)  continue;
                // Parsed for every component but only used by the mask case.
                ElementProperties modelStyle = StyleParser.parse(canvas.getStyle());
                switch (element.getType()) {
                    case COMPONENT_TYPE_TOOLTIP:
                        showTooltipAt(this.promotionData, canvasId);
                        break;
                    case COMPONENT_TYPE_MASK:
                        applyStyle(modelStyle);
                        break;
                }
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }
    }

    /**
     * Clears the field before cancelling, so a second call, from detaching or from the poll, finds
     * null and does nothing.
     */
    private void stopPolling() {
        Timer timer = pollTimer;
        pollTimer = null;
        if(timer!=null) {
            timer.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the poll when the view leaves the window, so no further polls run.
        stopPolling();
    }


    @Override
    public void onFrameChanged(ElementBounds item) {
        super.onFrameChanged(item);
        // Follows the tracked element's frame so the highlight moves with it.
        setHighlightRect(item.getRect());
    }

    @Override
    protected boolean handleTouchDown(View view, MotionEvent event) {
        // A touch inside the highlight dismisses the step and returns false, so the touch is not
        // consumed here. The exception is an EditText anchor that requires focus: then the field
        // is focused and the touch is consumed.
        if (isTouchInside(event) ) {
            if (anchorView!=null &&( anchorView instanceof EditText) && focusRequired){
                Logger.debug("Clicked on spotlight target-view, but target is EditText so stopped.");
                if (view != null) {
                    focusEditText(view);
                }
                return true; // prevent default behavior
            }
            notifyDismissed();
            return false;
        }
        // Outside touches remove the view only when the step's element has dismiss-on-any-tap;
        // either way backgroundApplied decides whether the touch is consumed.
        PromotionStep stepObject = ((StepPromotion) promotion).getCurrentStep();
        if(stepObject != null) {
            ElementStep elementObject = stepObject.getElement();
            if(elementObject != null && elementObject.isDismissOnAnyTap()) {
                removeSelf();
                return backgroundApplied;
            }

        }
        return backgroundApplied;
    }

    @Override
    public void setupEditText(View view) {
    }


    @Override
    public void onVisibilityChanged(ElementBounds item) {
        super.onVisibilityChanged(item);
        // A null item counts as not visible.
        setOverlayVisible((item!=null && item.getVisibility() == View.VISIBLE) ? true : false);
    }

    @Override
    public void finishStep() {
        // Finishing a spotlight step stops every running promotion, not just this one.
        PromotionController.getInstance().stopAllPromotions();
    }
    @Override
    public void onSwipe(MotionEvent me){
        // A swipe is handled like a touch down on the anchor, so a swipe inside the highlight also
        // dismisses.
        handleTouchDown(anchorView, me);// detect slide in anchor view
    }

    @Override public void onTooltipShown(){}
    @Override public void onTooltipHidden(){}

    @Override public void onFocusOut(ElementBounds item) {super.onFocusOut(item);}
    @Override
    public void onElementClicked(ElementBounds item) {
        super.onElementClicked(item);
        // Clicks on non-text elements stop tracking and dismiss; text inputs are left to
        // onEditorAction2.
        if (trackedItem != null  && !trackedItem.isTextInput()) {
            JsBridgeManager.getInstance().untrackElement(item.getId(), this);
            notifyDismissed();
        }
    }

    @Override
    public void onEditorAction2(ElementBounds item) {
        super.onEditorAction2(item);
        // An editor action dismisses only a text input whose element uses the enter-clicked
        // trigger, and editorActionDone records that. Any other editor action only sets
        // focusLossEnabled.
        if(trackedItem!=null && promotionData!=null
                && trackedItem.isTextInput()
                && promotionData.getElement()!=null && promotionData.getElement().isEnterClickedTrigger()) {
            editorActionDone = true;
            notifyDismissed();
        } else {
            focusLossEnabled = true;
        }
    }

    @Override
    public void onTargetDetached() {
        // Passes the current anchor so the superclass handles it as a detached anchor.
        onAnchorDetached(anchorView);
    }

    @Override
    public boolean onPreDraw(){
        // Only WebView anchors are tracked here. When the WebView has moved since the last
        // recorded location, the highlight is shifted vertically by the difference and the new
        // location is stored; e.g. an anchor y of 300 moving to 250 shifts the rect up by 50.
        // Nothing happens until the poll has created anchorPosition.
        try {
            View target = anchorView;
            if(target !=null && target instanceof WebView) {
                int[] anchorLocation = ViewUtils2.getWindowLocation(target);
                if(anchorPosition!=null && !Arrays.equals(anchorPosition, anchorLocation)) {
                    ElementBounds item = trackedItem;
                    RectF rect = item != null ? item.getRect() : null;
                    if (rect != null) {
                        rect.offset(0, anchorLocation[1] - anchorPosition[1]); // position shift
                        setHighlightRect(rect);
                    }
                    anchorPosition = Arrays.copyOf(anchorLocation, anchorLocation.length);
                }
            }
        } catch(Exception e){
            Logger.error(e.getMessage());
        }
        return true; // continue drawing
    }

   }
