/*
 * Binding for a plan detail row with one title view and four bindable values: selected and
 * expanded flags, a PlanItem and a plan name. Each value is written through an abstract setter and
 * read back unchanged by the getters below.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.plan.PlanItem;

public abstract class PlanDetailBinding3 extends ViewDataBinding {
    public final TextView titleView;
    @Bindable
    protected boolean selected;
    @Bindable
    protected boolean expanded;
    @Bindable
    protected PlanItem plan;
    /**
     * Starts null, which is why its getter is marked Nullable.
     */
    @Bindable
    protected String planName;

    protected PlanDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setPlanName(String planName);

    public abstract void setExpanded(boolean expanded);

    public abstract void setSelected(boolean selected);

    public abstract void setPlan(PlanItem plan);

    /**
     * Both flags read false until their setters store a value.
     */
    public boolean isSelected() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Returns null until a plan is assigned.
     */
    public PlanItem getPlan() {
        return plan;
    }

    @Nullable
    public String getPlanName() {
        return planName;
    }
}
