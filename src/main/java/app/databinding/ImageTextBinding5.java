/*
 * Holds a title text view and an icon image view with bindable subtitle, icon, visibility flag and
 * title. No accessors are declared, so the protected fields are reachable only from subclasses or
 * the same package. The constructor stores both views after passing its first three arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding5 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected boolean mVisible;

  @Bindable
  protected String mTitle;

  protected ImageTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
  }
}
