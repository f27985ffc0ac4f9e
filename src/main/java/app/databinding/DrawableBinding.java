/*
 * Holds a bindable label string and an icon Drawable, both null until a subclass's setter assigns
 * them; no getters are declared, so only subclasses can read them.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableBinding extends ViewDataBinding {
  @Bindable
  protected String mLabel;

  @Bindable
  protected Drawable mIcon;

  protected DrawableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setIcon(@Nullable Drawable icon);
}
