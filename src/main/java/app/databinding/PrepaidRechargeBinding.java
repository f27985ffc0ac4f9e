/*
 * Binds a recharge option and a prepaid balance to three text views. setRecharge and setBalance
 * each set their own dirty bit and request a rebind. executeBindings then takes and clears the
 * bits and rewrites only the views fed by the changed value. Bit 0x4 is a full refresh that
 * matches both masks. A null object anywhere along either chain leaves the derived strings null.
 */
package app.databinding;

import android.view.View;

public class PrepaidRechargeBinding extends PrepaidBalanceBinding3 {

    /**
     * There are no included layouts and no views found only by id. The three text views come from
     * tagged slots 1 to 3 of the 4-slot array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The bits are 0x1 recharge, 0x2 balance and 0x4 full refresh. Starting at -1 marks all dirty
     * until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public PrepaidRechargeBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PrepaidRechargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rechargeAmountText.setTag(null);
        this.balanceText.setTag(null);
        this.expiryText.setTag(null);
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

    /**
     * Unknown ids return false. A value of another type throws ClassCastException, while null
     * passes through to the setters.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (589 == variableId) {
            setRecharge((au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge) variable);
        }
        else if (586 == variableId) {
            setBalance((au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Both setters store the field, set their bit under the lock, notify their id and request a
     * rebind.
     */
    @Override
    public void setRecharge(@androidx.annotation.Nullable au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge Recharge) {
        this.recharge = Recharge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(589);
        super.requestRebind();
    }
    @Override
    public void setBalance(@androidx.annotation.Nullable au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance Balance) {
        this.balance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(586);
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
        // Takes and resets the bits in one locked step, so later setter calls mark the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge recharge = this.recharge;
        au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance balance = this.balance;
        java.lang.String rechargeKey = null;
        java.lang.String planNameString = null;
        java.lang.String rechargeValidFor = null;
        au.com.velnelor.portal.express.mobileapi.model.common.Recharge rechargeRecharge = null;
        java.lang.String expiryTextResourcesGetStringStringValue = null;
        java.lang.String balancePlanName = null;

        // The 0x5 mask is the recharge bit or a full refresh. A null recharge, or a recharge whose
        // getRecharge() is null, leaves rechargeValidFor null. The expiry format call still runs
        // in that case, passing null as its argument.
        if ((dirtyFlags & 0x5L) != 0) {



                if (recharge != null) {
                    // read recharge.getKey()
                    rechargeKey = recharge.getKey();
                    // read recharge.getRecharge()
                    rechargeRecharge = recharge.getRecharge();
                }


                if (rechargeRecharge != null) {
                    // read recharge.getRecharge().getValidFor()
                    rechargeValidFor = rechargeRecharge.getValidFor();
                }


                // formatted expiry text used as the content description
                expiryTextResourcesGetStringStringValue = expiryText.getResources().getString(2131957179, rechargeValidFor);
        }
        // The 0x6 mask is the balance bit or a full refresh; a null balance leaves the plan name
        // null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (balance != null) {
                    // read balance.getPlanName()
                    balancePlanName = balance.getPlanName();
                }


                planNameString = balancePlanName;
        }
        // rechargeAmountText receives the balance's plan name, so it changes with setBalance and
        // not with setRecharge.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeAmountText, planNameString);
        }
        // balanceText gets the recharge key and expiryText the raw valid-for value. expiryText's
        // content description gets the formatted string built above, and only from API level 4.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, rechargeKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryText, rechargeValidFor);
            if(getBuildSdkInt() >= 4) {

                this.expiryText.setContentDescription(expiryTextResourcesGetStringStringValue);
            }
        }
    }
}
