/*
 * Base binding for a layout with no named views and one bindable boolean, flag, which starts false
 * and has no setter in this class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding7 extends ViewDataBinding {
  @Bindable
  protected boolean flag;

  protected FlagBinding7(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
