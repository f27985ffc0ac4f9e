/*
 * Declares the abstract binding for a daily usage section. It holds a container LinearLayout with
 * title and subtitle TextViews, plus bindable state: a usage-details adapter, a summary, an
 * unlimited flag and a link-click listener. A subclass implements the four setters, and this class
 * only keeps the view references its constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.portal.express.mobileapi.model.bigdata.DailyDataUsageSummary;
import insights.DailyUsageAdapter;

public abstract class DailyUsageBinding extends ViewDataBinding {
  @Bindable
  protected DailyUsageAdapter mUsageDetails;

  @NonNull
  public final LinearLayout container;

  /**
   * Primitive boolean, so it reads false until setUnlimited assigns it.
   */
  @Bindable
  protected boolean mUnlimited;

  /**
   * Typed as TextAttributeAdapter's link-click listener rather than a plain view click listener.
   */
  @Bindable
  protected TextAttributeAdapter.OnLinkClickListener mUsageListener;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected DailyDataUsageSummary mSummary;

  protected DailyUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setUsageDetails(@Nullable DailyUsageAdapter UsageDetails);

  public abstract void setUnlimited(boolean Unlimited);

  public abstract void setUsageListener(@Nullable TextAttributeAdapter.OnLinkClickListener UsageListener);

  public abstract void setSummary(@Nullable DailyDataUsageSummary Summary);
}
