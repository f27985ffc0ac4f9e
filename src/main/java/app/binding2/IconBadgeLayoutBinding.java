/*
 * Binds an icon drawable and a badge drawable into two image views inside a frame layout. Each
 * setter stores its drawable, sets one dirty bit, notifies observers and requests a rebind.
 * executeBindings then copies through ImageViewBindings only the drawables whose own bit, or the
 * full-rebind bit, is set. setVariable routes the icon and badge ids to those setters.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.ViewIds;
import app.binding.ImageViewBindings;

public class IconBadgeLayoutBinding extends IconBadgeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    
    private final FrameLayout rootLayout;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
            // Only the label is found by id, landing at slot 3. The image views at slots 1 and 2
            // are found through their binding tags, and slot 0 is the root.
            sViewsWithIds.put(ViewIds.labelText, 3);
    }
    
    public IconBadgeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private IconBadgeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                );
        // The root frame layout is kept privately because no base field exposes it.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    
    @Override
    public void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized(this) {
            // Bit 0x1 marks the icon as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public void setBadge(Drawable badge) {
        this.mBadge = badge;
        synchronized(this) {
            // Bit 0x2 marks the badge as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.badge);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags together under the lock. A setter that runs during the
            // pass then sets a fresh bit for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable icon = this.mIcon;
        Drawable badge = this.mBadge;
        // Mask 0x5 is the icon bit plus the full-rebind bit. After setIcon alone the flags are
        // 0x1: 0x1 & 0x5 applies the icon, while 0x1 & 0x6 is zero, so the badge view is left
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindings.setSrcDrawable(this.iconImage, icon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindings.setSrcDrawable(this.badgeImage, badge);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit that both masks include, so the next pass sets both
                // drawables.
                mDirtyFlags = 0x4L;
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
        if (BR.icon == variableId) {
            setIcon((Drawable) variable);
        }
        else if (BR.badge == variableId) {
            setBadge((Drawable) variable);
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

}
