/*
 * Abstract binding base with only a bindable checked flag, which subclasses set through
 * setChecked. This class offers no getter for the stored value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckedBinding extends ViewDataBinding {
  @Bindable
  protected boolean mChecked;

  protected CheckedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChecked(boolean checked);
}
