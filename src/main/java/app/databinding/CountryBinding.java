/*
 * Abstract binding for a country row: it exposes rate, title and flag views and declares five
 * bindable inputs, a country, its name, a rate description and two booleans for roaming and flag
 * visibility, whose setters are all abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates;

public abstract class CountryBinding extends ViewDataBinding {
  public final TextView rateView;

  public final TextView titleView;

  public final ImageView flagView;

  @Bindable
  protected RoamingRates.Country mCountry;

  @Bindable
  protected String mCountryName;

  @Bindable
  protected String mRateDescription;

  @Bindable
  protected boolean mRoamingEnabled;

  @Bindable
  protected boolean mFlagVisible;

  /**
   * The parameter order (rate, flag, title) differs from the field order, so positional callers
   * must pass the flag view second.
   */
  protected CountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rateView, ImageView flagView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateView = rateView;
    this.titleView = titleView;
    this.flagView = flagView;
  }

  public abstract void setCountry(RoamingRates.Country country);

  public abstract void setCountryName(String countryName);

  public abstract void setRateDescription(String rateDescription);

  public abstract void setRoamingEnabled(boolean roamingEnabled);

  public abstract void setFlagVisible(boolean flagVisible);
}
