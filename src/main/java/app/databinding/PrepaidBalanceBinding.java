/*
 * Shows a prepaid balance on four views: a status text chosen by whether the plan is cancelled,
 * the plan name, a label as the subtitle, and a value as the header's primary text. The header's
 * visibility follows a loading flag. Each of the four setters sets one dirty bit and requests a
 * rebind, and executeBindings then applies only the views whose masks overlap the pending bits.
 * invalidateAll's bit 0x10 appears in every mask, so a full pass refreshes all of them.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.HeaderContentView;

public class PrepaidBalanceBinding extends BalanceBinding {

    final private static ViewDataBinding.IncludedLayouts includedLayouts = null;
    final private static android.util.SparseIntArray viewIdToIndex = null;
    private long dirtyFlags;
    final private android.widget.TextView statusView;
    final private android.widget.TextView subtitleView;
    final private au.com.velnelor.express.views.layouts.HeaderContentView headerView;
    final private android.widget.LinearLayout container;

    public PrepaidBalanceBinding(DataBindingComponent bindingComponent, View aRoot) {
        this(bindingComponent, aRoot, mapBindings(bindingComponent, aRoot, 5, includedLayouts, viewIdToIndex));
    }

    /**
     * views[1] goes to the superclass as balanceView. Slots 2 to 4 and the root at 0 are kept
     * here, and mapBindings was asked for five slots to cover them.
     */
    private PrepaidBalanceBinding(DataBindingComponent bindingComponent, View aRoot, Object[] views) {
        super(bindingComponent, aRoot, 0, (android.widget.TextView) views[1]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.statusView = (TextView) views[2];
        this.statusView.setTag(null);
        this.subtitleView = (TextView) views[3];
        this.subtitleView.setTag(null);
        this.headerView = (HeaderContentView) views[4];
        this.headerView.setTag(null);
        this.balanceView.setTag(null);
        this.container = (LinearLayout) views[0];
        this.container.setTag(null);
        setRootTag(aRoot);
        invalidateAll();
    }

    /**
     * Bits are value 0x1, label 0x2, balance 0x4, loading 0x8 and full refresh 0x10. Each setter
     * ORs its bit in under the lock before notifying and rebinding.
     */
    @Override
    public void setLabel(@Nullable java.lang.String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable java.lang.String value) {
        this.value = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setBalance(@Nullable au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance balance) {
        this.balance = balance;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(586);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String androidStringStatusViewAndroidStringPlanActivePlanCanceled = null;
        android.content.res.Resources statusViewResources = null;
        java.lang.String balancePlanName = null;
        au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance balance = null;
        java.lang.String value = null;
        java.lang.String label = null;
        boolean androidBooleanBalanceIsCancelled = false;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        value = this.value;
        label = this.label;
        balance = this.balance;
        boolean loading = this.loading;


        // With a null balance the plan name stays null and cancelled stays false. The status then
        // falls back to the not-cancelled string, and the plan name view is given null text.
        if ((dirtyFlags & 0x14L) != 0) {
            if (balance != null) {
                // read balance.planName
                balancePlanName = balance.getPlanName();
                // read balance.isCancelled()
                androidBooleanBalanceIsCancelled = balance.isCancelled();
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (androidBooleanBalanceIsCancelled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // Reads resources from the status view at bind time and picks one of two string ids by
            // the cancelled flag.
            statusViewResources = statusView.getResources();
            androidStringStatusViewAndroidStringPlanActivePlanCanceled = statusViewResources.getString((androidBooleanBalanceIsCancelled) ? 2131958646 : 2131958648);
        }
        // Status and plan name share the 0x14 mask, so any balance change or full refresh rewrites
        // both together. Example: after setBalance alone the flags are 0x4, which matches 0x14 but
        // not 0x12, 0x11 or 0x18. The subtitle, header text and visibility therefore keep their
        // previous values.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, androidStringStatusViewAndroidStringPlanActivePlanCanceled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceView, balancePlanName);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, label);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.headerView.setPrimaryText(value);
        }
        // Visibility is driven by loading, which only setLoading (0x8) or a full refresh marks;
        // loading itself is read from the field on every pass.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapters.setVisible(headerView, loading);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(708);
        super.requestRebind();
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

    /**
     * Replaces all pending bits with 0x10 rather than ORing it in, which is enough because 0x10
     * alone selects every update.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes ids 189, 128, 586 and 708 to setValue, setLabel, setBalance and setLoading; any other
     * id is reported as not set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (189 == variableId) {
            setValue((java.lang.String) variable);
        } else if (128 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (586 == variableId) {
            setBalance((au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance) variable);
        } else if (708 == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
