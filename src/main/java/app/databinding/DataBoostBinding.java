/*
 * Abstract binding for a chooser screen: a root constraint layout, a nested binding for the option
 * list and a summary text. A view model and a selected offer are held as bound variables, set
 * through abstract setters and read back through nullable getters.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.entertainment.datapacks.allinone.DataBoostChooserAdapter;
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.DataBoostChooserViewModel;

public abstract class DataBoostBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * The option list is itself a child binding, so its views are reached through this field rather
   * than directly.
   */
  public final DataBoostBinding3 optionList;

  public final TextView summaryText;

  @Bindable
  protected DataBoostChooserAdapter selectedOffer;

  @Bindable
  protected DataBoostChooserViewModel viewModel;

  protected DataBoostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DataBoostBinding3 optionList, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.optionList = optionList;
    this.summaryText = summaryText;
  }

  public abstract void setSelectedOffer(DataBoostChooserAdapter selectedOffer);

  public abstract void setViewModel(DataBoostChooserViewModel viewModel);

  @Nullable
  public DataBoostChooserAdapter getSelectedOffer() {
    return selectedOffer;
  }

  @Nullable
  public DataBoostChooserViewModel getViewModel() {
    return viewModel;
  }
}
