/*
 * Binds one breakdown row whose only view is the root LabelValueAppearanceView, filled from a
 * Breakdown object. setBreakdown stores the object, sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. When either bit is set, executeBindings reads the description, total,
 * color and header flag and applies them to the view. There are no observable fields, so
 * onFieldChange never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.bill.details.Breakdown;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

public class BreakdownBinding extends BreakdownItemBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        INCLUDED_LAYOUTS = null;
        SPARSE_VIEWS = null;
    }

    private final LabelValueAppearanceView valueView;
    private long mDirtyFlags = -1L;

    public BreakdownBinding(DataBindingComponent bindingComponent, View root) {
        // One slot with no includes or id-mapped views: only the root is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, SPARSE_VIEWS));
    }

    private BreakdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.valueView = (LabelValueAppearanceView) bindings[0];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (149 == variableId) {
            setBreakdown((Breakdown) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBreakdown(Breakdown Breakdown) {
        this.breakdown = Breakdown;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Breakdown breakdown = this.breakdown;
        int breakdownIndent = 0;
        String breakdownDescription = null;
        String breakdownTotal = null;
        int breakdownLabelAppearance = 0;

        // 3 = 1|2, so a new breakdown or a full rebind recomputes the values.
        long dirtyFlagsTemp1 = 3 & dirtyFlags;
        boolean labelValueAppearanceViewValueAppearanceRawBooleanAndroidxDatabindingViewDataBindingSafeUnboxBreakdownIsHeader = false;
        if (dirtyFlagsTemp1 != 0) {

            // A null breakdown keeps the defaults: a null label and value, appearance 0 and header
            // false, which selects the non-header label style.
            if (breakdown != null) {
                breakdownIndent = breakdown.getColor();
                breakdownDescription = breakdown.getDescription();
                labelValueAppearanceViewValueAppearanceRawBooleanAndroidxDatabindingViewDataBindingSafeUnboxBreakdownIsHeader = breakdown.isHeader();
                breakdownTotal = breakdown.getTotal();
            }

            if (dirtyFlagsTemp1 != 0) {
                // Bits 4 and 8 go only into the local copy; the final check masks with 3, so they
                // do not change what is applied.
                if (labelValueAppearanceViewValueAppearanceRawBooleanAndroidxDatabindingViewDataBindingSafeUnboxBreakdownIsHeader) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Header rows use a different text appearance style
            breakdownLabelAppearance = labelValueAppearanceViewValueAppearanceRawBooleanAndroidxDatabindingViewDataBindingSafeUnboxBreakdownIsHeader ? 2132017744 : 2132017624;
        }

        // All four setters run together, even when only bit 2 is set and breakdown is null.
        if ((dirtyFlags & 3) != 0) {
            this.valueView.setLabel(breakdownDescription);
            this.valueView.setLabelAppearance(breakdownLabelAppearance);
            this.valueView.setValue(breakdownTotal);
            this.valueView.setValueAppearance(breakdownIndent);
        }
    }
}
