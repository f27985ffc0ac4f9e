/*
 * Abstract binding with no view fields that holds an ItemClickListener and a ModemTypeAdapter as
 * bindable values; both have abstract setters for a subclass, both are null until set, and no
 * getters are declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings.ItemClickListener;
import setup.modem.ModemTypeAdapter;

public abstract class SelectionBinding2 extends ViewDataBinding {
  @Bindable
  protected ItemClickListener selected;

  /**
   * Typed as ModemTypeAdapter while named options; it is stored apart from selected, so either can
   * change alone.
   */
  @Bindable
  protected ModemTypeAdapter options;

  protected SelectionBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOptions(@Nullable ModemTypeAdapter options);

  public abstract void setSelected(@Nullable ItemClickListener selected);
}
