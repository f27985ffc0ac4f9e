/*
 * Binds a row layout holding a title, a subtitle and a chevron button, and passes the nullable
 * checked flag to ViewBindingAdapters.setVisible for the root layout. Both text views also get
 * content descriptions built from formatted string resources. Setters and invalidateAll record
 * pending work as bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the object's lock and updates only the views those bits cover: bit 0x1 is a
 * changed checked value and bit 0x2 is the constant bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.R;

public class AccessibleButtonBinding extends ToggleButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;

        VIEW_IDS = new SparseIntArray();
        // The chevron has no binding tag, so it is found by id and placed in slot 3; slots 0 to 2
        // are the tagged root, title and subtitle read in the private constructor.
        VIEW_IDS.put(R.id.chevron,3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;

    public AccessibleButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested, matching indices 0 to 3 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private AccessibleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched; bindings[3], the
        // chevron, goes to the superclass.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first executeBindings finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending checked bit is dropped; the mask
                // 0x3 below still reapplies the current checked value on this pass.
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
        // 838 is also the id passed to notifyPropertyChanged in setChecked; any other id returns
        // false so the caller knows the variable was not handled here.
        if (838 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(838);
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
        java.lang.Boolean checked = this.checked;
        boolean checkedBooleanTrueViewGONEViewVISIBLE = false;

        // Mask 0x3 covers both the checked bit and the constant bit, so the first pass also
        // applies visibility; a null checked unboxes to false through safeUnbox.
        if ((dirtyFlags & 0x3L) != 0) {
                // read safeUnbox(checked)
                checkedBooleanTrueViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.rootLayout, checkedBooleanTrueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the constant bit 0x2 reaches this block, so the descriptions are set after
            // invalidateAll and are left untouched by later setChecked calls.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                // Each description formats one shared string resource, using a second string
                // resource as its argument.
                this.titleView.setContentDescription(this.titleView.getResources().getString(2131951658, this.titleView.getResources().getString(2131956482)));
                this.subtitleView.setContentDescription(this.subtitleView.getResources().getString(2131951658, this.subtitleView.getResources().getString(2131956486)));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): constant bindings
    flag mapping end*/
}
