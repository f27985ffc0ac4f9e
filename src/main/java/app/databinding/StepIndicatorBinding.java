/*
 * Base binding for a step indicator layout: a container holding six step images, plus two
 * variables, the indicator model and the current step number. The constructor stores the views it
 * is handed. The abstract setters leave it to the subclass to turn the two variables into what the
 * images show.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import au.com.velnelor.express.moa.setupguide.guide.StepIndicator;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class StepIndicatorBinding extends ViewDataBinding {
    /**
     * The layout holding the six step images.
     */
    @NonNull
    public final LinearLayout indicatorContainer;

    /**
     * Steps are numbered from 1, so imgStep1 through imgStep6 give six fixed positions.
     */
    @NonNull
    public final ImageView imgStep1;

    @NonNull
    public final ImageView imgStep2;

    @NonNull
    public final ImageView imgStep3;

    @NonNull
    public final ImageView imgStep4;

    @NonNull
    public final ImageView imgStep5;

    @NonNull
    public final ImageView imgStep6;

    /**
     * Null until setStepIndicator is called.
     */
    @Bindable
    protected StepIndicator stepIndicator;

    /**
     * A boxed Integer, so it can be null, meaning no step has been set; any code that reads it as
     * an int must check for null first.
     */
    @Bindable
    protected Integer stepNumber;

    /**
     * The image arguments must come in step order, because the fields are assigned by position.
     */
    protected StepIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout indicatorContainer, ImageView imgStep1, ImageView imgStep2, ImageView imgStep3, ImageView imgStep4, ImageView imgStep5, ImageView imgStep6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorContainer = indicatorContainer;
        this.imgStep1 = imgStep1;
        this.imgStep2 = imgStep2;
        this.imgStep3 = imgStep3;
        this.imgStep4 = imgStep4;
        this.imgStep5 = imgStep5;
        this.imgStep6 = imgStep6;
    }

    public abstract void setStepIndicator(@Nullable StepIndicator stepIndicator);

    /**
     * Takes a nullable Integer, so clearing the step number is allowed.
     */
    public abstract void setStepNumber(@Nullable Integer stepNumber);
}
