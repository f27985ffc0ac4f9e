/*
 * Carries one bindable enabled flag for a layout with no view fields; setEnabled is abstract, and
 * getEnabled returns the stored primitive, which is false until assigned.
 */
package app.databinding;

import androidx.databinding.Bindable;

public abstract class ToggleFlagBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected boolean enabled;

  protected ToggleFlagBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public boolean getEnabled() {
    return this.enabled;
  }
  public abstract void setEnabled(boolean enabled);

}
