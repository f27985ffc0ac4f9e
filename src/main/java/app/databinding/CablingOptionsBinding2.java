/*
 * Binds a root layout holding two headers and two included child layouts. The child layouts are
 * driven by a single option variable. Setting the option marks bit 0x4, and invalidateAll marks
 * bit 0x8. On either bit, executeBindings compares the option with FTTP and HFC and pushes the two
 * results into the children. The child bindings are registered as contained bindings and are
 * watched as local fields 0 and 1. Invalidation, pending checks, lifecycle owner and execution all
 * fan out to both children, so the children rebind in the same pass as this binding.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.R;
import au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootCablingOption;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public class CablingOptionsBinding2 extends CablingOptionBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized to the same five slots that mapBindings uses. The two named
        // layouts are included directly in the root (index 0) and are placed in slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[] {"layout_ic_cabling_hfc_lights", "layout_ic_cabling_fttp_reset_nbn"}
                , new int[] {3, 4}, new int[] {R.layout.layout_ic_cabling_hfc_lights, R.layout.layout_ic_cabling_fttp_reset_nbn});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    // Other fields
    private long dirtyFlags = -1L;

    // main constructor
    public CablingOptionsBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CablingOptionsBinding2(DataBindingComponent bindingComponent,
                                  @NonNull View root,
                                Object[] bindings) {
        // The 2 is the local field count, one slot for each observed child binding. Slot 4 becomes
        // the FlagBinding2 and slot 3 the FlagBinding3, matching the include table above.
        super(bindingComponent
                , root, 2
                , (FlagBinding2) bindings[4]
                , (FlagBinding3) bindings[3]
                , (HeaderContentView) bindings[2]
                , (HeaderContentView) bindings[1]
        );

        // Registers each child as a contained binding. This lets the base class treat the child as
        // part of this binding, for example when propagating lifecycle and rebinding.
        setContainedBinding(this.stepOne);
        setContainedBinding(this.stepTwo);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.headerOne.setTag(null);
        this.headerTwo.setTag(null);

        // view bindings
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 is the full-rebind bit. Because the children are invalidated as well, the whole tree
        // refreshes on the next pass.
        synchronized (this) { dirtyFlags = 0x8; }
        this.stepTwo.invalidateAll();
        this.stepOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is read under the lock. The children are asked
            // afterwards, outside it.
            if (dirtyFlags != 0) { return true; }
        }
        if (this.stepTwo.hasPendingBindings()) { return true; }
        if (this.stepOne.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isVariableSet = true;
        switch (variableId) {
            case 90 :
                // A value that is not a TroubleshootCablingOption throws ClassCastException here.
                // A null value is stored as a null option.
                setOption((au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootCablingOption) variable);
                break;
            default:
                isVariableSet = false;
        }
        return isVariableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the FlagBinding3 child and local field 1 is the FlagBinding2 child. Any
        // other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onHfcChanged((FlagBinding3) object, fieldId);
            case 1 :
                return onFttpChanged((FlagBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onHfcChanged(FlagBinding3 binding, int variableId) {
        switch (variableId) {
            // Only field id 0, the whole-object change id in data binding, marks this binding
            // dirty. Any other property change in the child returns false.
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFttpChanged(FlagBinding2 binding, int variableId) {
        switch (variableId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOption(@Nullable TroubleshootCablingOption option) {
        this.option = option;
        synchronized (this) { dirtyFlags |= 0x4; }
        // Uses the same id that setVariable dispatches on.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both children so that their lifecycle-aware bindings follow the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.stepTwo.setLifecycleOwner(lifecycleOwner);
        this.stepOne.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected void executeBindings() {
        // when fields changed
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // field variables
        TroubleshootCablingOption option = this.option;
        boolean optionIsFttp = false;
        boolean optionIsHfc = false;

        // Mask 0xc covers both an option change (0x4) and a full rebind (0x8). A null option makes
        // both equals calls return false.
        if ((dirtyFlags & 0xc) != 0) {
            optionIsFttp = TroubleshootCablingOption.FTTP.equals(option);
            optionIsHfc = TroubleshootCablingOption.HFC.equals(option);
        }

        // setters
        if ((dirtyFlags & 0xc) != 0) {
            // For example, option HFC gives stepOne.setFlag(false) and stepTwo.setEnabled(true).
            // FTTP gives the reverse, and null gives false for both.
            this.stepOne.setFlag(optionIsFttp);
            this.stepTwo.setEnabled(optionIsHfc);
        }
        if ((dirtyFlags & 0x8) != 0) {
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                Resources res = this.headerOne.getResources();
                // Each header's description is the same format resource filled with a different
                // string resource. These descriptions are written only on a full rebind.
                String title = this.headerOne.getResources().getString(2131951656, res.getString(2131954224));
                this.headerOne.setContentDescription(title);
                res = this.headerTwo.getResources();
                title = this.headerTwo.getResources().getString(2131951656, res.getString(2131954223));
                this.headerTwo.setContentDescription(title);
            }
        }
        // Runs last, so any values just pushed into the children are applied in this same pass.
        executeBindingsOn(this.stepTwo);
        executeBindingsOn(this.stepOne);
    }
}
