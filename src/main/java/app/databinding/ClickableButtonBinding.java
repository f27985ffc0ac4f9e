/*
 * Holds a single action button for data binding, with bindable variables for its click listener
 * and an enabled flag. A concrete subclass implements both setters and applies the values to the
 * button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected boolean enabled;

  protected ClickableButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  /**
   * Accepts null, so a caller can clear a listener set earlier.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setEnabled(boolean enabled);
}
