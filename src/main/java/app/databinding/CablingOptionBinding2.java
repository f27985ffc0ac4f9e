/*
 * Holds the views of a troubleshooting cabling option for data binding: two HeaderContentView
 * headers and two nested step bindings of different generated types. A single bindable
 * TroubleshootCablingOption is set through the abstract setter and read back through getOption.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootCablingOption;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public abstract class CablingOptionBinding2 extends ViewDataBinding {
  @NonNull
  public final HeaderContentView headerOne;

  @NonNull
  public final HeaderContentView headerTwo;

  @NonNull
  public final FlagBinding2 stepOne;

  @NonNull
  public final FlagBinding3 stepTwo;

  @Bindable
  protected TroubleshootCablingOption option;

  /**
   * The step bindings come before the headers in this parameter list, unlike the field order, so
   * callers must follow the parameter order.
   */
  protected CablingOptionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FlagBinding2 stepOne, FlagBinding3 stepTwo, HeaderContentView headerOne,
      HeaderContentView headerTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.headerOne = headerOne;
    this.headerTwo = headerTwo;
  }

  public abstract void setOption(@Nullable TroubleshootCablingOption option);

  /**
   * Returns null until setOption has stored a value in a subclass.
   */
  @Nullable
  public TroubleshootCablingOption getOption() {
    return option;
  }
}
