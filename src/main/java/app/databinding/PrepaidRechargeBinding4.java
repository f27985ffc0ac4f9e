/*
 * Binds a prepaid recharge screen to two variables. A PrepaidRecharge supplies the recharge name
 * for a text view, and a PlanInclusionAdapter, stored as creditCard, populates the summary layout.
 * Each setter sets its own dirty bit, 0x1 or 0x2, and requests a rebind, while invalidateAll sets
 * 0x4. executeBindings clears the flags under the lock and updates only the views whose input
 * changed, with 0x4 forcing both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import app.binding.ViewGroupBindings;

import au.com.velnelor.express.moa.recharge.creditcard.PlanInclusionAdapter;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.portal.express.mobileapi.model.common.Recharge;

public class PrepaidRechargeBinding4 extends CreditCardRechargeBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views without bindings go in slots 3 to 6. Slots 0 to 2 are the root, the name text and
        // the summary layout, all tagged, so the array has 7 slots.
        viewIdMap.put(R.id.divider, 3);
        viewIdMap.put(R.id.space, 4);
        viewIdMap.put(R.id.scroll_view, 5);
        viewIdMap.put(R.id.cancel_button, 6);
    }

    private final TextView nameText;

    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public PrepaidRechargeBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private PrepaidRechargeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[6], (FrameLayout) bindings[3], (LinearLayout) bindings[2],
                (ScrollView) bindings[5], (View) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.summaryLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 24 sets the recharge and id 16 sets the adapter. Any other id returns false and
        // leaves state untouched.
        if (24 == variableId) {
            setPrepaidRecharge((PrepaidRecharge) variable);
        } else if (16 == variableId) {
            setCreditCard((PlanInclusionAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrepaidRecharge(PrepaidRecharge prepaidRecharge) {
        this.prepaidRecharge = prepaidRecharge;
        synchronized (this) {
            // Bit 0x1 flags the recharge. It is tested with mask 0x5 below, so a full rebind also
            // refreshes the name.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setCreditCard(PlanInclusionAdapter creditCard) {
        this.creditCard = creditCard;
        synchronized (this) {
            // Bit 0x2 flags the adapter and is tested with mask 0x6 below.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String rechargeName = null;
        PrepaidRecharge prepaidRecharge = this.prepaidRecharge;
        PlanInclusionAdapter creditCard = this.creditCard;
        Recharge recharge = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // This chain is null-safe: a null recharge wrapper or a null inner Recharge both leave
            // the name null.
            recharge = ((prepaidRecharge) == null) ? null : prepaidRecharge.getRecharge();

            rechargeName = ((recharge) == null) ? null : recharge.getName();
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, rechargeName);
        }
        // For example, setCreditCard alone leaves the flags at 0x2. Then 0x2 & 0x5 is 0, so the
        // name is untouched, while 0x2 & 0x6 is 2, so the summary layout is repopulated.
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the stored adapter, which is null if it was never set, with a null third
            // argument.
            ViewGroupBindings.populateAdapter(this.summaryLayout, creditCard, null);
        }
    }
}
