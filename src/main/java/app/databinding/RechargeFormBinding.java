/*
 * Binds a recharge form: an email edit text, a summary text, a button and an included
 * recharge_summary layout whose binding is held as innerBinding. The setters for email, prepaid
 * recharge and prepaid balance each store the value, set a dirty bit and request a rebind.
 * executeBindings writes the email into the edit text, forwards the recharge and balance to
 * innerBinding, and then runs innerBinding's bindings in the same pass. invalidateAll, the
 * lifecycle owner and the pending check are all passed through to innerBinding.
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
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

public class RechargeFormBinding extends PrepaidRechargeBinding10 {
    /**
     * Holds the value given to setPrepaidBalance, which executeBindings forwards to innerBinding.
     */
    private au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance summaryView;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    /**
     * Bits are 1 for a change to field 0 of local field 0, 2 prepaidRecharge, 4 email, 8
     * prepaidBalance and 16 full rebind; the -1 start becomes 16 in invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final TextView summaryText;

    static {
        IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts = includedLayouts2;
        // Slot 0 includes recharge_summary, whose binding goes to slot 3; the untagged view with
        // the id below fills slot 4.
        includedLayouts2.setIncludes(0, new String[]{"recharge_summary"}, new int[]{3}, new int[]{R.layout.recharge_summary});

        SparseIntArray viewIds = new SparseIntArray();
        viewIdMap = viewIds;
        viewIds.put(2131362335, 4);
    }

    public RechargeFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private RechargeFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 progressLayout, 1 emailEditText, 2 summaryText, 3 innerBinding and 4 the
        // id-mapped Button; the one local field is handled in onFieldChange.
        super(bindingComponent, root, 1, (Button) bindings[4], (EmailEditText) bindings[1], (LinearLayout) bindings[0], (PrepaidBalanceBinding2) bindings[3]);
        this.emailEditText.setTag((Object) null);

        TextView textView = (TextView) bindings[2];
        this.summaryText = textView;
        textView.setTag((Object) null);
        this.progressLayout.setTag((Object) null);

        setContainedBinding(this.innerBinding);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onSummaryChanged(PrepaidBalanceBinding2 prepaidBalance2, int fieldId) {
        // Only field id 0 counts; it sets bit 1, which none of the masks in executeBindings test,
        // so its effect is to mark this binding as pending.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        return true;
    }

    @Override
    public void setEmail(String email2) {
        this.email = email2;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }

    @Override
    public void setPrepaidBalance(PrepaidBalance prepaidBalance) {
        this.summaryView = prepaidBalance;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(586);
        super.requestRebind();
    }

    @Override
    public void setPrepaidRecharge(PrepaidRecharge prepaidRecharge) {
        this.prepaidRecharge = prepaidRecharge;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(589);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PrepaidRecharge prepaidRecharge = this.prepaidRecharge;
        String email2 = this.email;
        PrepaidBalance prepaidBalance = this.summaryView;

        // Mask 18 is recharge or a full rebind, and mask 24 is balance or a full rebind; mask 20
        // below is email or a full rebind.
        long dirtyFlags3 = dirtyFlags2 & 18;
        long dirtyFlags4 = dirtyFlags2 & 24;
        if ((20 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.emailEditText, email2);
        }
        if ((dirtyFlags2 & 16) != 0) {
            TextView textView = this.summaryText;
            // The summary text is a fixed string resource, so it is set only on a full rebind.
            TextAttributeAdapter.setTextValue(textView, textView.getResources().getString(2131958148), null);
        }
        if (dirtyFlags4 != 0) {
            this.innerBinding.setBalance(prepaidBalance);
        }
        if (dirtyFlags3 != 0) {
            this.innerBinding.setRecharge(prepaidRecharge);
        }
        // Runs innerBinding's pending work now, including the values just passed to it.
        ViewDataBinding.executeBindingsOn(this.innerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or innerBinding still has work.
        if (this.innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        // Invalidates innerBinding too, so both bindings do a full rebind.
        this.innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, and its object is treated as a PrepaidBalanceBinding2.
        if (localFieldId != 0) {
            return false;
        }
        return onSummaryChanged((PrepaidBalanceBinding2) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the three variable ids to their setters; any other id returns false.
        if (589 == variableId) {
            setPrepaidRecharge((PrepaidRecharge) variable);
        } else if (209 == variableId) {
            setEmail((String) variable);
        } else if (586 != variableId) {
            return false;
        } else {
            setPrepaidBalance((PrepaidBalance) variable);
        }
        return true;
    }
}
