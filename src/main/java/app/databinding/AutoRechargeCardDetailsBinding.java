/*
 * Binds a container layout holding two included layouts to three variables: a prepaid recharge, an
 * error message and an auto-recharge. Each setter stores its value, sets one dirty bit (0x4, 0x8
 * or 0x10) and requests a rebind. executeBindings forwards only the changed values to
 * autoRechargeView and then runs both included bindings. invalidateAll sets 0x20, which every
 * forwarding mask contains, and also resets both children; changes reported by the children set
 * bits 0x1 or 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.R;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.views.layouts.CardDetailsView;

public class AutoRechargeCardDetailsBinding extends PaymentRechargeBinding {

    private static final IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_IDS;
    private final LinearLayout mContainer;
    private long mDirtyFlags = -1L;

    static {
        // Five slots: the root container at 0, the two includes at 1 and 2, and the two id-mapped
        // views at 3 and 4.
        INCLUDED_LAYOUTS = new IncludedLayouts(5);
        // Both includes sit inside slot 0; plan detail fills slot 1 and email verification fills
        // slot 2.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"auto_recharge_plan_detail", "auto_recharge_email_verification"}, new int[]{1, 2}, new int[]{R.layout.auto_recharge_plan_detail, R.layout.auto_recharge_email_verification});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.new_card_details, 3);
        VIEW_IDS.put(R.id.card_details, 4);
    }

    public AutoRechargeCardDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private AutoRechargeCardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two cases in onFieldChange.
        // Slot 2 is passed as the CheckBoxBinding and slot 1 as the RechargeBinding5.
        super(bindingComponent, root, 2, (CardDetailsView) bindings[4], (CheckBoxBinding) bindings[2], (RechargeBinding5) bindings[1], (LinearLayout) bindings[3]);
        this.setContainedBinding(this.optionsView);
        this.setContainedBinding(this.autoRechargeView);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.autoRechargeView.hasPendingBindings()) {
            return true;
        } else {
            if (this.optionsView.hasPendingBindings()) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 (0x20) drops the individual bits, and each mask in executeBindings
            // still fires because every mask contains 0x20.
            this.mDirtyFlags = 32;
        }
        this.autoRechargeView.invalidateAll();
        this.optionsView.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onPlanDetailChanged((CheckBoxBinding)object, fieldId);
            case 1:
                return this.onEmailVerificationChanged((RechargeBinding5)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onPlanDetailChanged(CheckBoxBinding planDetail, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    private boolean onEmailVerificationChanged(RechargeBinding5 emailVerification, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.autoRechargeView.setLifecycleOwner(lifecycleOwner);
        this.optionsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (589 == variableId) {
            this.setPrepaidRecharge((PrepaidRecharge) variable);
        } else if (189 == variableId) {
            this.setErrorMessage((String) variable);
        } else {
            if (50 != variableId) {
                return false;
            }

            this.setAutoRecharge((AutoRecharge) variable);
        }

        return true;
    }

    @Override
    public void setAutoRecharge(@Nullable AutoRecharge autoRecharge) {
        this.mAutoRecharge = autoRecharge;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }

        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setErrorMessage(@Nullable String errorMessage) {
        this.mErrorMessage = errorMessage;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setPrepaidRecharge(@Nullable PrepaidRecharge prepaidRecharge) {
        this.mPrepaidRecharge = prepaidRecharge;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(589);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PrepaidRecharge prepaidRecharge = this.mPrepaidRecharge;
        String errorMessage = this.mErrorMessage;
        AutoRecharge autoRecharge = this.mAutoRecharge;
        // Each mask pairs one variable bit with 0x20. Example: after only setErrorMessage the
        // flags are 0x8, so 40 & 0x8 is non-zero and only setPromoCode runs, while 36 & 0x8 and 48
        // & 0x8 are both zero.
        long PREPAID_RECHARGE = 36L & dirtyFlags;
        long ERROR_MESSAGE = 40L & dirtyFlags;
        long AUTO_RECHARGE = 48L & dirtyFlags;
        if (AUTO_RECHARGE != 0L) {
            this.autoRechargeView.setAutoRecharge(autoRecharge);
        }

        // Only a full refresh enables the child view; no other setter here changes that state.
        if ((32L & dirtyFlags) != 0L) {
            this.autoRechargeView.setEnabled(true);
        }

        if (ERROR_MESSAGE != 0L) {
            // The error message is handed to the child's setPromoCode.
            this.autoRechargeView.setPromoCode(errorMessage);
        }

        if (PREPAID_RECHARGE != 0L) {
            this.autoRechargeView.setPrepaidRecharge(prepaidRecharge);
        }

        // The children run synchronously after their variables are set, so the forwarded values
        // appear in this same pass.
        ViewDataBinding.executeBindingsOn(this.autoRechargeView);
        ViewDataBinding.executeBindingsOn(this.optionsView);
    }
}
