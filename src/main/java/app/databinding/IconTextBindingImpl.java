/*
 * Binds a title, an icon drawable and a selected flag onto a row layout holding an image and a
 * text view. Setters mark bits 0x1 (title), 0x2 (icon) and 0x4 (selected) in mDirtyFlags, with 0x8
 * standing for a full refresh. executeBindings consumes these bits to update only the affected
 * views. The row's visibility is the inverse of selected, and the text view also gets a content
 * description built from the title.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

public class IconTextBindingImpl extends DrawableRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    public IconTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 is the row layout passed to the base class,
        // and slots 1 and 2 are the image and text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-refresh bit makes every mask checked in executeBindings
                // (0x9, 0xa and 0xc) match.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 79, 114 and 292 map to title, icon and selected, and any other id returns false. The
        // selected value is unboxed, so null must not be passed for 292.
        if (79 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (114 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (292 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setIcon(android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and reset together under the lock, so a setter called during this pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView2MboundView2AndroidStringAccessibilityTextString = null;
        java.lang.String title = this.title;
        boolean selected = this.selected;

        android.graphics.drawable.Drawable icon = this.icon;

        // The content description is a string resource formatted with the title; a null title is
        // passed unchanged as the format argument.
        if ((dirtyFlags & 0x9L) != 0) {
                // read mboundView2.getResources().getString(..., title)
                mboundView2MboundView2AndroidStringAccessibilityTextString = mboundView2.getResources().getString(2131951656, title);
        }
        // Only the local copy is inverted, so selected true hides rootLayout and false shows it,
        // while the field keeps the value that was set.
        if ((dirtyFlags & 0xcL) != 0) {

                // read !selected
                selected = !selected;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters.setVisible(this.rootLayout, selected);
        }
        // An icon change or a full refresh replaces the drawable; a null icon is handed to the
        // adapter as is.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, icon);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                mboundView2.setContentDescription(mboundView2MboundView2AndroidStringAccessibilityTextString);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
