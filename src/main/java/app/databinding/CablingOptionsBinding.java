/*
 * Binds a TroubleshootCablingOption to a layout holding a question text, two header views and four
 * included option layouts, each held as a nested binding. Setting the option sets a dirty bit and
 * schedules a rebind. executeBindings then reads the option's question and two option strings,
 * compares the option with FTTC, FTTP, FIXED_WIRELESS and HFC, and pushes one boolean into each
 * nested binding before running their bindings. The nested bindings report their own changes
 * through onFieldChange, which sets a per-child bit in mDirtyFlags so that pending-binding checks
 * and rebinds take them into account.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootCablingOption;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public class CablingOptionsBinding extends CablingOptionBinding {

    /**
     * Describes the four layouts included under root index 0, placed into binding slots 4 to 7.
     * The slot count of 8 has to match the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_ic_cabling_hfc", "layout_ic_cabling_fttc", "layout_ic_cabling_fttp", "layout_ic_cabling_fixed_wireless"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.layout_ic_cabling_hfc,
                R.layout.layout_ic_cabling_fttc, R.layout.layout_ic_cabling_fttp, R.layout.layout_ic_cabling_fixed_wireless});
        // No view is looked up by id alone, so every bound view comes from the tag mapping or from
        // the includes.
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout from slot 0.
     */
    private final LinearLayout mboundView0;
    /**
     * TextView from slot 1 that shows the option's question.
     */
    private final TextView mboundView1;

    /**
     * Maps the root's views into an 8-slot array and hands it to the private constructor.
     */
    public CablingOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CablingOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per nested binding, matching
        // localFieldId 0 to 3 in onFieldChange. Slots are handed over out of order: slot 7 (fixed
        // wireless) becomes optionOne, 5 (FTTC) optionTwo, 6 (FTTP) optionThree and 4 (HFC)
        // optionFour. This is the pairing executeBindings relies on.
        super(bindingComponent, root, 4
            , (ActiveFlagBinding) bindings[7]
            , (ToggleBinding) bindings[5]
            , (ToggleBinding2) bindings[6]
            , (CheckableImageBinding) bindings[4]
            , (HeaderContentView) bindings[2]
            , (HeaderContentView) bindings[3]
            );
        // Links each nested binding to this one, so that a child's rebind requests go through this
        // binding.
        setContainedBinding(this.optionOne);
        setContainedBinding(this.optionTwo);
        setContainedBinding(this.optionThree);
        setContainedBinding(this.optionFour);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings read, so these views are not
        // matched again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.headerOne.setTag(null);
        this.headerTwo.setTag(null);
        // Stores this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        // Forces the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x20 is set. Because executeBindings tests 0x30, this
                // bit alone refreshes every view of this binding. The children keep their own
                // flags, so they are invalidated separately below.
                mDirtyFlags = 0x20L;
        }
        optionFour.invalidateAll();
        optionTwo.invalidateAll();
        optionThree.invalidateAll();
        optionOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit, or if any nested binding has
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (optionFour.hasPendingBindings()) {
            return true;
        }
        if (optionTwo.hasPendingBindings()) {
            return true;
        }
        if (optionThree.hasPendingBindings()) {
            return true;
        }
        if (optionOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 90 is the id that setCablingOption also reports. Any other id returns false.
        if (90 == variableId) {
            setCablingOption((TroubleshootCablingOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCablingOption(TroubleshootCablingOption CablingOption) {
        // The field is written before the bit is set. executeBindings clears the bits and then
        // reads the field, so it always sees the new value.
        this.cablingOption = CablingOption;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells registered property listeners that id 90 changed.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        optionFour.setLifecycleOwner(lifecycleOwner);
        optionTwo.setLifecycleOwner(lifecycleOwner);
        optionThree.setLifecycleOwner(lifecycleOwner);
        optionOne.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order in which the children were registered: 0 is optionOne
        // (bit 0x1), 1 is optionTwo (0x2), 2 is optionFour (0x4) and 3 is optionThree (0x8).
        switch (localFieldId) {
            case 0 :
                return onChangeOptionOne((ActiveFlagBinding) object
                    , fieldId);
            case 1 :
                return onChangeOptionTwo((ToggleBinding) object
                    , fieldId);
            case 2 :
                return onChangeOptionFour((CheckableImageBinding) object
                    , fieldId);
            case 3 :
                return onChangeOptionThree((ToggleBinding2) object
                    , fieldId);
        }
        return false;
    }
    private boolean onChangeOptionOne(ActiveFlagBinding OptionOne
            , int fieldId) {
        // Only fieldId 0, a change of the whole child, sets a bit and returns true. Any other
        // field id returns false, so no rebind is asked for.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOptionTwo(ToggleBinding OptionTwo
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOptionThree(ToggleBinding2 OptionThree
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOptionFour(CheckableImageBinding OptionFour
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during binding
        // therefore sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TroubleshootCablingOption cablingOption = this.cablingOption;
        // 0x30 covers cablingOption (0x10) and full refresh (0x20). The child bits 0x1 to 0x8 do
        // not enter this block, because the children's views are refreshed by executeBindingsOn
        // below.
        if ((dirtyFlags & 0x30L) != 0) {
            String cablingOptionHeaderOne = null;
            String cablingOptionDescription = null;
            String cablingOptionHeaderTwo = null;
            // With a null option all three strings stay null and every equals check below is
            // false, so all four option states become false.
            if (cablingOption != null) {
                cablingOptionHeaderOne = cablingOption.getOptionOne();
                cablingOptionDescription = cablingOption.getQuestion();
                cablingOptionHeaderTwo = cablingOption.getOptionTwo();
            }
            // Calling equals on the constants stays null-safe. For example, FTTP makes only
            // optionThree enabled.
            boolean isFttc = TroubleshootCablingOption.FTTC.equals(cablingOption);
            boolean isFttp = TroubleshootCablingOption.FTTP.equals(cablingOption);
            boolean isFixedWireless = TroubleshootCablingOption.FIXED_WIRELESS.equals(cablingOption);
            boolean isHfc = TroubleshootCablingOption.HFC.equals(cablingOption);
            // Both headers use the same format resource, with their own header text as the
            // argument. That argument may be null.
            String headerOneContentDescription = this.headerOne.getResources().getString(2131951656, cablingOptionHeaderOne);
            String headerTwoContentDescription = this.headerTwo.getResources().getString(2131951656, cablingOptionHeaderTwo);

            this.optionOne.setChecked(isFixedWireless);
            this.optionTwo.setSelected(isFttc);
            this.optionThree.setEnabled(isFttp);
            this.optionFour.setActive(isHfc);
            TextViewBindingAdapter.setText(this.mboundView1, cablingOptionDescription);
            this.headerOne.setTitle(cablingOptionHeaderOne);
            this.headerTwo.setTitle(cablingOptionHeaderTwo);
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.headerOne.setContentDescription(headerOneContentDescription);
                this.headerTwo.setContentDescription(headerTwoContentDescription);
            }
        }
        // The children are executed whatever bits were set, so their own pending changes are
        // applied in the same pass.
        executeBindingsOn(optionFour);
        executeBindingsOn(optionTwo);
        executeBindingsOn(optionThree);
        executeBindingsOn(optionOne);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionOne
        flag 1 (0x2L): optionTwo
        flag 2 (0x4L): optionFour
        flag 3 (0x8L): optionThree
        flag 4 (0x10L): cablingOption
        flag 5 (0x20L): null
    flag mapping end*/
}
