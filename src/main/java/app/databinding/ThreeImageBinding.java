/*
 * Shows up to three drawables in a start, centre and end image view. Each setter stores its
 * drawable in a field named by position rather than by the setter (primary to start, secondary to
 * centre, tertiary to end), marks its own bit 0x1, 0x2 or 0x4, and requests a rebind.
 * executeBindings tests each view against its own bit plus the full-rebind bit 0x8, so replacing
 * one drawable touches only its view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ThreeImageBinding extends DrawableIconsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is found by this resource id and handed to the superclass as a plain View; slots
        // 1 to 3 hold the three image views located by tag.
        viewsWithIds.put(2131364405, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public ThreeImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ThreeImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startImage.setTag(null);
        this.centerImage.setTag(null);
        this.endImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks 0x9, 0xa and 0xc, so every image is reset on a full
                // rebind.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 304, 305 and 306 map in order to primary, secondary and tertiary; each cast accepts
        // null, which clears that image when it is bound.
        if (304 == variableId) {
            setPrimaryDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (305 == variableId) {
            setSecondaryDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (306 == variableId) {
            setTertiaryDrawable((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes startDrawable and sets bit 0x1 under the lock that executeBindings uses to read and
     * clear the flags, so a change during a pass is kept for the next one.
     */
    public void setPrimaryDrawable(@Nullable android.graphics.drawable.Drawable PrimaryDrawable) {
        this.startDrawable = PrimaryDrawable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }
    public void setSecondaryDrawable(@Nullable android.graphics.drawable.Drawable SecondaryDrawable) {
        this.centerDrawable = SecondaryDrawable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(305);
        super.requestRebind();
    }
    public void setTertiaryDrawable(@Nullable android.graphics.drawable.Drawable TertiaryDrawable) {
        this.endDrawable = TertiaryDrawable;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(306);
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
            // The local copy decides this pass; bits set after the clear start another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.graphics.drawable.Drawable startDrawable = this.startDrawable;
        android.graphics.drawable.Drawable centerDrawable = this.centerDrawable;
        android.graphics.drawable.Drawable endDrawable = this.endDrawable;

        // Example: after setSecondaryDrawable alone the bits are 0x2, so only the 0xa test passes
        // and only the centre image changes.
        if ((dirtyFlags & 0x9L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.startImage, startDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.centerImage, centerDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.endImage, endDrawable);
        }
    }
}
