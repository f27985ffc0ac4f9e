/*
 * Abstract binding base for an activation steps screen. It holds twenty-nine final references and
 * one bindable flag, showTips. Two of the references are child bindings of included layouts
 * (headerBinding and esimTips), three are StepContentView rows and one is an InfoContentView. The
 * constructor stores each argument in the field of the same name and performs no lookup, so the
 * subclass must resolve every view and pass it in declared order. setShowTips is left to the
 * subclass, while getShowTips reads back the field that setter writes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import au.com.velnelor.express.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.InfoContentView;
import au.com.velnelor.express.views.layouts.StepContentView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class BaseActivationBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout, so its views are reached through this object.
     */
    @NonNull
    public final FixedRatioImageBinding headerBinding;

    /**
     * This is one of three StepContentView fields, alongside firstStep and secondStep.
     */
    @NonNull
    public final StepContentView thirdIcon;

    @NonNull
    public final StepContentView firstStep;

    @NonNull
    public final StepContentView secondStep;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final TextView buttonDone;

    /**
     * This is also the binding of an included layout.
     */
    @NonNull
    public final ImageTextBinding8 esimTips;

    @NonNull
    public final InfoContentView infoView;

    @NonNull
    public final TextView firstLineTopGuide;

    @NonNull
    public final TextView firstLineBottomGuide;

    @NonNull
    public final TextView firstNum;

    @NonNull
    public final TextView firstLineTop;

    @NonNull
    public final TextView secondIcon;

    @NonNull
    public final TextView secondNum;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView secondLayout;

    @NonNull
    public final TextView secondLineTopGuide;

    /**
     * Declared as a plain View, so callers get only View methods unless they cast; the same holds
     * for the five View fields after it.
     */
    @NonNull
    public final View firstIcon;

    @NonNull
    public final View firstLayout;

    @NonNull
    public final View firstLineBottom;

    @NonNull
    public final View secondLineTop;

    @NonNull
    public final View secondLineBottomGuide;

    @NonNull
    public final View thirdLineTop;

    /**
     * From here to the last field every type is TextView again.
     */
    @NonNull
    public final TextView secondLineBottom;

    @NonNull
    public final TextView orderText;

    @NonNull
    public final TextView mobileNumberText;

    @NonNull
    public final TextView prepaidPlanText;

    @NonNull
    public final TextView rechargeAmountText;

    /**
     * False until the subclass setter stores true.
     */
    @Bindable
    protected boolean showTips;

    /**
     * Every argument is stored unchanged in the field of the same name. Most arguments are
     * TextView or View, so swapping a same-typed pair compiles and silently binds the wrong view.
     */
    protected BaseActivationBinding(Object _bindingComponent, View _root, int _localFieldCount, FixedRatioImageBinding headerBinding, StepContentView thirdIcon, StepContentView firstStep, StepContentView secondStep, TextView thirdText, TextView captionView, TextView buttonDone, ImageTextBinding8 esimTips, InfoContentView infoView, TextView firstLineTopGuide, TextView firstLineBottomGuide, TextView firstNum, TextView firstLineTop, TextView secondIcon, TextView secondNum, TextView footerView, TextView secondLayout, TextView secondLineTopGuide, View firstIcon, View firstLayout, View firstLineBottom, View secondLineTop, View secondLineBottomGuide, View thirdLineTop, TextView secondLineBottom, TextView orderText, TextView mobileNumberText, TextView prepaidPlanText, TextView rechargeAmountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.thirdIcon = thirdIcon;
        this.firstStep = firstStep;
        this.secondStep = secondStep;
        this.thirdText = thirdText;
        this.captionView = captionView;
        this.buttonDone = buttonDone;
        this.esimTips = esimTips;
        this.infoView = infoView;
        this.firstLineTopGuide = firstLineTopGuide;
        this.firstLineBottomGuide = firstLineBottomGuide;
        this.firstNum = firstNum;
        this.firstLineTop = firstLineTop;
        this.secondIcon = secondIcon;
        this.secondNum = secondNum;
        this.footerView = footerView;
        this.secondLayout = secondLayout;
        this.secondLineTopGuide = secondLineTopGuide;
        this.firstIcon = firstIcon;
        this.firstLayout = firstLayout;
        this.firstLineBottom = firstLineBottom;
        this.secondLineTop = secondLineTop;
        this.secondLineBottomGuide = secondLineBottomGuide;
        this.thirdLineTop = thirdLineTop;
        this.secondLineBottom = secondLineBottom;
        this.orderText = orderText;
        this.mobileNumberText = mobileNumberText;
        this.prepaidPlanText = prepaidPlanText;
        this.rechargeAmountText = rechargeAmountText;
    }

    public abstract void setShowTips(boolean showTips);

    /**
     * Reads the field directly, so it returns the last value setShowTips stored, whether or not a
     * rebind has happened.
     */
    public boolean getShowTips() {
        return showTips;
    }
}
