/*
 * Abstract binding for a status tile that exposes seventeen views, including four cards, three
 * image content views, a progress bar and a modem tile, and seven bindable inputs: loading,
 * connected, visible and enabled flags, a title, a subtitle and an icon resource.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.modem.view.ModemTileView;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.express.views.layouts.ImageContentView;

public abstract class TileStatusBinding extends ViewDataBinding {
  public final TextView descriptionView;

  public final TextView titleView;

  public final TextView statusText;

  public final Button actionButton;

  public final CardView cardOne;

  public final CardView cardTwo;

  public final CardView cardThree;

  public final CardView cardFour;

  public final ProgressBar progressBar;

  public final ImageView iconView;

  public final CoordinatorLayout coordinatorLayout;

  public final HeaderContentAppearanceView headerView;

  public final ImageContentView tertiaryImageView;

  public final ImageContentView primaryImageView;

  public final ImageContentView secondaryImageView;

  public final ModemTileView modemTile;

  public final RelativeLayout rootLayout;

  /**
   * The four boolean inputs default to false until their setters run.
   */
  @Bindable
  protected boolean mLoading;

  @Bindable
  protected boolean mConnected;

  @Bindable
  protected boolean mVisible;

  @Bindable
  protected boolean mEnabled;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  /**
   * Boxed Integer, so it can be null when no icon resource is set.
   */
  @Bindable
  protected Integer mIconRes;

  /**
   * Seventeen views are passed in an order unlike the field order; positional callers must match
   * this parameter list exactly, since several neighbouring parameters share a type and a swap
   * still compiles.
   */
  protected TileStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RelativeLayout rootLayout, HeaderContentAppearanceView headerView,
      ImageContentView primaryImageView, TextView descriptionView, Button actionButton,
      ProgressBar progressBar, CoordinatorLayout coordinatorLayout, TextView statusText,
      CardView cardOne, CardView cardTwo, CardView cardThree, CardView cardFour,
      ImageContentView secondaryImageView, ModemTileView modemTile, ImageView iconView,
      ImageContentView tertiaryImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.primaryImageView = primaryImageView;
    this.descriptionView = descriptionView;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.coordinatorLayout = coordinatorLayout;
    this.statusText = statusText;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.secondaryImageView = secondaryImageView;
    this.modemTile = modemTile;
    this.iconView = iconView;
    this.tertiaryImageView = tertiaryImageView;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setConnected(boolean connected);

  public abstract void setVisible(boolean visible);

  /**
   * The only getter here; it returns the stored visible flag, false before any call to setVisible.
   */
  public boolean getVisible() {
    return mVisible;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setEnabled(boolean enabled);

  /**
   * Takes the boxed resource id, so null can be passed as no icon.
   */
  public abstract void setIconRes(Integer iconRes);
}
