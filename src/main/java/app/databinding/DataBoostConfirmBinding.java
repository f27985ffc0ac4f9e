/*
 * Binds an order-confirmation view with an icon, title, message and done button to one
 * DataBoostOrderConfirmationViewModel variable; the subclass implements setViewModel, and
 * getViewModel returns the stored field, which is null until something assigns it.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import au.com.velnelor.express.moa.entertainment.datapacks.allinone.DataBoostOrderConfirmationViewModel;

public abstract class DataBoostConfirmBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected DataBoostOrderConfirmationViewModel viewModel;
  public final android.widget.Button doneButton;

  public final android.widget.TextView messageText;

  public final android.widget.TextView titleText;

  public final android.widget.ImageView iconView;

  /**
   * Views arrive in the order icon, done button, title, message. A Button is also a TextView, so a
   * swap among the last three arguments still compiles and only shows up as text in the wrong
   * view.
   */
  protected DataBoostConfirmBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.ImageView iconView
    , android.widget.Button doneButton
    , android.widget.TextView titleText
    , android.widget.TextView messageText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;

    this.doneButton = doneButton;

    this.titleText = titleText;

    this.messageText = messageText;

  }

  public abstract void setViewModel(DataBoostOrderConfirmationViewModel viewModel);

  @Nullable
  public DataBoostOrderConfirmationViewModel getViewModel() {
    return viewModel;
  }
}
