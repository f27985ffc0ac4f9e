/*
 * Holds a single radio button and the bindable text it shows. Subclasses implement setText, the
 * only setter this type offers for mText.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionBinding2 extends ViewDataBinding {
  public final RadioButton radioButton;

  @Bindable
  protected CharSequence mText;

  protected RadioOptionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setText(CharSequence text);
}
