/*
 * Holds one text view and a bindable bill-service model whose abstract setter a concrete subclass
 * implements. This class declares no getter for the model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.bill.details.BillServiceModel;

public abstract class ServiceTextBinding extends ViewDataBinding {
  public final TextView textView;

  @Bindable
  protected BillServiceModel model;

  protected ServiceTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setModel(BillServiceModel Model);
}
