/*
 * Declares the abstract binding for a rate row. The subclass implements setRate and
 * setClickListener, while getRate returns the stored item, which is null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.roaming.ratefinder.RoamXRateItem;

/**
 * Base binding for one rate row. It has icon, title, subtitle and divider views, plus a bindable
 * RoamXRateItem and click listener.
 */
public abstract class RateFinderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  protected RoamXRateItem mRate;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * divider is held as a plain View, so only View methods are available on it through this field.
   */
  @NonNull
  public final View divider;

  /**
   * The click listener has a setter but no getter in this class.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The four views are stored as given; callers pass them already located in the inflated row.
   */
  protected RateFinderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleView, TextView subtitleView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
  }

  public abstract void setRate(@Nullable RoamXRateItem Rate);

  public abstract void setClickListener(
      @Nullable android.view.View.OnClickListener ClickListener);

  @Nullable
  public RoamXRateItem getRate() {
    return mRate;
  }
}
