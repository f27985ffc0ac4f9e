/*
 * Binds a card recharge screen. Nine values are bound: a RechargeModel, five strings, a boxed
 * enabled flag and two booleans. Each has an abstract setter for a subclass and a concrete getter
 * that returns the stored field. Thirty-four views are fixed at construction, among them five
 * ImageContentView panels and nine rule views. header is the only view marked nullable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel;
import au.com.velnelor.express.views.layouts.ImageContentView;

public abstract class RechargeCardBinding extends ViewDataBinding {
  /**
   * Boxed Boolean, so null is a third state beside true and false; it is also the value before
   * setEnabled runs.
   */
  @Bindable
  protected Boolean enabled;

  @Bindable
  protected RechargeModel recharge;

  /**
   * cardNumber, expiry, cardHolder, amount and currency are plain strings, null until set, and
   * each getter returns exactly what was stored.
   */
  @Bindable
  protected String cardNumber;

  @Bindable
  protected String expiry;

  @Bindable
  protected String cardHolder;

  @Bindable
  protected String amount;

  @Bindable
  protected String currency;

  /**
   * saveCard and autoRenew are primitives, so they read false until set, and their getters never
   * return null.
   */
  @Bindable
  protected boolean saveCard;

  @Bindable
  protected boolean autoRenew;

  /**
   * Three buttons share the Button type, so only the constructor argument order keeps pay, cancel
   * and add card apart.
   */
  @NonNull
  public final Button payButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button addCardButton;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The only nullable view here, a nested BadgeBinding; check it for null before reaching into it.
   */
  @Nullable
  public final BadgeBinding header;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView footerText;

  /**
   * infoPanel, promoPanel, bannerPanel, detailPanel and helpPanel all share the ImageContentView
   * type, so they are told apart only by argument order.
   */
  @NonNull
  public final ImageContentView infoPanel;

  @NonNull
  public final ImageContentView promoPanel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageContentView bannerPanel;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageContentView detailPanel;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView legend;

  @NonNull
  public final ImageContentView helpPanel;

  /**
   * rule1 to rule9 are nine views; eight are plain View and rule6 alone is a TextView, so rule6 is
   * the only one that can take text without a cast.
   */
  @NonNull
  public final View rule1;

  @NonNull
  public final View rule2;

  @NonNull
  public final View rule3;

  @NonNull
  public final View rule4;

  @NonNull
  public final View rule5;

  @NonNull
  public final TextView rule6;

  @NonNull
  public final View rule7;

  @NonNull
  public final View rule8;

  @NonNull
  public final View rule9;

  /**
   * Thirty-four view arguments follow the three ViewDataBinding ones and are stored in declaration
   * order; many share a type, so a misordered call compiles but binds the wrong views.
   */
  protected RechargeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button payButton, Button cancelButton, Button addCardButton, ImageView cardIcon,
      TextView titleText, TextView subtitleText, BadgeBinding header, TextView amountText,
      TextView noteText, ImageView logo, ConstraintLayout summaryLayout, ImageView arrowIcon,
      TextView footerText, ImageContentView infoPanel, ImageContentView promoPanel,
      ConstraintLayout contentLayout, ImageContentView bannerPanel, TextView labelOne,
      TextView labelTwo, TextView labelThree, ConstraintLayout bottomLayout,
      ImageContentView detailPanel, TextView caption, TextView legend, ImageContentView helpPanel,
      View rule1, View rule2, View rule3, View rule4, View rule5, TextView rule6, View rule7, View rule8,
      View rule9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.cancelButton = cancelButton;
    this.addCardButton = addCardButton;
    this.cardIcon = cardIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // May receive null, as the @Nullable field allows; the other fields are @NonNull.
    this.header = header;
    this.amountText = amountText;
    this.noteText = noteText;
    this.logo = logo;
    this.summaryLayout = summaryLayout;
    this.arrowIcon = arrowIcon;
    this.footerText = footerText;
    this.infoPanel = infoPanel;
    this.promoPanel = promoPanel;
    this.contentLayout = contentLayout;
    this.bannerPanel = bannerPanel;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.bottomLayout = bottomLayout;
    this.detailPanel = detailPanel;
    this.caption = caption;
    this.legend = legend;
    this.helpPanel = helpPanel;
    this.rule1 = rule1;
    this.rule2 = rule2;
    this.rule3 = rule3;
    this.rule4 = rule4;
    this.rule5 = rule5;
    this.rule6 = rule6;
    this.rule7 = rule7;
    this.rule8 = rule8;
    this.rule9 = rule9;
  }

  public abstract void setRecharge(@Nullable RechargeModel recharge);

  public abstract void setCardNumber(@Nullable String cardNumber);

  public abstract void setExpiry(@Nullable String expiry);

  public abstract void setCardHolder(@Nullable String cardHolder);

  public abstract void setAmount(@Nullable String amount);

  public abstract void setCurrency(@Nullable String currency);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setSaveCard(boolean saveCard);

  public abstract void setAutoRenew(boolean autoRenew);

  /**
   * Returns the stored reference, null until setRecharge supplies one.
   */
  @Nullable
  public RechargeModel getRecharge() {
    return recharge;
  }

  @Nullable
  public String getCardNumber() {
    return cardNumber;
  }

  @Nullable
  public String getExpiry() {
    return expiry;
  }

  @Nullable
  public String getCardHolder() {
    return cardHolder;
  }

  @Nullable
  public String getAmount() {
    return amount;
  }

  @Nullable
  public String getCurrency() {
    return currency;
  }

  /**
   * Uses a get prefix rather than is, as getSaveCard also does; it returns false before any value
   * is set.
   */
  public boolean getAutoRenew() {
    return autoRenew;
  }

  /**
   * Can return null, so unboxing it directly, as in if (getEnabled()), throws when unset.
   */
  @Nullable
  public Boolean getEnabled() {
    return enabled;
  }

  public boolean getSaveCard() {
    return saveCard;
  }
}
