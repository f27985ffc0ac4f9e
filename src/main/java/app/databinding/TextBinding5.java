/*
 * Binds one string to the layout's only view, a TextView. setText sets bit 1 and invalidateAll
 * sets the full bit 2, and either bit makes executeBindings apply the current text, including
 * null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextBinding5 extends TextBinding4 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags;
    private final TextView textView;

    public TextBinding5(DataBindingComponent dataBindingComponent, View view) {
        // The layout maps into one slot, the TextView root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includedLayouts, viewIdMap));
    }

    private TextBinding5(DataBindingComponent dataBindingComponent, View view,
            Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        this.textView = (TextView) objArr[0];
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            // Bit 1, which mask 3 in executeBindings includes.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(764);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.mText;
        // Mask 3 is the text bit 1 or the full bit 2.
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits, so the next pass reapplies the text.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 764, the id setText notifies, is accepted.
        if (764 != variableId) {
            return false;
        }
        setText((String) value);
        return true;
    }
}
