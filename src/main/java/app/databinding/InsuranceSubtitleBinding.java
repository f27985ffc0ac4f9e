/*
 * Fills one title view inside a LinearLayout root with a CMS value looked up by the
 * INSURANCE_SCREEN_SUBTITLE key. No variables feed it. The text is fetched only when the single
 * dirty bit 0x1 is set, which only invalidateAll does, first from the constructor; a pass with no
 * pending bit changes nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InsuranceSubtitleBinding extends PlainBinding3 {

    final private static ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No id-to-slot table is supplied, so mapBindings fills the two slots, 0 for the container and
     * 1 for the title, without one.
     */
    final private static android.util.SparseIntArray viewIdToIndex = null;
    private long dirtyFlags;
    final private android.widget.LinearLayout container;
    final private android.widget.TextView titleView;

    public InsuranceSubtitleBinding(DataBindingComponent bindingComponent, View aRoot) {
        this(bindingComponent, aRoot, mapBindings(bindingComponent, aRoot, 2, includedLayouts, viewIdToIndex));
    }

    private InsuranceSubtitleBinding(DataBindingComponent bindingComponent, View aRoot, Object[] views) {
        super(bindingComponent, aRoot, 0);
        this.dirtyFlags = 0xffffffffffffffffL;
        this.container = (LinearLayout) views[0];
        this.container.setTag(null);
        this.titleView = (TextView) views[1];
        this.titleView.setTag(null);
        setRootTag(aRoot);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String mCMSINSURANCESCREENSUBTITLETitleViewContextString = null;

        if ((dirtyFlags & 0x1L) != 0) {

            // The lookup runs inside executeBindings rather than at construction, so calling
            // invalidateAll again repeats the lookup and reapplies its result to the title.
            mCMSINSURANCESCREENSUBTITLETitleViewContextString = au.com.velnelor.express.general.util.CMS.getValue(au.com.velnelor.express.general.util.CmsKey.INSURANCE_SCREEN_SUBTITLE);
        }
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mCMSINSURANCESCREENSUBTITLETitleViewContextString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and returns true for every id, so callers always see success.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
