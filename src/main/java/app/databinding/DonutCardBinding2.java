/*
 * Abstract base for a donut usage-card binding. It holds final references to the card's text
 * views, containers, icons and two DonutChart views, plus the bindable state that a concrete
 * subclass turns into view updates. The constructor only passes the binding component, root and
 * local field count to ViewDataBinding and stores the views. setDonutData and setHideData are left
 * to subclasses. setExpanded and setLoading here only store the value, so a subclass must override
 * them for a change to reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.usage.model.DonutData;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.chart.DonutChart;

public abstract class DonutCardBinding2 extends ViewDataBinding {
    public final TextView centerText;
    public final FrameLayout chartContainer;
    public final TextView footerText;
    public final ImageView iconView;
    public final LinearLayout legendContainer;
    public final DonutChart primaryChart;
    public final TextView percentText;
    public final DonutChart secondaryChart;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView remainingText;
    /**
     * Hidden until the screen shows it; opens the usage tooltip on the prepaid usage card.
     */
    public final ImageView manageButton;

    /**
     * Subclasses read these fields in their own executeBindings. Their setters are responsible for
     * marking the changes dirty.
     */
    @Bindable
    protected boolean hideData;
    @Bindable
    protected DonutData donutData;
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener textAttributes;

    /**
     * The parameters come in a different order from the field declarations, and callers must pass
     * the views in this constructor order.
     */
    protected DonutCardBinding2(final Object bindingComponent, 
                                final View root, 
                                final int localFieldCount, 
                                final TextView titleText, 
                                final TextView subtitleText,
                                final TextView remainingText,
                                final TextView footerText, 
                                final FrameLayout chartContainer, 
                                final LinearLayout legendContainer,
                                final ImageView iconView, 
                                final DonutChart primaryChart, 
                                final DonutChart secondaryChart, 
                                final TextView centerText, 
                                final TextView percentText,
                                final ImageView manageButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.remainingText = remainingText;
        this.footerText = footerText;
        this.chartContainer = chartContainer;
        this.legendContainer = legendContainer;
        this.iconView = iconView;
        this.primaryChart = primaryChart;
        this.secondaryChart = secondaryChart;
        this.centerText = centerText;
        this.percentText = percentText;
        this.manageButton = manageButton;
    }

    public abstract void setDonutData(DonutData donutData);

    /**
     * Returns the last value stored through setDonutData, or null if none has been set.
     */
    public DonutData getDonutData() {
        return donutData;
    }

    public abstract void setHideData(boolean hideData);

    @Bindable
    protected boolean expanded;

    /**
     * Plain store: it sets no dirty bit, sends no property notification and requests no rebind.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Bindable
    protected boolean loading;

    /**
     * Same as setExpanded: the value is stored but nothing is scheduled.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
