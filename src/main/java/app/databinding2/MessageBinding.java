/*
 * Feeds a QueueAdapter into a LinearLayout container. Both views come from binding tags because
 * the id map is null, with the root at index 0 and the container at 1. setMessage stores the
 * adapter, sets bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * clears the flags under the lock and, for either bit, hands the container and the current message
 * to ViewGroupBindings.populateAdapter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.common.messaging.QueueAdapter;
import res.PropertyIds;

public class MessageBinding extends BaseMessageBinding {

    private final LinearLayout rootLayout;

    private long pendingFlags = -1;

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdToIndex = null;

    public MessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex));
    }

    private MessageBinding(DataBindingComponent bindingComponent, View root,
                           Object[] views) {
        super(bindingComponent, root, 0, (LinearLayout) views[1]);
        // initialize components
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        // Tags are cleared on both views so that only the root carries the binding, via
        // setRootTag.
        this.container.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only the message id is accepted and other ids return false. A value that is not a
        // QueueAdapter fails the cast.
        if (PropertyIds.message == variableId) {
            setMessage((QueueAdapter) variable);
            variableSet= true;
        }
        else {
            variableSet= false;
        }
        return variableSet;
    }
    @Override
    public void setMessage(QueueAdapter message) {
        this.message = message;
        synchronized(this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(PropertyIds.message);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        QueueAdapter message = this.message;
        if ((dirtyFlags & 3L) != 0) {
            // This is called even when message is null, for example on the first pass after
            // invalidateAll if setMessage was never called. The third argument is null here every
            // time.
            ViewGroupBindings.populateAdapter(this.container, message, null);
        }
    }
}
