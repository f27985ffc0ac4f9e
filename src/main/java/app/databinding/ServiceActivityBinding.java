/*
 * Holds the views of a usage card: two activity card views, usage, percent and footer label and
 * value pairs, two donut charts, a constraint root and a nested status binding. Seven bindable
 * fields cover donut data, card status, card type, a click listener, a title, and visible and
 * loading flags. No setters or getters are declared, so only subclasses write these fields, and
 * callers set views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.moa.cards.CardType;
import au.com.velnelor.express.moa.usage.model.DonutData;
import au.com.velnelor.express.views.chart.DonutChart;
import au.com.velnelor.express.views.layouts.ActivityCardView;

public abstract class ServiceActivityBinding extends ViewDataBinding {
    public final ActivityCardView activityCard;

    public final TextView footerLabel;

    public final TextView footerValue;

    /**
     * A nested binding object, not a view; its own fields give access to the status views.
     */
    public final ActivityCardBinding20 statusView;

    public final ActivityCardView secondaryCard;

    public final TextView usageLabel;

    public final TextView usageValue;

    public final TextView percentLabel;

    public final TextView percentValue;

    public final ConstraintLayout root;

    public final DonutChart primaryChart;

    public final DonutChart secondaryChart;

    @Bindable
    protected DonutData mDonutData;

    @Bindable
    protected ActivityCardView.CardStatus mCardStatus;

    @Bindable
    protected CardType mCardType;

    /**
     * Typed as a debounced click listener; null until a subclass stores one.
     */
    @Bindable
    protected DebouncedClickListener mContentState;

    @Bindable
    protected String mTitle;

    @Bindable
    protected boolean mVisible;

    @Bindable
    protected boolean mLoading;

    /**
     * The argument order differs from the field declaration order, so callers must pass all twelve
     * views in exactly this sequence.
     */
    protected ServiceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView usageLabel, TextView usageValue, TextView percentLabel, TextView percentValue,
        ConstraintLayout root, DonutChart primaryChart, DonutChart secondaryChart,
        ActivityCardView activityCard, TextView footerLabel, TextView footerValue,
        ActivityCardBinding20 statusView, ActivityCardView secondaryCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.usageLabel = usageLabel;
        this.usageValue = usageValue;
        this.percentLabel = percentLabel;
        this.percentValue = percentValue;
        this.root = root;
        this.primaryChart = primaryChart;
        this.secondaryChart = secondaryChart;
        this.activityCard = activityCard;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
        this.statusView = statusView;
        this.secondaryCard = secondaryCard;
    }
}
