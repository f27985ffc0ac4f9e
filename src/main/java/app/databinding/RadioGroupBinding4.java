/*
 * Backs a delivery-options form: a title, a subtitle, a container, and a RadioContentGroup
 * alongside email, paper and SMS RadioContentView options. Four bindable booleans record checked
 * states. Each flag has an abstract setter and an is-getter that returns the stored field.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class RadioGroupBinding4 extends androidx.databinding.ViewDataBinding {
  /**
   * All four checked flags are primitives and so start false.
   */
  @Bindable
  protected boolean firstChecked;
  @Bindable
  protected boolean secondChecked;
  @Bindable
  protected boolean fourthChecked;

  public final au.com.velnelor.express.views.layouts.RadioContentGroup deliveryOptionsRadioGroup;

  public final au.com.velnelor.express.views.layouts.RadioContentView radioEmail;
  public final android.widget.LinearLayout container;

  public final android.widget.TextView titleText;

  public final au.com.velnelor.express.views.layouts.RadioContentView radioPaper;

  public final android.widget.TextView subtitleText;

  public final au.com.velnelor.express.views.layouts.RadioContentView radioSms;
  @Bindable
  protected boolean thirdChecked;

  /**
   * Order is container, titleText, deliveryOptionsRadioGroup, subtitleText, then the three options.
   */
  protected RadioGroupBinding4(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.LinearLayout container
    , android.widget.TextView titleText
    , au.com.velnelor.express.views.layouts.RadioContentGroup deliveryOptionsRadioGroup
    , android.widget.TextView subtitleText
    , au.com.velnelor.express.views.layouts.RadioContentView radioEmail
    , au.com.velnelor.express.views.layouts.RadioContentView radioPaper
    , au.com.velnelor.express.views.layouts.RadioContentView radioSms
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.container = container;

    this.titleText = titleText;

    this.deliveryOptionsRadioGroup = deliveryOptionsRadioGroup;

    this.subtitleText = subtitleText;

    this.radioEmail = radioEmail;

    this.radioPaper = radioPaper;

    this.radioSms = radioSms;

  }

  /**
   * The setters are abstract, so whether storing a flag also changes any radio view is up to the
   * subclass.
   */
  public abstract void setFirstChecked(boolean firstChecked);

  public abstract void setSecondChecked(boolean secondChecked);

  public abstract void setThirdChecked(boolean thirdChecked);

  public abstract void setFourthChecked(boolean fourthChecked);

  /**
   * Returns the stored flag only; it does not query the radio views for their state.
   */
  public boolean isFirstChecked() {
    return firstChecked;
  }

  public boolean isSecondChecked() {
    return secondChecked;
  }

  public boolean isThirdChecked() {
    return thirdChecked;
  }

  public boolean isFourthChecked() {
    return fourthChecked;
  }
}
