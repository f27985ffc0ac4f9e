/*
 * Abstract binding for a page with one fixed-ratio image and a bound content-page variable. The
 * page is set through an abstract setter and read back through a getter, which may return null.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.FixedRatioImageView;
import au.com.velnelor.portal.express.mobileapi.model.content.Page;

public abstract class PhotoPageBinding extends ViewDataBinding {
  public final FixedRatioImageView image;

  @Bindable
  protected Page page;

  protected PhotoPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedRatioImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setPage(Page page);

  @Nullable
  public Page getPage() {
    return page;
  }
}
