/*
 * Binds a checked flag to a container's visibility and gives its label a fixed content
 * description. setChecked stores the flag, marks bit 0x1, notifies its property id and schedules a
 * rebind. executeBindings snapshots and clears the flags, then updates the container on mask 0x3
 * and the label only on bit 0x2, which only invalidateAll sets.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class VisibilityBinding2 extends CheckableImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps a view id to slot 2. That ImageView is located by id and passed to the superclass,
        // and the constructor does not clear its tag.
        sViewsWithIds.put(2131362152, 2);
    }

    @NonNull
    private final LinearLayout container;

    @NonNull
    private final TextView label;

    private long dirtyFlags = -1;

    public VisibilityBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: 0 is the container, 1 the label and 2 the image found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
            sIncludes, sViewsWithIds));
    }

    private VisibilityBinding2(@NonNull final DataBindingComponent bindingComponent,
                               @NonNull final View root,
                               @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChecked(final boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // localize variables for thread safety
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying, then zeroing, under the lock keeps the bit from a setChecked call made
            // during this pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean checked = this.mChecked;
        // Example: setChecked alone leaves the flags at 0x1, so the container's visibility follows
        // checked while the label description is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisible(this.container, checked);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The description is built from two string resources and set only when getBuildSdkInt
            // reports 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.label.setContentDescription(label.getResources().getString(2131951658, label.getResources().getString(2131954156)));
            }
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (838 == variableId) {
            // A null variable fails with a NullPointerException when it is unboxed for setChecked.
            // Ids other than 838 return false.
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
