/*
 * Binds a status tile with a title, an icon and three text lines from six variables: count, three
 * line strings, selected and visible. Each setter stores its value, ORs its bit into mDirtyFlags,
 * notifies observers with the variable id and requests a rebind. executeBindings then snapshots
 * and clears the bits and updates only the views whose masks overlap them. The invalidate-all bit
 * 0x40L is part of every mask, so one invalidation refreshes every view. selected alone chooses
 * the title background and all three text colours, visible toggles the title, and count is handed
 * to the icon as a resource id.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageViewBindings;
import resources.DrawableResolver;

public class StatusTileBindingImpl extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id table go to mapBindings, which fills the six slots 0 to 5
        // that the constructor reads.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public StatusTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots do not follow field order: 5 is the title, 0 the content layout and 1 the icon, while
     * 4, 3 and 2 become the first, second and third lines. All four text views share a type, so
     * reordering these casts compiles but swaps which view shows which text.
     */
    private StatusTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.thirdView.setTag(null);
        setRootTag(root);
        // Called last so that all view fields are assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x40L, rather than OR-ing it in, is enough because
                // every check in executeBindings includes that bit.
                mDirtyFlags = 0x40L;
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
        // An unknown id returns false and changes nothing. selected and visible are unboxed into
        // primitive setters, so passing null for ids 419 or 388 throws NullPointerException, while
        // count and the strings accept null.
        if (303 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (448 == variableId) {
            setFirstLine((java.lang.String) variable);
        }
        else if (753 == variableId) {
            setSecondLine((java.lang.String) variable);
        }
        else if (419 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (783 == variableId) {
            setThirdLine((java.lang.String) variable);
        }
        else if (388 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock that
     * executeBindings uses for its snapshot, notify, then request a rebind. A value set during a
     * bind pass is therefore picked up by the next pass.
     */
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }
    @Override
    public void setSecondLine(@Nullable java.lang.String SecondLine) {
        this.secondLine = SecondLine;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(753);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(419);
        super.requestRebind();
    }
    @Override
    public void setFirstLine(@Nullable java.lang.String FirstLine) {
        this.firstLine = FirstLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(448);
        super.requestRebind();
    }
    @Override
    public void setThirdLine(@Nullable java.lang.String ThirdLine) {
        this.thirdLine = ThirdLine;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(388);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A setter racing this pass both changes
        // the value seen here and leaves its bit for another pass, which costs at most one extra
        // rebind.
        java.lang.Integer count = this.count;
        java.lang.String firstLine = this.firstLine;
        java.lang.String secondLine = this.secondLine;
        boolean visible = this.visible;
        java.lang.String thirdLine = this.thirdLine;
        boolean selected = this.selected;
        int countInt0UnboxInt10 = 0;
        int contextGetResourcesGetColorContextColorcontextGetResourcesGetColorContextColorcontextGetResourcesGetColorContextColor3 = 0;
        int contextGetResourcesGetColorContextColorcontextGetResourcesGetColorContextColorcontextGetResourcesGetColorContextColor5 = 0;
        int contextGetResourcesGetColorContextColorcontextGetResourcesGetColorContextColor1 = 0;
        android.graphics.drawable.Drawable dRGBAVisibleDrawableResolverResolvetitleViewgetContextR0drawableBackgroundOnboardingSuccessDrawableResolverResolvetitleViewgetContextR0drawableBackgroundOnboarding1 = null;

        // 0x41L means count or invalidate-all; safeUnbox maps a null count to 0.
        if ((dirtyFlags & 0x41L) != 0) {



                // read count?:0
                countInt0UnboxInt10 = androidx.databinding.ViewDataBinding.safeUnbox(count);
        }
        // 0x48L means selected or invalidate-all. Each colour is resolved from the view it will be
        // applied to, and the background from the title view's context.
        if ((dirtyFlags & 0x48L) != 0) {



                contextGetResourcesGetColorContextColorcontextGetResourcesGetColorContextColorcontextGetResourcesGetColorContextColor3 = ((selected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(secondView, 2131100359)) : (androidx.databinding.ViewDataBinding.getColorFromResource(secondView, 2131100355)));
            // This block records its chosen branch only in the local copy, 0x400L and 0x4000L when
            // selected and 0x200L and 0x2000L otherwise, so these bits never reach mDirtyFlags.
            if((dirtyFlags & 0x48L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }


                contextGetResourcesGetColorContextColorcontextGetResourcesGetColorContextColorcontextGetResourcesGetColorContextColor5 = ((selected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(firstView, 2131100358)) : (androidx.databinding.ViewDataBinding.getColorFromResource(firstView, 2131100354)));
            if((dirtyFlags & 0x48L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }


                // The third colour and the background follow the same selected test but record no
                // branch bits.
                contextGetResourcesGetColorContextColorcontextGetResourcesGetColorContextColor1 = ((selected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(thirdView, 2131100360)) : (androidx.databinding.ViewDataBinding.getColorFromResource(thirdView, 2131100356)));



                dRGBAVisibleDrawableResolverResolvetitleViewgetContextR0drawableBackgroundOnboardingSuccessDrawableResolverResolvetitleViewgetContextR0drawableBackgroundOnboarding1 = ((selected) ? (DrawableResolver.getDrawable(titleView.getContext(), 2131230983)) : (DrawableResolver.getDrawable(titleView.getContext(), 2131230982)));
        }

        // The background and all three colours are applied under the same mask they were computed
        // under, so one pass never mixes selected and unselected styling.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, dRGBAVisibleDrawableResolverResolvetitleViewgetContextR0drawableBackgroundOnboardingSuccessDrawableResolverResolvetitleViewgetContextR0drawableBackgroundOnboarding1);
            this.firstView.setTextColor(contextGetResourcesGetColorContextColorcontextGetResourcesGetColorContextColorcontextGetResourcesGetColorContextColor5);
            this.secondView.setTextColor(contextGetResourcesGetColorContextColorcontextGetResourcesGetColorContextColorcontextGetResourcesGetColorContextColor3);
            this.thirdView.setTextColor(contextGetResourcesGetColorContextColorcontextGetResourcesGetColorContextColor1);
        }
        // 0x60L means visible or invalidate-all; visibility does not depend on selected.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindingAdapters.setVisible(this.titleView, visible);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The count value itself is passed on as the drawable resource id, so count 0 or null
            // gives 0.
            ImageViewBindings.setSrcResource(this.iconView, countInt0UnboxInt10);
        }
        // Each line has its own mask (0x42L, 0x44L and 0x50L), so setting one line rewrites only
        // that view's text.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstView, firstLine);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondView, secondLine);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdView, thirdLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): firstLine
        flag 2 (0x4L): secondLine
        flag 3 (0x8L): selected
        flag 4 (0x10L): thirdLine
        flag 5 (0x20L): visible
        flag 6 (0x40L): null
    flag mapping end*/
}
