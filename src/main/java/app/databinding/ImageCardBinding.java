/*
 * Binds three values onto a card with a ConstraintLayout root: visible controls the root's
 * visibility, active picks one of two icon drawables, and text fills the subtitle view. Each
 * setter records a dirty bit and requests a rebind. executeBindings later applies only the views
 * whose masks overlap the pending bits.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageCardBinding extends BadgeBinding {

    final private static ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps a view id that has no binding expression to slot 3 of the views array, so mapBindings
     * can still find that view for the superclass constructor.
     */
    final private static android.util.SparseIntArray viewIdToIndex = new SparseIntArray();
    private long dirtyFlags;
    final private androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // view ids without bindings, mapped to their index in the views array
    static {
        viewIdToIndex.put(2131362385, 3);
    }

    public ImageCardBinding(DataBindingComponent bindingComponent, View aRoot) {
        this(bindingComponent, aRoot, mapBindings(bindingComponent, aRoot, 4, includedLayouts, viewIdToIndex));
    }

    /**
     * Slot 0 is the root, slot 1 the icon and slot 2 the subtitle. The all-ones dirty value set
     * first is replaced by invalidateAll, which requests the first full pass.
     */
    private ImageCardBinding(DataBindingComponent bindingComponent, View aRoot, Object[] views) {
        super(bindingComponent, aRoot, 0, (android.widget.TextView) views[3]
                , (android.widget.ImageView) views[1], (android.widget.TextView) views[2]);
        this.dirtyFlags = 0xffffffffffffffffL;
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(aRoot);
        invalidateAll();
    }

    /**
     * All three setters follow one pattern: store the value, set the setter's own dirty bit under
     * the lock (visible 0x1, active 0x2, text 0x4), notify listeners with the property id, then
     * request a rebind.
     */
    @Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(690);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags under the lock, so a setter that runs during the pass marks a
     * fresh bit for the next pass. Example: after only setText, the flags are 0x4. Since 0x4 & 0xc
     * is nonzero the subtitle updates, while 0x4 & 0xa and 0x4 & 0x9 are zero, leaving the icon
     * and visibility untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visible = this.visible;
        boolean active = this.active;
        java.lang.String text = this.text;
        Drawable iconViewMActiveIconViewContextDrawableActivatedIconViewContextDrawableDeactivated = null;
        android.content.Context iconViewContext = null;

        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (active) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            iconViewContext = iconView.getContext();
            // Resolves one of two drawables from the icon's own context, chosen by active, each
            // time the icon needs updating.
            iconViewMActiveIconViewContextDrawableActivatedIconViewContextDrawableDeactivated = resources.DrawableResolver.getDrawable(iconViewContext, (active) ? 2131231327 : 2131231467);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewMActiveIconViewContextDrawableActivatedIconViewContextDrawableDeactivated);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, text);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapters.setVisible(this.rootLayout, visible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of all three masks in executeBindings, so this one bit makes the next
            // pass update the icon, subtitle and visibility together.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (690 == variableId) {
            setVisible((java.lang.Boolean) variable);
        } else if (170 == variableId) {
            setActive((java.lang.Boolean) variable);
        } else if (221 == variableId) {
            setText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
