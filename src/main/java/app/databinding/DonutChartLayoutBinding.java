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
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class DonutChartLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View primaryContainer;

    @NonNull
    public final FrameLayout labelsContainer;

    @NonNull
    public final LinearLayout percentageContainer;

    @NonNull
    public final RelativeLayout innerLabelsContainer;

    @NonNull
    public final DonutChart secondaryContainer;

    @NonNull
    public final DonutChart detailsContainer;

    @NonNull
    public final AnimatedPath accent;

    @NonNull
    public final AnimatedPath animatedPath;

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
    public final TextView textView;

    @NonNull
    public final TextView secondDonutChart;

    protected DonutChartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View primaryContainer, FrameLayout labelsContainer, LinearLayout percentageContainer, RelativeLayout innerLabelsContainer, DonutChart secondaryContainer, DonutChart detailsContainer, AnimatedPath accent, AnimatedPath animatedPath, AnimatedPath secondPercentageContainer, AnimatedPath percentageText, TextView innerLabelTextPrimary, TextView innerLabelTextSecondary, TextView innerLabelTextTitle, TextView textView, TextView secondDonutChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryContainer = primaryContainer;
        this.labelsContainer = labelsContainer;
        this.percentageContainer = percentageContainer;
        this.innerLabelsContainer = innerLabelsContainer;
        this.secondaryContainer = secondaryContainer;
        this.detailsContainer = detailsContainer;
        this.accent = accent;
        this.animatedPath = animatedPath;
        this.secondPercentageContainer = secondPercentageContainer;
        this.percentageText = percentageText;
        this.innerLabelTextPrimary = innerLabelTextPrimary;
        this.innerLabelTextSecondary = innerLabelTextSecondary;
        this.innerLabelTextTitle = innerLabelTextTitle;
        this.textView = textView;
        this.secondDonutChart = secondDonutChart;
    }

    public abstract void setAnimated(@Nullable boolean animated);
}
