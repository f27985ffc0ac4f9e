/*
 * Binds one text string to the single TextView at the root of its layout. setText marks bit 0x1
 * and invalidateAll marks 0x2. executeBindings copies and clears the bits under the lock. When
 * either bit is set, it writes the current text, null included, through TextViewBindingAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleTextBinding3 extends TextBinding7 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root view itself, held here rather than in the superclass.
     */
    @NonNull
    private final TextView text2;
    private long mDirtyFlags = -1;

    public TitleTextBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // A single slot: the root is the only view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, TitleTextBinding3.sIncludes, TitleTextBinding3.sViewsWithIds));
    }

    private TitleTextBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.text2 = (TextView) bindings[0];
        this.text2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces the text to be written on the first pass, even if setText is never
            // called.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted; a non-String value fails the cast.
        if (8 == variableId) {
            this.setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable final String text) {
        // Stores into the superclass field mText, which executeBindings reads after taking the
        // flags.
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.mText;
        // Example: setText("a") leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the view
        // gets "a".
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.text2, text);
        }
    }
}
