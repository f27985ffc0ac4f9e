/*
 * Exposes the title text, action button and button container of one layout as final fields,
 * assigned once in the constructor after the superclass receives the root view. The class holds no
 * bindable values, so nothing here changes after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout buttonContainer;

  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleText, LinearLayout buttonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.buttonContainer = buttonContainer;
  }
}
