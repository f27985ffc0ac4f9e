/*
 * Abstract base for a usage display binding. It exposes a timer layout, two donut charts, used and
 * limit text views, a warning icon, a container and a divider. It also holds four bindable values:
 * a usage item, a loading flag, a label and an over-limit flag. Each value has an abstract setter
 * that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.usage.UsageInclusionAddonItem;
import au.com.velnelor.express.views.chart.DonutChart;
import au.com.velnelor.express.views.layouts.TimerLayout;

@SuppressWarnings("unchecked")
public abstract class UsageDonutBinding2 extends ViewDataBinding {
    @NonNull
    public final TimerLayout timer;
    @NonNull
    public final DonutChart chart;
    @NonNull
    public final TextView usedText;
    @NonNull
    public final TextView limitText;
    /**
     * Like the other bindable fields, this stays null or false until a subclass setter writes it.
     */
    @Bindable
    protected UsageInclusionAddonItem usage;
    @NonNull
    public final DonutChart secondaryChart;
    @NonNull
    public final ImageView warningIcon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View divider;
    @Bindable
    protected boolean loading;
    @Bindable
    protected String label;
    @Bindable
    protected boolean overLimit;

    protected UsageDonutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 TimerLayout timer, DonutChart chart, TextView usedText, TextView limitText, DonutChart secondaryChart, ImageView warningIcon, LinearLayout container, View divider) {
        // The views are assigned after super returns. All eight are final, so each must be passed
        // in by the subclass constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.timer = timer;
        this.chart = chart;
        this.usedText = usedText;
        this.limitText = limitText;
        this.secondaryChart = secondaryChart;
        this.warningIcon = warningIcon;
        this.container = container;
        this.divider = divider;
    }
    public abstract void setUsage(@Nullable UsageInclusionAddonItem usage);

    public abstract void setLoading(boolean loading);

    public abstract void setLabel(@Nullable String label);

    public abstract void setOverLimit(boolean overLimit);
}
