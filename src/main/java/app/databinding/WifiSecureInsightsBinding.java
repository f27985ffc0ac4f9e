/*
 * Holds a security insights screen for data binding: title and subtitle texts plus three nested
 * bindings for the header, chart and footer. Bindable variables carry the InsightsResponse, a
 * ready flag, a retry count, and two adapter objects named scanState and wifiState. A subclass
 * implements the abstract setters, and the getters return insights, retry count, scan state and
 * readiness.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.entertainment.wifisecure.MaliciousActivityAdapter;
import au.com.velnelor.express.moa.entertainment.wifisecure.MaliciousEventsAdapter;
import au.com.velnelor.express.moa.entertainment.wifisecure.model.InsightsResponse;

public abstract class WifiSecureInsightsBinding extends ViewDataBinding {
  /**
   * These three are bindings rather than views, so their own views and variables are reached
   * through them.
   */
  @NonNull
  public final PagerBinding headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CardTitleBindingBase chartLayout;

  @NonNull
  public final WifiSecureBinding4 footerLayout;

  @Bindable
  protected InsightsResponse insights;

  @Bindable
  protected boolean ready;

  /**
   * An int that starts at 0 until setRetryCount runs.
   */
  @Bindable
  protected int retryCount;

  /**
   * Named a state, but typed as a MaliciousEventsAdapter, so the stored object can be handed
   * straight to a list.
   */
  @Bindable
  protected MaliciousEventsAdapter scanState;

  @Bindable
  protected MaliciousActivityAdapter wifiState;

  /**
   * chartLayout is a CardTitleBindingBase placed between the text views and the footer binding;
   * callers must follow this parameter order.
   */
  protected WifiSecureInsightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerBinding headerLayout, TextView titleText, TextView subtitleText, CardTitleBindingBase chartLayout,
      WifiSecureBinding4 footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.chartLayout = chartLayout;
    this.footerLayout = footerLayout;
  }

  public abstract void setInsights(@Nullable InsightsResponse insights);

  public abstract void setReady(boolean ready);

  public abstract void setRetryCount(int retryCount);

  public abstract void setScanState(@Nullable MaliciousEventsAdapter scanState);

  public InsightsResponse getInsights() {
    return this.insights;
  }

  public int getRetryCount() {
    return retryCount;
  }

  @Nullable
  public MaliciousEventsAdapter getScanState() {
    return scanState;
  }

  /**
   * Uses the isReady naming, while other getters in these bindings use a get prefix for booleans.
   */
  public boolean isReady() {
    return ready;
  }
}
