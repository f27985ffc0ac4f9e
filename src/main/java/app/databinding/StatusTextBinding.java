/*
 * Shows a status row whose root is visible only while a boolean is set. Its two texts come from
 * string resources alone, so they are written only on a full rebind. setEnabled stores the flag
 * under variable id 838 and marks bit 1, invalidateAll marks bit 2, and executeBindings applies
 * whichever parts those bits select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class StatusTextBinding extends ToggleBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 1: enabled, bit 2: full rebind
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView primaryText;
    private final TextView secondaryText;

    public StatusTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StatusTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout)  bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[2];
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 838 is accepted; the Boolean is unboxed, so null throws NullPointerException.
        if (838 != variableId) {
            return false;
        }
        setEnabled((Boolean) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabled = this.mEnabled;
        // Mask 3 is the enabled bit 1 plus the full-rebind bit 2, so visibility updates on either.
        if ((3 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.rootLayout, enabled);
        }
        // The texts depend on no variable, so only bit 2 sets them; setEnabled alone (flags 1)
        // leaves them untouched.
        if ((dirtyFlags & 2) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The content description is a format resource filled with a second resource
                // string. setContentDescription needs API level 4, hence the SDK guard.
                this.primaryText.setContentDescription(this.primaryText.getResources().getString(2131951658, new Object[]{this.primaryText.getResources().getString(2131954141)}));
            }
            TextAttributeAdapter.setTextValue(this.secondaryText, this.secondaryText.getResources().getString(2131954155), null);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }
}
