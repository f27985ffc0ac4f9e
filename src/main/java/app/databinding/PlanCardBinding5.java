/*
 * Binds five plain variables (an active flag, primary and secondary flags, an icon and a text) to
 * a card. The card has a main icon and title plus a secondary container with its own icon and
 * title. Each setter stores its value, sets one dirty bit and requests a rebind; executeBindings
 * then recomputes only the outputs whose inputs changed. The active flag drives the whole
 * container's visibility, the secondary flag switches between the main and secondary views, the
 * primary flag picks the tint for both icons, and the text fills both titles and their content
 * descriptions.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ImageViewBindings;
import app.binding.ViewBindingAdapters;

public class PlanCardBinding5 extends BadgeBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags: 0x1 active, 0x2 secondaryFlag, 0x4 icon, 0x8 primaryFlag, 0x10 text, 0x20 rebind all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.LinearLayout secondaryContainer;
    @NonNull
    private final android.widget.ImageView secondaryIconView;
    @NonNull
    private final android.widget.TextView secondaryTitleView;

    public PlanCardBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlanCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.secondaryContainer = (android.widget.LinearLayout) bindings[3];
        this.secondaryContainer.setTag(null);
        this.secondaryIconView = (android.widget.ImageView) bindings[4];
        this.secondaryIconView.setTag(null);
        this.secondaryTitleView = (android.widget.TextView) bindings[5];
        this.secondaryTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id not matched here returns false, telling the caller this layout has no such
        // variable.
        if (695 == variableId) {
            setActive((java.lang.Boolean) variable);
        }
        else if (268 == variableId) {
            setSecondaryFlag((java.lang.Boolean) variable);
        }
        else if (301 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (350 == variableId) {
            setPrimaryFlag((java.lang.Boolean) variable);
        }
        else if (783 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondaryFlag(@Nullable java.lang.Boolean SecondaryFlag) {
        this.secondaryFlag = SecondaryFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }
    @Override
    public void setPrimaryFlag(@Nullable java.lang.Boolean PrimaryFlag) {
        this.primaryFlag = PrimaryFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
    }
    /**
     * Takes a primitive, so the container's visibility input is always a definite true or false.
     */
    @Override
    public void setActive(boolean Active) {
        this.active = Active;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(695);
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
        // Each variable is read once into a local, and the whole pass uses those copies.
        boolean activeJava = this.active;
        java.lang.Boolean secondaryFlagJava = this.secondaryFlag;
        android.graphics.drawable.Drawable iconJava = this.icon;
        java.lang.Boolean primaryFlagJava = this.primaryFlag;
        java.lang.String textJava = this.text;
        boolean isSecondary = false;
        boolean notSecondary = false;
        int secondaryIconTint = 0;
        int iconTint = 0;
        java.lang.String titleDescription = null;
        java.lang.String secondaryTitleDescription = null;

        // 0x22 is secondaryFlag or rebind-all. safeUnbox turns a null flag into false, so with no
        // flag set the main icon and title get true and the secondary container gets false.
        if ((dirtyFlags & 0x22L) != 0) {
            isSecondary = safeUnbox(secondaryFlagJava);
            notSecondary = safeUnbox(java.lang.Boolean.valueOf(!isSecondary));
        }

        // 0x28 is primaryFlag or rebind-all. A null primary flag unboxes to false and selects the
        // second colour resource.
        if ((dirtyFlags & 0x28L) != 0) {
            boolean isPrimary = safeUnbox(primaryFlagJava);
            if ((dirtyFlags & 0x28L) != 0) {
                // remember which colour branch was taken
                if (isPrimary) {
                    // These branch bits are set only in the local copy and are never written back
                    // to mDirtyFlags.
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // Both icons get the same colour choice, looked up through each view's own resources.
            secondaryIconTint = isPrimary ? getColorFromResource(this.secondaryIconView, 2131099757)
                    : getColorFromResource(this.secondaryIconView, 2131099741);
            iconTint = isPrimary ? getColorFromResource(this.iconView, 2131099757)
                    : getColorFromResource(this.iconView, 2131099741);
        }

        // 0x30 is text or rebind-all. The same text is formatted through one string resource for
        // both titles' content descriptions.
        if ((dirtyFlags & 0x30L) != 0) {
            secondaryTitleDescription = this.secondaryTitleView.getResources().getString(2131951656, textJava);
            titleDescription = this.titleView.getResources().getString(2131951656, textJava);
        }

        // 0x21 is active or rebind-all.
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapters.setVisible(this.container, activeJava);
        }
        // 0x24 is icon or rebind-all; the same drawable is set on both image views.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconJava);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondaryIconView, iconJava);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // notSecondary is always the inverse of isSecondary, so the main icon and title get
            // the opposite visibility value from the secondary container.
            ViewBindingAdapters.setVisible(this.iconView, notSecondary);
            ViewBindingAdapters.setVisible(this.titleView, notSecondary);
            ViewBindingAdapters.setVisible(this.secondaryContainer, isSecondary);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ImageViewBindings.applyTint(this.iconView, iconTint, 0);
            ImageViewBindings.applyTint(this.secondaryIconView, secondaryIconTint, 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Content descriptions are set only when the build SDK level is 4 or higher, while the
            // title text below is set regardless.
            if (getBuildSdkInt() >= 4) {

                this.titleView.setContentDescription(titleDescription);
                this.secondaryTitleView.setContentDescription(secondaryTitleDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textJava);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTitleView, textJava);
        }
    }
}
