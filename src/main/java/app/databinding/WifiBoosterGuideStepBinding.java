/*
 * Binds a multi-step setup guide screen: a WifiBoosterGuideStep selects a boolean for each of five
 * child bindings, the action button text, the title visibility, a step title text and the
 * indicator passed to a sixth child, while a click listener goes to one child. The binding owns
 * all six children, forwarding pending checks, invalidation, the lifecycle owner and each rebind
 * pass to them. Setters and child change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings clears the flags under the lock, derives every value from the guide step, pushes
 * them into the children and then runs the children's own bindings.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.setupguide.guide.StepIndicator;
import au.com.velnelor.express.moa.setupguide.guide.modems.wifi_booster.WifiBoosterGuideStep;

public class WifiBoosterGuideStepBinding extends WifiBoosterStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    // Dirty bits: 0x40 guide step, 0x80 click listener, 0x100 full rebind.
    private long mDirtyFlags = -1L;

    static {
        // Layout index 0 includes six layouts into slots 4 to 9; mapBindings inflates their
        // bindings into those slots, and the constructor casts them to the child binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"layout_step_indicator", "fragment_wifi_booster_guide_step_preparing", "fragment_wifi_booster_guide_step_power_on", "fragment_wifi_booster_guide_step_pairing", "fragment_wifi_booster_guide_step_positioning", "fragment_wifi_booster_guide_step_test"},
                new int[]{4, 5, 6, 7, 8, 9},
                new int[]{R.layout.layout_step_indicator, R.layout.fragment_wifi_booster_guide_step_preparing, R.layout.fragment_wifi_booster_guide_step_power_on, R.layout.fragment_wifi_booster_guide_step_pairing, R.layout.fragment_wifi_booster_guide_step_positioning, R.layout.fragment_wifi_booster_guide_step_test});
        sViewsWithIds = null;
    }

    public WifiBoosterGuideStepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private WifiBoosterGuideStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields; onFieldChange ids 0 to 5 correspond to the
        // child bindings.
        super(bindingComponent, root, 6
                , (TextView) bindings[3]
                , (Button) bindings[2]
                , (ToggleBinding8) bindings[5]
                , (FlagBinding6) bindings[6]
                , (FlagBinding5) bindings[7]
                , (HeaderContentBinding9) bindings[8]
                , (ClickableToggleBinding) bindings[9]
                , (StepIndicatorBinding) bindings[4]
        );
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        // setContainedBinding makes each child route its rebind requests through this binding, so
        // one pass here also covers the children.
        setContainedBinding(this.progressIndicator);
        setContainedBinding(this.stepLabel);
        setContainedBinding(this.stepImage);
        setContainedBinding(this.stepDivider);
        setContainedBinding(this.stepProgress);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.stepFooter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after this binding's own flags, so a pending child also makes this
        // binding report pending.
        if (stepFooter.hasPendingBindings()) {
            return true;
        }
        if (progressIndicator.hasPendingBindings()) {
            return true;
        }
        if (stepLabel.hasPendingBindings()) {
            return true;
        }
        if (stepImage.hasPendingBindings()) {
            return true;
        }
        if (stepDivider.hasPendingBindings()) {
            return true;
        }
        if (stepProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, drops earlier bits, yet 0x100 alone matches the masks 0x140,
            // 0x180 and 0x100, so every view and every child input is refreshed.
            mDirtyFlags = 0x100L;
        }
        stepFooter.invalidateAll();
        progressIndicator.invalidateAll();
        stepLabel.invalidateAll();
        stepImage.invalidateAll();
        stepDivider.invalidateAll();
        stepProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child receives the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        stepFooter.setLifecycleOwner(lifecycleOwner);
        progressIndicator.setLifecycleOwner(lifecycleOwner);
        stepLabel.setLifecycleOwner(lifecycleOwner);
        stepImage.setLifecycleOwner(lifecycleOwner);
        stepDivider.setLifecycleOwner(lifecycleOwner);
        stepProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the ClickableToggleBinding, 1 the FlagBinding5, 2 the ToggleBinding8, 3
        // the StepIndicatorBinding, 4 the HeaderContentBinding9 and 5 the FlagBinding6; unknown
        // ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTestStep((ClickableToggleBinding) object, fieldId);
            case 1:
                return onChangePairingStep((FlagBinding5) object, fieldId);
            case 2:
                return onChangePreparingStep((ToggleBinding8) object, fieldId);
            case 3:
                return onChangeStepIndicator((StepIndicatorBinding) object, fieldId);
            case 4:
                return onChangePositioningStep((HeaderContentBinding9) object, fieldId);
            case 5:
                return onChangePowerOnStep((FlagBinding6) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStepIndicator(StepIndicatorBinding stepIndicator, int fieldId) {
        // Each child handler reacts only to field id 0, sets its own bit (here 0x8) and returns
        // true so a rebind is scheduled; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePreparingStep(ToggleBinding8 preparingStep, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePowerOnStep(FlagBinding6 powerOnStep, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTestStep(ClickableToggleBinding testStep, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePairingStep(FlagBinding5 pairingStep, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePositioningStep(HeaderContentBinding9 positioningStep, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 745 and 433 are the only variables; any other id returns false and nothing is
        // stored.
        if (745 == variableId) {
            setGuideStep((WifiBoosterGuideStep) variable);
        } else if (433 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGuideStep(WifiBoosterGuideStep GuideStep) {
        this.guideStep = GuideStep;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(745);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(433);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiBoosterGuideStep guideStep = this.guideStep;
        View.OnClickListener clickListener = this.clickListener;
        // 0x140 is the guide-step bit plus the full-rebind bit; every value derived from the step
        // is recomputed only when one of them is set.
        long guideStepFlags = dirtyFlags & 0x140L;
        String actionText = null;
        boolean guideStepIsStep3;
        boolean guideStepIsStep4;
        boolean guideStepIsStep1;
        boolean notLastStep;
        StepIndicator guideStepToStepIndicator;
        String stepContentDescription;
        boolean guideStepIsStep5;
        int titleRes;
        boolean guideStepIsStep2;

        if (guideStepFlags != 0L) {
            // Calling equals on the constant gives false for a null step instead of throwing, so a
            // null step clears every step flag.
            guideStepIsStep2 = WifiBoosterGuideStep.STEP_2.equals(guideStep);
            guideStepIsStep3 = WifiBoosterGuideStep.STEP_3.equals(guideStep);
            guideStepIsStep4 = WifiBoosterGuideStep.STEP_4.equals(guideStep);
            guideStepIsStep5 = WifiBoosterGuideStep.STEP_5.equals(guideStep);
            guideStepIsStep1 = WifiBoosterGuideStep.STEP_1.equals(guideStep);
            // The local copy gets 0x400 for the last step and 0x200 otherwise; mDirtyFlags was
            // already cleared, so these bits last only for this pass.
            if (guideStepFlags != 0L) {
                if (guideStepIsStep5) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            int guideStepOrdinal;
            // A null step falls back to title resource 0 and ordinal 0.
            if (guideStep != null) {
                guideStepOrdinal = guideStep.ordinal();
                titleRes = guideStep.getTitleResId();
            } else {
                titleRes = 0;
                guideStepOrdinal = 0;
            }
            // STEP_5 picks the first of two button strings; any other step, including null, picks
            // the second.
            actionText = actionButton.getResources().getString(guideStepIsStep5 ? 2131955713 : 2131952491);
            notLastStep = !guideStepIsStep5;
            // getFromArray returns null for an index outside the array, so the footer gets the
            // StepIndicator at the step's ordinal only when one exists; ordinal 2, for example,
            // gives StepIndicator.values()[2].
            guideStepToStepIndicator = getFromArray(StepIndicator.values(), guideStepOrdinal);
            String stepTitle = AppUtils.getStringRes(titleRes);
            // The resolved step title is the format argument of a string resource that becomes the
            // title view's content description.
            stepContentDescription = mboundView1.getResources().getString(2131951658, stepTitle);
        } else {
            guideStepToStepIndicator = null;
            stepContentDescription = null;
            guideStepIsStep2 = false;
            titleRes = 0;
            notLastStep = false;
            guideStepIsStep5 = false;
            guideStepIsStep3 = false;
            guideStepIsStep4 = false;
            guideStepIsStep1 = false;
        }
        // 0x180 pairs the listener bit with the full-rebind bit, so the listener is re-sent on
        // either.
        long clickListenerFlags = dirtyFlags & 0x180L;
        // Example: STEP_3 makes guideStepIsStep3 true and every other step flag false, so only
        // stepImage.setEnabled receives true, titleText is hidden, mboundView1 stays visible with
        // the step's title, and the button gets the second string.
        if ((dirtyFlags & 0x140L) != 0L) {
            ViewBindingAdapters.setVisible(titleText, guideStepIsStep5);
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            this.progressIndicator.setVisible(guideStepIsStep1);
            this.stepLabel.setFlag(guideStepIsStep2);
            this.stepImage.setEnabled(guideStepIsStep3);
            this.stepDivider.setVisible(guideStepIsStep4);
            this.stepProgress.setVisible(guideStepIsStep5);
            this.mboundView1.setText(titleRes);
            ViewBindingAdapters.setVisible(mboundView1, notLastStep);
            this.stepFooter.setStepIndicator(guideStepToStepIndicator);
            // The content description is set only when getBuildSdkInt() is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(stepContentDescription);
            }
        }
        if (clickListenerFlags != 0L) {
            stepProgress.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            // The number of enum values never changes at run time, so the step count is pushed
            // only on a full rebind.
            stepFooter.setStepNumber(WifiBoosterGuideStep.values().length);
        }
        // Children run their bindings after receiving values above, so the new values reach their
        // views within this same pass.
        executeBindingsOn(stepFooter);
        executeBindingsOn(progressIndicator);
        executeBindingsOn(stepLabel);
        executeBindingsOn(stepImage);
        executeBindingsOn(stepDivider);
        executeBindingsOn(stepProgress);
    }
}
