/*
 * Binds a service charges breakdown and a list adapter to a bill details section. setBreakdown
 * sets bit 0x1 and setDetailsModel sets bit 0x2, and each requests a rebind. executeBindings
 * derives three values from the breakdown: a normalised mobile number, a dollar-prefixed total and
 * an optional nickname title. It shows the inner container only when a breakdown is set and hands
 * the adapter to the recycler view. The two inputs are handled separately: a new adapter does not
 * recompute the breakdown text, and a new breakdown does not reset the adapter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.bill.details.ServiceChargesAdapter;
import au.com.velnelor.express.moa.bill.model.ServiceChargesBreakdown;

public class ServiceChargesBinding2 extends ServiceChargesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The header, button container and progress views have ids but no expressions; they take
        // slots 6 to 8.
        sViewsWithIds.put(R.id.charges_header, 6);
        sViewsWithIds.put(R.id.button_container, 7);
        sViewsWithIds.put(R.id.view_progress, 8);
    }
    // dirty flags: 0x1 breakdown, 0x2 detailsModel, 0x4 rebind all, 0x8 / 0x10 nickname missing / present
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout containerLayout;

    public ServiceChargesBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ServiceChargesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.totalLabel.setTag(null);
        this.chargesList.setTag(null);
        this.totalAmount.setTag(null);
        this.footerLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (657 == variableId) {
            setBreakdown((au.com.velnelor.express.moa.bill.model.ServiceChargesBreakdown) variable);
        }
        else if (656 == variableId) {
            setDetailsModel((au.com.velnelor.express.moa.bill.details.ServiceChargesAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBreakdown(@Nullable au.com.velnelor.express.moa.bill.model.ServiceChargesBreakdown Breakdown) {
        this.mBreakdown = Breakdown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(657);
        super.requestRebind();
    }
    @Override
    public void setDetailsModel(@Nullable au.com.velnelor.express.moa.bill.details.ServiceChargesAdapter DetailsModel) {
        this.mDetailsModel = DetailsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(656);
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
        ServiceChargesBreakdown breakdown = this.mBreakdown;
        ServiceChargesAdapter detailsModel = this.mDetailsModel;
        java.lang.String breakdownNickname = null;
        boolean breakdownNotNull = false;
        java.lang.String mobileNumber = null;
        boolean nicknameNotNull = false;
        java.lang.String totalAmountText = null;
        java.lang.String nicknameTitle = null;
        java.lang.String totalLabelText = null;

        // 0x5 is breakdown or rebind-all. With a null breakdown, every derived string built from
        // its values takes null input, and breakdownNotNull stays false, so the container is
        // hidden.
        if ((dirtyFlags & 0x5L) != 0) {
                java.lang.String breakdownServiceId = null;
                java.lang.String breakdownTotalAmount = null;
                if (breakdown != null) {
                    // read breakdown.serviceId
                    breakdownServiceId = breakdown.getServiceId();
                    // read breakdown.nickname
                    breakdownNickname = breakdown.getNickname();
                    // read breakdown.totalAmount
                    breakdownTotalAmount = breakdown.getTotalAmount();
                }

                // read breakdown != null
                breakdownNotNull = (breakdown) != (null);

                // read TextFormatter#normalizeMobileNumber(breakdown.serviceId)
                mobileNumber = TextFormatter.normalizeMobileNumber(breakdownServiceId);
                // read nickname != null
                nicknameNotNull = (breakdownNickname) != (null);

                // read "$%s" % (breakdown.totalAmount)
                totalAmountText = java.lang.String.format("$%s", breakdownTotalAmount);

            // Bit 0x10 (nickname present) or 0x8 (nickname missing) is set only in this local
            // copy, where it gates the format step below.
            if ((dirtyFlags & 0x5L) != 0) {
                if(nicknameNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // The nickname is formatted into the resource template only when one exists. For example,
        // nickname "Work" goes through String.format with that template.
        if ((dirtyFlags & 0x10L) != 0) {
                nicknameTitle = java.lang.String.format(this.totalLabel.getResources().getString(2131952348), breakdownNickname);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // A missing nickname gives an empty label rather than a formatted one.
                totalLabelText = nicknameNotNull ? nicknameTitle : "";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The normalised number goes to totalAmount, and the dollar-prefixed total goes to
            // footerLabel; for example "42.10" becomes "$42.10".
            ViewBindingAdapters.setVisible(this.containerLayout, breakdownNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalLabel, totalLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmount, mobileNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerLabel, totalAmountText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is detailsModel or rebind-all. The adapter is set exactly as given, null
            // included.
            this.chargesList.setAdapter(detailsModel);
        }
    }
}
