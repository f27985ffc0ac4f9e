/*
 * Holds fifteen views of a donut chart layout and two variables, animated and donutData. A
 * subclass finds the views, passes them to the constructor in one fixed order, and implements
 * setAnimated and setDonutData to store the variables. Each field's type comes from the
 * constructor: primaryContainer holds a DonutChart, percentageText and secondPercentageContainer
 * hold AnimatedPath views, and detailsContainer and secondDonutChart hold TextViews.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import au.com.velnelor.express.R;
import au.com.velnelor.express.moa.usage.model.DonutData;
import au.com.velnelor.express.views.chart.DonutChart;
import au.com.velnelor.express.views.view.AnimatedPath;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class DonutChartLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View accentView;

    @NonNull
    public final FrameLayout labelsContainer;

    @NonNull
    public final LinearLayout percentageContainer;

    @NonNull
    public final RelativeLayout innerLabelsContainer;

    /**
     * Two DonutChart views are held, donutChart and primaryContainer, and their constructor
     * positions decide which is which.
     */
    @NonNull
    public final DonutChart donutChart;

    @NonNull
    public final DonutChart primaryContainer;

    /**
     * Four AnimatedPath views follow in the constructor, in this order: accent,
     * secondaryContainer, secondPercentageContainer and percentageText.
     */
    @NonNull
    public final AnimatedPath accent;

    @NonNull
    public final AnimatedPath secondaryContainer;

    @NonNull
    public final AnimatedPath secondPercentageContainer;

    @NonNull
    public final AnimatedPath percentageText;

    @NonNull
    public final TextView innerLabelTextPrimary;

    @NonNull
    public final TextView innerLabelTextSecondary;

    @NonNull
    public final TextView innerLabelTextTitle;

    @NonNull
    public final TextView detailsContainer;

    @NonNull
    public final TextView secondDonutChart;

    /**
     * This is a primitive, so it is false until setAnimated runs; donutData is null until it is
     * set.
     */
    @Bindable
    protected boolean animated;

    @Bindable
    protected DonutData donutData;

    /**
     * The super call comes first, and then the fifteen views are stored in parameter order. Many
     * parameters share a type, so a swapped argument still compiles, and the subclass call must
     * match this order exactly.
     */
    protected DonutChartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View accentView, FrameLayout labelsContainer, LinearLayout percentageContainer, RelativeLayout innerLabelsContainer, DonutChart donutChart, DonutChart primaryContainer, AnimatedPath accent, AnimatedPath secondaryContainer, AnimatedPath secondPercentageContainer, AnimatedPath percentageText, TextView innerLabelTextPrimary, TextView innerLabelTextSecondary, TextView innerLabelTextTitle, TextView detailsContainer, TextView secondDonutChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accentView = accentView;
        this.labelsContainer = labelsContainer;
        this.percentageContainer = percentageContainer;
        this.innerLabelsContainer = innerLabelsContainer;
        this.donutChart = donutChart;
        this.primaryContainer = primaryContainer;
        this.accent = accent;
        this.secondaryContainer = secondaryContainer;
        this.secondPercentageContainer = secondPercentageContainer;
        this.percentageText = percentageText;
        this.innerLabelTextPrimary = innerLabelTextPrimary;
        this.innerLabelTextSecondary = innerLabelTextSecondary;
        this.innerLabelTextTitle = innerLabelTextTitle;
        this.detailsContainer = detailsContainer;
        this.secondDonutChart = secondDonutChart;
    }

    /**
     * Both setters are abstract, so whether a change causes a rebind is up to the subclass.
     */
    public abstract void setAnimated(boolean animated);

    public abstract void setDonutData(@Nullable DonutData DonutData);
}
