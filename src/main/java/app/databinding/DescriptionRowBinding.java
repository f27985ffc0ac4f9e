/*
 * Binds a row whose container visibility follows a checked flag and whose text view gets a content
 * description built from string resources. setChecked sets bit 1 and invalidateAll sets bit 2.
 * executeBindings refreshes the visibility for either bit but sets the content description only on
 * full invalidation.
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

import app.binding.ViewBindingAdapters;

public class DescriptionRowBinding extends CheckedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView descriptionText;

    private long dirtyFlags = -1;

    public DescriptionRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: slot 0 is the container and slot 1 is the description text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DescriptionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checked = this.mChecked;
        // Mask 3 covers both a checked change and full invalidation.
        if ((dirtyFlags & 3L) != 0) {
            ViewBindingAdapters.setVisible(container, checked);
        }
        // Done only on full invalidation because the description depends on resources, not on the
        // checked flag; it is skipped when the build SDK int is below 4.
        if ((dirtyFlags & 2L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            TextView descriptionText = this.descriptionText;
            // One string resource is formatted with a second string resource as its argument.
            descriptionText.setContentDescription(descriptionText.getResources().getString(2131951658, this.descriptionText.getResources().getString(2131954231)));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 matches both masks in executeBindings, so the first pass sets both the
            // visibility and the content description.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (838 == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
