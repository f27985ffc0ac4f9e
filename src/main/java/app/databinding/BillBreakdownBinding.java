/*
 * Base binding for a layout fed by a bill Breakdown, kept as a bindable field for a generated
 * subclass to read when it binds views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.bill.details.Breakdown;

public abstract class BillBreakdownBinding extends ViewDataBinding{
  
  @Bindable
  protected Breakdown breakdown;
  
  protected BillBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
