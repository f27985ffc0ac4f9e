/*
 * Abstract binding base that stores seven view references handed in by a subclass constructor. The
 * constructor takes them in the order container, title, details, price, icon, action button and
 * footer. It also declares two bindable model fields of the AddonInfo and UpgradeInfo types. It
 * declares no setters and no binding logic, so a subclass must assign the models and apply them to
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.UpgradeInfo;

public abstract class AddonUpgradeBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final TextView titleView;

  public final LinearLayout detailsLayout;

  public final TextView priceView;

  public final ImageView iconView;

  public final Button actionButton;

  public final LinearLayout footerLayout;

  /**
   * Both model fields are protected and have no getter or setter here, so only subclasses or code
   * in the same package can assign them.
   */
  @Bindable
  protected AddonInfo mAddon;

  @Bindable
  protected UpgradeInfo mUpgrade;

  protected AddonUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleView, LinearLayout detailsLayout, TextView priceView,
      ImageView iconView, Button actionButton, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.detailsLayout = detailsLayout;
    this.priceView = priceView;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
  }
}
