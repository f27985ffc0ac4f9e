/*
 * Holds the views of the main payments screen and one bindable PaymentsMainViewModel. The views
 * are a logo, an arrow, two titles, a ConstraintLayout and four included ImageContentBinding2
 * cards. The cards are nested bindings rather than plain views. The view model's setter is
 * abstract, for a concrete subclass; getViewModel returns the stored field, which is null until
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.subscription.payments.PaymentsMainViewModel;

public abstract class PaymentsMainBinding extends ViewDataBinding {

    @Bindable
    protected PaymentsMainViewModel viewModel;

    public final ImageView logo;

    /**
     * Included layouts are stored as their own binding objects, so callers reach a card's views
     * through firstCard and the other card fields.
     */
    public final ImageContentBinding2 firstCard;

    public final TextView firstTitle;

    public final ImageContentBinding2 secondCard;

    public final TextView secondTitle;

    public final ConstraintLayout container;

    public final ImageContentBinding2 thirdCard;

    public final ImageContentBinding2 fourthCard;

    public final ImageView arrow;

    protected PaymentsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView logo, ImageContentBinding2 firstCard,
                                  TextView firstTitle, ImageContentBinding2 secondCard,
                                  TextView secondTitle, ConstraintLayout container, ImageContentBinding2 thirdCard,
                                  ImageContentBinding2 fourthCard, ImageView arrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.firstCard = firstCard;
        this.firstTitle = firstTitle;
        this.secondCard = secondCard;
        this.secondTitle = secondTitle;
        this.container = container;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.arrow = arrow;
    }

    public abstract void setViewModel(PaymentsMainViewModel viewModel);

    public PaymentsMainViewModel getViewModel() { return viewModel; }
}
