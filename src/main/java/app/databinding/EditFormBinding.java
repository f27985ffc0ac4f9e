/*
 * Abstract binding for an input form with an auto-complete search field, clear and submit buttons,
 * a progress spinner, a check box and a hint. It also holds bound busy, text, link-click listener
 * and input-type variables, all set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.myaccount.helpers.EditTextType;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.widgets.DelayedAutoCompleteTextView;

public abstract class EditFormBinding extends ViewDataBinding {
  public final Button clearButton;

  public final AppCompatCheckBox checkBox;

  public final TextView hintText;

  public final Button submitButton;

  public final DelayedAutoCompleteTextView searchField;

  public final ProgressBar spinner;

  /**
   * Primitive, so it reads false until set.
   */
  @Bindable
  protected boolean busy;

  @Bindable
  protected String text;

  /**
   * Its type is the text attribute adapter's link-click listener, and the setter takes that same
   * type.
   */
  @Bindable
  protected TextAttributeAdapter.OnLinkClickListener textStyle;

  @Bindable
  protected EditTextType inputType;

  /**
   * The views arrive in a different order from the field declarations and are assigned by name, so
   * a subclass must follow this parameter order.
   */
  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clearButton, Button submitButton, ProgressBar spinner, TextView hintText,
      AppCompatCheckBox checkBox, DelayedAutoCompleteTextView searchField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.submitButton = submitButton;
    this.spinner = spinner;
    this.hintText = hintText;
    this.checkBox = checkBox;
    this.searchField = searchField;
  }

  public abstract void setBusy(boolean busy);

  public abstract void setTextStyle(TextAttributeAdapter.OnLinkClickListener textStyle);

  public abstract void setText(String text);

  /**
   * The only getter in this class; it returns null until a subclass writes the field.
   */
  public String getText() {
    return text;
  }

  public abstract void setInputType(EditTextType inputType);
}
