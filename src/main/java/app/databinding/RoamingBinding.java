/*
 * Binds three roaming values, a subtitle, a country name string and a RoamingAdapter stored as
 * country, to a layout with no view fields; each has an abstract setter and a @Nullable getter
 * that returns the stored field.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class RoamingBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected String subtitle;
  @Bindable
  protected au.com.velnelor.express.moa.roaming.RoamingAdapter country;
  @Bindable
  protected String countryName;

  protected RoamingBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setCountry(au.com.velnelor.express.moa.roaming.RoamingAdapter country);

  public abstract void setCountryName(String countryName);

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  @Nullable
  public au.com.velnelor.express.moa.roaming.RoamingAdapter getCountry() {
    return country;
  }

  @Nullable
  public String getCountryName() {
    return countryName;
  }
}
