/*
 * Binds a checked flag to a row layout: the flag decides whether the root LinearLayout is visible,
 * and on a full invalidation both text views get content descriptions built from string resources.
 * setChecked stores the flag, sets a dirty bit and requests a rebind. executeBindings later takes
 * a copy of the dirty bits and clears them under the object lock, then updates only the views
 * whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.ViewBindingAdapters;

public class ContentDescriptionBinding extends CheckableTextBinding2 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    /**
     * Bit 0x1 marks a changed checked value and 0x2 marks a full invalidation; the constructor's
     * invalidateAll call replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1l;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ContentDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContentDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags that mapBindings used to find each view, after the view has been stored
        // in its field.
        this.labelText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (838 == variableId) {
            setChecked((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean aBoolean = checked;
        // Only invalidateAll sets bit 0x2, so the content descriptions are built once per full
        // invalidation and need build SDK 4 or later; a later setChecked, which sets 0x1 only,
        // skips this block.
        if ((dirtyFlags & 0x2l) != 0) {
            if (getBuildSdkInt() >= 4) {

                this.labelText.setContentDescription(labelText.getResources().getString(2131951659, labelText.getResources().getString(2131954186)));
                this.mboundView1.setContentDescription(mboundView1.getResources().getString(2131951658, mboundView1.getResources().getString(2131954232)));
            }
        }
        // Mask 0x3 matches either a checked change or a full invalidation. For example,
        // setChecked(false) leaves the flags at 0x1, so the root is passed false through
        // setVisible.
        if ((dirtyFlags & 0x3l) != 0) {

            ViewBindingAdapters.setVisible(this.mboundView0, aBoolean);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
