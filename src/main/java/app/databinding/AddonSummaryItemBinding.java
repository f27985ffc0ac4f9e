/*
 * Binds a fixed add-on summary layout that has no bindable variables. The constructor locates
 * twelve view slots, clears their binding tags and calls invalidateAll, which sets one dirty bit
 * and schedules a rebind. executeBindings then gives six text views content descriptions built
 * from formatted string resources and fills one text view from a CMS value. Nothing observed here
 * can set the dirty bit again, so the views change only when invalidateAll is called again.
 */
package app.databinding;

import android.view.View;

import au.com.velnelor.express.general.util.AppUtils;

public class AddonSummaryItemBinding extends AddonSummaryBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 8–11 of the bindings array; slots 0–7 come from tagged views in the
     * layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.addonsSummaryAction, 8);
        sViewsWithIds.put(R.id.addonsSummaryHeader, 9);
        sViewsWithIds.put(R.id.addonsSummaryPayableNet, 10);
        sViewsWithIds.put(R.id.subTotalLayout, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to the single bit.
     */
    private long mDirtyFlags = -1L;

    public AddonSummaryItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddonSummaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the id-mapped views and three tagged text views to the parent's fields in the
        // order its constructor declares them. The local field count is 0 because nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing tags after mapping removes the binding markers the layout used to locate these
        // views.
        this.payableAmountText.setTag(null);
        this.addonPriceText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The field suffix does not follow the slot: mboundView3 takes slot 4 and mboundView4
        // takes slot 6.
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[6];
        this.mboundView4.setTag(null);
        this.subtotalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only bit this binding uses.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means an invalidateAll made during the view
            // updates keeps its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // setContentDescription exists from API level 4, so older builds skip only the
            // descriptions and still get the CMS text.
            if (getBuildSdkInt() >= 4) {
                // payableAmountText, addonPriceText and subtotalText share one format resource,
                // and the three mboundView text views use another. Each is filled with a string
                // fetched through AppUtils.getStringRes.
                this.payableAmountText.setContentDescription(this.payableAmountText.getResources().getString(2131951656, AppUtils.getStringRes(2131952034)));
                this.addonPriceText.setContentDescription(this.addonPriceText.getResources().getString(2131951656, AppUtils.getStringRes(2131952005)));
                this.mboundView1.setContentDescription(this.mboundView1.getResources().getString(2131951658, AppUtils.getStringRes(2131952051)));
                this.mboundView3.setContentDescription(this.mboundView3.getResources().getString(2131951658, AppUtils.getStringRes(2131952003)));
                this.mboundView4.setContentDescription(this.mboundView4.getResources().getString(2131951658, AppUtils.getStringRes(2131952040)));
                this.subtotalText.setContentDescription(this.subtotalText.getResources().getString(2131951656, AppUtils.getStringRes(2131952039)));
            }
            // The text is looked up from the CMS at bind time, so a later CMS change shows only
            // after another invalidateAll; the third argument is passed as null.
            au.com.velnelor.express.views.binding.TextAttributeAdapter.setTextValue(this.mboundView2, au.com.velnelor.express.general.util.CMS.getValue(au.com.velnelor.express.general.util.CmsKey.ADDON_DATA_ONE_OFF_SUMMARY1), null);
        }
    }
}
