/*
 * Holds an overlay view and three image views (start, center and end), plus one bindable Drawable
 * for each of the three positions.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableIconsBinding extends ViewDataBinding {
  @NonNull
  public final View overlay;
  @NonNull
  public final ImageView startImage;
  @NonNull
  public final ImageView centerImage;
  @NonNull
  public final ImageView endImage;
  /**
   * All three drawables start null and have no setters or getters in this class, so only
   * subclasses can assign or read them.
   */
  @Bindable
  protected Drawable startDrawable;
  @Bindable
  protected Drawable centerDrawable;
  @Bindable
  protected Drawable endDrawable;

  protected DrawableIconsBinding(Object _bindingComponent, View _root, int _localFieldCount, View overlay, ImageView startImage, ImageView centerImage, ImageView endImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.startImage = startImage;
    this.centerImage = centerImage;
    this.endImage = endImage;
  }

}
