/*
 * Base binding with a single bindable visible flag, false by default, whose abstract setter a
 * concrete subclass must implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding8 extends ViewDataBinding {
  @Bindable
  protected boolean visible;

  protected ToggleBinding8(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVisible(boolean visible);
}
