/*
 * Abstract binding base that keeps one view reference and a bindable RoamingRow model, which
 * subclasses assign through setRow. No getter is declared for the model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.roaming.RoamingRow;

public abstract class RoamingRowBinding5 extends ViewDataBinding {
  public final View rootView;

  @Bindable
  protected RoamingRow mRow;

  protected RoamingRowBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  public abstract void setRow(RoamingRow row);
}
