/*
 * Holds one bindable selected flag, false until a subclass's setSelected changes it; no views or
 * getter are declared.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
  @Bindable
  protected boolean mSelected;

  protected ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelected(boolean selected);
}
