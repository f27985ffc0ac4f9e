/*
 * Holds a single action button for data binding, with no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding3 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  /**
   * Only stores the button for direct access by callers.
   */
  protected SingleButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
