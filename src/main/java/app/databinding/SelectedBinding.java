/*
 * Abstract binding base with only a bindable selected flag, set through the abstract setSelected.
 * This class declares no getter for it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SelectedBinding extends ViewDataBinding {
  @Bindable
  protected boolean mSelected;

  protected SelectedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelected(boolean selected);
}
