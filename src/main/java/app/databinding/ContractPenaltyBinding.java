/*
 * Binds a contract penalty card with many display switches. A ContractPenalty, four strings, eight
 * booleans and a click listener are the bound values. Twelve views, including three
 * LabelValueAppearanceView rows and a ButtonLayout, are fixed at construction. Twelve abstract
 * setters let a subclass push values in, but note and penaltyApplied have none. Reading back is
 * limited to getPenalty and isPenaltyApplied.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ButtonLayout;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.profile.ContractPenalty;

public abstract class ContractPenaltyBinding extends ViewDataBinding {
  /**
   * Null until setPenalty stores one; getPenalty returns it as stored.
   */
  @Bindable
  protected ContractPenalty penalty;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String amount;

  /**
   * The boolean flags start as false. showFooter, showDetails, enabled, expanded, highlighted,
   * dismissable and checked each have an abstract setter; penaltyApplied does not.
   */
  @Bindable
  protected boolean showFooter;

  @Bindable
  protected boolean showDetails;

  /**
   * No setter or getter is declared for note, so only a subclass or code in this package can give
   * it a value.
   */
  @Bindable
  protected String note;

  @Bindable
  protected boolean enabled;

  @Bindable
  protected boolean expanded;

  @Bindable
  protected boolean highlighted;

  /**
   * Held separately from actionButton; nothing in this class attaches it to a view, which is left
   * to the subclass.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected boolean dismissable;

  @Bindable
  protected boolean checked;

  @Bindable
  protected boolean penaltyApplied;

  /**
   * ButtonLayout is a custom layout type, kept with its own type so its methods need no cast.
   */
  @NonNull
  public final ButtonLayout buttonLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final CardView card;

  /**
   * Three views share the LabelValueAppearanceView type and differ only by field, so the
   * constructor argument order decides which is which.
   */
  @NonNull
  public final LabelValueAppearanceView firstAppearance;

  @NonNull
  public final RelativeLayout row;

  @NonNull
  public final LabelValueAppearanceView secondAppearance;

  @NonNull
  public final LabelValueAppearanceView thirdAppearance;

  @NonNull
  public final TextView footerText;

  /**
   * Twelve view arguments are stored in declaration order; swapping two of the same type, such as
   * the three TextViews, would compile but bind the wrong views.
   */
  protected ContractPenaltyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonLayout buttonLayout, LinearLayout container, Button actionButton, ImageView statusIcon,
      TextView labelText, TextView valueText, CardView card,
      LabelValueAppearanceView firstAppearance, RelativeLayout row,
      LabelValueAppearanceView secondAppearance, LabelValueAppearanceView thirdAppearance,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.container = container;
    this.actionButton = actionButton;
    this.statusIcon = statusIcon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.card = card;
    this.firstAppearance = firstAppearance;
    this.row = row;
    this.secondAppearance = secondAppearance;
    this.thirdAppearance = thirdAppearance;
    this.footerText = footerText;
  }

  public abstract void setPenalty(@Nullable ContractPenalty penalty);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setAmount(@Nullable String amount);

  public abstract void setShowFooter(boolean showFooter);

  public abstract void setShowDetails(boolean showDetails);

  public abstract void setEnabled(boolean enabled);

  public abstract void setExpanded(boolean expanded);

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setDismissable(boolean dismissable);

  public abstract void setChecked(boolean checked);

  /**
   * Returns false unless a subclass or code in this package writes penaltyApplied, since no setter
   * for it is declared.
   */
  public boolean isPenaltyApplied() {
    return this.penaltyApplied;
  }

  @Nullable
  public ContractPenalty getPenalty() {
    return penalty;
  }
}
