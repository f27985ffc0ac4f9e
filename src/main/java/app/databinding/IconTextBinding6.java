/*
 * Binds a LinearLayout holding an ImageView and a count TextView to three variables: maxCount,
 * badgeCount and label. Each setter stores its value, sets its own bit (0x1, 0x2 and 0x4
 * respectively), notifies its property id and requests a rebind, while invalidateAll sets 0x8.
 * executeBindings takes and clears the flags under the lock. It applies each value only when that
 * value's bit or 0x8 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageViewBindings;

public class IconTextBinding6 extends BadgeCountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public IconTextBinding6(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the ImageView kept here, and the TextView passed up as countText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconTextBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Integer values are unboxed into the int setters, so passing null for ids 767 or 203
        // throws NullPointerException; a wrong type throws ClassCastException.
        if (767 == variableId) {
            setMaxCount((java.lang.Integer) variable);
        }
        else if (203 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        }
        else if (764 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxCount(int MaxCount) {
        this.maxCount = MaxCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(767);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(764);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(int BadgeCount) {
        this.badgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setLabel alone the flags are 0x4, so only the 0xc block runs and the
        // image is left as it was.
        int maxCount = this.maxCount;
        int badgeCount = this.badgeCount;
        java.lang.String label = this.label;

        // Mask 0xa is badgeCount or full invalidation; badgeCount is passed as the image's source
        // resource.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindings.setSrcResource(this.mboundView1, badgeCount);
        }
        // Mask 0x9: maxCount is used both as the image tint, with 0 as the third argument, and as
        // the count text's colour, so both change together.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindings.applyTint(this.mboundView1, maxCount,  0);
            this.countText.setTextColor(maxCount);
        }
        // Mask 0xc: label becomes the count text.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.countText, label);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
