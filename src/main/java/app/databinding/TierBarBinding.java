/*
 * Holds the views of the tier bar layout and the bindable currentTier that a concrete subclass
 * binds to them. The subclass resolves the eight views (three tier texts, the overage and limit
 * texts, the container, the UsageBar and an image) and passes them to the constructor. The
 * constructor stores each one once in a public final field. localFieldCount goes straight to
 * ViewDataBinding. setCurrentTier is abstract, so the subclass decides how a UsageSummary2 reaches
 * these views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.moa.usage.model.UsageSummary2;
import au.com.velnelor.express.views.chart.UsageBar;
import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class TierBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView limitInfo;

    @NonNull
    public final TextView tierOverage;

    @NonNull
    public final TextView tierOne;

    @NonNull
    public final TextView tierTwo;

    @NonNull
    public final TextView tierThree;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final UsageBar tierBar;

    @NonNull
    public final ImageView imageView;

    @Bindable
    protected UsageSummary2 currentTier;

    /**
     * The views must be given in this parameter order: limit, overage, tiers one to three,
     * container, bar, image.
     */
    protected TierBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView limitInfo, TextView tierOverage, TextView tierOne, TextView tierTwo, TextView tierThree, ConstraintLayout container, UsageBar tierBar, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.limitInfo = limitInfo;
        this.tierOverage = tierOverage;
        this.tierOne = tierOne;
        this.tierTwo = tierTwo;
        this.tierThree = tierThree;
        this.container = container;
        this.tierBar = tierBar;
        this.imageView = imageView;
    }

    public abstract void setCurrentTier(@Nullable UsageSummary2 currentTier);
}
