/*
 * Holds a button and a check box from an inflated layout, plus two bindable strings, firstText and
 * secondText, whose abstract setters a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonCheckBoxBinding extends ViewDataBinding {
  public final Button button;

  public final AppCompatCheckBox checkBox;

  @Bindable
  protected String firstText;

  @Bindable
  protected String secondText;

  /**
   * The views arrive already located in the root, so this constructor only keeps them.
   */
  protected ButtonCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, AppCompatCheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.checkBox = checkBox;
  }

  public abstract void setFirstText(String FirstText);

  public abstract void setSecondText(String SecondText);
}
