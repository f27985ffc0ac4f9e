/*
 * Abstract binding with one TextView label and a bindable checked flag, false until the abstract
 * setChecked is implemented and called.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding5 extends ViewDataBinding {
  @Bindable
  protected boolean checked;

  @NonNull
  public final TextView label;

  protected ToggleBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setChecked(boolean checked);
}
