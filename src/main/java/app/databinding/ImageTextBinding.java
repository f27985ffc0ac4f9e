/*
 * Binds a text string and a drawable to a row made of a root layout, an icon view and a caption
 * view. The text fills the caption and, formatted into a string resource, becomes the root
 * layout's content description; the drawable fills the icon. Setters store the value, set a dirty
 * bit and request a rebind. executeBindings takes and clears the bits under the lock and updates
 * only the affected views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageTextBinding extends IconTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView iconView;
    private final android.widget.TextView captionView;
    /**
     * Bit 0x1 is the text, 0x2 the icon and 0x4 a full rebind. The starting -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the icon view and 2 the caption view, matching the
        // casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.captionView = (android.widget.TextView) bindings[2];
        this.captionView.setTag(null);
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
        // Id 783 selects the text and 301 the icon. A null icon passes the cast and is stored as
        // given; unknown ids return false.
        if (783 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (301 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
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
        java.lang.String textGet = mText;
        android.graphics.drawable.Drawable iconGet = mIcon;

        java.lang.String textGetRootLayoutResourcesGetStringR2stringImage = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // getString inserts the text as the resource's single format argument. The result
                // is computed once, before the view writes that use it.
                textGetRootLayoutResourcesGetStringR2stringImage = this.rootLayout.getResources().getString(2131951658, textGet);
        }

        // Text changes and full rebinds (mask 0x5) update both the description and the caption. An
        // icon-only change, flags 0x2, skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(textGetRootLayoutResourcesGetStringR2stringImage);
            }
            TextViewBindingAdapter.setText(this.captionView, textGet);
        }
        // Mask 0x6 rewrites the icon on its own change or a full rebind, independently of the text
        // block.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconGet);
        }
    }

    @Override
    public void setText(java.lang.String Text) {
        this.mText = Text;
        // The bit is set under the lock that executeBindings uses to take the flags, so a change
        // arriving mid-pass is picked up by the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
    }
    @Override
    public void setIcon(android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }
}
