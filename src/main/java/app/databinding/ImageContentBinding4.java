/*
 * Holds a background image, three ImageContentView items and a footer text, plus one bindable
 * compact flag with an abstract setter and a getter. The views are fixed at construction, and
 * compact is the only value the binding tracks.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ImageContentBinding4 extends androidx.databinding.ViewDataBinding {
  public final au.com.velnelor.express.views.layouts.ImageContentView firstItem;

  public final au.com.velnelor.express.views.layouts.ImageContentView secondItem;

  public final android.widget.TextView footerText;
  public final au.com.velnelor.express.views.layouts.ImageContentView thirdItem;
  public final android.widget.ImageView backgroundView;
  /**
   * Because compact is a primitive boolean, getCompact returns false until something stores
   * another value.
   */
  @Bindable
  protected boolean compact;

  /**
   * The background comes first in the argument list even though it is declared last among the
   * fields; the other four follow field order.
   */
  protected ImageContentBinding4(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.ImageView backgroundView
    , au.com.velnelor.express.views.layouts.ImageContentView firstItem
    , au.com.velnelor.express.views.layouts.ImageContentView secondItem
    , android.widget.TextView footerText
    , au.com.velnelor.express.views.layouts.ImageContentView thirdItem
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.backgroundView = backgroundView;

    this.firstItem = firstItem;

    this.secondItem = secondItem;

    this.footerText = footerText;

    this.thirdItem = thirdItem;

  }

  public abstract void setCompact(boolean compact);

  public boolean getCompact() {
    return compact;
  }
}
