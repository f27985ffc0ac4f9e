/*
 * Holds a button and an included InfoBoxBinding8 for unbilled usage, plus five bindable inputs:
 * charges, plan, usage, an enabled flag and a click listener. Each input has an abstract setter
 * for a concrete subclass. Only the usage has a getter, which returns the stored field and is null
 * until set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage;

public abstract class UnbilledUsageBinding extends ViewDataBinding {

    @Bindable
    protected UsageModels.UsageActionItem unbilledCharges;

    @Bindable
    protected boolean unbilledEnabled;

    @Bindable
    protected UsageModels.PlanDetails unbilledPlan;

    @Bindable
    protected UnbilledUsage unbilledUsage;

    @Bindable
    protected View.OnClickListener unbilledClickListener;

    public final Button button;

    /**
     * The info box is an included layout, kept as its own binding object rather than a plain view.
     */
    public final InfoBoxBinding8 infoBox;

    protected UnbilledUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, InfoBoxBinding8 infoBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.infoBox = infoBox;
    }

    public abstract void setUnbilledCharges(UsageModels.UsageActionItem unbilledCharges);

    public abstract void setUnbilledEnabled(boolean unbilledEnabled);

    public abstract void setUnbilledPlan(UsageModels.PlanDetails unbilledPlan);

    public abstract void setClickListener(View.OnClickListener unbilledClickListener);

    public abstract void setUnbilledUsage(UnbilledUsage unbilledUsage);

    public UnbilledUsage getUnbilledUsage() {
        return unbilledUsage;
    }
}
