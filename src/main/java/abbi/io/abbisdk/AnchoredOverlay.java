/*
 * Draws an overlay anchored to a target view. The constructor builds the content container and
 * optional shadow from the promotion's canvas components and starts the entry animation. The
 * container is then positioned in onGlobalLayout, which flips it to the other side of the anchor
 * when the two overlap. onPreDraw watches the anchor's window position to move the highlight or
 * detach the overlay. containerRef, anchorView, anchorPosition and styleConfig are shared state
 * across these callbacks, and touches are either dismissed, used to focus an input, or passed
 * through.
 */
package abbi.io.abbisdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import abbi.io.abbisdk.model.Promotion2;

import java.lang.ref.WeakReference;
import java.util.Arrays;

@SuppressLint("ViewConstructor")
public class AnchoredOverlay extends PromotionView implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Guards the animateIn call in onGlobalLayout so that it runs at most once, however many
     * layout passes fire.
     */
    private boolean firstLayout = true;
    public AnchoredOverlay(Context context, RelativeLayout.LayoutParams layoutParams, Promotion2 promotion, CallToAction.CtaListener actionListener) {
        super(context, layoutParams, promotion, actionListener);

        // The promotion must be a StepPromotion; this cast sits outside the try block, so any
        // other type throws from the constructor.
        final StepPromotion tpromotion = (StepPromotion) promotion;
        // Runs before animateIn so the container and backdrop already exist when the animation
        // starts.
        attachComponents(context);
        // Prefers the animation from the promotion data and falls back to the step promotion's
        // animation when the data or its animation is null.
        callback =  (promotionData != null && promotionData.getAnimation() != null ) ? promotionData.getAnimation() : tpromotion.getAnimation();
        animateIn(callback);
        try{
            final AppDefinition campaignSettings = AppInspector.getInstance().getAppData();
            if(anchorView != null && campaignSettings != null && campaignSettings.isAccessibilityEnabled()){
                anchorView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                        super.onPopulateAccessibilityEvent(host, event);
                        // Only click events on the anchor dismiss the overlay, so an accessibility
                        // click on the target behaves like tapping it.
                        if(event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED){
                            notifyDismissed();
                        }
                    }
                    });
            }
            // Raises the overlay's Z so it draws above siblings that have the default elevation.
            androidx.core.view.ViewCompat.setTranslationZ(this, 1f);
        }catch (Exception ignore){
            Logger.log(ignore.getMessage());
        }
    }

    /**
     * Walks the component list in order, looking up each canvas by id and skipping ids with no
     * canvas. A mask component styles this view, and a promotion component builds the content
     * container. A null container, or any exception, stops the loop for all remaining components.
     */
    private void attachComponents(Context context){
        try {
            if (promotionData == null)return;
            for(CanvasElement canvasElement : promotionData.getComponents()) {
                final int id = canvasElement.getCanvasId();
                WalkthroughScreen component = promotionData.getCanvas().get(id);
                if (component == null)continue;
                ElementProperties elementProperties = StyleParser.parse(component.getStyle());

                switch (canvasElement.getType()) {
                    case COMPONENT_TYPE_MASK:
                        applyStyle(elementProperties);
                        break;
                    case COMPONENT_TYPE_PROMOTION:
                        // With accessibility enabled no visual container is built, so
                        // onGlobalLayout finds containerRef null and does nothing.
                        if (accessibilityEnabled) break;
                        contentView = createContainer(context, false);
                        if (contentView == null) return;
                        containerRef = new WeakReference<>(contentView);
                        // The container is positioned only after it is measured; onGlobalLayout
                        // does that work and later removes this listener itself.
                        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
                        try {
                            if(styleConfig != null && styleConfig.getShadow() != null) {
                                backdropView = new FrameLayout(context);
                                ViewLayoutHelper.applyShadow(backdropView, layoutParams, styleConfig);
                                // Added before the content so that, by child order, the shadow
                                // draws beneath it.
                                addView(backdropView);
                            }
                        }catch (Exception e){
                            Logger.log("failed to add shadow "+e.getMessage());
                        }
                        addView(contentView);
                        break;
                }
            }
        }catch (Exception e){
            Logger.log(e.toString());
        }
    }

    @Override
    public void onFrameChanged(ElementBounds element) {
        super.onFrameChanged(element);
        try {
            if (background != null) background.setRect(element.getBounds());
            ElementDescription elementDescription = ((StepPromotion) promotion).getCurrentStepConfig();
            if (elementDescription != null) {
                elementDescription.setWebElemDesc(element);
            }
        }catch (Exception e) {
            Logger.log(e.toString());
        }
    }

    @Override
    public void onStateChanged(boolean changed) {
        super.onStateChanged(changed);
    }

    /**
     * Inside the overlay, a highlight dismisses and yields true; otherwise the result is false
     * after an optional focus or dismiss. Outside, the result depends on the style being
     * touchable. For example, an untouchable style, an outside tap and no scrolling step gives
     * false.
     */
    @Override
    protected boolean handleTouchDown(View view, MotionEvent event) {
        boolean passTouches = true;
        StepPromotion tPromotion = (StepPromotion) promotion;
        if (isTouchInside(event)) {
            if (promotionData != null && promotionData.isHighlight()) {
                notifyDismissed();
                return true;
            }
            // When called from onSwipe the view is null, so this branch does nothing.
            if (!tPromotion.isAnimationEnabled() && focusRequired) {
                if (view != null) {
                    focusEditText(view);
                }
            } else if(!tPromotion.isAnimationEnabled() || tPromotion.getCurrentStepConfig() == null || !tPromotion.getCurrentStepConfig().isInput()){
                notifyDismissed();
            }
            return false;
        }else {
            if(tPromotion.getCurrentStep() != null && tPromotion.getCurrentStep().getElement() != null && tPromotion.getCurrentStep().hasScroll()){
                // A scrolling step removes the overlay on an outside touch; touches still pass
                // only if the style is touchable.
                removeSelf();
                if(styleConfig == null || !styleConfig.isTouchable()){
                    passTouches = false;
                }
            }else {
                passTouches = styleConfig != null && styleConfig.isTouchable();
            }
        }
        return passTouches;
    }

    @Override
    public void onSwipe(MotionEvent event) {
        // Treats a swipe as a touch with no view, so the focus path cannot run.
        handleTouchDown(null, event);
    }

    @Override
    public void onEditorAction2(ElementBounds trackedItem) {
        super.onEditorAction2(trackedItem);
        if (this.trackedItem != null && promotionData != null
                && this.trackedItem.isVisible() && promotionData.getElement() != null && promotionData.getElement().isAnchored()) {
            // Set before notifyDismissed so the dismissal can be told apart as coming from the
            // editor action.
            editorActionDone = true;
            notifyDismissed();
        } else {
            // When the tracked item is not visible or not anchored, the overlay stays and focus
            // loss is allowed to handle it later.
            focusLossEnabled = true;
        }
    }

    @Override
    public void onGlobalLayout() {
        try {
            if (containerRef != null && containerRef.get() != null) {
                final Activity activity = AppInspector.getInstance().getActivity();
                int statusBarHeight = 0;

                if (activity != null) {
                    // Ends as either the visible frame top or, when the content view starts at or
                    // below it, the gap between them. For example, a frame top of 60 and a content
                    // top of 200 give 140, while 60 and 60 give 0.
                    statusBarHeight = ViewUtils.getVisibleFrameTop(activity);

                    final int contentVerticalOffset = activity.getWindow().findViewById(android.R.id.content).getTop();
                    if (contentVerticalOffset >= statusBarHeight) {
                        statusBarHeight = contentVerticalOffset - statusBarHeight;
                    }
                }

                boolean removeLayoutListener = true;
                ElementDescription elementDescription = ((StepPromotion) promotion).getCurrentStepConfig();
                // For input steps or EditText anchors the listener stays registered, so
                // keyboard-driven layout changes re-run this positioning.
                if (elementDescription != null && elementDescription.isInput() || (anchorView != null && anchorView instanceof EditText)) {
                    if (styleConfig != null && !TextUtils.isEmpty(styleConfig.getPosition()) && styleConfig.getPosition().equals("bottom")) {
                        Rect rect = new Rect();
                        containerRef.get().getRootView().getWindowVisibleDisplayFrame(rect);
                        // Pins the container to the bottom of the visible frame. For example, a
                        // frame from 0 to 1200, a container of 300 and an offset of 0 give a y of
                        // 900.
                        containerRef.get().setY((rect.bottom - rect.top) - containerRef.get().getHeight() + statusBarHeight);
                    }
                    removeLayoutListener = false;
                }

                Rect containerRect = new Rect();
                containerRef.get().getGlobalVisibleRect(containerRect);

                if (containerRect.top < 0) {
                    containerRef.get().setY(statusBarHeight);
                }

                // With no anchor this stays an empty rect at the origin.
                Rect anchorRect = new Rect();
                if (anchorView != null) {
                    if (anchorView instanceof WebView) {
                        ElementDescription config = ((StepPromotion) promotion).getCurrentStepConfig();
                        if (config != null) {
                            ElementBounds bounds = config.getWebElemDesc();
                            if (bounds != null) {
                                final RectF webElementBounds = bounds.getBounds();
                                if (webElementBounds != null) {
                                    anchorRect = new Rect((int) webElementBounds.left, (int) webElementBounds.top,
                                            (int) webElementBounds.right, (int) webElementBounds.bottom);
                                }
                            }
                        }
                    } else {
                        anchorView.getGlobalVisibleRect(anchorRect);
                    }
                }

                final Point screenSize = ViewUtils.getScreenSize();
                // False only when the container fits neither above the anchor nor below it. For
                // example, a container of 400, an offset of 0, an anchor from 300 to 1700 and a
                // screen of 1920 give 400 > 300 and 2100 > 1920, so no flip happens.
                final boolean isVisible = !(containerRect.height() + statusBarHeight > anchorRect.top && anchorRect.bottom + containerRect.height() > screenSize.y);

                // These four clamps shift containerRect onto the screen while keeping its size, so
                // the overlap test uses where the container will actually appear.
                if (containerRect.left < 0){
                    containerRect.right  -= containerRect.left;
                    containerRect.left = 0;
                }

                if (containerRect.top < 0) {
                    containerRect.bottom -= containerRect.top;
                    containerRect.top = 0;
                }

                if (containerRect.right > screenSize.x) {
                    containerRect.left -= (containerRect.right - screenSize.x);
                    containerRect.right = screenSize.x;
                }
                if (containerRect.bottom > screenSize.y) {
                    containerRect.top -= (containerRect.bottom - screenSize.y);
                    containerRect.bottom = screenSize.y;
                }

                // Move the container to the opposite side when it overlaps the anchor
                if (styleConfig != null && isVisible && containerRect.intersect(anchorRect)
                        && (TextUtils.isEmpty(styleConfig.getDimension()) || SdkUtils.parseDimension("y", styleConfig.getDimension(), 100) == 0)) {
                    // Empty or "top" becomes "bottom"; any other value, including "bottom",
                    // becomes "top". intersect also shrinks containerRect to the overlap, which is
                    // not read afterwards.
                    String position = "bottom";
                    if (!TextUtils.isEmpty(styleConfig.getPosition())) {
                        if (!styleConfig.getPosition().equals("top")) {
                            position = "top";
                        }
                    }
                    styleConfig.setPosition(position);
                    styleConfig.setAlignment(position);
                    styleConfig.setAnchor(position);
                    // The new container is built only to take its layout params for the flipped
                    // side. The listener is kept so the next pass checks the new position again.
                    RelativeLayout relativeLayout = createContainer(getContext(), false);
                    if (relativeLayout != null) containerRef.get().setLayoutParams(relativeLayout.getLayoutParams());
                    removeLayoutListener = false;
                }
                else if (removeLayoutListener || (callback != null && !AnimationFactory.isBottomOrTop(callback))) {
                    if (firstLayout) {
                        firstLayout = false;
                        animateIn(callback);
                    }
                }

                if (removeLayoutListener) {
                    containerRef.get().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        }catch (Exception e){
            Logger.log(e.getMessage());
        }
    }

    @Override
    public boolean onPreDraw() {
        try{
            if (anchorView != null) {
                final int [] position = ViewUtils2.getWindowLocation(anchorView);
                // Work is done only when the anchor's window location changes, and the new
                // location is stored as a copy afterwards for the next comparison.
                if (!Arrays.equals(anchorPosition, position)) {
                    boolean remove = false;
                    if (anchorView instanceof WebView) {
                        ElementDescription config = ((StepPromotion) promotion).getCurrentStepConfig();
                        if (config != null) {
                            ElementBounds bounds  = config.getWebElemDesc();
                            if (bounds != null) {
                                final RectF webElementBounds = bounds.getBounds();
                                if (webElementBounds != null) {
                                    // Shifts the web element bounds by the vertical move. For
                                    // example, a previous y of 500 and a new y of 450 offset them
                                    // by -50. On the first call anchorPosition is null, so the
                                    // full y is used.
                                    webElementBounds.offset(0, position[1] - (anchorPosition != null ? anchorPosition[1] : 0));
                                    if (background != null) background.setRect(webElementBounds);
                                }
                            }
                        }
                    } else {
                        if (background != null) {
                            // When the highlight cannot reload and the promotion has an element,
                            // the overlay detaches unless it is a highlight.
                            if (!background.reload()) {
                                if (promotionData != null && promotionData.getElement() != null) {
                                    final boolean isHighlight = promotionData.isHighlight();
                                    remove = !isHighlight;
                                }
                            }
                        } else {
                            // Without a highlight background, the overlay detaches once the anchor
                            // is no longer visible in the activity.
                            remove = !ViewUtils2.isViewVisible(AppInspector.getInstance().getActivity(), anchorView);
                        }

                        if (remove) onAnchorDetached(anchorView);

                    }
                    anchorPosition = Arrays.copyOf(position, position.length);
                }
            }
        }catch (Exception e){
            Logger.log(e.getMessage());
        }


        // The parent's onPreDraw result decides whether the frame is drawn.
        return super.onPreDraw();
    }
}
