/*
 * Base binding for a layout with two number pickers. They are exposed as public final fields
 * assigned in the constructor, and the binding declares no bindable values.
 */
package app.binding2;

import android.view.View;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

public abstract class NumberPickersBinding extends ViewDataBinding {
  public final NumberPicker firstPicker;

  public final NumberPicker secondPicker;

  protected NumberPickersBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 NumberPicker firstPicker, NumberPicker secondPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
  }
}
