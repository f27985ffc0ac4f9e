/*
 * Binds a label and a hint to a constraint-layout row with two text views and a checkbox. setLabel
 * marks 0x1, setHint 0x2 and invalidateAll 0x4. executeBindings writes the label, formatted
 * through a string resource, into valueText and the hint into titleText. The checkbox has no bound
 * expression and is only exposed through the base class.
 */
package app.databinding;

import android.view.View;

public class TitleSubtitleBindingImpl extends CheckBoxRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The checkbox is located by id into slot 3, which gives the four-slot array requested
        // below.
        sViewsWithIds.put(R.id.checkbox, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TitleSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleText, slot 1 becomes valueText and slot 3 the checkbox; slot 0, the
        // root layout, is kept in this class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            );
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x4 is part of both masks used in executeBindings, so label
                // and hint are both rewritten.
                mDirtyFlags = 0x4L;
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
        // Ids 133 and 149 map to label and hint; any other id returns false.
        if (133 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (149 == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setHint(java.lang.String Hint) {
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mLabel = this.label;
        java.lang.String mHint = this.hint;
        java.lang.String mboundView2AndroidStringLabelMLabel = null;

        // 0x5 matches a label change or a full refresh. A null label is passed unchanged as the
        // format argument.
        if ((dirtyFlags & 0x5L) != 0) {
                // read mboundView2.getResources().getString(..., mLabel)
                mboundView2AndroidStringLabelMLabel = valueText.getResources().getString(2131952066, mLabel);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, mboundView2AndroidStringLabelMLabel);
        }
        // 0x6 matches a hint change or a full refresh, so the hint and the label update
        // independently of each other.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mHint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
