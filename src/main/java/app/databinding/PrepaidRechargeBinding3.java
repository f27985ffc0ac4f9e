/*
 * Binds a prepaid recharge summary. A PrepaidRecharge object, an expiry text, a card label stored
 * as mStatusText and an amount text become row values, row visibility and the submit button's
 * enabled state. Each setter records its own bit and requests a rebind, and invalidateAll sets the
 * constant bit 0x20. executeBindings takes and clears the bits under the lock and derives values
 * for every mask that is hit. During the pass it adds bit 0x40 or 0x80 to its local copy to record
 * whether expiryText is empty, which decides whether the status text is needed for the submit
 * state.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class PrepaidRechargeBinding3 extends PrepaidSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;

        VIEW_IDS = new SparseIntArray();
        // These two views have no binding tag, so they are found by id into slots 8 and 9; both
        // are handed to the superclass.
        VIEW_IDS.put(R.id.infoText,8);
        VIEW_IDS.put(R.id.topUpLink,9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView infoText;

    public PrepaidRechargeBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots match the indices 0 to 9 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }
    private PrepaidRechargeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[4]
            , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[5]
            , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[1]
            , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[2]
            , (android.view.View) bindings[9]
            , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[3]
            );
        this.submitButton.setTag(null);
        this.balanceRow.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (android.widget.TextView) bindings[6];
        this.infoText.setTag(null);
        this.rechargeRow.setTag(null);
        this.expiryRow.setTag(null);
        this.dataRow.setTag(null);
        this.costRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x20, so this single bit makes the
                // first pass compute every row from the values present at that time.
                mDirtyFlags = 0x20L;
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
        // Each id matches the one its setter announces, and setCardLabel shares 458 with the
        // status text; unknown ids return false.
        if (589 == variableId) {
            setPrepaidRecharge((au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge) variable);
        }
        else if (619 == variableId) {
            setExpiryText((java.lang.String) variable);
        }
        else if (586 == variableId) {
            setPrepaidBalance((au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance) variable);
        }
        else if (458 == variableId) {
            setCardLabel((java.lang.String) variable);
        }
        else if (99 == variableId) {
            setAmountText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmountText(@Nullable java.lang.String AmountText) {
        this.mAmountText = AmountText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setExpiryText(@Nullable java.lang.String ExpiryText) {
        this.mExpiryText = ExpiryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(619);
        super.requestRebind();
    }
    @Override
    public void setPrepaidBalance(@Nullable au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance PrepaidBalance) {
        this.mPrepaidBalance = PrepaidBalance;
    }
    @Override
    public void setPrepaidRecharge(@Nullable au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge PrepaidRecharge) {
        this.mPrepaidRecharge = PrepaidRecharge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(589);
        super.requestRebind();
    }

    public void setCardLabel(@Nullable java.lang.String CardLabel) {
        // The card label is stored as mStatusText under bit 0x8, the statusText bit, and drives
        // the balance row and the submit state.
        this.mStatusText = CardLabel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(458);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge prepaidRecharge = this.mPrepaidRecharge;
        java.lang.String expiryText = this.mExpiryText;
        java.lang.String mStatusText = this.mStatusText;
        java.lang.String amountText = this.mAmountText;
        java.lang.String rechargeKey = null;
        au.com.velnelor.portal.express.mobileapi.model.common.Recharge rechargeRecharge = null;
        java.lang.String prepaidRechargeRechargeValidFor = null;
        boolean hasExpiryText = false;
        java.lang.String costRowText = null;
        boolean statusTextEmpty = false;
        boolean hasStatusText = false;
        java.lang.String balanceRowText = null;
        boolean hasAmountText = false;
        boolean submitEnabled = false;

        // Recharge is read only when prepaidRecharge is non-null, so a null prepaidRecharge leaves
        // the key and validFor null, and the expiry and data rows receive nulls.
        if ((dirtyFlags & 0x21L) != 0) {
                if (prepaidRecharge != null) {
                    // read prepaidRecharge.Key
                    rechargeKey = prepaidRecharge.getKey();
                    // read au.com.velnelor.portal.express.mobileapi.model.common.Recharge
                    rechargeRecharge = prepaidRecharge.getRecharge();
                }
                if (rechargeRecharge != null) {
                    // read au.com.velnelor.portal.express.mobileapi.model.common.Recharge.ValidFor
                    prepaidRechargeRechargeValidFor = rechargeRecharge.getValidFor();
                }
        }
        // 0x2a combines expiryText (0x2), statusText (0x8) and constant (0x20), because the submit
        // state depends on both texts; the emptiness result is added to the local dirtyFlags as
        // bit 0x80 or 0x40.
        if ((dirtyFlags & 0x2aL) != 0) {
                // read !(TextUtils.isEmpty(expiryText))
                hasExpiryText = !TextUtils.isEmpty(expiryText);
                if (hasExpiryText) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            // Within this block, only the expiry bit or the constant bit reformats the cost row,
            // since it depends on expiryText alone.
            if ((dirtyFlags & 0x22L) != 0) {
                    costRowText = costRow.getResources().getString(2131958006, expiryText);
            }
        }
        // On a statusText or constant change, the balance text is formatted and statusTextEmpty is
        // computed for the data and cost row visibility below.
        if ((dirtyFlags & 0x28L) != 0) {
                balanceRowText = balanceRow.getResources().getString(2131957999, mStatusText);
                statusTextEmpty = TextUtils.isEmpty(mStatusText);
                hasStatusText = !statusTextEmpty;
        }
        if ((dirtyFlags & 0x30L) != 0) {
                hasAmountText = !TextUtils.isEmpty(amountText);
        }
        // statusText decides the submit state only when expiryText is empty
        if ((dirtyFlags & 0x40L) != 0) {
                // When only expiryText changed and is empty, this is the only place hasStatusText
                // gets computed; without it, hasStatusText would stay false and the button would
                // be disabled even with a card label present.
                statusTextEmpty = TextUtils.isEmpty(mStatusText);
                hasStatusText = !statusTextEmpty;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                // Example: expiryText "" and card label "card" give 0x40, so hasStatusText is true
                // and the button is enabled; a non-empty expiryText enables it regardless of the
                // label.
                submitEnabled = hasExpiryText ? true : hasStatusText;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.balanceRow.setValue(balanceRowText);
            ViewBindingAdapters.setVisible(this.balanceRow, hasStatusText);
            // The data and cost rows get statusTextEmpty while the balance row gets its negation,
            // so the two groups always receive opposite flags.
            ViewBindingAdapters.setVisible(this.dataRow, statusTextEmpty);
            ViewBindingAdapters.setVisible(this.costRow, statusTextEmpty);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // This info text changes only on a constant pass.
            TextAttributeAdapter.setTextValue(this.infoText, this.infoText.getResources().getString(2131958001), null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.rechargeRow.setValue(amountText);
            // The recharge row gets the amount text and a flag that is true only when that text is
            // non-empty.
            ViewBindingAdapters.setVisible(this.rechargeRow, hasAmountText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The expiry row receives the recharge key and the data row the validity text, both
            // from the same prepaidRecharge read above.
            this.expiryRow.setValue(rechargeKey);
            this.dataRow.setValue(prepaidRechargeRechargeValidFor);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The cost row is written only when its text was recomputed, which happens under the
            // same 0x22 mask above.
            this.costRow.setValue(costRowText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prepaidRecharge
        flag 1 (0x2L): expiryText
        flag 2 (0x4L): prepaidBalance
        flag 3 (0x8L): statusText
        flag 4 (0x10L): amountText
        flag 5 (0x20L): constant bindings
        flag 6 (0x40L): expiryText is empty
        flag 7 (0x80L): expiryText is not empty
    flag mapping end*/
}
