/*
 * Drives a multi-step modem setup guide whose step layouts are included child bindings.
 * setNbnModem and setClickListener store their value, set a dirty bit, notify observers and
 * schedule a rebind. executeBindings reads the modem type, connection type and current step from
 * the arguments and passes them, with step-equality flags, into the children. It also updates the
 * back button text and title visibility, then runs each child's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to all five children.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

public class SetupGuideBinding extends NbnModemGuideBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes five layouts at slots 3–7, giving eight slots in total; no
        // views are found by id alone.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[]{"layout_step_indicator", "layout_fixi_power_on", "layout_fixi_set_up", "layout_fixi_connect", "layout_fixi_test"},
            new int[]{3, 4, 5, 6, 7},
            new int[]{R.layout.layout_step_indicator, R.layout.layout_fixi_power_on, R.layout.layout_fixi_set_up, R.layout.layout_fixi_connect, R.layout.layout_fixi_test});
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits 0x1–0x10 track changes in the five children, 0x20 the guide arguments, 0x40 the click
     * listener and 0x80 full invalidation. Bits 0x100 and 0x200 are branch bits set during
     * binding.
     */
    private long mDirtyFlags = -1L;

    public SetupGuideBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SetupGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 reserves five observed local fields, matching ids 0–4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[1]
            , (ModemTypeBinding8) bindings[6]
            , (ConnectionTypeBinding4) bindings[5]
            , (EnabledBinding2) bindings[7]
            , (ModemTypeBinding9) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (StepIndicatorBinding) bindings[3]
            );
        this.backButton.setTag(null);
        // setContainedBinding makes each child send its rebind requests to this binding, which
        // then runs the child through executeBindingsOn.
        setContainedBinding(this.primaryButton);
        setContainedBinding(this.secondaryView);
        setContainedBinding(this.tertiaryView);
        setContainedBinding(this.quaternaryView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.footerView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Children are invalidated too, so a full refresh repaints them when executeBindingsOn
        // runs.
        footerView.invalidateAll();
        quaternaryView.invalidateAll();
        secondaryView.invalidateAll();
        primaryButton.invalidateAll();
        tertiaryView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, since a child's views update only when this binding
        // executes.
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (quaternaryView.hasPendingBindings()) {
            return true;
        }
        if (secondaryView.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (tertiaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 43 and 526 are accepted; any other id returns false.
        switch (variableId) {
            case 43 :
                setNbnModem((au.com.velnelor.express.moa.setupguide.guide.modems.nbn.NbnModemGuideFragmentArgs) variable);
                break;
            case 526 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    @Override
    public void setNbnModem(@androidx.annotation.Nullable au.com.velnelor.express.moa.setupguide.guide.modems.nbn.NbnModemGuideFragmentArgs NbnModem) {
        this.nbnModem = NbnModem;
        synchronized(this) {
            // ORing keeps other pending bits. 0x20 alone is enough to run the argument-dependent
            // block, because mask 0xa0 includes it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(526);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        quaternaryView.setLifecycleOwner(lifecycleOwner);
        secondaryView.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        tertiaryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0–4 select the change handler for the child passed in; any other id returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeStepIndicator((StepIndicatorBinding) object, fieldId);
            case 1 :
                return onChangePowerOnStep((ModemTypeBinding9) object, fieldId);
            case 2 :
                return onChangeSetUpStep((ConnectionTypeBinding4) object, fieldId);
            case 3 :
                return onChangeConnectStep((ModemTypeBinding8) object, fieldId);
            case 4 :
                return onChangeTestStep((EnabledBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepIndicator(StepIndicatorBinding StepIndicator, int fieldId) {
        // Field id 0 means the whole child object changed. Only then is the child's bit set, and
        // true is returned so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePowerOnStep(ModemTypeBinding9 PowerOnStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSetUpStep(ConnectionTypeBinding4 SetUpStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectStep(ModemTypeBinding8 ConnectStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestStep(EnabledBinding2 TestStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.setupguide.guide.modems.nbn.NbnModemGuideFragmentArgs nbnModem = this.nbnModem;
        au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech nbnModemSelectedConnectionType = null;
        au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType nbnModemModemType = null;
        boolean command3ModemGuideStepEqualsTestStep = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int nbnModemModemGuideStepOrdinal = 0;
        au.com.velnelor.express.moa.setupguide.guide.StepIndicator modemGuideStepIndicator = null;
        java.lang.String backButtonTextBack = null;
        au.com.velnelor.express.moa.setupguide.guide.modems.nbn.ModemGuideStep nbnModemModemGuideStep = null;
        boolean command1ModemGuideStepEqualsSetUpStep = false;
        boolean command2ModemGuideStepEqualsConnectStep = false;
        boolean command4ModemGuideStepEqualsPowerOnStep = false;

        // Mask 0xa0 means the guide arguments changed or everything was invalidated.
        if ((dirtyFlags & 0xa0L) != 0) {

                // With null arguments the three values stay null, the step yields ordinal 0, and
                // all four equality flags are false because equals is called on the constant. The
                // step indicator is StepIndicator.values() at the step's ordinal, so ordinal 2
                // gives values()[2]; getFromArray returns null when the ordinal is beyond
                // StepIndicator's range. The back button text is one of two string resources,
                // chosen by whether the step is TEST.
                if (nbnModem != null) {
                    // read nbnModem.modemType
                    nbnModemModemType = nbnModem.getModemType();
                    // read nbnModem.modemGuideStep
                    nbnModemModemGuideStep = nbnModem.getModemGuideStep();
                    // read nbnModem.selectedConnectionType
                    nbnModemSelectedConnectionType = nbnModem.getSelectedConnectionType();
                }




                    // read nbnModem.modemGuideStep.ordinal()
                    nbnModemModemGuideStepOrdinal = nbnModemModemGuideStep!= null?nbnModemModemGuideStep.ordinal():0;


                    // read ModemGuideStep.SET_UP.equals(nbnModem.modemGuideStep)
                    command1ModemGuideStepEqualsSetUpStep = au.com.velnelor.express.moa.setupguide.guide.modems.nbn.ModemGuideStep.SET_UP.equals(nbnModemModemGuideStep);
                    // read ModemGuideStep.CONNECT.equals(nbnModem.modemGuideStep)
                    command2ModemGuideStepEqualsConnectStep = au.com.velnelor.express.moa.setupguide.guide.modems.nbn.ModemGuideStep.CONNECT.equals(nbnModemModemGuideStep);
                    // read ModemGuideStep.TEST.equals(nbnModem.modemGuideStep)
                    command3ModemGuideStepEqualsTestStep = au.com.velnelor.express.moa.setupguide.guide.modems.nbn.ModemGuideStep.TEST.equals(nbnModemModemGuideStep);
                    // read ModemGuideStep.POWER_ON.equals(nbnModem.modemGuideStep)
                    command4ModemGuideStepEqualsPowerOnStep = au.com.velnelor.express.moa.setupguide.guide.modems.nbn.ModemGuideStep.POWER_ON.equals(nbnModemModemGuideStep);
            // Sets 0x200 on the TEST step and 0x100 otherwise, recording which branch the back
            // button text took.
            if((dirtyFlags & 0xa0L) != 0) {
                if(command3ModemGuideStepEqualsTestStep) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }



                // read au.com.velnelor.express.moa.setupguide.guide.StepIndicator.values()[nbnModemModemGuideStepOrdinal]
                modemGuideStepIndicator = getFromArray(au.com.velnelor.express.moa.setupguide.guide.StepIndicator.values(), nbnModemModemGuideStepOrdinal);

                    // the back button text depends on whether the test step is shown
                    backButtonTextBack = this.backButton.getResources().getString(command3ModemGuideStepEqualsTestStep ? 2131952505 : 2131952491);
        }
        // The primary child is enabled only on CONNECT and the tertiary only on TEST. The
        // secondary is selected on SET_UP and the quaternary on POWER_ON, and the title's
        // visibility follows the TEST flag.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backButton, backButtonTextBack);
            this.primaryButton.setModemType(nbnModemModemType);
            this.primaryButton.setEnabled(command2ModemGuideStepEqualsConnectStep);
            this.secondaryView.setConnectionType(nbnModemSelectedConnectionType);
            this.secondaryView.setModemType(nbnModemModemType);
            this.secondaryView.setSelected(command1ModemGuideStepEqualsSetUpStep);
            this.tertiaryView.setEnabled(command3ModemGuideStepEqualsTestStep);
            this.quaternaryView.setModemType(nbnModemModemType);
            this.quaternaryView.setSelected(command4ModemGuideStepEqualsPowerOnStep);
            ViewBindingAdapters.setVisible(this.titleText, command3ModemGuideStepEqualsTestStep);
            this.footerView.setStepIndicator(modemGuideStepIndicator);
        }
        // Mask 0xc0 passes the listener on only when it changed or on a full invalidation.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.primaryButton.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only a full invalidation (0x80) sets the step count, which is the number of
            // ModemGuideStep values and is fixed at runtime.
            this.footerView.setStepNumber(au.com.velnelor.express.moa.setupguide.guide.modems.nbn.ModemGuideStep.values().length);
        }
        // Children run after their variables are set, so they show the new values in this same
        // pass.
        executeBindingsOn(footerView);
        executeBindingsOn(primaryButton);
        executeBindingsOn(secondaryView);
        executeBindingsOn(tertiaryView);
        executeBindingsOn(quaternaryView);
    }
}
