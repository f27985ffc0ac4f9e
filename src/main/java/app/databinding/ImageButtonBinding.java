/*
 * Holds an image button layout for data binding: an action button, an icon view and a nested
 * RowBinding header. Four bindable variables carry a click listener and three int values for
 * color, icon and label. A subclass implements every setter and applies the values to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RowBinding headerLayout;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * A plain int, so it reads 0 until setColorRes is called; the same holds for iconRes and
   * labelRes.
   */
  @Bindable
  protected int colorRes;

  @Bindable
  protected int iconRes;

  @Bindable
  protected int labelRes;

  /**
   * iconView comes first in the parameters but second among the fields, so callers must follow the
   * parameter order.
   */
  protected ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, Button actionButton, RowBinding headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setColorRes(int colorRes);

  public abstract void setIconRes(int iconRes);

  public abstract void setLabelRes(int labelRes);
}
