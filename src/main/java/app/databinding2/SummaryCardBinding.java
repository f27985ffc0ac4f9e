/*
 * Wraps the summary card layout without any bound variable. mapBindings finds five inner views by
 * id and the root ConstraintLayout at index 0, and the private constructor passes the inner views
 * to the parent. The flag methods only record whether the pass requested by invalidateAll has run,
 * and executeBindings clears the flag and binds nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.session.ViewIds;

public class SummaryCardBinding extends BaseSummaryCardBinding {

    private final ConstraintLayout rootLayout;

    private long pendingFlags = -1;

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(ViewIds.valueText, 1);
        viewIdToIndex.put(ViewIds.titleText, 2);
        // The actions container is found by cardActionContainer and lands at index 3, which the
        // constructor hands to the parent as actionContainer.
        viewIdToIndex.put(ViewIds.cardActionContainer, 3);
        viewIdToIndex.put(ViewIds.footerDivider, 4);
        viewIdToIndex.put(ViewIds.detailsContainer, 5);
    }

    public SummaryCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    private SummaryCardBinding(DataBindingComponent bindingComponent, View root,
                               Object[] views) {
        // The argument order follows the parent: title from 2, details from 5, value from 1,
        // actions from 3 and divider from 4.
        super(bindingComponent, root, 0, (TextView) views[2],
                (LinearLayout) views[5],
                (TextView) views[1],
                (LinearLayout) views[3],
                (View) views[4]);
        // initialize components
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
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
            // Bit 1 is the only flag, so hasPendingBindings is true from here until
            // executeBindings clears it.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and every id gets true back.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}
