/*
 * Binds no views of its own, only a bindable title string under ViewDataBinding, with an abstract
 * setTitle for a concrete subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding6 extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  protected TextBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);
}
