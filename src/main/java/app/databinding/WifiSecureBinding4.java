/*
 * Binds a layout with two RecyclerViews and a nested footer binding to a MaliciousEventsAdapter, a
 * scanning flag, an InsightsResponse and a ready flag. The first three values change through
 * abstract setters left to a concrete subclass. setReady is concrete here, and its body only
 * assigns the field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.entertainment.wifisecure.MaliciousEventsAdapter;
import au.com.velnelor.express.moa.entertainment.wifisecure.model.InsightsResponse;

public abstract class WifiSecureBinding4 extends ViewDataBinding {
  @NonNull
  public final RecyclerView insightsList;

  @NonNull
  public final RecyclerView deviceList;

  /**
   * A nested binding, so the footer's own views and values are reached through it.
   */
  @NonNull
  public final WifiSecureBinding3 footer;

  @Bindable
  protected MaliciousEventsAdapter wifiSecureItem;

  @Bindable
  protected boolean scanning;

  @Bindable
  protected InsightsResponse insights;

  protected WifiSecureBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView insightsList, RecyclerView deviceList, WifiSecureBinding3 footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.insightsList = insightsList;
    this.deviceList = deviceList;
    this.footer = footer;
  }

  public abstract void setWifiSecureItem(@Nullable MaliciousEventsAdapter wifiSecureItem);

  public abstract void setScanning(boolean scanning);

  public abstract void setInsights(@Nullable InsightsResponse insights);

    @Bindable
    protected boolean ready;

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
