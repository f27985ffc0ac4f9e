/*
 * Holds the views of a button layout for data binding: an action button, a message text and the
 * ButtonLayout that contains them. It declares no bindable variables, so callers reach the views
 * directly through the final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ButtonLayout;

public abstract class ButtonLayoutBinding9 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ButtonLayout buttonLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Only stores the views; there is no bindable state to set here.
   */
  protected ButtonLayoutBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ButtonLayout buttonLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.buttonLayout = buttonLayout;
    this.messageText = messageText;
  }
}
