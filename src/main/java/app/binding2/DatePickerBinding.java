/*
 * Base binding for a layout holding a date picker and a button. It exposes both views as public
 * fields and declares no bindable values or setters.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.databinding.ViewDataBinding;

public abstract class DatePickerBinding extends ViewDataBinding {
  public final Button button;

  public final DatePicker datePicker;

  protected DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Button button, DatePicker datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.datePicker = datePicker;
  }
}
