/*
 * Binding with no variables for a LinearLayout that holds a single TextView. It locates the views,
 * and each rebind only clears the dirty flags, so no view is ever updated from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleTextBinding2 extends SingleTextBinding2 {
    private static final IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // text_view is found by id into slot 1 and passed to the base. The root LinearLayout in
        // slot 0 is found by its tag.
        viewIdMap.put(R.id.text_view, 1);
    }
    private final LinearLayout rootLayout;
    private  long dirtyFlags = 0xffffffffffffffffL;
    public SimpleTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    private SimpleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass. hasPendingBindings stays true until that pass clears
        // the bit.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, under the same lock that invalidateAll uses.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
