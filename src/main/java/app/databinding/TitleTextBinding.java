/*
 * Binds a label into the first of three text views by formatting it with a string resource; the
 * other two views are only located here and are never set. setLabel stores the value, sets bit 1
 * and requests a rebind. invalidateAll sets bit 2, and executeBindings rewrites the text when
 * either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleTextBinding extends ThreeTextBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // These two views are resolved by resource id into slots 2 and 3 rather than by binding
        // tag.
        viewIds.put(2131364099, 2);
        viewIds.put(2131362491, 3);
    }

    public TitleTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIds));
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives slots 1, 3 and 2 in that order; only firstText in slot 1 and the
        // root in slot 0 carry binding tags to clear.
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.firstText.setTag((Object) null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(468);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String text;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String label = this.label;
        // Mask 3 is the label bit 1 ORed with the full-rebind bit 2.
        long labelChanged = flags & 3;
        if (labelChanged != 0) {
            // Example: setLabel(null) still sets bit 1, so the resource is formatted with a null
            // argument and the result replaces the text.
            text = firstText.getResources().getString(2131956369, label);
        } else {
            text = null;
        }
        if (labelChanged != 0) {
            TextViewBindingAdapter.setText(this.firstText, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 468, the one setLabel notifies, is accepted; every other id returns false.
        if (468 != variableId) {
            return false;
        }
        setLabel((String) variable);
        return true;
    }
}
