/*
 * Concrete binding for a LinearLayout that shows a title and a value, with the layout's visibility
 * following a selected flag. Each setter stores its value in an inherited field and sets its own
 * bit: value 0x1, title 0x2, selected 0x4, while invalidateAll uses 0x8. executeBindings pairs
 * each view with one mask that includes 0x8. A single setter therefore rewrites only its own view,
 * and a full refresh rewrites all three.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextPairBinding7 extends TitleSubtitleBinding6  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are found by id; all three slots come from tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView valueView;

    public TextPairBinding7(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextPairBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives no views; all three are cast here from slots 0 to 2.
        super(bindingComponent, root, 0);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks, 0xc, 0xa and 0x9, so the first pass writes the
                // visibility and both texts.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Title and value take any CharSequence, including null.
        if (119 == variableId) {
            setValue((java.lang.CharSequence) variable);
        }
        else if (117 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (838 == variableId) {
            // The Boolean is unboxed into setSelected's primitive parameter, so this id needs a
            // non-null value.
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.CharSequence title) {
        this.mTitleText = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public void setValue(@Nullable java.lang.CharSequence value) {
        this.mSubtitleText = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setSelected(boolean selected) {
        this.mIsActive = selected;
        synchronized(this) {
            // For example, after setSelected(true) the flags are 0x4: 0x4 & 0xc is non-zero while
            // 0x4 & 0xa and 0x4 & 0x9 are zero, so only the layout's visibility is rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(838);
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
            // Take and reset the flags under the lock; a setter racing with this pass sets a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence mSubtitleText = this.mSubtitleText;
        java.lang.CharSequence mTitleText = this.mTitleText;
        boolean mIsActive = this.mIsActive;

        if ((dirtyFlags & 0xcL) != 0) {
                // The whole root layout, not a single child, follows the selected flag.
                ViewBindingAdapters.setVisible(this.layout, this.mIsActive);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Bit 0x2 or a full refresh rewrites the title text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, this.mTitleText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // Bit 0x1 or a full refresh rewrites the value text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, this.mSubtitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
