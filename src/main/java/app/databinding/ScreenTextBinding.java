/*
 * Declares the abstract base for a screen-text binding. It holds five views of the layout, which a
 * subclass constructor passes in, and three bindable strings: message, subtitle and title.
 * Subclasses implement the setters and decide how a new value reaches the views. The getters here
 * return the stored fields, so a getter shows only what a subclass setter has assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ImageView iconView;

  @Bindable
  protected String message;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  protected ScreenTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, FrameLayout containerView, TextView subtitleView,
      LinearLayout bodyLayout, ImageView iconView) {
    // The local field count passes straight to ViewDataBinding, which sizes its observed-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.containerView = containerView;
    this.subtitleView = subtitleView;
    this.bodyLayout = bodyLayout;
    this.iconView = iconView;
  }

  public abstract void setMessage(@Nullable String message);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getMessage() {
    return message;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  @Nullable
  public String getTitle() {
    return title;
  }
}
