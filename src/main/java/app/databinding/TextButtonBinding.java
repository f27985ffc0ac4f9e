/*
 * Abstract binding that only exposes a label TextView and a Button from its layout; it declares no
 * bindable variables, so callers use it for view access alone.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final Button button;

  protected TextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.button = button;
  }
}
