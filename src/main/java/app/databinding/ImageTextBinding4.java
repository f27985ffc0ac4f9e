/*
 * Binds a root layout, an image and two text views to one boolean, choosing one of two icons and
 * one of two strings for each text from its value. Callers set the flag through setVariable or
 * setExpanded, which records a dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under this object's lock and pushes the chosen drawable and texts into the
 * views. The constructor's invalidateAll forces one full bind, so the views are filled even if the
 * flag is never set.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import resources.DrawableResolver;

public class ImageTextBinding4 extends FlagBinding8 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final AppCompatTextView mboundView2;
    private final TextView mboundView3;
    /**
     * Bit 0x1 marks a change to the flag and 0x2 a full rebind; starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ImageTextBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a four-slot array: 0 root layout, 1 image, 2 and 3 text views; no
        // included layouts or id-only views are declared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 5 is handled; any other id returns false, a non-Boolean value throws
        // ClassCastException and a null value throws on unboxing into setExpanded.
        if (5 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setExpanded(boolean active) {
        this.active = active;
        synchronized (this) {
            // The bit is set under the same lock executeBindings reads and clears it with, so a
            // change made during a bind survives for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean active = this.active;

        Drawable iconDrawable = null;
        String labelText;
        String statusText;

        // Either a flag change (0x1) or a full rebind (0x2) recomputes all three outputs; for
        // example setExpanded(true) leaves 0x1, so the active-state label, status and icon are
        // resolved.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (active) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

            labelText = this.mboundView2.getResources().getString(active ? 2131956765 : 2131956802);
            statusText = this.mboundView3.getResources().getString(active ? 2131956885 : 2131956886);

            Context context;
            int drawableId;
            if (active) {
                context = this.mboundView1.getContext();
                drawableId = 2131231145;
            } else {
                context = this.mboundView1.getContext();
                drawableId = 2131231576;
            }
            iconDrawable = DrawableResolver.getDrawable(context, drawableId);
        } else {
            labelText = null;
            statusText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Views are written only when one of the two bits was set, so a pass with neither
            // leaves them untouched.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, iconDrawable);
            TextViewBindingAdapter.setText(this.mboundView2, labelText);
            TextViewBindingAdapter.setText(this.mboundView3, statusText);
        }
    }
}
