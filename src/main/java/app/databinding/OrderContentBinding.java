/*
 * Holds two ImageContentView images and two text views, plus a bindable OrderModel, an expanded
 * flag, a heading and a visibility flag. The constructor forwards binding component, root and
 * local field count to ViewDataBinding and stores the four views. Each bindable field has an
 * abstract setter for a concrete subclass and a getter that returns the field as stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.tmo.models.OrderModel;
import au.com.velnelor.express.views.layouts.ImageContentView;

public abstract class OrderContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageContentView primaryImage;

  @NonNull
  public final ImageContentView secondaryImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @Bindable
  protected OrderModel mOrder;

  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected String mHeading;

  @Bindable
  protected boolean mVisible;

  protected OrderContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageContentView primaryImage, ImageContentView secondaryImage, TextView primaryText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setOrder(@Nullable OrderModel order);

  public abstract void setExpanded(boolean expanded);

  public abstract void setHeading(@Nullable String heading);

  public abstract void setVisible(boolean visible);

  /**
   * The getters read the protected fields directly, so order and heading are null and both flags
   * false until assigned.
   */
  @Nullable
  public OrderModel getOrder() {
    return mOrder;
  }

  public boolean getExpanded() {
    return mExpanded;
  }

  @Nullable
  public String getHeading() {
    return mHeading;
  }

  public boolean getVisible() {
    return mVisible;
  }
}
