/*
 * Abstract binding for a donut chart layout. It holds two DonutChart views, four AnimatedPath
 * views, five text views, a divider and three container layouts, with two bindable values: an
 * animated flag and a DonutData. The constructor only stores the views handed to it. Subclasses
 * implement setAnimated and decide how the values reach the views.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import au.com.velnelor.express.moa.usage.model.DonutData;

public abstract class DonutChartBinding5 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.FrameLayout chartContainer;
    @NonNull
    public final android.widget.LinearLayout legendLayout;
    @NonNull
    public final android.widget.RelativeLayout centerLayout;
    /**
     * usedChart and remainderChart are two distinct DonutChart views, each stored separately.
     */
    @NonNull
    public final au.com.velnelor.express.views.chart.DonutChart usedChart;
    @NonNull
    public final au.com.velnelor.express.views.chart.DonutChart remainderChart;
    /**
     * The four paths and five text views are told apart only by position, so a subclass must pass
     * them in exactly the parameter order of the constructor.
     */
    @NonNull
    public final au.com.velnelor.express.views.view.AnimatedPath pathOne;
    @NonNull
    public final au.com.velnelor.express.views.view.AnimatedPath pathTwo;
    @NonNull
    public final au.com.velnelor.express.views.view.AnimatedPath pathThree;
    @NonNull
    public final au.com.velnelor.express.views.view.AnimatedPath pathFour;
    @NonNull
    public final android.widget.TextView textOne;
    @NonNull
    public final android.widget.TextView textTwo;
    @NonNull
    public final android.widget.TextView textThree;
    @NonNull
    public final android.widget.TextView textFour;
    @NonNull
    public final android.widget.TextView textFive;
    // variables
    @Bindable
    protected boolean animated;
    /**
     * donutData starts null; being bindable, it can be named in property change notifications.
     */
    @Bindable
    protected DonutData donutData;

    protected DonutChartBinding5(Object bindingComponent, android.view.View root,
        int localFieldCount
        , android.view.View dividerView
        , android.widget.FrameLayout chartContainer
        , android.widget.LinearLayout legendLayout
        , android.widget.RelativeLayout centerLayout
        , au.com.velnelor.express.views.chart.DonutChart usedChart
        , au.com.velnelor.express.views.chart.DonutChart remainderChart
        , au.com.velnelor.express.views.view.AnimatedPath pathOne
        , au.com.velnelor.express.views.view.AnimatedPath pathTwo
        , au.com.velnelor.express.views.view.AnimatedPath pathThree
        , au.com.velnelor.express.views.view.AnimatedPath pathFour
        , android.widget.TextView textOne
        , android.widget.TextView textTwo
        , android.widget.TextView textThree
        , android.widget.TextView textFour
        , android.widget.TextView textFive
        ) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.chartContainer = chartContainer;
        this.legendLayout = legendLayout;
        this.centerLayout = centerLayout;
        this.usedChart = usedChart;
        this.remainderChart = remainderChart;
        this.pathOne = pathOne;
        this.pathTwo = pathTwo;
        this.pathThree = pathThree;
        this.pathFour = pathFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }
    /**
     * Implemented by a subclass; the protected animated field is false until then.
     */
    public abstract void setAnimated(boolean animated);
}
