/*
 * Holds ten views of a contract cancellation layout and one ContractCancellationDetails variable.
 * A subclass finds the views, passes them to the constructor and implements setDetails, which
 * writes the protected details field that getDetails returns. Three of the references,
 * lineDivider1, lineDivider2 and textView27, are typed as plain View, so they expose no text
 * methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.portal.express.mobileapi.model.profile.ContractCancellationDetails;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class ContractCancellationBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText1;

    @NonNull
    public final TextView contractCancellationChargeView;

    @NonNull
    public final TextView remainingHandsetPayment;

    @NonNull
    public final TextView remainingHandsetPaymentView;

    @NonNull
    public final View lineDivider1;

    @NonNull
    public final View lineDivider2;

    @NonNull
    public final View textView27;

    @NonNull
    public final TextView textView66;

    @NonNull
    public final TextView textView67;

    @NonNull
    public final TextView totalCancellationChargeView;

    /**
     * This field is null until a subclass's setDetails stores a value.
     */
    @Bindable
    protected ContractCancellationDetails details;

    /**
     * The super call comes first, and then each view is stored as passed. Several parameters share
     * the TextView type, so a view passed in the wrong position still compiles but lands in the
     * wrong field.
     */
    protected ContractCancellationBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionText1, TextView contractCancellationChargeView, TextView remainingHandsetPayment, TextView remainingHandsetPaymentView, View lineDivider1, View lineDivider2, View textView27, TextView textView66, TextView textView67, TextView totalCancellationChargeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText1 = descriptionText1;
        this.contractCancellationChargeView = contractCancellationChargeView;
        this.remainingHandsetPayment = remainingHandsetPayment;
        this.remainingHandsetPaymentView = remainingHandsetPaymentView;
        this.lineDivider1 = lineDivider1;
        this.lineDivider2 = lineDivider2;
        this.textView27 = textView27;
        this.textView66 = textView66;
        this.textView67 = textView67;
        this.totalCancellationChargeView = totalCancellationChargeView;
    }

    /**
     * This is abstract, so the subclass decides how a new details value is stored and re-rendered.
     */
    public abstract void setDetails(@Nullable ContractCancellationDetails details);

    @Nullable
    public ContractCancellationDetails getDetails() {
        return details;
    }
}
