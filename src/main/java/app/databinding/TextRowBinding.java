/*
 * Binds a row made of a LinearLayout root and two TextViews to one nullable caption string.
 * setCaption stores the caption and marks bit 1, and invalidateAll marks bit 2. On either bit,
 * executeBindings writes the caption into firstLabel and shows the root row only when the caption
 * is non-null.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class TextRowBinding extends TextPairBinding6 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS;

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TextRowBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS));
    }

    private TextRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1, found by tag, becomes firstLabel; slot 2 is found through VIEWS and passed as
        // the second TextView.
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.firstLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setCaption(String caption) {
        this.mCaption = caption;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean captionVisible;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String caption = this.mCaption;
        // Mask 3 is caption (1) or full refresh (2).
        long captionChanged = dirtyFlags & 3;
        if (captionChanged != 0) {
            // Only null hides the row; an empty string "" still counts as present and shows an
            // empty label.
            captionVisible = caption != null;
        } else {
            captionVisible = false;
        }
        if (captionChanged != 0) {
            // The visibility applies to mboundView0, the root itself, so a null caption hides the
            // whole row rather than just the label.
            ViewBindingAdapters.setVisible(this.mboundView0, captionVisible);
            TextViewBindingAdapter.setText(this.firstLabel, caption);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 35 is accepted and any other id returns false; a value that is not a String
        // throws ClassCastException.
        if (35 != variableId) {
            return false;
        }
        setCaption((String) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS = sparseIntArray;
        // Maps a view id resource to slot 2, the one view in this layout located without a binding
        // tag.
        sparseIntArray.put(2131363917, 2);
    }
}
