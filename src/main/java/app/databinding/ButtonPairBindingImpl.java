/*
 * Binds a layout with three text views and two buttons under a LinearLayout root, and has no bound
 * variables. The public constructor has mapBindings collect six views and hands five of them to
 * TextButtonsBinding. invalidateAll then sets one dirty bit, and executeBindings only clears it,
 * so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonPairBindingImpl extends TextButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 5 of the bindings array are filled by these id lookups; slot 0 is the root
        // container.
        viewsWithIds.put(2131362940, 1);
        viewsWithIds.put(2131362939, 2);
        viewsWithIds.put(2131363974, 3);
        viewsWithIds.put(2131364166, 4);
        viewsWithIds.put(2131363836, 5);
    }
    private long dirtyFlags = -1L;
    private final LinearLayout container;

    @SuppressWarnings("UnusedDeclaration")
    public ButtonPairBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ButtonPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (Button) bindings[3]
            , (Button) bindings[4]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, as this class has no variables to hold a value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole bind step here; it makes hasPendingBindings return false
     * until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
