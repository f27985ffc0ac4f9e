/*
 * Abstract binding with no views, holding only a bindable enabled flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding2 extends ViewDataBinding {
  @Bindable
  protected boolean mEnabled;

  protected ToggleBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; the concrete binding decides what the enabled flag changes.
   */
  public abstract void setEnabled(boolean enabled);
}
