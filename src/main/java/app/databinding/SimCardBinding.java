/*
 * Abstract binding for a SIM card layout. It holds an action button, a CardDetailsView, several
 * text views, two dividers and a details layout, plus bindable enabled, simType, cardNumber and
 * expanded values. The constructor stores the ten views it is given and then looks up one more
 * view by id under the root. Subclasses implement the four setters, and the getters return the
 * protected fields unchanged.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import au.com.velnelor.express.moa.flex.FlexUtil.SimType;

public abstract class SimCardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final au.com.velnelor.express.views.layouts.CardDetailsView cardDetails;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.LinearLayout detailsLayout;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView footerView;
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final android.widget.TextView statusView;
    @NonNull
    public final android.widget.TextView hintView;

    /** The chosen plan's price, found by id in the inflated layout (fragment_activation_card_purchase). */
    public final android.widget.TextView planPriceText;
    // variables
    @Bindable
    protected boolean enabled;
    @Bindable
    protected SimType simType;
    @Bindable
    protected String cardNumber;
    @Bindable
    protected boolean expanded;

    /**
     * The ten views arrive in the fixed parameter order; the base call has to come first, as Java
     * requires.
     */
    protected SimCardBinding(Object bindingComponent, android.view.View root,
        int localFieldCount
        , android.widget.Button actionButton
        , au.com.velnelor.express.views.layouts.CardDetailsView cardDetails
        , android.widget.TextView titleView
        , android.widget.LinearLayout detailsLayout
        , android.widget.TextView subtitleView
        , android.widget.TextView footerView
        , android.view.View dividerTop
        , android.view.View dividerBottom
        , android.widget.TextView statusView
        , android.widget.TextView hintView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.cardDetails = cardDetails;
        this.titleView = titleView;
        this.detailsLayout = detailsLayout;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.statusView = statusView;
        this.hintView = hintView;
        // This view is not passed in but looked up under the root. findViewById returns null when
        // no view has that id, which is why this field carries no @NonNull.
        this.planPriceText = root.findViewById(R.id.plan_price_text);
    }
    /**
     * isEnabled and isExpanded read plain boolean fields, which are false until a subclass sets
     * them.
     */
    public abstract void setEnabled(boolean enabled);
    public boolean isEnabled() {
        return enabled;
    }
    public abstract void setSimType(@Nullable SimType simFlexUtilSimType);
    /**
     * simType and cardNumber are null until their setters assign them.
     */
    @Nullable
    public SimType getSimType() {
        return simType;
    }
    public abstract void setCardNumber(@Nullable String creditCardCardNumber);
    public abstract void setExpanded(boolean expanded);

    @Nullable
    public String getCardNumber() {
        return cardNumber;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
