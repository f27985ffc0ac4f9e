/*
 * Abstract data-binding holder for a usage chart: an animated path, a legend layout, usage and
 * limit labels, and a usage bar. It keeps one bindable plan-details variable, for which this class
 * declares no setter or getter, so the class only exposes the five views as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.chart.UsageBar;
import au.com.velnelor.express.views.view.AnimatedPath;

import UsageModels.PlanDetails;

public abstract class UsageChartBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected PlanDetails chartData;
    // views
    public final LinearLayout legendLayout;
    public final TextView usageLabel;
    public final AnimatedPath pathView;
    public final TextView limitLabel;
    public final UsageBar usageBar;

    /**
     * The path view comes first, then legend, usage label, limit label and bar. Callers must keep
     * this order, because every parameter type except the two labels is distinct, and the two
     * TextViews can be swapped silently.
     */
    protected UsageChartBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , au.com.velnelor.express.views.view.AnimatedPath pathView
        , android.widget.LinearLayout legendLayout
        , android.widget.TextView usageLabel
        , android.widget.TextView limitLabel
        , au.com.velnelor.express.views.chart.UsageBar usageBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pathView = pathView;
        this.legendLayout = legendLayout;
        this.usageLabel = usageLabel;
        this.limitLabel = limitLabel;
        this.usageBar = usageBar;
    }
}
