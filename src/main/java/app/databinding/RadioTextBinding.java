/*
 * Binds one String label to a TextView, showing it after passing it through
 * TextFormatter.formatPhoneNumber. The layout has a LinearLayout root, a RadioButton and the value
 * TextView. setLabel stores the value, sets bit 0x1 and requests a rebind. executeBindings takes
 * the bits, then formats and writes the text when bit 0x1 or the full-refresh bit 0x2 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.R;

@SuppressWarnings("unchecked")
public class RadioTextBinding extends RadioOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only one view is located by id, and it goes into slot 2; slots 0 and 1 are filled from
        // the views' binding tags.
        sViewsWithIds.put(R.id.text_value, 2);
    }
    @NonNull
    private final android.widget.TextView valueText;

    public RadioTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RadioTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[2]
            );
        this.rootLayout.setTag(null);
        // valueText, in slot 1, is the TextView that executeBindings writes the formatted label
        // into.
        this.valueText = (android.widget.TextView) bindings[1];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own matches the 0x3 mask, so the first pass formats whatever label is
                // stored, which is null if none has been set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the label id, the same id setLabel reports through
        // notifyPropertyChanged. A value that is not a String fails the cast.
        if (510 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the label are told now; requestRebind only schedules the view update for a
        // later pass.
        notifyPropertyChanged(510);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String label = null;
        java.lang.String labelA = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        label = this.label;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: setLabel("x") sets 0x1, and 0x1 & 0x3 is nonzero, so the label is
                // formatted into labelA. When neither bit is set, labelA stays null but goes
                // unused, because the write below checks the same mask.
                labelA = au.com.velnelor.express.general.util.TextFormatter.formatPhoneNumber(label);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, labelA);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): null
    flag mapping end*/
}
