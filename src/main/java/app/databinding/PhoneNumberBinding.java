/*
 * Binds a phone-number entry layout that has no data variables. The views are located once and
 * handed to the base class, and each binding pass only clears the dirty flag. mapBindings fills a
 * 4-slot array: slots 1 to 3 come from the view ids mapped below, and slot 0 is kept here as
 * mboundView0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.PhoneEditText;

public class PhoneNumberBinding extends PhoneNumberEntryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.clear_button, 2);
        sViewsWithIds.put(R.id.contact_detail_label, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public PhoneNumberBinding(@NonNull DataBindingComponent bindingCompBinding, @NonNull View root) {
        this(bindingCompBinding, root, ViewDataBinding.mapBindings(bindingCompBinding, root, 4, sIncludes, sViewsWithIds));
    }

    private PhoneNumberBinding(DataBindingComponent bindingCompBinding, View root, Object[] bindings) {
        super(bindingCompBinding, root, 0, (Button) bindings[2], (TextView) bindings[3], (PhoneEditText) bindings[1]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing is marked dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
