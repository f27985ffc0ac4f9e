/*
 * Abstract binding for a summary with title, date, status, amount and footer texts and an item
 * list. It also holds an adapter and a view model as bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hyperion.HyperionAdapter;
import hyperion.HyperionViewModel;

public abstract class UsageSummaryBinding3 extends ViewDataBinding {
  public final TextView footerText;

  public final TextView titleText;

  public final RecyclerView itemList;

  public final TextView dateText;

  public final TextView statusText;

  public final TextView amountText;

  /**
   * Neither variable has a setter or getter declared here, so only a subclass or code in this
   * package reads or writes them.
   */
  @Bindable
  protected HyperionAdapter adapter;

  @Bindable
  protected HyperionViewModel viewModel;

  /**
   * The views arrive in a different order from the fields and are assigned by name.
   */
  protected UsageSummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText, TextView titleText, TextView dateText, TextView statusText,
      RecyclerView itemList, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.titleText = titleText;
    this.itemList = itemList;
    this.dateText = dateText;
    this.statusText = statusText;
    this.amountText = amountText;
  }
}
