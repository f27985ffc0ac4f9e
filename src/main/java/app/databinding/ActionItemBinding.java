/*
 * Abstract binding base that stores one button view handed in by a subclass constructor and
 * declares a bindable listener target. It declares no setter or getter for that target.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import swipe.ActionListener;

public abstract class ActionItemBinding extends ViewDataBinding {
  public final Button actionButton;

  @Bindable
  protected ActionListener mTarget;

  protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
