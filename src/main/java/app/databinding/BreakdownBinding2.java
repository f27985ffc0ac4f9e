/*
 * Binds one bill Breakdown to a single LabelValueAppearanceView, setting its label and value texts
 * and their text appearances. setBreakdown stores the model, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. executeBindings redraws when either bit is present. No
 * fields are observed, so edits inside a Breakdown that is already set are shown only after
 * setBreakdown or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.com.velnelor.express.moa.bill.details.Breakdown;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

public class BreakdownBinding2 extends BillBreakdownBinding  {

    /**
     * There are no included layouts and no id-only views, so the single binding slot holds the
     * label-value view.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LabelValueAppearanceView labelValueView;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public BreakdownBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BreakdownBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding has zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.labelValueView = (LabelValueAppearanceView) bindings[0];
        this.labelValueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell the variable does not belong to this
        // layout.
        if (149 == variableId) {
            setBreakdown((Breakdown) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBreakdown(Breakdown Breakdown) {
        this.breakdown = Breakdown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        Breakdown breakdown = this.breakdown;
        // These defaults apply when breakdown is null: null label and value text, a value
        // appearance of 0, and the non-header label appearance.
        java.lang.String breakdownDescription = null;
        int breakdownIndent = 0;
        int breakdownHeaderLabelAppearance = 0;
        boolean breakdownHeader = false;
        java.lang.String breakdownTotal = null;

        // The 0x3 mask covers both a newly set Breakdown and a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                if (breakdown != null) {
                    // The result of getColor is kept under the local name breakdownIndent and
                    // later passed to setValueAppearance.
                    breakdownIndent = breakdown.getColor();
                    breakdownDescription = breakdown.getDescription();
                    breakdownHeader = breakdown.isHeader();
                    breakdownTotal = breakdown.getTotal();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(breakdownHeader) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // header rows use a different label text appearance
                breakdownHeaderLabelAppearance = ((breakdownHeader) ? (2132017744) : (2132017624));
        }
        // Example: a Breakdown with isHeader true gets its description as the label, styled with
        // the first appearance constant, and its getTotal as the value, styled by getColor. With
        // breakdown null, the label and value both receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.labelValueView.setLabel(breakdownDescription);
            this.labelValueView.setLabelAppearance(breakdownHeaderLabelAppearance);
            this.labelValueView.setValue(breakdownTotal);
            this.labelValueView.setValueAppearance(breakdownIndent);
        }
    }
}
