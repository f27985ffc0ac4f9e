/*
 * Abstract binding base that holds an action button, a title text view and a relative-layout
 * container. It also has a bindable visible flag that subclasses set through setVisible and
 * callers read through getVisible.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleActionBinding extends ViewDataBinding {
  public final Button actionButton;

  public final TextView titleView;

  @Bindable
  protected boolean mVisible;

  public final RelativeLayout container;

  protected ToggleActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleView, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.container = container;
  }

  public abstract void setVisible(boolean visible);

  /**
   * Returns the stored flag, which is false until a value is assigned.
   */
  public boolean getVisible() {
    return mVisible;
  }
}
