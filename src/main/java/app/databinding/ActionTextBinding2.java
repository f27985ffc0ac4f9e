/*
 * Holds the views and bound variables for a layout with one action button and four text values. It
 * is an abstract data-binding base: a concrete subclass passes in the button and implements the
 * abstract setters.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionTextBinding2 extends ViewDataBinding {
  public final Button actionButton;

  @Bindable
  protected String hint;

  @Bindable
  protected String firstLabel;

  @Bindable
  protected String secondLabel;

  @Bindable
  protected String thirdLabel;

  protected ActionTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setHint(String hint);

  public abstract void setFirstLabel(String firstLabel);

  public abstract void setSecondLabel(String secondLabel);

  /**
   * The other three labels have abstract setters, but no setter is declared here for this one. It
   * is read here and can only be written by a subclass or by code in this package.
   */
  public String getThirdLabel() {
    return thirdLabel;
  }

  @Nullable
  public String getHint() {
    return hint;
  }

  @Nullable
  public String getFirstLabel() {
    return firstLabel;
  }

  @Nullable
  public String getSecondLabel() {
    return secondLabel;
  }
}
