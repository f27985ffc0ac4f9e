/*
 * Holds two bindable flags and a click listener for a layout with no named views; it declares no
 * accessors, so only subclasses or code in this package can reach these protected fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonStateBinding extends ViewDataBinding {
  @Bindable
  protected boolean enabled;

  @Bindable
  protected boolean visible;

  @Bindable
  protected View.OnClickListener clickListener;

  protected ButtonStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
