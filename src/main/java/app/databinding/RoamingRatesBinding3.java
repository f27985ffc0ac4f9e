/*
 * Abstract binding base with one action button and three bindable inputs: a RoamingRates country,
 * a zone and a selected flag. A subclass applies each input through its abstract setter; until
 * then selected is false and the other two are null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates;

public abstract class RoamingRatesBinding3 extends ViewDataBinding {

    public final Button actionButton;

    @Bindable
    protected RoamingRates.Country country;

    @Bindable
    protected boolean selected;

    @Bindable
    protected RoamingRates.Zone zone;

    protected RoamingRatesBinding3(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setCountry(RoamingRates.Country country);

    public abstract void setSelected(boolean selected);

    public abstract void setZone(RoamingRates.Zone zone);
}
