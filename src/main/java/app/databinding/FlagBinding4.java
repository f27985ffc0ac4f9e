/*
 * Abstract binding with a single bindable boolean, false until the abstract setEnabled is
 * implemented and called, and no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding4 extends ViewDataBinding {
  @Bindable
  protected boolean enabled;

  protected FlagBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEnabled(boolean enabled);
}
