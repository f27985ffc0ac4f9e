/*
 * Binds an auto-recharge screen made of a root LinearLayout that holds a header, two included
 * child bindings, a terms label and a continue button. Each setter stores its variable, sets one
 * dirty bit and requests a rebind. executeBindings later takes and clears the flags under the
 * lock, pushes only the changed values to the header and the included recharge binding, and then
 * runs both child bindings. A change reported by either include sets bit 1 or 2 through
 * onFieldChange. hasPendingBindings checks this binding's flags before asking each child, and
 * invalidateAll sets the full-rebind bit and invalidates both children as well.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.R;
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public class AutoRechargeBinding extends AutoRechargeLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        // Six binding slots: the root at 0, the header at 1, the two includes at 2 and 3 (both
        // attached to slot 0), the terms label at 4 and the continue button at 5 by view id.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"auto_recharge_plan_detail", "auto_recharge_email_verification"},
                new int[]{2, 3},
                new int[]{R.layout.auto_recharge_plan_detail, R.layout.auto_recharge_email_verification});
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.terms_label, 4);
        SPARSE_VIEWS.put(R.id.continue_button, 5);
    }

    private final LinearLayout rootLayout;
    // Dirty bits: 1 and 2 for the included bindings, 4 to 32 for the variables, 64 for a full rebind.
    private long mDirtyFlags = -1L;

    public AutoRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-element array. The private constructor casts each slot by
        // index, so the count, include indices and SPARSE_VIEWS entries must stay in step with
        // those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, SPARSE_VIEWS));
    }

    private AutoRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 2, is the number of local field ids (0 and 1) that onFieldChange
        // dispatches on; each cast here must match the type actually mapped into that slot.
        super(bindingComponent, root, 2, (TextView) bindings[4], (CheckBoxBinding) bindings[3], (RechargeBinding5) bindings[2], (HeaderContentView) bindings[1], (Button) bindings[5]);
        // Both includes are registered as contained bindings so their rebind requests go through
        // this binding, and executeBindings runs them with executeBindingsOn.
        setContainedBinding(this.checkBoxBinding);
        setContainedBinding(this.rechargeBinding);
        // mapBindings uses tags to find the bound views, so each tag is cleared once its view has
        // been captured.
        this.header.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings pass pushes every
        // value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use, so a write from another thread
        // is seen here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.rechargeBinding.hasPendingBindings()) {
            return true;
        }
        if (this.checkBoxBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so any partial bits are replaced by 64 alone;
            // every mask in executeBindings includes 64, so every branch runs.
            this.mDirtyFlags = 64L;
        }
        this.rechargeBinding.invalidateAll();
        this.checkBoxBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the CheckBoxBinding include and 1 is the RechargeBinding5 include;
        // returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onPlanChanged((CheckBoxBinding) object, fieldId);
            case 1:
                return onEmailChanged((RechargeBinding5) object, fieldId);
        }
        return false;
    }

    private boolean onPlanChanged(CheckBoxBinding CheckBoxBinding, int fieldId) {
        // Only fieldId 0 marks the include dirty; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmailChanged(RechargeBinding5 planDetailBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.rechargeBinding.setLifecycleOwner(lifecycleOwner);
        this.checkBoxBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (589 == variableId) {
            setPrepaidRecharge((PrepaidRecharge) variable);
        } else if (189 == variableId) {
            setCardNumber((String) variable);
        } else if (468 == variableId) {
            setAmountText((String) variable);
        } else if (50 == variableId) {
            setAutoRecharge((AutoRecharge) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrepaidRecharge(PrepaidRecharge PrepaidRecharge) {
        this.prepaidRecharge = PrepaidRecharge;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(589);
        super.requestRebind();
    }

    @Override
    public void setCardNumber(String cardNumber) {
        this.amountText = cardNumber;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setAmountText(String amountText) {
        this.cardNumber = amountText;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(468);
        super.requestRebind();
    }

    @Override
    public void setAutoRecharge(AutoRecharge AutoRecharge) {
        this.autoRecharge = AutoRecharge;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PrepaidRecharge prepaidRecharge = this.prepaidRecharge;
        String subCardNumber = this.amountText;
        String cardNumber = this.cardNumber;
        AutoRecharge autoRecharge = this.autoRecharge;

        String cardNumberMessage = null;
        // Each mask is one variable bit plus the full-rebind bit 64: 68 = 4|64, 72 = 8|64, 80 =
        // 16|64 and 96 = 32|64. After invalidateAll the flags are 64, so 68 & 64 = 64 is nonzero
        // and every value is pushed.
        long dirtyFlagsTemp1 = 68 & dirtyFlags;
        long dirtyFlagsTemp2 = 72 & dirtyFlags;
        long dirtyFlagsTemp3 = 80 & dirtyFlags;
        if (dirtyFlagsTemp3 != 0) {
            Resources header = this.header.getResources();
            // The message is formatted from the header view's resources, with the stored
            // cardNumber field as the format argument; that field may still be null.
            cardNumberMessage = header.getString(2131956369, cardNumber);
        }
        long dirtyFlagsTemp4 = 96 & dirtyFlags;
        if (dirtyFlagsTemp4 != 0) {
            this.rechargeBinding.setAutoRecharge(autoRecharge);
        }
        long dirtyFlagsTemp5 = 64 & dirtyFlags;
        // setEnabled(false) runs only on a full rebind, never because a single variable changed.
        if (dirtyFlagsTemp5 != 0) {
            this.rechargeBinding.setEnabled(false);
        }
        if (dirtyFlagsTemp2 != 0) {
            this.rechargeBinding.setPromoCode(subCardNumber);
        }
        if (dirtyFlagsTemp1 != 0) {
            this.rechargeBinding.setPrepaidRecharge(prepaidRecharge);
        }
        if (dirtyFlagsTemp3 != 0) {
            this.header.setTertiaryText(cardNumberMessage);
        }
        // The children run after this binding has pushed its values, so they apply the new
        // variables in the same pass.
        executeBindingsOn(this.rechargeBinding);
        executeBindingsOn(this.checkBoxBinding);
    }
}
