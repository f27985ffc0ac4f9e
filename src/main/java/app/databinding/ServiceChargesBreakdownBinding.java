/*
 * Base binding for a layout with a title text view and a header content view, both fixed at
 * construction. Its one bindable value is a service-charges breakdown details object. That object
 * is kept in a protected field, and the abstract setter's implementation decides how it reaches
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.bill.model.ServiceChargesBreakdownDetails;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;

public abstract class ServiceChargesBreakdownBinding extends ViewDataBinding {
    @NonNull
    public final HeaderContentAppearanceView headerView;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected ServiceChargesBreakdownDetails breakdownDetails;

    protected ServiceChargesBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, HeaderContentAppearanceView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.headerView = headerView;
    }

    public abstract void setBreakdownDetails(@Nullable ServiceChargesBreakdownDetails breakdownDetails);
}
