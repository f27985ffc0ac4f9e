/*
 * Writes a fixed label string into a text view on each full refresh; the layout has no binding
 * variables. invalidateAll sets bit 0x1, which the constructor does once. executeBindings clears
 * the flags under the lock and passes the resource string to TextAttributeAdapter.setTextValue
 * only when that bit was set. setVariable accepts any id and ignores the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class TextLabelBindingImpl extends BaseTextLabelBinding {

    // Field parameters ----------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    @NonNull
    private final LinearLayout labelLayout;
    @NonNull
    private final TextView labelView;

    private long mDirtyFlags = -1L;


    // Constructor ---------------------------------------------------------------------------
    // ---------------------------------------------------------------------------------------

    public TextLabelBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both found by binding tag: 0 is the container and 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private TextLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives no views; this class keeps both of them.
        super(bindingComponent, root, 0
        );
        this.labelLayout = (LinearLayout) bindings[0];
        this.labelLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only invalidateAll sets 0x1, so the string is written on the first pass and again after
        // each later full refresh. The null third argument is passed straight to the adapter.
        if ((dirtyFlags & 0x1L) != 0L) {
            TextAttributeAdapter.setTextValue(this.labelView,
                    labelView.getResources().getString(2131954442), null);
        }
    }

    /**
     * @param variableId the variable id
     * @param variable   the variable
     * @return true if the variable was set, else false
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value, because the layout binds nothing from
        // outside.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1 marks the only group this binding has, so hasPendingBindings returns
            // true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
