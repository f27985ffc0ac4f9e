/*
 * Base binding that carries a drawable and a text string as bindable values for a layout with no
 * named views. A concrete subclass must implement both setters to move the values into its views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding4 extends ViewDataBinding {
  @Bindable
  protected Drawable drawable;

  @Bindable
  protected String text;

  protected IconTextBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDrawable(@Nullable Drawable drawable);

  public abstract void setText(@Nullable String text);
}
