/*
 * Binds roam-pass usage details and a roaming adapter to a layout with a header, a charge summary,
 * a note and a container. The header title is formatted from the details' start and end dates, the
 * summary shows the total charge, the note is read from CMS, and the container is filled from the
 * adapter and shown only when one is set. Each setter stores its value, sets its dirty bit and
 * requests a rebind; executeBindings then tests the bits to decide which views to update. Bit 0x1
 * is the usage details, 0x2 the adapter and 0x4 a full invalidation.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;

public class RoamPassBinding extends RoamPassUsageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIds = null;
    /**
     * Views that only this layout holds, taken from slots 4, 1 and 0 of the bindings array.
     */
    @NonNull
    private final TextView noteText;
    @NonNull
    private final HeaderContentAppearanceView header;
    @NonNull
    private final LinearLayout container11;

    public RoamPassBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped, all by tag, since there is no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sparseIds));
    }
    private RoamPassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 become the base class's container and summaryText fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.container11 = (android.widget.LinearLayout) bindings[0];
        this.container11.setTag(null);
        this.header = (au.com.velnelor.express.views.layouts.HeaderContentAppearanceView) bindings[1];
        this.header.setTag(null);
        this.noteText = (android.widget.TextView) bindings[4];
        this.noteText.setTag(null);
        this.container.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks a full rebind; executeBindings folds it into both variable
                // masks, 0x5 and 0x6, so every view is refreshed.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 630 and 546 pick the variable; any other id returns false, and a value of the
            // wrong type fails its cast with ClassCastException.
            if (630 == variableId) {
                setUsageDetails((au.com.velnelor.portal.express.mobileapi.model.usage.RoamPassUsageDetails) variable);
            }
            else if (546 == variableId) {
                setRoamPassState((au.com.velnelor.express.moa.roaming.RoamingAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setUsageDetails(@Nullable au.com.velnelor.portal.express.mobileapi.model.usage.RoamPassUsageDetails UsageDetails) {
        this.mUsageDetails = UsageDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 630 are notified before the rebind is scheduled.
        notifyPropertyChanged(630);
        super.requestRebind();
    }
    @Override
    public void setRoamPassState(@Nullable au.com.velnelor.express.moa.roaming.RoamingAdapter RoamPassState) {
        this.mRoamPassState = RoamPassState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(546);
        super.requestRebind();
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
        au.com.velnelor.portal.express.mobileapi.model.usage.RoamPassUsageDetails roamPassDetailsJavaLangObjectNull = null;
        java.lang.String RoamPassDetailsTotalCharge = null;
        java.lang.String RoamPassDetailsEndDate = null;
        java.lang.String roamingHelperFormatDateRangeRoamPassDetailsStartDateRoamPassDetailsEndDate = null;
        au.com.velnelor.express.moa.roaming.RoamingAdapter tripPlanJavaLangObjectNull = null;
        boolean tripPlanJavaLangObjectNull_1 = false;
        java.lang.String RoamPassDetailsStartDate = null;

        // Both fields are read on every pass, but each is only used under its own mask below.
        roamPassDetailsJavaLangObjectNull = this.mUsageDetails;
        tripPlanJavaLangObjectNull = this.mRoamPassState;

        // 0x5 matches when the details changed or everything was invalidated; with null details
        // the three strings stay null and formatDateRange is given two nulls.
        if ((dirtyFlags & 0x5L) != 0) {

                if (roamPassDetailsJavaLangObjectNull != null) {
                    // read roamPassDetails.endDate
                    RoamPassDetailsEndDate = roamPassDetailsJavaLangObjectNull.getEndDate();
                    // read roamPassDetails.startDate
                    RoamPassDetailsStartDate = roamPassDetailsJavaLangObjectNull.getStartDate();
                    // read roamPassDetails.totalCharge
                    RoamPassDetailsTotalCharge = roamPassDetailsJavaLangObjectNull.getTotalCharge();
                }

                // read RoamingHelper.formatDateRange(roamPassDetails.startDate, roamPassDetails.endDate)
                roamingHelperFormatDateRangeRoamPassDetailsStartDateRoamPassDetailsEndDate = au.com.velnelor.express.moa.roaming.RoamingHelper.formatDateRange(RoamPassDetailsStartDate, RoamPassDetailsEndDate);
        }
        // The container is shown only when an adapter is set: setRoamPassState(null) sets 0x2,
        // this value becomes false and the container is hidden.
        if ((dirtyFlags & 0x6L) != 0) {

                // read tripPlan != null
                tripPlanJavaLangObjectNull_1 = (tripPlanJavaLangObjectNull) != (null);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Title and summary are updated together whenever the details bit or the invalidation
            // bit is set.
            this.header.setTitle(roamingHelperFormatDateRangeRoamPassDetailsStartDateRoamPassDetailsEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, RoamPassDetailsTotalCharge);
        }
        // The note is looked up only on a full invalidation, so a later change to that CMS value
        // shows only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, au.com.velnelor.express.general.util.CMS.getValue(au.com.velnelor.express.general.util.CmsKey.ROAMX_PASS_ESTIMATED_SPEND_NOTE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setVisible(this.container, tripPlanJavaLangObjectNull_1);
            // The visibility is set first, then populateAdapter is called, and it is called with a
            // null adapter as well.
            app.binding.ViewGroupBindings.populateAdapter(this.container, tripPlanJavaLangObjectNull, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
