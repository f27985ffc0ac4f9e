/*
 * Drives a step-by-step 5G modem setup screen from a Modem5gGuideStep value. The root includes a
 * step indicator and six step layouts as child bindings. setStep sets bit 0x80, invalidateAll sets
 * 0x200 and cascades to all seven children, and field changes in the children set bits 0x1 to
 * 0x40. executeBindings derives one boolean per step constant, pushes them with the button text,
 * title and indicator into the views and children, then runs each child's pending bindings. The
 * lifecycle owner and the pending checks are passed on to the children as well.
 */
package app.databinding;

import app.databinding.BindingAdapters.ViewVisibilityUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.moa.setupguide.guide.StepIndicator;
import au.com.velnelor.express.moa.setupguide.guide.modems.five_g.Modem5gGuideStep;

public class Modem5gGuideStepBinding extends FiveGGuideBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    /**
     * Bits 0x1 to 0x40 record changes in the seven child bindings, 0x80 a new step and 0x200 a
     * full rebind; -1 keeps all of them pending until the constructor's invalidateAll leaves only
     * 0x200.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout stepIndicatorLayout;
    @NonNull
    private final LinearLayout guideContainer;
    @NonNull
    private final View guideDivider;
    @NonNull
    private final TextView statusText;

    static {
        // Fourteen slots in total; the seven included layouts sit inside the root at index 0 and
        // take slots 6 to 12, in the order of the names below.
        includedLayouts = new IncludedLayouts(14);
        includedLayouts.setIncludes(0, new String[] {
                "layout_step_indicator",
                "layout_5g_guide_step1",
                "layout_5g_guide_step2",
                "layout_5g_guide_step3",
                "layout_5g_guide_step4",
                "layout_5g_guide_step5",
                "layout_5g_guide_step6"
        }, new int[] {
                        6,
                        7,
                        8,
                        9,
                        10,
                        11,
                        12
                }, new int[] {
                        R.layout.layout_step_indicator,
                        R.layout.layout_5g_guide_step1,
                        R.layout.layout_5g_guide_step2,
                        R.layout.layout_5g_guide_step3,
                        R.layout.layout_5g_guide_step4,
                        R.layout.layout_5g_guide_step5,
                        R.layout.layout_5g_guide_step6
                });
        viewIdsMap = new SparseIntArray();
        // Slot 13 is the status text found by id; slots 1 to 5 are views located by binding tags.
        viewIdsMap.put(R.id.status, 13);
    }

    public Modem5gGuideStepBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdsMap));
    }

    private Modem5gGuideStepBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Seven is the number of child bindings watched through onFieldChange, one local field id
        // per child, 0 to 6.
        super(bindingComponent, root, 7
                , (Button) bindings[4]
                , (ImageBinding) bindings[10]
                , (SelectedBinding) bindings[11]
                , (SelectableIconBinding) bindings[12]
                , (FlagBinding4) bindings[8]
                , (ImageToggleBinding) bindings[9]
                , (EnabledFlagBinding) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (StepIndicatorBinding) bindings[6]
        );
        this.actionButton.setTag(null);
        // setContainedBinding links each child to this binding as its container; progressView is
        // linked further down, after its root tag is cleared.
        setContainedBinding(this.header);
        setContainedBinding(this.body);
        setContainedBinding(this.footer);
        setContainedBinding(this.image);
        setContainedBinding(this.list);
        setContainedBinding(this.note);
        // The indicator's root view has its binding tag cleared because this class sets its
        // visibility directly.
        this.progressView.getRoot().setTag(null);
        this.stepIndicatorLayout = (LinearLayout) bindings[0];
        this.stepIndicatorLayout.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.guideContainer = (LinearLayout) bindings[2];
        this.guideContainer.setTag(null);
        this.guideDivider = (View) bindings[3];
        this.guideDivider.setTag(null);
        setContainedBinding(this.progressView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, the full-rebind bit; the children are invalidated too, so each
            // re-evaluates its own bindings in the same pass.
            dirtyFlags = 512L;
        }
        this.progressView.invalidateAll();
        this.note.invalidateAll();
        this.image.invalidateAll();
        this.list.invalidateAll();
        this.header.invalidateAll();
        this.body.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        if (note.hasPendingBindings()) {
            return true;
        }
        if (image.hasPendingBindings()) {
            return true;
        }
        if (list.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (body.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 745 is the id setStep announces; 106 goes to setClickHandler, which only stores the
        // handler without scheduling a rebind. Other ids return false.
        if (745 == variableId) {
            setStep((Modem5gGuideStep) variable);
        }
        else if (106 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStep(@Nullable Modem5gGuideStep Step) {
        this.step = Step;
        synchronized (this) {
            // 0x80 lies inside the 0x280 mask in executeBindings, so a new step updates every
            // step-dependent view on the next pass.
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(745);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all seven children after it is set on this binding.
        super.setLifecycleOwner(lifecycleOwner);
        progressView.setLifecycleOwner(lifecycleOwner);
        note.setLifecycleOwner(lifecycleOwner);
        image.setLifecycleOwner(lifecycleOwner);
        list.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        body.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to dirty bits: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10, 5
        // to 0x20 and 6 to 0x40; any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onStep1Changed((EnabledFlagBinding) object, fieldId);
            case 1 :
                return onStep5Changed((SelectedBinding) object, fieldId);
            case 2 :
                return onStepIndicatorChanged((StepIndicatorBinding) object, fieldId);
            case 3 :
                return onStep2Changed((FlagBinding4) object, fieldId);
            case 4 :
                return onStep3Changed((ImageToggleBinding) object, fieldId);
            case 5 :
                return onStep4Changed((ImageBinding) object, fieldId);
            case 6 :
                return onStep6Changed((SelectableIconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onStep1Changed(EnabledFlagBinding Step1, int fieldId) {
        // Only field id 0 of the child counts as a change and returns true; any other field id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStepIndicatorChanged(StepIndicatorBinding StepIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStep2Changed(FlagBinding4 Step2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStep3Changed(ImageToggleBinding Step3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onStep4Changed(ImageBinding Step4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onStep5Changed(SelectedBinding Step5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStep6Changed(SelectableIconBinding Step6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Modem5gGuideStep step = this.step;
        // step changed or full rebind
        long stepDirtyFlags = dirtyFlags & 0x280L;
        String actionButtonText = null;
        int stepOrdinal = 0;
        boolean isCheckStatus;
        boolean isConnection;
        boolean isConnectDevices;
        boolean isWaitSearchFinish;
        boolean isPowerOn;
        boolean isModemAndWifi;
        StepIndicator stepIndicatorValue;
        int titleRes;

        if (stepDirtyFlags != 0) {
            // Each flag calls equals on the constant rather than on the step, so a null step makes
            // all six false without throwing.
            isModemAndWifi = Modem5gGuideStep.MODEM_AND_WIFI.equals(step);
            isConnection = Modem5gGuideStep.CONNECTION.equals(step);
            isCheckStatus = Modem5gGuideStep.CHECK_STATUS.equals(step);
            isConnectDevices = Modem5gGuideStep.CONNECT_DEVICES.equals(step);
            isWaitSearchFinish = Modem5gGuideStep.WAIT_SEARCH_FINISH.equals(step);
            isPowerOn = Modem5gGuideStep.POWER_ON.equals(step);
            if (stepDirtyFlags != 0) {
                dirtyFlags |= isConnection ? 0x800L : 0x400L;
            }
            // A null step keeps ordinal 0 and title resource 0, so the indicator falls back to the
            // first StepIndicator constant.
            if (step != null) {
                stepOrdinal = step.ordinal();
                titleRes = step.getTitleRes();
            } else {
                titleRes = 0;
            }
            // The button gets one resource string for the connection step and another for every
            // other step, null included: step CONNECTION gives the first string, step POWER_ON the
            // second.
            actionButtonText = isConnection
                    ? actionButton.getResources().getString(2131955713)
                    : actionButton.getResources().getString(2131952491);
            // Picks the StepIndicator at the same position as the step in its own enum; a step
            // with ordinal 2 selects the third StepIndicator constant.
            stepIndicatorValue = ViewDataBinding.getFromArray(StepIndicator.values(), stepOrdinal);
        } else {
            stepIndicatorValue = null;
            isModemAndWifi = false;
            titleRes = 0;
            isConnection = false;
            isCheckStatus = false;
            isConnectDevices = false;
            isWaitSearchFinish = false;
            isPowerOn = false;
        }
        // Trace for setStep(CONNECTION): the flags become 0x80, the mask matches, footer is
        // selected, the other five children get false, and the progress view, guide container and
        // divider all receive true for their visibility.
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(actionButton, actionButtonText);
            header.setChecked(isCheckStatus);
            body.setSelected(isConnectDevices);
            footer.setSelected(isConnection);
            image.setEnabled(isPowerOn);
            list.setSelected(isWaitSearchFinish);
            note.setEnabled(isModemAndWifi);
            ViewVisibilityUtils.setVisibility(progressView.getRoot(), isConnection);
            statusText.setText(titleRes);
            ViewVisibilityUtils.setVisibility(guideContainer, isConnection);
            ViewVisibilityUtils.setVisibility(guideDivider, isConnection);
            progressView.setStepIndicator(stepIndicatorValue);
        }
        // The step count is fixed, so it is sent only on a full rebind, as the number of
        // Modem5gGuideStep constants.
        if ((dirtyFlags & 0x200L) != 0) {
            progressView.setStepNumber(Modem5gGuideStep.values().length);
        }
        // Each child's own bindings run at the end of every pass, whether or not this binding's
        // flags matched, so values pushed above are applied before this pass returns.
        ViewDataBinding.executeBindingsOn(progressView);
        ViewDataBinding.executeBindingsOn(note);
        ViewDataBinding.executeBindingsOn(image);
        ViewDataBinding.executeBindingsOn(list);
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(body);
        ViewDataBinding.executeBindingsOn(footer);
    }
}
