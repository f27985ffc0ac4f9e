/*
 * Binds a container, a title and a clickable subtitle to a click listener and an enabled flag.
 * Setters mark a dirty bit and request a rebind. executeBindings shows the container only when
 * enabled, puts the listener on the subtitle view, and sets the title from a resource string on a
 * full rebind.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ClickableTextBinding extends ClickableBinding {


    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout container;
    private final TextView titleView;
    private final TextView subtitleView;
    /**
     * Bit 1 is the listener, 2 enabled and 4 a full rebind, the value invalidateAll sets in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    
    public ClickableTextBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewsWithIds));
    }

    
    private ClickableTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        // No view goes to the parent; all three mapped views are held in this class.
        super(component, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener2 = this.mClickListener;
        boolean isEnabled = this.mEnabled;
        // Mask 6 is enabled or full rebind. For example, setEnabled(false) sets bit 2, so only the
        // container's visibility is updated.
        long j2 = j & 6;
        if (j2 != 0) {
            ViewBindingAdapters.setVisible(this.container, isEnabled);
        }
        // This block needs bit 4, so the title text is written only after invalidateAll.
        if ((j & 4) != 0) {
            TextView textView = this.titleView;
            TextAttributeAdapter.setTextValue(textView, textView.getResources().getString(2131957070), null);
        }
        // Mask 5 is listener or full rebind. The listener is set on the subtitle view, not on the
        // container.
        if ((j & 5) != 0) {
            this.subtitleView.setOnClickListener(clickListener2);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 33 and 34 match the ids the setters notify. Other ids return false, and a null Boolean
        // for 34 fails on unboxing.
        if (33 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        } else if (34 != variableId) {
            return false;
        } else {
            setEnabled((Boolean) variable);
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
