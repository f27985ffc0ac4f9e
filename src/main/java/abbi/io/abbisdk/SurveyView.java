/*
 * Shows a survey promotion and tracks its answers and input validity. onErrorEvent registers each
 * answer element's validity and, for an EditText, forces adjust-resize and listens for the
 * keyboard. onErrorCleared stores the element's value under a user-attribute key and recomputes
 * validity. Inputs registered by onSessionEvent stay enabled only while no recorded element is
 * invalid. When a CTA loads, the keyboard is hidden and the saved soft-input mode restored. A
 * submit CTA outside recording also sends the answers, and the event is then forwarded to
 * listener2. onToggle lifts the view while the keyboard hides the focused field.
 */
package abbi.io.abbisdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import abbi.io.abbisdk.model.Promotion2;

/**
 * A view representing a survey
 */
@SuppressLint("ViewConstructor")
public class SurveyView extends PromotionLayout
    implements TrackerEventListener, KeyboardVisibilityDetector.KeyboardToggleListener
{
    /**
     * Created on the first stored answer; keys read "survey_<promotionId>_<ctaId>_<type>", e.g.
     * promotion 12, CTA 3, type "text" gives "survey_12_3_text", and a repeat answer for a key
     * replaces the earlier one.
     */
    private HashMap<String, Object> surveyAnswers = null;
    /**
     * Weak references let the views be collected; cleared entries stay in the list and are
     * skipped.
     */
    private List<WeakReference<Enableable>> inputViews;
    /**
     * Latest validity per element id; ids with no entry count as valid.
     */
    private Map<Long, Boolean> ctaValidity;
    /**
     * Pixels the view was moved up when the keyboard appeared, added back when it hides.
     */
    private int keyboardShift=0;
    /**
     * The ADJUST_RESIZE default doubles as the marker that no mode was saved.
     */
    private int savedSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

    public SurveyView(Context context, RelativeLayout.LayoutParams layoutParams, Promotion2 promotion, CallToAction.CtaListener listener)
    {
        super(context, layoutParams, promotion, listener, false);

        // Without settings the view gets no content and is not animated in.
        if (promotionSettings==null)
            return;

        contentView = new AccessibilityMarkerView(context, this.promotion, promotionSettings, this.promotion.hasTooltip(), layoutParams, this);
        AccessibleImageView closeButton;
        // The close button is added only when accessibility is enabled.
        if (promotionSettings!=null && promotionSettings.isAccessibilityEnabled()) {
            closeButton = ViewLayoutHelper.createCloseButton(context, promotion.getPromotionId(), this);
            contentView.addView(closeButton);
        }

        // A shadow failure is logged and the survey is shown without a backdrop.
        try {
            // The backdrop is added before contentView so it is drawn beneath it.
            if (promotionSettings != null && promotionSettings.getShadow() != null) {
                backdropView = new FrameLayout(context);
                ViewLayoutHelper.applyShadow(backdropView, layoutParams, promotionSettings);
                addView(backdropView);
            }
        }
        catch (Exception e){
            Logger.log("failed to add shadow " + e.getMessage());
        }

        addView(contentView);

        animateIn(this.promotion.getAnimation());
    }

    /**
     * Depth-first search for the focused EditText; returns the first match or null.
     */
    private static EditText findEditText(ViewGroup vg)
    {
        EditText result=null;
        try {
            // The loop stops as soon as a nested search finds a match.
            for (int i = 0; i < vg.getChildCount() && result == null; i++) {
                View v = vg.getChildAt(i);
                if (v instanceof EditText && v.isFocused())
                    result = (EditText) v;
                else if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0)
                    result = findEditText((ViewGroup) v);
            }
        }
        catch (Exception e)
        {
            Logger.log("failed to getEditTextView" + e.getMessage());
        }

        return result;
    }
    private void storeAnswer(long ctaId, Object value, String type)
    {
        if (surveyAnswers == null)
            surveyAnswers = new HashMap<>();

        // Locale.US keeps the digits in the key ASCII whatever the device locale.
        surveyAnswers.put(String.format(Locale.US, "survey_%d_%d_%s", promotion.getPromotionId(), ctaId, type), value);
    }
    private void setInputsEnabled(boolean enabled)
    {
        if (inputViews!=null)
        {
            for (WeakReference<Enableable> ref : inputViews)
            {
                if (ref.get()!=null)
                    ref.get().setIsEnabled(enabled);
            }
        }
    }
    /**
     * False when any recorded value is false; a null map or null entries count as valid.
     */
    private boolean isCtaValid()
    {
        Boolean valid;

        if (ctaValidity!=null) {
            for (Long ctaId : ctaValidity.keySet()) {
                valid = ctaValidity.get(ctaId);
                if (valid != null && !valid)
                    return false;
            }
        }

        return true;
    }
    @Override
    public void onCtaClicked(int id, Integer value, int position) {
        if (listener2!=null)
            listener2.onCtaClicked(id, value, position);
    }

    @Override
    public void onCtaEvent(long ctaId, String cta, long promotionId) {
        if (listener2!=null)
            listener2.onCtaEvent(ctaId, cta, promotionId);
    }

    @Override
    public void onCtaLoaded(CallToAction cta) {
        try {
            // Removing the listener stops onToggle from moving the view after the CTA loads.
            KeyboardVisibilityDetector.hideCurrentKeyboard();
            KeyboardVisibilityDetector.removeListener(this);

            Activity activity = AppInspector.getInstance().getActivity();
            // If no EditText ever saved a mode, savedSoftInputMode still holds ADJUST_RESIZE and
            // nothing is applied.
            if (activity!=null && savedSoftInputMode!=WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                activity.getWindow().setSoftInputMode(savedSoftInputMode);
        }
        catch (Exception e)
        {
            Logger.log("failed to initialize KeyboardUtils " + e.getMessage());
        }
        if (cta.getCta()!=null && cta.getCta().startsWith("abbi://submit") && !FlowManager.getInstance().isRecordingState())
        {
            if (surveyAnswers!=null && !surveyAnswers.isEmpty())
                SdkApi.setUserAttributes(surveyAnswers);
        }
        // The event is forwarded for every loaded CTA, submit or not.
        if (listener2!=null)
            listener2.onCtaEvent(cta.getCtaId(), cta.getCta(), promotion.getPromotionId());
    }

    @Override
    public void onSessionEvent(Enableable view) {
        if (inputViews ==null)
            inputViews = new ArrayList<>();

        inputViews.add(new WeakReference<>(view));
        // Every registered input, the new one included, is set to the current overall validity.
        setInputsEnabled(isCtaValid());
    }

    @Override
    public void onErrorEvent(CtaElement view) {
        view.setListener(this);
        if (ctaValidity ==null)
            ctaValidity = new HashMap<>();

        // A repeated id overwrites its earlier validity.
        ctaValidity.put(view.getCtaId(), view.isValid());
        // An invalid element disables all inputs at once; a valid one does not re-enable them
        // here.
        if (!view.isValid())
            setInputsEnabled(false);

        if (view instanceof EditText)
        {
            try{
                Activity activity = AppInspector.getInstance().getActivity();
                if (activity!=null) {
                    int currentMode = activity.getWindow().getAttributes().softInputMode;
                    // The first EditText saves the original mode; later ones find ADJUST_RESIZE
                    // already set and leave the saved mode untouched.
                    if (currentMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
                        savedSoftInputMode = currentMode;
                        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }

            }catch (Exception e){
                Logger.log("failed to get and modify SoftInputMode " + e.getMessage());
            }

            // Each EditText adds its own keyboard listener for this view.
            KeyboardVisibilityDetector.addListener(new WeakReference<>(AppInspector.getInstance().getActivity()), this);
        }
    }

    @Override
    public void onCtaDismissed(int id, Integer value, int position) {
        if (listener2!=null)
            listener2.onCtaDismissed(id, value, position);
    }

    @Override
    public void onErrorCleared(CtaElement view)
    {
        // A null value leaves both the answers and the validity map unchanged.
        if (view.getValue()==null)
            return;

        storeAnswer(view.getCtaId(), view.getValue(), view.getType());

        // Validity is updated only if onErrorEvent has already created the map.
        if (ctaValidity !=null)
        {
            ctaValidity.put(view.getCtaId(), view.isValid());
            setInputsEnabled(isCtaValid());
        }
    }
    @Override
    public void onToggle(boolean isVisible) {
        try {
            if (isVisible) {
                Rect r = new Rect();
                EditText et = findEditText(this);
                if (et != null) {
                    et.getGlobalVisibleRect(r);
                    // move the view up so the focused field stays above the keyboard
                    if (r.bottom > ViewUtils.getRealScreenSize().y - KeyboardVisibilityDetector.getKeyboardHeight()) {
                        keyboardShift = r.bottom - (ViewUtils.getRealScreenSize().y - KeyboardVisibilityDetector.getKeyboardHeight());
                        animate().y(getY() - keyboardShift).setDuration(200).start();
                    }
                }
            } else {
                // Restores the position at once; when nothing was shifted the shift is 0 and the
                // view stays put.
                setY(getY() + keyboardShift);
                keyboardShift = 0;
            }
        }catch (Exception e){
            Logger.log(e.getMessage());
        }
    }
}
