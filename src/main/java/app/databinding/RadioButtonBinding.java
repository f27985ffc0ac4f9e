/*
 * Wraps one RadioButton for data binding, with a bindable label string set through an abstract
 * setter and read back by getLabel.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RadioButtonBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  @Bindable
  protected String label;

  protected RadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setLabel(@Nullable String label);

  /**
   * Returns null until setLabel stores a value.
   */
  @Nullable
  public String getLabel() {
    return label;
  }
}
