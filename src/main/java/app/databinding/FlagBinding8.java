/*
 * Abstract binding with no views and one primitive bound flag, false by default, that has no
 * setter or getter here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding8 extends ViewDataBinding {
  @Bindable
  protected boolean active;

  protected FlagBinding8(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
