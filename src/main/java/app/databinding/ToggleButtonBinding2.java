/*
 * Declares a binding with a message text, a button and a bindable enabled flag that a concrete
 * subclass sets and applies.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleButtonBinding2 extends ViewDataBinding {
  public final Button button;

  public final TextView message;

  /**
   * Boxed Boolean, so it may be null; getEnabled returns null until a subclass stores a value.
   */
  @Bindable
  protected Boolean mEnabled;

  protected ToggleButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.message = message;
  }

  public abstract void setEnabled(Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }
}
