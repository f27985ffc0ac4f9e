/*
 * Keeps a button and the bindable label string. The constructor stores the button after handing
 * its first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base class that adds a label property to a bindable button instance.
 */
public abstract class LabeledButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @Bindable
  protected String mLabel;

  protected LabeledButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setLabel(@Nullable String label);

  /**
   * Returns mLabel as stored, which is null until something assigns it.
   */
  public String getLabel() {
    return this.mLabel;
  }
}
