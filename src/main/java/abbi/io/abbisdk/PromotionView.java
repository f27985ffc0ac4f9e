/*
 * Shows an overlay for one step of a step promotion, anchored to the step's target view, and
 * decides when that step ends. The constructor does all the wiring: it hooks the anchor's attach
 * and pre-draw events, starts web-element tracking and screen-touch events, parses the step's
 * style, and prepares input, keyboard and swipe handling. The end triggers are an editor action,
 * focus loss, the keyboard closing, the element going away or the anchor detaching. Each one
 * finishes in notifyDismissed, finishStep or the skip path, which report the step's call to action
 * through listener3 or call listener.onDismissed. hide() must run afterwards to undo the
 * registrations and give the anchor EditText back its saved listeners.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.jsbridge.WMJsBridgeInterface;
import abbi.io.abbisdk.model.Promotion2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class PromotionView extends OverlayView2 implements SwipeDetector.SwipeListener, EventDispatcher.Listener, KeyboardVisibilityDetector.KeyboardToggleListener, WMJsBridgeInterface.ElementTrackListener, View.OnTouchListener, ViewTreeObserver.OnPreDrawListener, TextView.OnEditorActionListener {
    /**
     * Set by applyStyle when a spotlight background is installed over an overlay color that is not
     * transparent.
     */
    protected boolean backgroundApplied;
    /**
     * Receives each step outcome as a call-to-action event: either the step element's own CTA or
     * the cancel URI sent by removeSelf.
     */
    protected CallToAction.CtaListener listener3;
    protected Promotion2 promotion;
    /**
     * The promotion's current step, read once in the constructor; when it is null, style parsing,
     * input handling and swipe detection are all skipped.
     */
    protected PromotionStep promotionData;
    /**
     * View from the promotion's target view holder; when it is null, no attach, pre-draw, web
     * tracking or swipe hooks are installed, and hide() clears it again.
     */
    protected View anchorView;
    /**
     * Screen location of the anchor captured once at construction; nothing here refreshes it.
     */
    protected int[] anchorPosition;
    /**
     * Created only for swipe steps that have an anchor; onScreenTouch feeds it and hide() drops
     * it.
     */
    protected SwipeDetector touchHandler = null;
    /**
     * Style parsed from the step's canvas JSON; it stays null when the step has no canvas, and
     * then createContainer returns null.
     */
    protected ElementProperties styleConfig;
    protected SpotlightDrawable background;
    protected boolean accessibilityEnabled;
    protected WeakReference<AccessibilityMarkerView> containerRef;
    /**
     * Web element handed to JsBridgeManager.trackElement; onFocusOut and the GONE check depend on
     * it, and hide() untracks and clears it.
     */
    protected ElementBounds trackedItem;
    /**
     * True when the step's element is an input; this enables the editor-action, focus-lost and
     * keyboard-closed end triggers.
     */
    protected boolean focusRequired = false;
    /**
     * Set once the enter-clicked trigger has fired, so the focus-lost paths do not report the same
     * step a second time.
     */
    protected boolean editorActionDone = false;
    // set to true for disabling handling of keyboard events
    protected boolean focusLossEnabled = true;
    /**
     * Kept so that hide() removes exactly this listener from the anchor.
     */
    private View.OnAttachStateChangeListener attachListener;
    /**
     * Focus listener the anchor EditText had before setupEditText replaced it; hide() puts it
     * back, or sets none if it was never saved or has been collected.
     */
    private WeakReference<View.OnFocusChangeListener> savedFocusChangeListener;
    /**
     * Editor-action listener saved the same way; onEditorAction also forwards every call to it.
     */
    private WeakReference<TextView.OnEditorActionListener> savedEditorActionListener;


    public PromotionView(Context context, RelativeLayout.LayoutParams params, Promotion2 promotion, CallToAction.CtaListener listener3) {
        super(context, params);
        this.listener3 = listener3;
        this.promotion = promotion;
        // The cast is unchecked, so a promotion of any other type throws ClassCastException here.
        StepPromotion _prom = (StepPromotion) promotion;
        if (_prom != null && _prom.getTargetViewHolder() != null) {
            anchorView = _prom.getTargetViewHolder().getView();
        }
        accessibilityEnabled = ViewUtils.hasFloatingWindow();
        if (anchorView != null) {
            anchorPosition = ViewUtils2.getScreenLocation(anchorView);
            attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                    // A detached anchor ends the step through onAnchorDetached, which runs
                    // finishStep 50 ms later.
                    PromotionView.this.onAnchorDetached(v);
                }
            };
            anchorView.addOnAttachStateChangeListener(attachListener);
            // onPreDraw returns true, so this listener never cancels a draw of the anchor's tree.
            anchorView.getViewTreeObserver().addOnPreDrawListener(this);
            try {
                // Tracking starts only for steps whose config describes a web element; exceptions
                // are swallowed so that construction continues.
                if(_prom.getCurrentStepConfig() != null && _prom.getCurrentStepConfig().hasWebElemDesc()){
                    trackedItem = _prom.getCurrentStepConfig().getWebElemDesc();
                    JsBridgeManager.getInstance().trackElement(trackedItem, this);
                }

            } catch (Exception ex) {

            }

        }
        // Screen touches and state changes arrive in onScreenTouch and onStateChanged until hide()
        // removes this listener.
        EventDispatcher.getInstance().addListener(this);
        this.setOnTouchListener(this);
        // Parse the style config

        styleConfig = null;
        promotionData = _prom.getCurrentStep();
        if (promotionData != null) {
            JSONObject configJson = promotionData.getCanvasJson();
            if (configJson != null) {
                styleConfig = StyleParser.parse(configJson);
            }
            if (promotionData.getElement() != null) {
                focusRequired = promotionData.getElement().isInput();
            }
            // use animation from current step
            if (callback == null) {
                callback = promotionData.getAnimation();

                if (callback == null) {
                    callback = _prom.getAnimation();
                }
            }


        }


        AppDefinition def = AppInspector.getInstance().getAppData();
        // The promotion's own accessibility-focus flag overrides the app definition; when neither
        // is set, wantsFocus is false.
        boolean wantsFocus = promotion.getIsRequestAccessibilityFocus() != null ?
                promotion.getIsRequestAccessibilityFocus() : def != null && def.isRequestAccessibilityFocus();
        if (def != null) {
            try {
                // Focus is taken only when the app enables accessibility, focus is wanted and the
                // device state reads "enabled". It is not taken for a walkthrough step whose
                // element is an input, so the overlay does not pull focus from that field.
                // Failures are logged and construction goes on.
                if (def.isAccessibilityEnabled() && wantsFocus && DeviceInfo2.getInstance().getAccessibilityState().equals("enabled") && (!_prom.isCurrentStepWT() || _prom == null || !focusRequired)) {
                    this.setFocusable(true);
                    this.setFocusableInTouchMode(true);
                    this.requestFocus();
                    this.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        this.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE);
                    this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

                }
            } catch (Exception _e) {

                Logger.log("can't requestfocus in accessibility" + _e.getMessage());
            }
        }
        // For walkthrough steps the alignment is reduced to "top" or "bottom". "TOP" becomes "top"
        // and any other non-empty value, such as "center", becomes "bottom". An empty alignment
        // becomes "bottom" only when no fallback alignment is set.
        if(_prom.isCurrentStepWT()&&styleConfig!=null) {
            if (!TextUtils.isEmpty(styleConfig.getAlignment())) {
                styleConfig.setAlignment(styleConfig.getAlignment().equalsIgnoreCase("top") ? "top" : "bottom");
            } else {
                if (TextUtils.isEmpty(styleConfig.getFallbackAlignment())) {
                    styleConfig.setAlignment("bottom");
                }
            }
        }
        // Keyboard visibility is watched for native input steps and for tracked web elements that
        // are ready; only the native input case rewires the anchor EditText.
        if (focusRequired || (trackedItem != null && trackedItem.isReady())) {
            KeyboardVisibilityDetector.addListener(new WeakReference<>(AppInspector.getInstance().getActivity()), this);
        if (focusRequired) {
        setupEditText(anchorView);
          }
       }


       // The detector is built from the element's swipe sensitivity and direction, watches the
       // anchor, and reports back through onSwipe.
       if (anchorView != null && promotionData != null && promotionData.getElement() != null && promotionData.getElement().isSwipe()) {
            touchHandler = new SwipeDetector(promotionData.getElement().getSwipeSensitivity(), promotionData.getElement().getSwipeDirection(), anchorView, this);
       }
    }



    /**
     * Does nothing unless the view is an EditText. With input auto-focus it focuses the field,
     * marks the window's soft input as visible and asks the input method to show the keyboard. It
     * then saves the field's current editor-action and focus listeners and installs its own. Any
     * exception is swallowed.
     */
    private void setupEditText(View view) {

        try {
            View v = view;
            if (v instanceof EditText) {
                EditText textArea = (EditText) v;
                boolean shouldAutoFocus = (promotion instanceof StepPromotion && promotionData != null && promotionData.getElement() != null && promotionData.getElement().isInputAutoFocus());
                if (shouldAutoFocus) {
                    textArea.requestFocus();
                    // The field's own context is used when it is an Activity; otherwise the
                    // activity known to AppInspector is used.
                    Activity _activityUi = textArea.getContext() instanceof Activity ? (Activity) textArea.getContext() : null;
                    if (_activityUi == null) {
                        _activityUi = AppInspector.getInstance().getActivity();
                    }
                    if (_activityUi != null) {
                        _activityUi.getWindow().getAttributes().softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
                        Application app = AbbiSdk2.getApplication();
                        if (app != null) {
                            InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.showSoftInput(textArea, InputMethodManager.SHOW_IMPLICIT);
                            }
                        }

                    }

                }

                savedEditorActionListener = new WeakReference<>(ViewUtils.getEditorActionListener(textArea));
                savedFocusChangeListener = new WeakReference<>(ViewUtils.getOnFocusChangeListener(textArea));
                textArea.setOnEditorActionListener(this);
                textArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                        // Losing focus ends the step only for input steps with a focus-lost
                        // trigger, and only if the enter trigger has not already fired.
                        if (!hasFocus && focusRequired && promotionData != null && promotionData.getElement() != null && promotionData.getElement().isFocusLostTrigger()) {
                            if (!editorActionDone) {
                                notifyDismissed();
                            }
                        }
                    }
                });
            }


        } catch (Exception _e) {

        }

    }

    /**
     * Advances past a skippable walkthrough step, otherwise closes the view.
     */

    private void finishStep() {

        try {
            if (promotion != null && promotion.isCurrentStepWT() && promotionData != null && promotionData.getElement() != null && promotionData.getElement().isSkippable()) {
                ElementStep step = promotionData.getElement();
                // Reporting the element's CTA lets the listener move on; the early return skips
                // the dismiss callback.
                listener3.onCtaEvent(step.getCtaId(), step.getCta(), promotion.getPromotionId());

                return;
            }

            if (listener != null) {
                listener.onDismissed();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Callers must handle null, which is returned when no style was parsed. The close button is
     * added last, so it is drawn above the container's other children.
     */
    protected AccessibilityMarkerView createContainer(Context context, boolean lite) {
        if (styleConfig == null) {
            return null;
        }

        AccessibilityMarkerView container = new AccessibilityMarkerView(context, promotionData, styleConfig, lite, layoutParams, listener3);
        if (styleConfig.hasCloseButton()) {


            View closeButton = ViewLayoutHelper.createCloseButton(context, promotion.getPromotionId(), listener3);
            container.addView(closeButton);
        }
        return container;
    }


    /**
     * Does not detach the view itself; it sends the cancel URI with CTA id -1 and leaves the
     * removal to the listener.
     */
    protected void removeSelf() {
        if (listener3 != null) {
            listener3.onCtaEvent(-1L, "abbi://cancel", promotion.getPromotionId());
        }
    }

    @Override public void onFrameChanged(ElementBounds bounds) {}
    protected void applyStyle(final ElementProperties styleConfig) {
        // Posted to the main looper so the work runs on the UI thread from any caller; the old
        // background can still show right after this returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int overlayColor = UiDefaults.overlayColor;
                if (styleConfig != null && styleConfig.getBackgroundColor() != null) {
                    try {
                        int color = styleConfig.getBackgroundColor();
                        // The alpha string is parsed as a float; a null or malformed alpha throws
                        // and leaves the default overlay color.
                        float alpha = Float.parseFloat(styleConfig.getBackgroundAlpha());
                        overlayColor = ViewUtils.withAlpha(color, alpha);
                    } catch (Exception e) {
                        // Fallback to default overlay
                    }
                }
                PromotionView.this.setBackgroundColor(overlayColor);
                // Apply spotlight if promotion has a spotlight shape
                if (promotion != null) {
                    StepPromotion _prom = (StepPromotion) promotion;
                    SpotlightShape spotlightRect = _prom.getTargetViewHolder();
                    // The spotlight drawable replaces the plain color only when a target holder
                    // exists and the style asks for a spotlight.
                    if (spotlightRect != null && styleConfig != null && styleConfig.isSpotlight()) {
                        background = new SpotlightDrawable(spotlightRect, styleConfig);
                        ViewUtils.setViewBackground(PromotionView.this, background);
                        // Compares the overlay color computed above, so a transparent overlay
                        // leaves backgroundApplied false even with a spotlight installed.
                        backgroundApplied = overlayColor != Color.TRANSPARENT;
                    }
                }
            }
        });

    }

    @Override public void onElementClicked(ElementBounds element) {}

    // Skips a skippable step once its element can no longer be found on screen
    @Override
    public void onStateChanged(boolean active) {
        ElementStep step = promotionData != null ? promotionData.getElement() : null;
        if (step != null && step.isSkippable()) {
            boolean elementGone = false;
            // The element counts as gone when the anchor is null, its window is GONE or this
            // overlay has no parent. Otherwise the element is searched for again in the current
            // activity, and a match that has no view also counts as gone. With no current
            // activity, nothing is reported.
            if (anchorView != null && anchorView.getWindowVisibility() != View.GONE && getParent() != null) {
                Activity activity = AppInspector.getInstance().getActivity();
                if (activity != null) {
                    WidgetHolder match = ElementFinder.findElement(activity, step, false, false);
                    if (match != null && match.getView() == null) {
                        elementGone = true;
                    }
                }
            } else {
                elementGone = true;
            }
            if (elementGone && promotionData != null && listener3 != null) {
                // The step's events data is marked as skipped before the step's CTA is reported.
                promotionData.getPromotionEventsData().setSkippable(true);
                listener3.onCtaEvent(step.getCtaId(), step.getCta(), promotion.getPromotionId());
            }
        }
    }

    /**
     * Uses anchorView, or the target holder's view when anchorView is null; the view argument only
     * supplies a context. A target that is not an EditText throws ClassCastException, which is
     * swallowed, so nothing happens. The keyboard is requested with SHOW_FORCED in landscape and
     * SHOW_IMPLICIT otherwise.
     */
    protected void focusEditText(View view) {
        try {
            StepPromotion _prom = (StepPromotion) promotion;
            EditText anchor = (EditText) (anchorView != null ? anchorView : (_prom!=null ? _prom.getTargetViewHolder()!=null? _prom.getTargetViewHolder().getView() : null:null));
            if (anchor == null) {
                return;
            }

            anchor.requestFocus();
            anchor.setOnEditorActionListener(this);
            Activity _activityUi = ViewUtils.getHostActivity(anchor);
            if (_activityUi != null) {
                _activityUi.getWindow().getAttributes().softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;

            }
            Application app = AbbiSdk2.getApplication();
            if (app != null) {
                InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(anchor, ViewUtils.isLandscape(view.getContext()) ? InputMethodManager.SHOW_FORCED : InputMethodManager.SHOW_IMPLICIT);
                }
            }
        } catch (Exception _e) {

        }
    }

    @Override
    public void onEditorAction2(ElementBounds elem) {


    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            // For swipe steps, touches inside the anchor return false and so are not consumed,
            // while touches outside are consumed by the overlay.
            if (promotionData != null && promotionData.getElement() != null && promotionData.getElement().isSwipe()) {
                return !isTouchInside(event);
            }

        } catch (
                Exception _e) {
            Logger.log(_e.getMessage());
        }

        // Only ACTION_DOWN reaches handleTouchDown; every other action returns false without
        // handling.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        return handleTouchDown(v, event);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Calls with and without a KeyEvent are handled; IME actions such as Done arrive with a
        // null event.
        {
            try {
                // With an enter-clicked trigger, any editor action on the input ends the step. The
                // keyboard is hidden only in landscape and only for Done, Next, Go or Search.
                // editorActionDone is set first so that the focus loss that follows does not
                // report again.
                if (focusRequired && promotionData != null && promotionData.getElement() != null && promotionData.getElement().isEnterClickedTrigger()) {
                    boolean shouldHideKeyboard = false;
                    if (ViewUtils.isLandscape(v.getContext()) && (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH)) {
                        shouldHideKeyboard = true;
                    }
                    if (shouldHideKeyboard) {
                        KeyboardVisibilityDetector.hideKeyboard(v);
                    }
                    editorActionDone = true;
                    notifyDismissed();
                } else {
                    // Without that trigger, keyboard-closed handling stays off until the keyboard
                    // is next shown; see onToggle.
                    focusLossEnabled = true;
                }
            } catch (Exception _e) {

            }
            if (savedEditorActionListener != null && savedEditorActionListener.get() != null) {
                try {
                    // The field's original listener still receives every call, and its return
                    // value is ignored.
                    savedEditorActionListener.get().onEditorAction(v, actionId, event);
                } catch (Exception _e) {
                    Logger.log("failed to call onEditorAction " + _e.getMessage());
                }
            }
        }
        // Returning false leaves the action unconsumed, so the EditText's default handling still
        // runs.
        return false;
    }

    @Override
    public void onScreenTouch(MotionEvent ev) {
        try {
            // Screen touches reach the swipe detector only for swipe steps and only until hide()
            // clears it.
            if (promotionData != null && promotionData.getElement() != null && promotionData.getElement().isSwipe() && touchHandler != null) {
                touchHandler.handleTouch(ev);

            }

        } catch (
                Exception _e) {
            Logger.log(_e.getMessage());
        }
    }
    /**
     * Hook for subclasses; here it consumes nothing.
     */
    protected boolean handleTouchDown(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onSwipe(MotionEvent e) {
    }

    @Override
    public boolean onPreDraw() {
        return true;
    }


    @Override
    public void onHidden() {
        super.onHidden();
        // Only an anchored overlay finishes its step when hidden.
        if (anchorView != null) {
            finishStep();
        }

    }


    // anchorView dettached from window
    protected void onAnchorDetached(View view) {
        if (view != null) {
            // finishStep runs 50 ms later through the detached view's message queue; a null view
            // finishes nothing.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {

                    finishStep();
                }
            }, 50);
        }
    }

    @Override
    public void onToggle(boolean visible) {


        // focusLossEnabled starts true, so a keyboard-hidden event that comes before any
        // keyboard-shown event is ignored. Example: showing the keyboard sets it to false. A later
        // hide, with no editor action and a keyboard-closed trigger, dismisses once and sets it
        // back to true, so more hide events do nothing until the keyboard shows again.
        if(!focusLossEnabled&&!visible&&!editorActionDone){
            if (focusRequired && promotionData != null && promotionData.getElement() != null && promotionData.getElement().isKeyboardClosedTrigger()) {
                notifyDismissed();
                 focusLossEnabled=true;
            }
        }

        if(visible){
            focusLossEnabled=false;
        }

    }

    @Override
    public void hide() {
        // The parent hides first, then the registrations made in the constructor are undone. A
        // Throwable is only logged and skips the remaining teardown steps.
        super.hide();
        try {
            EventDispatcher.getInstance().removeListener(this);
            touchHandler = null;
            if (trackedItem != null) {
                JsBridgeManager.getInstance().untrackElement(trackedItem.getElementId(), this);
                trackedItem = null; //setting to null!
            }
            KeyboardVisibilityDetector.removeListener(this);
            if (anchorView != null && anchorView.getViewTreeObserver() != null) {
                anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
                anchorView.removeOnAttachStateChangeListener(attachListener);
                attachListener = null;
                if (focusRequired && anchorView instanceof EditText) {
                    {
                        EditText editText = (EditText) anchorView;

                        // Restores the listeners saved in setupEditText; if they were never saved
                        // or have been collected, the field is left with none.
                        editText.setOnEditorActionListener(savedEditorActionListener != null ? savedEditorActionListener.get() : null);
                        editText.setOnFocusChangeListener(savedFocusChangeListener != null ? savedFocusChangeListener.get() : null);


                    }
                }

                // Cleared only inside this branch, that is, only when the anchor's tree observer
                // was available.
                anchorView = null;
            }
        } catch (
                Throwable _e) {
            Logger.log(_e.getMessage());
        }

    }

    @Override
    public void onFocusOut(ElementBounds element) {
        // Web counterpart of the EditText focus listener: a ready tracked element with a
        // focus-lost trigger ends the step unless the enter trigger already fired.
        if (trackedItem != null && trackedItem.isReady() && promotionData != null && promotionData.getElement() != null && promotionData.getElement().isFocusLostTrigger()) {
            if (!editorActionDone) {
                notifyDismissed();
            }
        }
    }

    protected boolean isTouchInside(MotionEvent event) {
        try {
            if (anchorView == null) {
                return false;
            }

            // With a window offset, the touch's view-local coordinates are used; otherwise raw
            // screen coordinates are used.
            boolean windowApiOffset = ViewUtils.hasWindowOffset();
            int touchX = (int) (windowApiOffset ? event.getX() : event.getRawX());
            int touchY = (int) (windowApiOffset ? event.getY() : event.getRawY());

            // For a WebView anchor, the tracked web element's bounds, rounded to integers, are
            // used instead of the whole WebView.
            if (anchorView instanceof WebView) {
                ElementDescription currentConfig = ((StepPromotion) promotion).getCurrentStepConfig();
                if (currentConfig != null) {
                    ElementBounds webDesc = currentConfig.getWebElemDesc();
                    if (webDesc != null) {
                        Rect areaRect = new Rect(); webDesc.getBounds().round(areaRect);
                        return areaRect.contains(touchX, touchY);
                    }
                }
            }
            // Rect.contains includes the left and top edges but not the right and bottom ones.
            // Example: a visible rect of (0,100)-(200,300) contains a touch at (50,150) but not
            // one at (200,150) or (50,350). Any exception counts as outside.
            Rect areaRect = new Rect();
            anchorView.getGlobalVisibleRect(areaRect);
            return areaRect.contains(touchX, touchY);
        } catch (Exception ex) {
            return false;
        }
    }

    //called when promotion view fired by dismiss interactions (focus lost, etc)
    protected void notifyDismissed() {
        ElementStep elem = null;
        try {
            StepPromotion _prom = (StepPromotion) promotion;
            // Tracking stops here only when the promotion has animation enabled; otherwise it
            // stops in hide().
            if (_prom != null && _prom.isAnimationEnabled() && trackedItem != null) {
                JsBridgeManager.getInstance().untrackElement(trackedItem.getElementId(), this);
            }
            // Removing the touch listener stops the overlay from handling further touches in
            // onTouch.
            this.setOnTouchListener(null);
        } catch (Exception ex) {

        }
        // Reports the element's CTA; with no step element or no listener3, nothing is reported.
        if (listener3 != null && (elem = promotionData != null ? promotionData.getElement() : elem) != null) {
            listener3.onCtaEvent(elem.getCtaId(), elem.getCta(), promotion.getPromotionId());
        }
    }


    @Override
    public void onVisibilityChanged(ElementBounds element) {
        // Only a GONE web element has an effect: it is untracked, a skippable walkthrough step
        // reports its CTA and returns, and any other step calls listener.onDismissed, the same as
        // finishStep.
        if (element != null && element.getVisibility() == View.GONE) {
            JsBridgeManager.getInstance().untrackElement(element.getElementId(), this);
            if (promotion != null && promotion.isCurrentStepWT() && promotionData != null && promotionData.getElement() != null && promotionData.getElement().isSkippable()) {
                ElementStep step = promotionData.getElement();
                listener3.onCtaEvent(step.getCtaId(), step.getCta(), promotion.getPromotionId());

                return;
            }
            if (listener != null) {
                listener.onDismissed();

            }
        }
    }


}
