/*
 * Binds a header text and a close view, both mapped by id. setHeaderText stores a string resource
 * id, marks bit 0x1 and requests a rebind. executeBindings applies the id, clearing the text when
 * it is 0. invalidateAll also sets 0x1, so the first pass runs with the id still 0 and leaves the
 * header empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the header block of the service list (the content_view group of fragment_service_list):
 * its header text, set from a string resource, and the button that reloads the list.
 */
public class ServiceListHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both views are looked up by id into slots 1 and 2; the root is slot 0.
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.close_button, 2);
    }

    @NonNull
    public final TextView headerText;

    /**
     * Typed as View, so the layout may use any view type here.
     */
    @NonNull
    public final View closeButton;

    /**
     * Starts at 0, which executeBindings treats as no text.
     */
    @StringRes
    private int headerTextRes;

    /**
     * Every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long pendingFlags = -1L;

    public ServiceListHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ServiceListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.headerText = (TextView) views[1];
        this.closeButton = (View) views[2];
        setRootTag(root);
        invalidateAll();
    }

    /** Shows the given string resource as the header; 0 clears it. */
    public void setHeaderText(@StringRes int headerTextRes) {
        // Stored before the bit is marked, so the pass reads the new id.
        this.headerTextRes = headerTextRes;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // The same bit the setter uses, so a full rebind just reapplies the stored id.
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            // Cleared inside the lock so a setter called mid-pass marks the next pass.
            pendingFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // 0 is never a valid resource id, and setText(int) with an unknown id throws
            // Resources.NotFoundException, so 0 takes the null branch.
            if (headerTextRes == 0) {
                headerText.setText(null);
            } else {
                // Resolved against the view's context at bind time.
                headerText.setText(headerTextRes);
            }
        }
    }
}
