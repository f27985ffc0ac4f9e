/*
 * Exposes the views of a card layout: a guideline, title and description text views, an icon image
 * and the enclosing CardView. Four bindable values sit beside them: subtitle text, title text,
 * drawable and description text. The constructor hands its first three arguments to
 * ViewDataBinding and stores each view as a final field.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding2 extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CardView cardView;

  @Bindable
  protected String mSubtitleText;

  @Bindable
  protected String mTitleText;

  @Bindable
  protected Drawable mDrawable;

  @Bindable
  protected String mDescriptionText;

  /**
   * Arguments after the local field count are assigned by position, so a caller must pass the
   * guideline, title, icon, text and card views in exactly this order, each non-null.
   */
  protected CardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView titleView, ImageView iconView, TextView textView,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.titleView = titleView;
    this.iconView = iconView;
    this.textView = textView;
    this.cardView = cardView;
  }

  public abstract void setSubtitle(@Nullable String subtitleText);

  public abstract void setTitle(@Nullable String titleText);

  public abstract void setIcon(@Nullable Drawable drawable);

  public abstract void setDescription(@Nullable String descriptionText);
}
