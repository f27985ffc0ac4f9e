/*
 * Fills a dialog layout with fixed text. The info box heading comes from one string resource, and
 * the subtitle is formatted from another resource with two CMS values. There are no bindable
 * variables, so the only dirty bit is the full-refresh bit from invalidateAll. The text is
 * therefore written on the first pass and again only after a further invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.layouts.InfoBoxView;

public class RoamxPassBinding extends DialogButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views are found by resource id into slots 3 to 7. The root and info box take slots
        // 0 and 1 from tags, and the subtitle takes slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362389, 3);
        sViewsWithIds.put(2131362374, 4);
        sViewsWithIds.put(2131364074, 5);
        sViewsWithIds.put(2131364072, 6);
        sViewsWithIds.put(2131364791, 7);
    }
    private final LinearLayout mboundView0;
    private final InfoBoxView mboundView1;

    public RoamxPassBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RoamxPassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields. Slots 4 and 3 are the two buttons, and slot 2 is the subtitle
        // text written below.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (InfoBoxView) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and executeBindings tests exactly this bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The CMS values are read when the bind runs, so a later CMS change shows only after
        // invalidateAll triggers another pass.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView1.setHeading(this.mboundView1.getResources().getString(2131957454));
            TextViewBindingAdapter.setText(this.subtitleText, this.subtitleText.getResources().getString(2131957447, CMS.getValue(CmsKey.ROAMX_PASS_DATA), CMS.getValue(CmsKey.ROAMX_PASS_PRICE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
