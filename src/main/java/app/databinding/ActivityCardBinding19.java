/*
 * Abstract data-binding base for an activity card layout. It keeps fixed references to the card's
 * views (a timer, two donut charts, a container, the card and a label) and bindable fields for
 * title, enabled, visible, card status and a click listener. The setters are abstract and left to
 * an implementing subclass. Only title and enabled can be read back, and each getter returns the
 * protected field as it stands.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.views.chart.DonutChart;
import au.com.velnelor.express.views.layouts.ActivityCardView;
import au.com.velnelor.express.views.layouts.TimerLayout;

public abstract class ActivityCardBinding19 extends ViewDataBinding {

    public final TimerLayout timer;

    @Bindable
    protected String title;

    @Bindable
    protected boolean enabled;

    @Bindable
    protected boolean visible;

    @Bindable
    protected ActivityCardView.CardStatus cardStatus;

    /**
     * Despite its name, this holds the DebouncedClickListener passed to setStatus; the card's
     * state is kept separately in cardStatus.
     */
    @Bindable
    protected DebouncedClickListener status;

    public final DonutChart donutChart;
    public final ConstraintLayout container;
    public final DonutChart secondaryChart;
    public final ActivityCardView card;
    public final TextView label;

    /**
     * Passes bindingComponent, root and localFieldCount to ViewDataBinding unchanged, then stores
     * each view. The fields are final, so these views are fixed for the binding's lifetime.
     */
    protected ActivityCardBinding19(Object bindingComponent, View root, int localFieldCount,
            TimerLayout timer, DonutChart donutChart, ConstraintLayout container, DonutChart secondaryChart,
            ActivityCardView card, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.timer = timer;
        this.donutChart = donutChart;
        this.container = container;
        this.secondaryChart = secondaryChart;
        this.card = card;
        this.label = label;
    }

    /**
     * getTitle returns null until an implementation assigns the title field.
     */
    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    public abstract void setEnabled(boolean enabled);

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Neither visible nor cardStatus nor the listener has a getter here.
     */
    public abstract void setVisible(boolean visible);

    public abstract void setStatus(DebouncedClickListener listener);

    public abstract void setCardStatus(ActivityCardView.CardStatus status);

}
