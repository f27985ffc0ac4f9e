/*
 * Binds a roaming bolt-on offer to four views: accept and decline buttons, plus description and
 * price texts. A title string and a RoamingBoltonDetail are the bindable inputs, each set through
 * an abstract setter that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonDetail;

public abstract class RoamingBoltonBinding3 extends ViewDataBinding {
  public final Button acceptButton;

  public final Button declineButton;

  public final TextView descriptionText;

  public final TextView priceText;

  @Bindable
  protected String mTitle;

  /**
   * Like mTitle, this stays null until its setter assigns it, so bound expressions see an unset
   * value at first.
   */
  @Bindable
  protected RoamingBoltonDetail mDetail;

  protected RoamingBoltonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, Button declineButton, TextView descriptionText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
  }

  public abstract void setTitle(String title);

  public abstract void setDetail(RoamingBoltonDetail detail);
}
