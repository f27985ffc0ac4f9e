package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextOrderViewModel;

/**
 * Base for the order screen: one order button, plus view model and price variables.
 */
public abstract class IntlTalkTextOrderBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button orderButton;
    // variables
    @Bindable
    protected IntlTalkTextOrderViewModel viewModel;
    /**
     * price is a boxed Float, so null is possible and is different from 0.
     */
    @Bindable
    protected Float price;

    protected IntlTalkTextOrderBinding2(Object bindingComponent, android.view.View root,
        int localFieldCount
        , android.widget.Button orderButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.orderButton = orderButton;
    }
    public abstract void setViewModel(@Nullable IntlTalkTextOrderViewModel intlTalkTextOrderViewModel);
    public abstract void setPrice(@Nullable Float Price);

    @Nullable
    public IntlTalkTextOrderViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public Float getPrice() {
        return price;
    }
}
