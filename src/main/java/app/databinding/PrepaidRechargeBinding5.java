/*
 * Binds a prepaid recharge confirmation. Three object values (PrepaidRecharge, PrepaidBalance,
 * AddOn) and four booleans are bound through abstract setters. Nine views are fixed at
 * construction, and three of them are nested bindings for included layouts. No getters are
 * declared, so the bound values are readable only from subclasses or this package.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.views.layouts.CardDetailsView;
import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

public abstract class PrepaidRechargeBinding5 extends ViewDataBinding {
  /**
   * Object fields are null and the four booleans are false until their setters run.
   */
  @Bindable
  protected PrepaidRecharge recharge;

  @Bindable
  protected PrepaidBalance balance;

  @Bindable
  protected boolean autoRenew;

  @Bindable
  protected AddOn addOn;

  @Bindable
  protected boolean selected;

  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean confirmed;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CardDetailsView cardDetails;

  /**
   * planSelector, header and summary are child bindings rather than views; reach their views
   * through each binding, for example header.getRoot().
   */
  @NonNull
  public final PrepaidBalanceBinding2 planSelector;

  @NonNull
  public final ImageContentView infoPanel;

  @NonNull
  public final StatusTextBinding2 header;

  @NonNull
  public final ItemStatusBinding summary;

  /**
   * Plain View with no narrower type, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * AppCompatCheckBox; it is exposed separately from the bound confirmed flag, and this class does
   * not link the two.
   */
  @NonNull
  public final AppCompatCheckBox termsCheckBox;

  /**
   * Arguments are stored in declaration order; the two Button arguments come first, so swapping
   * them would compile but bind each to the other's view.
   */
  protected PrepaidRechargeBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, CardDetailsView cardDetails,
      PrepaidBalanceBinding2 planSelector, ImageContentView infoPanel, StatusTextBinding2 header,
      ItemStatusBinding summary, View divider, AppCompatCheckBox termsCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.cardDetails = cardDetails;
    this.planSelector = planSelector;
    this.infoPanel = infoPanel;
    this.header = header;
    this.summary = summary;
    this.divider = divider;
    this.termsCheckBox = termsCheckBox;
  }

  public abstract void setRecharge(@Nullable PrepaidRecharge recharge);

  public abstract void setBalance(@Nullable PrepaidBalance balance);

  public abstract void setAutoRenew(boolean autoRenew);

  public abstract void setAddOn(@Nullable AddOn addOn);

  public abstract void setSelected(boolean selected);

  public abstract void setLoading(boolean loading);

  public abstract void setConfirmed(boolean confirmed);
}
