/*
 * Binds a label and a count onto a single ImageContentView. The label becomes both its title and
 * its content description, and the count becomes its icon resource. Each setter stores its value,
 * sets its bit in mDirtyFlags and requests a rebind. executeBindings swaps the flags out under the
 * lock and writes only the parts whose own bit, or the full-rebind bit, is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ImageContentBinding extends CountLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final au.com.velnelor.express.views.layouts.ImageContentView imageContent;
    /**
     * Bit 0x1 is the label, 0x2 the count and 0x4 a full rebind. invalidateAll in the constructor
     * replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ImageContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ImageContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageContent = (au.com.velnelor.express.views.layouts.ImageContentView) bindings[0];
        this.imageContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 595 maps to the label and 301 to the count. Other ids return false and leave state
        // unchanged.
        if (595 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (301 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a setter running meanwhile sets a
        // new bit and requests another pass.
        java.lang.String labelGet = mLabel;
        int countGet = mCount;

        // Mask 0x5 is the label bit plus full rebind, so a count-only change (flags 0x2) leaves
        // the title and description untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // Only the content description sits behind the build SDK check; setTitle runs
                // whenever the mask matches.
                this.imageContent.setContentDescription(labelGet);
            }
            this.imageContent.setTitle(labelGet);
        }
        // Mask 0x6 refreshes the icon on a count change or a full rebind. The count itself is
        // handed over as the resource id, with no lookup in between.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageContent.setIconResource(countGet);
        }
    }

    @Override
    public void setLabel(java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(595);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public void setCountLabel(String CountLabel) {
        this.mCountLabel = CountLabel;
    }
}
