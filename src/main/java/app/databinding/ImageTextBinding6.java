/*
 * Binds a title string, a description string, an icon drawable and an icon-visibility flag onto a
 * constraint layout with two text views and two image views. Each setter stores its value, sets
 * one dirty bit under the lock, notifies observers and requests a rebind. executeBindings then
 * writes only the views whose bit, or the full-refresh bit, is set. setTitle feeds titleText,
 * while setDescription feeds the inherited titleView, and iconImage gets its content description
 * only on a full refresh.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBinding6 extends ImageTextBinding5  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final TextView titleText;
    private final ImageView iconImage;

    public ImageTextBinding6(DataBindingComponent bindingComponent, View root) {
        // Five bound views fill a five-slot array: 0 is the root layout, 1 and 2 are the inherited
        // icon and title views, and 3 and 4 are the local text and image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every view, including the content
        // description that only a full refresh writes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Each of the four ids routes to its setter through a cast. A value of the wrong type
        // throws ClassCastException, and an unknown id returns false.
        if (225 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (814 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (203 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (647 == variableId) {
            setIconVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter runs in the same order: store, mark dirty under the lock, notify, then request
     * the rebind. The value and its bit are therefore in place before any pass that the request
     * triggers.
     */
    public void setIcon(android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    /**
     * Stored in the field named mSubtitle under bit 0x1; executeBindings writes it to titleText.
     */
    public void setTitle(String Title) {
        this.mSubtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    public void setIconVisible(boolean IconVisible) {
        this.mVisible = IconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(647);
        super.requestRebind();
    }
    /**
     * Stored in mTitle under bit 0x2; executeBindings writes it to the inherited titleView.
     */
    public void setDescription(java.lang.String Description) {
        this.mTitle = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(814);
        super.requestRebind();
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
        java.lang.String title = this.mSubtitle;
        java.lang.String description = this.mTitle;
        android.graphics.drawable.Drawable icon = this.mIcon;
        boolean iconVisible = this.mVisible;

        // Each mask pairs a value's bit with 0x10. For example, after setIcon on a settled binding
        // the flags are 0x4, so only the 0x14 test matches and just the drawable is updated.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, description);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Builds the description by formatting one resource string into another. The SDK check
        // skips the call below level 4.
        if ((dirtyFlags & 0x10L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.iconImage.setContentDescription(this.iconImage.getResources().getString(2131951656, this.iconImage.getResources().getString(2131951978)));
        }
        // 0x18 reapplies visibility after setIconVisible or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.setVisible(this.iconImage, iconVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): title
        flag 2 (0x4L): icon
        flag 3 (0x8L): visible
        flag 4 (0x10L): null
    flag mapping end*/
}
