/*
 * Abstract binding for a page image, made of a FixedRatioImageView and an overlay ImageView, with
 * a bindable Page and visible flag. Subclasses implement setPage and setVisible, and the
 * constructor just keeps the two view references it is handed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.FixedRatioImageView;
import au.com.velnelor.portal.express.mobileapi.model.content.Page;

public abstract class PageImageBinding extends ViewDataBinding {
  @Bindable
  protected Page mPage;

  @NonNull
  public final FixedRatioImageView image;

  @NonNull
  public final ImageView imageOverlay;

  /**
   * Primitive boolean, so it is false until setVisible runs.
   */
  @Bindable
  protected boolean mVisible;

  protected PageImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedRatioImageView image, ImageView imageOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageOverlay = imageOverlay;
  }

  public abstract void setPage(@Nullable Page Page);

  public abstract void setVisible(boolean Visible);
}
