/*
 * Holds two RecyclerViews and a toggle button for a roaming-rates entry, with a bindable Country
 * and expanded and highlighted flags. Two more flags, buttonVisible and listVisible, are plain
 * protected fields without @Bindable, yet each has an abstract setter like the others. Only the
 * country has a getter; it returns the stored value, which is null until set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates;

public abstract class RoamingRatesBinding extends ViewDataBinding {

    @Bindable
    protected RoamingRates.Country country;

    @Bindable
    protected boolean expanded;

    @Bindable
    protected boolean highlighted;

    public final RecyclerView primaryRates;

    public final RecyclerView secondaryRates;

    public final Button toggleButton;

    protected RoamingRatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView primaryRates, RecyclerView secondaryRates, Button toggleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryRates = primaryRates;
        this.secondaryRates = secondaryRates;
        this.toggleButton = toggleButton;
    }

    public abstract void setCountry(RoamingRates.Country country);

    public abstract void setExpanded(boolean expanded);

    public abstract void setHighlighted(boolean highlighted);

    protected boolean buttonVisible;

    public abstract void setButtonVisible(boolean buttonVisible);

    protected boolean listVisible;

    public abstract void setListVisible(boolean listVisible);

    @Nullable
    public RoamingRates.Country getCountry() {
        return country;
    }
}
