/*
 * Binds a row whose root layout shows or hides with one boolean and whose text view gets a content
 * description built from two string resources. setEnabled ORs 0x1 into dirtyFlags and
 * invalidateAll sets 0x2; executeBindings copies and clears the flags under the lock. Visibility
 * follows either bit, while the description, which depends on no variable, is set only during a
 * full rebind.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ToggleTextBinding2 extends EnabledBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout boundView0;
    private final TextView boundView1;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no id map, mapBindings finds both views by their binding tags alone.
        sViewsWithIds = null;
    }

    public ToggleTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ToggleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (TextView) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        if (838 == variableId) {
            // The value is unboxed into a boolean, so a null value throws before setEnabled runs.
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean enabled = this.enabled;

        // 0x3 covers the setter bit and the full-rebind bit, so visibility is applied on the first
        // pass and after every setEnabled call.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(boundView0, enabled);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The description is one string resource formatted with the text of a second resource
            // as its argument; it is set only when getBuildSdkInt() is at least 4.
            if (getBuildSdkInt() >= 4) {
                boundView1.setContentDescription(boundView1.getResources().getString(2131951658, boundView1.getResources().getString(2131954230)));
            }
        }
    }
}
