/*
 * Declares, as public final fields, the views of one layout, which a concrete subclass passes in
 * through the protected constructor, plus one bindable boolean, expanded. The constructor hands
 * the binding component, root view and local field count to ViewDataBinding and then stores each
 * view once. Nothing here reads or changes the views afterwards. The only behaviour left open is
 * setExpanded: a subclass implements it and decides how the flag reaches the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.views.layouts.HeaderContentView;
import au.com.velnelor.express.views.layouts.InfoContentView;
import au.com.velnelor.express.views.layouts.StepContentView;
import au.com.velnelor.express.views.widgets.FixedRatioImageView;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class ExpandableStepsBindingBase extends ViewDataBinding {
    /**
     * Each view field below is final and is assigned only in the constructor, so callers can keep
     * these references for the life of the binding.
     */
    @NonNull
    public final FixedRatioImageView fixedRatioImageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final HeaderContentView header;

    @NonNull
    public final TextView contentTop;

    @NonNull
    public final InfoContentView contentBottom;

    /**
     * firstStep, stepContentView and secondStep share the type StepContentView, so which view each
     * one holds depends only on the order in which the subclass passes them.
     */
    @NonNull
    public final StepContentView firstStep;

    @NonNull
    public final StepContentView stepContentView;

    @NonNull
    public final StepContentView secondStep;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    /**
     * view to view6 are typed only as View, so widget-specific calls on them need a cast.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    @NonNull
    public final View view6;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView orderNumberText;

    @NonNull
    public final TextView mobileNumberText;

    @NonNull
    public final TextView prepaidPlanText;

    @NonNull
    public final TextView rechargeAmountText;

    @NonNull
    public final Button doneButton;

    @Bindable
    protected boolean expanded;

    /**
     * The argument order must match the field order. Neighbouring parameters share a type
     * (TextView, StepContentView, View), so a swap still compiles but wires the wrong view to a
     * field.
     */
    protected ExpandableStepsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FixedRatioImageView fixedRatioImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, HeaderContentView header, TextView contentTop, InfoContentView contentBottom, StepContentView firstStep, StepContentView stepContentView, StepContentView secondStep, TextView textView6, TextView textView7, TextView textView8, TextView textView9, View view, View view2, View view3, View view4, View view5, View view6, TextView textView10, TextView orderNumberText, TextView mobileNumberText, TextView prepaidPlanText, TextView rechargeAmountText, Button doneButton) {
        // Java requires super to run first, so the root and local field count are registered
        // before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.fixedRatioImageView = fixedRatioImageView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.header = header;
        this.contentTop = contentTop;
        this.contentBottom = contentBottom;
        this.firstStep = firstStep;
        this.stepContentView = stepContentView;
        this.secondStep = secondStep;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.textView10 = textView10;
        this.orderNumberText = orderNumberText;
        this.mobileNumberText = mobileNumberText;
        this.prepaidPlanText = prepaidPlanText;
        this.rechargeAmountText = rechargeAmountText;
        this.doneButton = doneButton;
    }

    /**
     * Abstract: the concrete binding decides which dirty bit the flag sets and which views it
     * drives.
     */
    public abstract void setExpanded(boolean expanded);
}
