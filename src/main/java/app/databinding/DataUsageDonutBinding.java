/*
 * Holds the views of a data-usage donut card (a container, a DonutChart and three text views) and
 * five bindable inputs. The inputs are a legend adapter, an item click listener, a usage summary,
 * a title and a link-click listener. The constructor just stores the views; applying the inputs
 * belongs to abstract setters that a concrete subclass implements. donutTitle has no setter
 * declared here, unlike the other four.
 */
package app.databinding;

import app.binding.ViewGroupBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.chart.DonutChart;
import au.com.velnelor.portal.express.mobileapi.model.bigdata.CategoryDataUsageSummary;
import insights.InsightsCategoryAdapter;

public abstract class DataUsageDonutBinding extends ViewDataBinding {

    @Bindable
    protected InsightsCategoryAdapter donutLegend;

    /**
     * Holds an ItemClickListener, and its setter below takes the same type.
     */
    @Bindable
    protected ViewGroupBindings.ItemClickListener donutSeries;

    @Bindable
    protected CategoryDataUsageSummary usageSummary;

    @Bindable
    protected String donutTitle;

    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener donutFormatter;

    public final LinearLayout container;

    public final DonutChart chart;

    public final TextView titleView;

    public final TextView summaryView;

    public final TextView footerView;

    protected DataUsageDonutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, DonutChart chart, TextView titleView, TextView summaryView,
            TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.chart = chart;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.footerView = footerView;
    }

    public abstract void setDonutLegend(InsightsCategoryAdapter donutLegend);

    public abstract void setDonutSeries(ViewGroupBindings.ItemClickListener donutSeries);

    public abstract void setDonutFormatter(TextAttributeAdapter.OnLinkClickListener donutFormatter);

    public abstract void setUsageSummary(CategoryDataUsageSummary usageSummary);

}
