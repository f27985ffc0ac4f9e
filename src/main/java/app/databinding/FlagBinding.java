/*
 * Binding with no views of its own and one bindable active flag, which is false by default;
 * setActive is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding extends ViewDataBinding {

  @Bindable
  protected boolean active;

  protected FlagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActive(boolean active);
}
