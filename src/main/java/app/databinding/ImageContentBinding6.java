/*
 * Binds one label string to the title of the single ImageContentView at the root of its layout.
 * setLabel marks bit 0x1 and invalidateAll marks 0x2. When either bit is set, executeBindings
 * calls setTitle, and it passes a null label through unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ImageContentView;

public class ImageContentBinding6 extends ImageLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ImageContentBinding6(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, ImageContentBinding6.sIncludes, ImageContentBinding6.sViewsWithIds));
    }

    private ImageContentBinding6(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The root view is the only slot; it goes to the superclass, which exposes it as
        // imageContent.
        super(bindingComponent, root, 0, (ImageContentView) bindings[0]);
        this.imageContent.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the refresh bit in the 0x3 mask below, so the first pass sets the title even
            // if setLabel never runs.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 595 is accepted; a non-String value fails the cast.
        if (595 == variableId) {
            this.setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable final String label) {
        // Stores into the superclass field mLabel, which executeBindings reads back.
        this.mLabel = label;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(595);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Clears the bits under the lock so that a later setLabel schedules a fresh pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String label = this.mLabel;
        // Example: flags 0x1 after setLabel and 0x2 after invalidateAll both give a nonzero result
        // with 0x3.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.imageContent.setTitle(label);
        }
    }
}
