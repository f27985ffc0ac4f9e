/*
 * Binds a bill-details layout. Eight variables, plus the included header binding, each own a bit
 * in mDirtyFlags. Setters set that bit and request a rebind; executeBindings then reads and clears
 * the bits and refreshes only the views whose masks match. Most text and visibility comes from the
 * BillDetailModel. showDetails switches the text appearances, the icon color and the payment-due
 * description, expanded toggles the details container and the collapsed account-charge row, and
 * billType sets the header's overdue state. Two BreakdownAdapters fill linear containers through
 * ViewGroupBindings.populateAdapter, and the BillServiceAdapter is attached to the RecyclerView.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.bill.BillHelper;
import au.com.velnelor.express.moa.bill.details.BillDetailModel;
import au.com.velnelor.express.moa.bill.details.BillServiceAdapter;
import au.com.velnelor.express.moa.bill.details.BillServiceModel;
import au.com.velnelor.express.moa.bill.details.Breakdown;
import au.com.velnelor.express.moa.bill.details.BreakdownAdapter;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import app.logging.NumberFormatUtils;

import java.util.List;

public class BillDetailsBindingImpl extends BillDetailBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty slots: the root at slot 0 includes the header layout, bound into slot 24 as the
        // header binding.
        sIncludes = new IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"direct_debit_header"},
            new int[] {24},
            new int[] {R.layout.direct_debit_header});
        // Five views that have ids but no expressions are found by id and placed in slots 25 to
        // 29, which then go to the base class with the other slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364703, 25);
        sViewsWithIds.put(2131363395, 26);
        sViewsWithIds.put(2131364705, 27);
        sViewsWithIds.put(2131362147, 28);
        sViewsWithIds.put(2131362389, 29);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final LabelValueAppearanceView mboundView12;
    @NonNull
    private final View mboundView13;
    @NonNull
    private final View mboundView16;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final View mboundView22;
    @NonNull
    private final ImageContentView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final View mboundView9;
    // dirty flags
    private long mDirtyFlags = -1L;

    public BillDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 30-slot array from tags and ids, binding the included header along
        // the way.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private BillDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the header, local field 0 in
        // onFieldChange, is watched. Slots passed here are kept by the base class as the named
        // view fields used below.
        super(bindingComponent, root, 1
            , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[29]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (TwoTextStatusBinding) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            );
        // Tags used by mapBindings to find each bound view are cleared once the view is held.
        this.labelValue.setTag(null);
        this.dateText.setTag(null);
        this.amount.setTag(null);
        this.customerText.setTag(null);
        this.status.setTag(null);
        this.payButton.setTag(null);
        this.detailsContainer.setTag(null);
        this.footerContainer.setTag(null);
        // Registers the header as a child so invalidation, pending checks and execution include
        // it.
        setContainedBinding(this.header);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LabelValueAppearanceView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (ImageContentView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.contentLayout.setTag(null);
        this.itemList.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x200 is set. Each block in executeBindings that writes
                // to a view tests a mask containing it, so every view is refreshed.
                mDirtyFlags = 0x200L;
        }
        // The header is invalidated too, so its own views redraw on the same pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on numeric variable ids; an unknown id returns false. Ids 683, 259 and 186
        // hold booleans, so a null value for them throws when unboxed.
        if (62 == variableId) {
            setChargeItem((BillServiceAdapter) variable);
        }
        else if (177 == variableId) {
            setBillDetail((BillDetailModel) variable);
        }
        else if (2 == variableId) {
            setSecondaryGroup((BreakdownAdapter) variable);
        }
        else if (683 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (597 == variableId) {
            setPrimaryGroup((BreakdownAdapter) variable);
        }
        else if (814 == variableId) {
            setBillType((BillHelper.BillType) variable);
        }
        else if (259 == variableId) {
            setShowDetails((Boolean) variable);
        }
        else if (186 == variableId) {
            setShowTotal((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChargeItem(@Nullable BillServiceAdapter ChargeItem) {
        // Same setter order as the others: store, set the bit under the lock, notify the property
        // id, request a rebind. Bits run from 0x2 for chargeItem to 0x100 for showTotal.
        this.chargeItem = ChargeItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setBillDetail(@Nullable BillDetailModel BillDetail) {
        this.billDetail = BillDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setSecondaryGroup(@Nullable BreakdownAdapter SecondaryGroup) {
        this.secondaryGroup = SecondaryGroup;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(683);
        super.requestRebind();
    }
    @Override
    public void setPrimaryGroup(@Nullable BreakdownAdapter PrimaryGroup) {
        this.primaryGroup = PrimaryGroup;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(597);
        super.requestRebind();
    }
    @Override
    public void setBillType(@Nullable BillHelper.BillType BillType) {
        this.billType = BillType;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(814);
        super.requestRebind();
    }
    @Override
    public void setShowDetails(boolean ShowDetails) {
        this.showDetails = ShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    @Override
    public void setShowTotal(boolean ShowTotal) {
        this.showTotal = ShowTotal;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the header binding counted in the constructor.
            case 0 :
                return onChangeHeader((TwoTextStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(TwoTextStatusBinding Header, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the header with bit 0x1, and returning true lets the base class
            // schedule a rebind. No mask in executeBindings tests 0x1, so the visible effect is
            // the final executeBindingsOn(header).
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so changes made during binding wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillServiceAdapter chargeItem = this.chargeItem;
        BillDetailModel billDetail = this.billDetail;
        BreakdownAdapter secondaryGroup = this.secondaryGroup;
        boolean expanded = this.expanded;
        BreakdownAdapter primaryGroup = this.primaryGroup;
        BillHelper.BillType billType = this.billType;
        boolean showDetails = this.showDetails;
        boolean showTotal = this.showTotal;
        // Amount appearance used while a payment is due; replaced below when nothing is due, and
        // zeroed when this block's bits are clean.
        int amountTextAppearance = 2132017398;
        // Appearance for nothing due with details shown; replaced below when details are hidden.
        int unpaidAmountTextAppearance = 2132017399;
        boolean hasBillDetail = false;
        boolean paymentDue = false;
        String status = null;
        int balanceAppearance = 0;
        String totalThisBill = null;
        int descriptionAppearance = 0;
        int titleAppearance = 0;
        int iconColor = 0;
        boolean hasBalance = false;
        String billingPeriod = null;
        String currentAmountDue = null;
        String balanceBroughtForward = null;
        int accountChargeStyle = 0;
        String accountCharge = null;
        String paymentDueDate = null;
        boolean hasAccountCharge = false;
        boolean hasPaymentDueDate = false;
        boolean hasAccCharges = false;
        boolean hasServices = false;
        boolean hasProductCharges = false;
        // Covers anything depending on billDetail (0x4), showDetails (0x80) or a full rebind.
        if ((dirtyFlags & 0x284L) != 0) {
            if ((dirtyFlags & 0x280L) != 0) {
                if (showDetails) {
                    dirtyFlags |= 0x8000L | 0x80000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x40000L | 0x100000L;
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                // 0x800000 (details shown) makes the payment due date be read again below.
                // hasPaymentDueDate is then current even when only showDetails changed and the
                // billDetail block is skipped.
                dirtyFlags |= showDetails ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= showDetails ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x204L) != 0) {
                boolean hasBroughtFwdCredit = false;
                List<Breakdown> productCharges = null;
                List<Breakdown> accCharges = null;
                List<BillServiceModel> services = null;
                // With no billDetail, every string stays null, every list count is 0, and the root
                // view is hidden further down.
                if (billDetail != null) {
                    balanceBroughtForward = billDetail.getBalanceBroughtFwd();
                    billingPeriod = billDetail.getBillingPeriod();
                    status = billDetail.getTotalAmountDue();
                    accountCharge = billDetail.getAccountCharge();
                    currentAmountDue = billDetail.getCurrentAmountDue();
                    productCharges = billDetail.getProductCharges();
                    hasBroughtFwdCredit = billDetail.getHasBroughtFwdCredit();
                    totalThisBill = billDetail.getTotalThisBill();
                    accCharges = billDetail.getAccCharges();
                    paymentDueDate = billDetail.getPaymentDueDate();
                    services = billDetail.getServices();
                }
                dirtyFlags |= hasBroughtFwdCredit ? 0x20000L : 0x10000L;
                hasBillDetail = billDetail != null;
                hasBalance = balanceBroughtForward != null;
                // parseAmount turns the account charge text into a float; the account charge row
                // shows only for a result other than 0.0.
                float accountChargeAmount = NumberFormatUtils.parseAmount(accountCharge);
                balanceAppearance = hasBroughtFwdCredit ? 2132017398 : 2132017694;
                hasPaymentDueDate = paymentDueDate != null;
                // The account charge takes the credit appearance like the brought-forward balance above.
                accountChargeStyle = billDetail != null ? (billDetail.getHasAccountChargeCredit() ? 2132017398 : 2132017694) : 0;
                int productChargesSize = productCharges != null ? productCharges.size() : 0;
                int accChargesSize = accCharges != null ? accCharges.size() : 0;
                int servicesSize = services != null ? services.size() : 0;
                hasAccountCharge = accountChargeAmount != 0.0F;
                hasProductCharges = productChargesSize > 0;
                hasAccCharges = accChargesSize > 0;
                // Services use != 0 and the two charge lists use > 0. List sizes are never
                // negative, so both tests mean non-empty.
                hasServices = servicesSize != 0;
            }
            // Recomputed for any 0x284 change, not only billDetail changes, because the amount
            // appearance depends on it together with showDetails. A current amount due that parses
            // to 0 or less counts as nothing due.
            paymentDue = billDetail != null ? NumberFormatUtils.parseAmount(billDetail.getCurrentAmountDue()) > 0 : false;
            if ((dirtyFlags & 0x284L) != 0) {
                // 0x1000 (nothing due) enables the hidden-details appearance choice below.
                dirtyFlags |= paymentDue ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x280L) != 0) {
                // showDetails selects the icon view's title and description appearances and its
                // color; hidden details use one resource for both title and description.
                titleAppearance = showDetails ? 2132017719 : 2132017624;
                iconColor = showDetails
                        ? ViewDataBinding.getColorFromResource(mboundView3, 2131100566)
                        : ViewDataBinding.getColorFromResource(mboundView3, 2131100031);
                descriptionAppearance = showDetails ? 2132017399 : 2132017624;
            }
        }
        boolean notExpanded = false;
        if ((dirtyFlags & 0x214L) != 0) {
            notExpanded = !expanded;
            // 0x8000000 (collapsed) makes the account charge be read again below, so the collapsed
            // row is correct even when billDetail did not change.
            dirtyFlags |= notExpanded ? 0x8000000L : 0x4000000L;
        }
        boolean totallyOverdue = false;
        if ((dirtyFlags & 0x240L) != 0) {
            totallyOverdue = billType == BillHelper.BillType.TOTALLY_OVERDUE;
            // 0x1000000 (not totally overdue) enables the partially-overdue check below.
            dirtyFlags |= totallyOverdue ? 0x2000000L : 0x1000000L;
        }
        // values only needed by later bindings are read again here
        if ((dirtyFlags & 0x8800000L) != 0) {
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (billDetail != null) {
                    accountCharge = billDetail.getAccountCharge();
                }
                hasAccountCharge = NumberFormatUtils.parseAmount(accountCharge) != 0.0F;
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (billDetail != null) {
                    paymentDueDate = billDetail.getPaymentDueDate();
                }
                hasPaymentDueDate = paymentDueDate != null;
            }
        }
        // Together with the totallyOverdue step further down, overdue ends true for either overdue
        // type and false for any other type, including null.
        boolean overdue = (dirtyFlags & 0x1000000L) != 0 && billType == BillHelper.BillType.PARTIALLY_OVERDUE;
        // Amount appearance trace: payment due keeps the first default; nothing due with details
        // shown uses the second default; nothing due with details hidden uses a third resource.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (!showDetails) {
                unpaidAmountTextAppearance = 2132017743;
            }
        } else {
            unpaidAmountTextAppearance = 0;
        }
        String contentDescription = null;
        if ((dirtyFlags & 0x284L) != 0) {
            if (!paymentDue) {
                amountTextAppearance = unpaidAmountTextAppearance;
            }
            // The icon's description is the resource string only when details are shown and a due
            // date exists; otherwise an empty string is set.
            boolean showPaymentDueDescription = showDetails ? hasPaymentDueDate : false;
            dirtyFlags |= showPaymentDueDescription ? 0x800L : 0x400L;
            contentDescription = showPaymentDueDescription ? mboundView3.getResources().getString(2131952394) : "";
        } else {
            amountTextAppearance = 0;
        }
        if ((dirtyFlags & 0x240L) != 0) {
            if (totallyOverdue) {
                overdue = true;
            }
        } else {
            overdue = false;
        }
        boolean accountChargeChanged = (dirtyFlags & 0x214L) != 0;
        // Reads as (changed && collapsed) ? hasAccountCharge : false. Example: collapsed with a
        // charge parsing to 5.0 shows mboundView13; expanded, or a charge of 0.0, hides it.
        boolean showAccountCharge = accountChargeChanged && notExpanded ? hasAccountCharge : false;
        if ((dirtyFlags & 0x204L) != 0) {
            // Every value here comes from the billDetail block. The pay button, the footer and
            // slot 22 share hasPaymentDueDate, and slots 5 and 7 share hasBalance with the balance
            // row.
            this.labelValue.setValue(balanceBroughtForward);
            this.labelValue.setValueAppearance(balanceAppearance);
            ViewBindingAdapters.setVisible(this.labelValue, hasBalance);
            TextViewBindingAdapter.setText(this.dateText, paymentDueDate);
            TextViewBindingAdapter.setText(this.amount, currentAmountDue);
            TextViewBindingAdapter.setText(this.customerText, billingPeriod);
            TextViewBindingAdapter.setText(this.status, status);
            ViewBindingAdapters.setVisible(this.payButton, hasPaymentDueDate);
            ViewBindingAdapters.setVisible(this.footerContainer, hasPaymentDueDate);
            ViewBindingAdapters.setVisible(this.mboundView0, hasBillDetail);
            ViewBindingAdapters.setVisible(this.mboundView10, hasAccCharges);
            ViewBindingAdapters.setVisible(this.mboundView11, hasAccCharges);
            this.mboundView12.setValue(accountCharge);
            this.mboundView12.setValueAppearance(accountChargeStyle);
            ViewBindingAdapters.setVisible(this.mboundView12, hasAccountCharge);
            ViewBindingAdapters.setVisible(this.mboundView16, hasServices);
            TextViewBindingAdapter.setText(this.mboundView20, totalThisBill);
            ViewBindingAdapters.setVisible(this.mboundView22, hasPaymentDueDate);
            ViewBindingAdapters.setVisible(this.mboundView5, hasBalance);
            ViewBindingAdapters.setVisible(this.mboundView7, hasBalance);
            ViewBindingAdapters.setVisible(this.mboundView9, hasProductCharges);
            ViewBindingAdapters.setVisible(this.contentLayout, hasProductCharges);
            ViewBindingAdapters.setVisible(this.title, hasServices);
            TextViewBindingAdapter.setText(this.subtitle, billingPeriod);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // The amount's appearance and the icon description both depend on billDetail and
            // showDetails, so they share the 0x284 mask.
            TextAttributeAdapter.setTextAppearance(this.amount, amountTextAppearance);
            this.mboundView3.setDescription(contentDescription);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Expanding shows the details container; the collapsed account-charge row is handled
            // separately further down.
            ViewBindingAdapters.setVisible(this.detailsContainer, expanded);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // showTotal and overdue are pushed into the header, which applies them when
            // executeBindingsOn(header) runs at the end.
            this.header.setShowTotal(showTotal);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.header.setOverdue(overdue);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // Fills slot 10 from the secondary group; that container is only visible when
            // billDetail has account charges.
            app.binding.ViewGroupBindings.populateAdapter(this.mboundView10, secondaryGroup, null);
        }
        if (accountChargeChanged) {
            ViewBindingAdapters.setVisible(this.mboundView13, showAccountCharge);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.mboundView3.setIconColor(iconColor);
            this.mboundView3.setTitleRes(titleAppearance);
            this.mboundView3.setDescriptionRes(descriptionAppearance);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // Fills the product-charges container from the primary group; that container is only
            // visible when there are product charges.
            app.binding.ViewGroupBindings.populateAdapter(this.contentLayout, primaryGroup, null);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // The RecyclerView gets the service adapter whenever the adapter or the full bit
            // changes, whether or not any services exist.
            this.itemList.setAdapter(chargeItem);
        }
        // Runs the header's pending bindings last, so the showTotal and overdue values set above
        // take effect in this pass.
        ViewDataBinding.executeBindingsOn(this.header);
    }

}
