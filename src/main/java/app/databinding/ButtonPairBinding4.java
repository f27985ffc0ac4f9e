/*
 * Keeps references to a primary button, a secondary button and an included label-text binding,
 * plus a bindable checked flag whose setter a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding4 extends ViewDataBinding {
  /**
   * This is the binding of an included layout, so that layout's views are reached through it.
   */
  public final LabelTextBinding actionPanel;

  public final Button primaryButton;

  public final Button secondaryButton;

  @Bindable
  protected boolean checked;

  protected ButtonPairBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, LabelTextBinding actionPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.actionPanel = actionPanel;
  }

  public abstract void setChecked(boolean Checked);
}
