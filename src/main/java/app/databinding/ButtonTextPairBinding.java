/*
 * Binds a container, two texts and an action button to a click listener and an enabled flag.
 * Setters store the value, set a dirty bit and request a rebind, and executeBindings applies only
 * the parts whose bits are set. The container's visibility follows the enabled flag and the
 * listener goes on the button. The two texts get their resource strings only on a full rebind.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ButtonTextPairBinding extends ButtonBinding7 {


    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout container;
    private final TextView firstText;
    private final TextView secondText;
    /**
     * Bit 1 is the click listener, 2 the enabled flag and 4 a full rebind. invalidateAll in the
     * constructor replaces the all-set start value with 4.
     */
    private long dirtyFlags = -1L;

    
    public ButtonTextPairBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewsWithIds));
    }

    
    private ButtonTextPairBinding(DataBindingComponent component, View root, Object[] bindings) {
        // bindings[3] is the action button, handed to the parent. Indices 0 to 2 are the container
        // and the two texts.
        super(component, root, 0, (Button) bindings[3]);
        this.actionButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(526);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        boolean isEnabled;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener2 = this.mClickListener;
        boolean isEnabled2 = this.mEnabled;

        // Mask 6 is enabled or full rebind. When neither bit is set, isEnabled stays false but is
        // not applied.
        if ((dirtyFlags2 & 6) != 0) {
            isEnabled = isEnabled2;
        } else {
            isEnabled = false;
        }
        // Mask 5 is listener or full rebind, so a null listener is applied too and removes the
        // button's click handler.
        if ((dirtyFlags2 & 5) != 0) {
            this.actionButton.setOnClickListener(clickListener2);
        }
        long j = dirtyFlags2 & 6;
        if (j != 0) {
            ViewBindingAdapters.setVisible(this.container, isEnabled);
        }
        // Only a full rebind reaches this block, so the content description and the second text
        // are set once per invalidateAll. The content description is also gated on the build SDK
        // level.
        if ((dirtyFlags2 & 4) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                TextView textView = this.firstText;
                textView.setContentDescription(textView.getResources().getString(2131951658, this.firstText.getResources().getString(2131954075)));
            }
            TextView textView2 = this.secondText;
            TextAttributeAdapter.setTextValue(textView2, textView2.getResources().getString(2131954076), null);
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
        // Ids 526 and 838 match the ones the setters notify. Any other id returns false, and a
        // null Boolean for 838 fails on unboxing.
        if (526 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        } else if (838 != variableId) {
            return false;
        } else {
            setEnabled((Boolean) variable);
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so field changes never request a rebind.
        return false;
    }
}
