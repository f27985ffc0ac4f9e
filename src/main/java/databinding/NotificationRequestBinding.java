/*
 * Binds the notification request screen's two buttons and one variable, enabled. setEnabled stores
 * the value, raises bit 1 and schedules a rebind. executeBindings takes and clears the pending
 * bits under the lock and, when bit 1 was set, disables the enable button exactly when enabled is
 * true.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the notification request screen: the enable and skip buttons. Once enabled is set, the
 * enable button stops taking taps.
 */
public class NotificationRequestBinding extends ViewDataBinding {

    public final Button enableButton;
    public final Button skipButton;

    @Bindable
    protected boolean enabled;

    /**
     * -1 sets every bit; the constructor's invalidateAll narrows it to 1, so the first pass
     * applies enabled.
     */
    private long pendingFlags = -1;

    public NotificationRequestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private NotificationRequestBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.enableButton = (Button) views[1];
        this.skipButton = (Button) views[2];
        ((View) views[0]).setTag(null);
        // mapBindings has already read the layout's binding tags, so the root's and both buttons'
        // tags are cleared before setRootTag attaches this binding.
        this.enableButton.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // enabled has no variable id here, so it can only be set through setEnabled.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setEnabled during the view update
            // raises the bit again and gets its own rebind instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        if ((dirtyFlags & 1L) != 0) {
            // The value is inverted: enabled = true gives a disabled button that no longer takes
            // taps, and false gives a tappable one.
            enableButton.setEnabled(!enabled);
        }
    }
}
