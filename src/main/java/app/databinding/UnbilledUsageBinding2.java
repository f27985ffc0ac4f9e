/*
 * Binding base for an unbilled-usage block with a divider and a summary text, driven by a usage
 * action, the unbilled usage and an excess-charge adapter. The first two have getters that read
 * the protected fields; the adapter has only an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.usage.ExcessChargeAdapter;
import au.com.velnelor.express.moa.usage.UsageAction;
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage;

public abstract class UnbilledUsageBinding2 extends ViewDataBinding {
    public final View dividerView;

    public final TextView summaryText;

    @Bindable
    protected UsageAction usageAction;
    @Bindable
    protected UnbilledUsage unbilledUsage;
    @Bindable
    protected ExcessChargeAdapter usageState;

    /**
     * Stores the divider and the summary text as passed; the three bindable values stay null until
     * their setters run.
     */
    protected UnbilledUsageBinding2(Object _bindingComponent, View _root, int _localFieldCount, View dividerView, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.summaryText = summaryText;
    }

    public abstract void setUsageAction(UsageAction usageAction);
    /**
     * Returns null before setUsageAction stores a value, although no annotation says so.
     */
    public UsageAction getUsageAction() {
        return this.usageAction;
    }

    public abstract void setUnbilledUsage(UnbilledUsage unbilledUsage);
    public UnbilledUsage getUnbilledUsage() {
        return this.unbilledUsage;
    }

    public abstract void setUsageState(ExcessChargeAdapter usageState);
}
