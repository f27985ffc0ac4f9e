/*
 * Binds one text view to a title. setTitle stores it, sets dirty bit 1 and requests a rebind, and
 * executeBindings writes the title when bit 1 or the full-rebind bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SingleTextBinding10 extends TextBinding6 {


    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final TextView textView;
    /**
     * Starts with every bit set, and invalidateAll in the constructor replaces it with 2.
     */
    private long dirtyFlags = -1L;


    public SingleTextBinding10(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, includedLayouts, viewsWithIds));
    }

    private SingleTextBinding10(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(764);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.mTitle;
        // Mask 3 is title or full rebind. For example, setTitle("Hi") sets bit 1, so the next pass
        // writes "Hi"; a pass with no bits set writes nothing.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 764, the one setTitle notifies, is accepted. Any other id returns false and
        // leaves the title unchanged.
        if (764 != variableId) {
            return false;
        }
        setTitle((String) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
