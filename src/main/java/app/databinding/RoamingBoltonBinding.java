/*
 * Binding base for a roaming bolt-on summary with a title text and four label-value views, driven
 * by a title and a RoamingBoltonDetail. Both setters are abstract and there are no getters, so the
 * subclass decides how the detail is spread across the four label views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.LabelValueView;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonDetail;

public abstract class RoamingBoltonBinding extends ViewDataBinding {
    public final TextView titleText;

    public final LabelValueView firstLabel;

    public final LabelValueView secondLabel;

    public final LabelValueView thirdLabel;

    public final LabelValueView fourthLabel;

    @Bindable
    protected String title;
    @Bindable
    protected RoamingBoltonDetail roamingBoltonDetail;

    /**
     * The four label-value views are stored first to fourth, matching the constructor's parameter
     * order.
     */
    protected RoamingBoltonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, LabelValueView firstLabel, LabelValueView secondLabel, LabelValueView thirdLabel, LabelValueView fourthLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    public abstract void setTitle(String title);

    public abstract void setRoamingBoltonDetail(RoamingBoltonDetail roamingBoltonDetail);
}
