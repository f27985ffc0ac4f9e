/*
 * Exposes a large info screen: header and footer containers, title, subtitle, footer, badge,
 * counter and hint texts, an icon, an action button, an InfoContentView, a SingleTabGroup, a
 * ButtonLayout and a nested BadgeBinding named tabBar. Its bindable state is a set of strings
 * (labels, heading, caption, banner and price text), booleans (showHeader, showFooter, showBanner,
 * highlighted, selectable) and an ActionListener named period. Setters are abstract, and only
 * showHeader, showBanner and period have getters here.
 */
package app.databinding;

import androidx.databinding.Bindable;

import swipe.ActionListener;

public abstract class InfoScreenBinding extends androidx.databinding.ViewDataBinding {
  public final au.com.velnelor.express.views.layouts.InfoContentView infoView;

  public final au.com.velnelor.express.views.layouts.ButtonLayout buttonLayout;
  @Bindable
  protected String bannerText;
  @Bindable
  protected boolean showBanner;
  public final android.widget.LinearLayout headerContainer;

  public final android.widget.ImageView iconView;
  public final au.com.velnelor.express.views.widgets.SingleTabGroup tabGroup;

  public final android.widget.TextView footerText;
  @Bindable
  protected boolean highlighted;
  public final android.widget.TextView titleText;
  public final android.widget.Button actionButton;
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  /**
   * tabBar is a nested binding, so its views are reached as tabBar's own fields rather than as
   * views of this class.
   */
  public final BadgeBinding tabBar;
  public final android.widget.LinearLayout footerContainer;
  public final android.widget.TextView hintText;
  @Bindable
  protected String secondaryLabel;

  public final android.widget.TextView subtitleText;
  @Bindable
  protected boolean selectable;
  @Bindable
  protected String heading;
  @Bindable
  protected String tertiaryLabel;

  public final android.widget.TextView counterText;
  @Bindable
  protected boolean showFooter;
  @Bindable
  protected String primaryLabel;
  /**
   * period holds an ActionListener from the swipe package, not a time value, and getPeriod returns
   * it as stored.
   */
  @Bindable
  protected ActionListener period;
  @Bindable
  protected boolean showHeader;
  @Bindable
  protected String caption;
  @Bindable
  protected String priceText;

  public final android.widget.TextView badgeText;

  /**
   * There are fifteen positional view arguments. Their order (icon, action button, header
   * container, title, subtitle, footer container, footer, badge, content layout, counter, info
   * view, tabBar, tab group, button layout, hint) differs from the field order. Many of them are
   * TextViews, so a misplaced argument still compiles.
   */
  protected InfoScreenBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.ImageView iconView
    , android.widget.Button actionButton
    , android.widget.LinearLayout headerContainer
    , android.widget.TextView titleText
    , android.widget.TextView subtitleText
    , android.widget.LinearLayout footerContainer
    , android.widget.TextView footerText
    , android.widget.TextView badgeText
    , androidx.constraintlayout.widget.ConstraintLayout contentLayout
    , android.widget.TextView counterText
    , au.com.velnelor.express.views.layouts.InfoContentView infoView
    , BadgeBinding tabBar
    , au.com.velnelor.express.views.widgets.SingleTabGroup tabGroup
    , au.com.velnelor.express.views.layouts.ButtonLayout buttonLayout
    , android.widget.TextView hintText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;

    this.actionButton = actionButton;

    this.headerContainer = headerContainer;

    this.titleText = titleText;

    this.subtitleText = subtitleText;

    this.footerContainer = footerContainer;

    this.footerText = footerText;

    this.badgeText = badgeText;

    this.contentLayout = contentLayout;

    this.counterText = counterText;

    this.infoView = infoView;

    this.tabBar = tabBar;

    this.tabGroup = tabGroup;

    this.buttonLayout = buttonLayout;

    this.hintText = hintText;

  }

  /**
   * Reads the field directly; as a primitive it is false until set.
   */
  public boolean getShowHeader() {
    return this.showHeader;
  }

  public abstract void setPrimaryLabel(String primaryLabel);

  public abstract void setShowFooter(boolean showFooter);

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setSecondaryLabel(String secondaryLabel);

  public abstract void setSelectable(boolean selectable);

  public abstract void setHeading(String heading);

  public ActionListener getPeriod() {
    return this.period;
  }

  public abstract void setTertiaryLabel(String tertiaryLabel);

  public abstract void setShowHeader(boolean showHeader);

  public abstract void setPeriod(ActionListener period);

  /**
   * Works like getShowHeader: it returns the stored flag, which is false by default.
   */
  public boolean getShowBanner() {
    return this.showBanner;
  }
  public abstract void setShowBanner(boolean showBanner);

    public abstract void setCaption(java.lang.String caption);
}
