/*
 * Declares the two text views and three bindable variables shared by plan-inclusion item bindings.
 * The views are fixed at construction, and subclasses implement the three setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.activation.model.PlanInclusion;

public abstract class PlanInclusionItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView priceView;
    @Bindable
    protected PlanInclusion mPlanInclusion;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected String mSubtitle;

    /**
     * The local field count is passed straight to ViewDataBinding, which uses it to size its table
     * of observed fields.
     */
    protected PlanInclusionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.priceView = priceView;
    }
    public abstract void setPlanInclusion(@Nullable PlanInclusion planInclusion);
    public abstract void setSelected(boolean selected);
    public abstract void setSubtitle(@Nullable String subtitle);
}
