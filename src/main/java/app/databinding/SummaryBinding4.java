/*
 * Base binding for the activation summary card. It holds ten views and five variables: the summary
 * model, an editable flag, a mobile number, a plan description and a flag for showing plan
 * details. The first three variables have abstract setters that the subclass implements. The last
 * two have concrete setters here that only store the value, and any rebind is left to the caller.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.activation.model.ActivationSummaryModel;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class SummaryBinding4 extends ViewDataBinding {
    /**
     * The card's button.
     */
    @NonNull
    public final Button button;

    /**
     * The image view used as the edit control.
     */
    @NonNull
    public final ImageView editView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    /**
     * The text view for the mobile number.
     */
    @NonNull
    public final TextView mobileNumberText;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView mobileHint;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * The layout holding the card's content.
     */
    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final TextView actionsView;

    /**
     * Null until setSummary is called.
     */
    @Bindable
    protected ActivationSummaryModel summary;

    /**
     * A primitive, so it starts as false until setEditable is called.
     */
    @Bindable
    protected boolean editable;

    /**
     * Null until setMobile is called.
     */
    @Bindable
    protected String mobile;

    @Bindable
    protected String planDescription;

    /**
     * A primitive, so plan details count as hidden until the flag is set to true.
     */
    @Bindable
    protected boolean showPlanDetails;

    /**
     * The arguments are assigned by position, and several share the TextView or ConstraintLayout
     * type. A swapped pair would still compile but would store the wrong view in a field.
     */
    protected SummaryBinding4(Object _bindingComponent, View _root, int _localFieldCount, Button button, ImageView editView, TextView textView, TextView textView2, TextView mobileNumberText, TextView textView3, TextView mobileHint, ConstraintLayout constraintLayout, ConstraintLayout contentView, TextView actionsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.editView = editView;
        this.textView = textView;
        this.textView2 = textView2;
        this.mobileNumberText = mobileNumberText;
        this.textView3 = textView3;
        this.mobileHint = mobileHint;
        this.constraintLayout = constraintLayout;
        this.contentView = contentView;
        this.actionsView = actionsView;
    }

    public abstract void setSummary(@Nullable ActivationSummaryModel Summary);

    public abstract void setEditable(boolean Editable);

    public abstract void setMobile(@Nullable String Mobile);

    /**
     * Returns the flag last stored through setEditable, or false if it was never set.
     */
    public boolean isEditable() {
        return editable;
    }

    @Nullable
    public String getPlanDescription() {
        return planDescription;
    }

    /**
     * Only stores the value. Unlike a data binding setter, it neither notifies observers nor
     * requests a rebind.
     */
    public void setPlanDescription(@Nullable String planDescription) {
        this.planDescription = planDescription;
    }

    public boolean getShowPlanDetails() {
        return showPlanDetails;
    }

    /**
     * Like setPlanDescription, it stores the flag and does nothing else.
     */
    public void setShowPlanDetails(boolean showPlanDetails) {
        this.showPlanDetails = showPlanDetails;
    }
}
