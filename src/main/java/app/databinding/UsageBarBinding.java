/*
 * Holds a usage bar row: a container layout, an included TitleValueBinding used as the chart
 * legend, and a UsageBar chart view. It has a bindable UsagePartition and a highlighted flag, both
 * set through abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UsageBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    /**
     * This is a nested binding, so the legend's own views are reached through chartLegend.
     */
    @NonNull
    public final TitleValueBinding chartLegend;
    @NonNull
    public final au.com.velnelor.express.views.chart.UsageBar usageBar;
  // variables
  @Bindable
  protected au.com.velnelor.express.moa.usage.model.UsagePartition usage;
  @Bindable
  protected boolean highlighted;

    protected UsageBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , TitleValueBinding chartLegend
        , au.com.velnelor.express.views.chart.UsageBar usageBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.chartLegend = chartLegend;
        this.usageBar = usageBar;
    }

  public abstract void setUsage(@Nullable au.com.velnelor.express.moa.usage.model.UsagePartition usage);

  public abstract void setHighlighted(boolean highlighted);

  /**
   * Returns the stored partition, null until assigned; unlike the setter, it carries no nullable
   * annotation.
   */
  public au.com.velnelor.express.moa.usage.model.UsagePartition getUsage() {
      return usage;
  }

}
