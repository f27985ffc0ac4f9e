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
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class BaseActivationBinding extends ViewDataBinding {
    @NonNull
    public final FixedRatioImageBinding firstStep;

    @NonNull
    public final StepContentView thirdIcon;

    @NonNull
    public final StepContentView secondStep;

    @NonNull
    public final StepContentView captionView;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView infoView;

    @NonNull
    public final TextView buttonDone;

    @NonNull
    public final ImageTextBinding8 footerView;

    @NonNull
    public final InfoContentView infoContentView;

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
    public final TextView textView;

    @NonNull
    public final TextView secondLayout;

    @NonNull
    public final TextView secondLineTopGuide;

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

    @NonNull
    public final TextView secondLineBottom;

    protected BaseActivationBinding(Object _bindingComponent, View _root, int _localFieldCount, FixedRatioImageBinding firstStep, StepContentView thirdIcon, StepContentView secondStep, StepContentView captionView, TextView thirdText, TextView infoView, TextView buttonDone, ImageTextBinding8 footerView, InfoContentView infoContentView, TextView firstLineTopGuide, TextView firstLineBottomGuide, TextView firstNum, TextView firstLineTop, TextView secondIcon, TextView secondNum, TextView textView, TextView secondLayout, TextView secondLineTopGuide, View firstIcon, View firstLayout, View firstLineBottom, View secondLineTop, View secondLineBottomGuide, View thirdLineTop, TextView secondLineBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstStep = firstStep;
        this.thirdIcon = thirdIcon;
        this.secondStep = secondStep;
        this.captionView = captionView;
        this.thirdText = thirdText;
        this.infoView = infoView;
        this.buttonDone = buttonDone;
        this.footerView = footerView;
        this.infoContentView = infoContentView;
        this.firstLineTopGuide = firstLineTopGuide;
        this.firstLineBottomGuide = firstLineBottomGuide;
        this.firstNum = firstNum;
        this.firstLineTop = firstLineTop;
        this.secondIcon = secondIcon;
        this.secondNum = secondNum;
        this.textView = textView;
        this.secondLayout = secondLayout;
        this.secondLineTopGuide = secondLineTopGuide;
        this.firstIcon = firstIcon;
        this.firstLayout = firstLayout;
        this.firstLineBottom = firstLineBottom;
        this.secondLineTop = secondLineTop;
        this.secondLineBottomGuide = secondLineBottomGuide;
        this.thirdLineTop = thirdLineTop;
        this.secondLineBottom = secondLineBottom;
    }

    public abstract void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner);

    public abstract void setShowTips(@Nullable boolean showTips);
}
