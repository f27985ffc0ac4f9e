package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.roaming.ratefinder.RoamXRateItem;
import au.com.velnelor.express.views.layouts.HeaderContentView;

/**
 * Header view bound to one RoamXRateItem. mRate stays null until setRate runs, so anything bound from
 * it must accept a missing rate.
 */
public abstract class RateFinderHeaderBinding extends ViewDataBinding {
    @NonNull
    public final HeaderContentView header;
    @Bindable
    protected RoamXRateItem mRate;

    protected RateFinderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HeaderContentView header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }

    public abstract void setRate(@Nullable RoamXRateItem rate);

    @Nullable
    public RoamXRateItem getRate() {
        return mRate;
    }
}
