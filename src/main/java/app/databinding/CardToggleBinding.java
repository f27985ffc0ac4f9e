/*
 * Declares the abstract binding for a card holding a title, a description and a toggle switch,
 * fixing its four views in the constructor and leaving three bindable texts for a subclass to
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.ToggleSwitch;

public abstract class CardToggleBinding extends ViewDataBinding {

    public final CardView cardView;

    public final TextView descriptionView;

    public final TextView titleView;

    public final ToggleSwitch toggleSwitch;

    @Bindable
    protected String primaryText;

    @Bindable
    protected String secondaryText;

    @Bindable
    protected String tertiaryText;

    /**
     * Views arrive as card, title, switch, description, which is not field order, so subclasses
     * must pass them in exactly this order.
     */
    protected CardToggleBinding(Object component, View obj, int localBindingCount,
                                CardView cardView, TextView titleView, ToggleSwitch toggleSwitch, TextView descriptionView) {
        super(component, obj, localBindingCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.toggleSwitch = toggleSwitch;
        this.descriptionView = descriptionView;
    }

}
