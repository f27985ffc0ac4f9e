package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.moa.bill.details.Breakdown;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class BreakdownItemBinding extends ViewDataBinding {
    @Bindable
    protected Breakdown breakdown;

    protected BreakdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBreakdown(@Nullable Breakdown Breakdown);
}
