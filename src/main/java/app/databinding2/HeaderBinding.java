/*
 * Shows the header string of a HeaderInfo in a single TextView. setHeader stores the value in the
 * parent field, sets bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * clears the flags under the lock and rewrites the text when either bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import model.HeaderInfo;
import res.PropertyIds;

public class HeaderBinding extends BaseHeaderBinding {

    private final TextView headerText;

    private long pendingFlags = -1;
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Null means no view is looked up by id, so both the root layout and the text view come from
     * binding tags at indices 0 and 1.
     */
    private static final SparseIntArray viewIdToIndex = null;

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ConstraintLayout) views[0]);
        this.rootLayout.setTag(null);
        this.headerText = (TextView) views[1];
        this.headerText.setTag(null);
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
        // Only the header id is accepted and other ids return false. A value that is not a
        // HeaderInfo fails the cast.
        if (PropertyIds.header == variableId) {
            setHeader((HeaderInfo) variable);
            variableSet= true;
        }
        else {
            variableSet= false;
        }
        return variableSet;
    }

    @Override
    public void setHeader(HeaderInfo header) {
        this.header = header;
        synchronized(this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(PropertyIds.header);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        HeaderInfo header = this.header;
        String headerHeader = null;

        // A null header leaves headerHeader null, so the TextView is given null text instead of
        // keeping the previous header.
        if ((dirtyFlags & 3L) != 0) {
            if (header != null) {
                headerHeader = header.getHeader();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, headerHeader);
        }
    }
}
