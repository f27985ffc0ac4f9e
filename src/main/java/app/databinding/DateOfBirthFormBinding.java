/*
 * Holds the views of a form layout that has no bound variables. Six views are collected: five are
 * passed to the superclass and the root LinearLayout is kept here. With no variables, the only
 * flag ever set is the 0x1 full-rebind bit from invalidateAll, and executeBindings does nothing
 * but clear it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DateOfBirthFormBinding extends FormBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five view ids map to slots 1 through 5 of the bindings array. The constructor hands
        // exactly these slots to the superclass, and slot 0 is the root.
        sViewsWithIds.put(2131363294, 1);
        sViewsWithIds.put(2131363293, 2);
        sViewsWithIds.put(2131363276, 3);
        sViewsWithIds.put(2131363275, 4);
        sViewsWithIds.put(2131362374, 5);
    }
    // 0x1 requests a full rebind
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DateOfBirthFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DateOfBirthFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , ((android.widget.Button) bindings[5])
                , ((au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText) bindings[4])
                , ((android.widget.TextView) bindings[3])
                , ((au.com.velnelor.express.views.widgets.edittexts.EmailEditText) bindings[2])
                , ((android.widget.TextView) bindings[1]));
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the 0x1 flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound, only the pending flags are cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
