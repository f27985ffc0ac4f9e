/*
 * Binds a Wi-Fi security panel: a MaliciousActivityAdapter, a label string and a connected flag
 * are the bound values, and a container with a DonutChart is fixed at construction. Each value has
 * an abstract setter for a subclass and a getter that returns the field as stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.entertainment.wifisecure.MaliciousActivityAdapter;
import au.com.velnelor.express.views.chart.DonutChart;

public abstract class WifiSecureBinding2 extends ViewDataBinding {
  /**
   * Named device but typed as MaliciousActivityAdapter; it is null until setDevice runs.
   */
  @Bindable
  protected MaliciousActivityAdapter device;

  @Bindable
  protected String label;

  @Bindable
  protected boolean connected;

  @NonNull
  public final LinearLayout container;

  /**
   * DonutChart is a custom chart view, kept at its own type for direct calls.
   */
  @NonNull
  public final DonutChart chart;

  protected WifiSecureBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, DonutChart chart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.chart = chart;
  }

  public abstract void setDevice(@Nullable MaliciousActivityAdapter device);

  public abstract void setConnected(boolean connected);

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public MaliciousActivityAdapter getDevice() {
    return device;
  }

  /**
   * Uses a get prefix for a boolean; it returns false before setConnected is called.
   */
  public boolean getConnected() {
    return connected;
  }

  @Nullable
  public String getLabel() {
    return label;
  }
}
