/*
 * Binds the options menu layout. It looks up four views by id and takes the close button from slot
 * 1, then passes them to OptionsMenuBinding. cancelVisible is its only bound value. It changes
 * only through setCancelVisible, because setVariable returns false for every id. setCancelVisible
 * sets bit 1 and schedules a rebind, and invalidateAll sets bit 2. executeBindings takes and
 * clears both bits under the lock, and if either was set it passes cancelVisible to
 * ViewBindingAdapters.setVisible for the close button.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBindingAdapters;
import app.databinding.R;

public class OptionsMenuBindingImpl extends OptionsMenuBinding {

    /**
     * Starts with every bit set, and the constructor's invalidateAll then sets it to 2.
     */
    private long pendingFlags = -1;
    private static final IncludedLayouts includedLayouts = null;

    /** Slot 0 is the root and slot 1 the close button (tag binding_1); the others are found by id. */
    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.title_text, 2);
        viewIdToIndex.put(R.id.dismiss_button, 3);
        viewIdToIndex.put(R.id.icon_view, 4);
        viewIdToIndex.put(R.id.menu_list, 5);
    }

    public OptionsMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the tagged close button at 1, and the four id-mapped views at
        // 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    private OptionsMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slot order and the base constructor's order differ, so slot 1 is passed last as the
        // close button.
        super(bindingComponent, root, 0, (TextView) views[2], (FrameLayout) views[3], (ImageView) views[4],
                (RecyclerView) views[5], (Button) views[1]);
        ((View) views[0]).setTag(null);
        // The close button's binding tag is cleared just as the root's is.
        this.closeButton.setTag(null);
        this.setRootTag(root);
        invalidateAll();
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
            // 2 marks a full rebind, and setCancelVisible adds bit 1.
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
        return false;
    }

    @Override
    public void setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
        synchronized (this) {
            // The bit is ORed in, so a pending full rebind (bit 2) is kept.
            pendingFlags |= 1;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }
        // Mask 3 covers bits 1 and 2. The first pass sees 2, and 2 & 3 is nonzero, so the close
        // button gets the default false before any setter runs.
        if ((flags & 3) != 0) {
            ViewBindingAdapters.setVisible(this.closeButton, cancelVisible);
        }
    }
}
