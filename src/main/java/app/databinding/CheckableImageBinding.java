/*
 * Abstract binding for a layout with one ImageView, the icon, and a bindable checked flag kept in
 * mChecked, which starts false; setChecked is the only setter the subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableImageBinding extends ViewDataBinding {
  @Bindable
  protected boolean mChecked;

  @NonNull
  public final ImageView icon;

  protected CheckableImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setChecked(boolean Checked);
}
