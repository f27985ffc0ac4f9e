/*
 * Holds the views of a card layout (a timer layout, two donut charts, a constraint layout, a card
 * view and a title text view) as final fields. It also holds three bindable values: a card status,
 * a subtitle string and a highlighted flag. Their setters are abstract, so a concrete subclass
 * stores each value and refreshes the views while callers use the view fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.chart.DonutChart;
import au.com.velnelor.express.views.layouts.ActivityCardView;
import au.com.velnelor.express.views.layouts.TimerLayout;

public abstract class ActivityCardBinding12 extends ViewDataBinding {
    @NonNull
    public final TimerLayout timer;
    @NonNull
    public final DonutChart usageChart;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final DonutChart secondaryChart;
    @NonNull
    public final ActivityCardView card;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected ActivityCardView.CardStatus status;
    @Bindable
    protected String subtitle;
    @Bindable
    protected boolean highlighted;

    protected ActivityCardBinding12(Object _bindingComponent, View _root, int _localFieldCount,
            TimerLayout timer, DonutChart usageChart, ConstraintLayout container,
            DonutChart secondaryChart, ActivityCardView card, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timer = timer;
        this.usageChart = usageChart;
        this.container = container;
        this.secondaryChart = secondaryChart;
        this.card = card;
        this.titleView = titleView;
    }

    public abstract void setSubtitleValue(@Nullable String subtitle);

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setStatus(@Nullable ActivityCardView.CardStatus status);
}
