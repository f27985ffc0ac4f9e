/*
 * Holds one button with bindable enabled and text values. Only text gets an abstract setter in
 * this class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding4 extends ViewDataBinding {
  public final Button button;

  @Bindable
  protected boolean enabled;

  @Bindable
  protected String text;

  protected SingleButtonBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setText(String Text);
}
