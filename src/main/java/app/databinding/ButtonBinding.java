/*
 * Binds a button layout whose only bound work is setting one text view's text from a string
 * resource on a full rebind. invalidateAll sets bit 2 and executeBindings applies the text when
 * that bit is present. setVariable accepts the selected flag and stores it, but executeBindings
 * never reads it and storing it sets no dirty bit.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ButtonBinding extends ButtonLayoutBinding  {

    private final TextView button;
    private boolean selected;
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        INCLUDED_LAYOUTS = null;
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.icon, 2);
        SPARSE_VIEWS.put(R.id.title_text, 3);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the text view at 1, and the icon at 2 and title at 3 through
        // SPARSE_VIEWS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, SPARSE_VIEWS));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; slot 2 (the icon id) is cast to Button, and the other two view
        // arguments are null.
        super(bindingComponent, root, 0, (Button) bindings[2], null, null);
        this.button = (TextView) bindings[1];
        this.button.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (392 == variableId) {
            // The cast unboxes the Boolean, so a null variable throws NullPointerException.
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the text is applied after construction and after
        // each later invalidateAll.
        long dirtyFlagsTemp1 = 2 & dirtyFlags;
        if (dirtyFlagsTemp1 != 0) {
            Resources button = this.button.getResources();
            // The text is set with no link-click listener.
            TextAttributeAdapter.setTextValue(this.button, button.getString(2131952418), null);
        }
    }
}
