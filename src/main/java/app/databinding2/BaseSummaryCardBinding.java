/*
 * Abstract holder for a summary card's text views, containers and footer divider. The subclass
 * constructor passes them in and they stay reachable as public final fields. No bindable variable
 * is declared, so nothing here is filled by a binding pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSummaryCardBinding extends ViewDataBinding {

    public final TextView titleText;
    public final LinearLayout detailsContainer;
    public final TextView valueText;
    public final LinearLayout actionContainer;
    public final View footerDivider;

    protected BaseSummaryCardBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
                                     LinearLayout detailsContainer, TextView valueText, LinearLayout actionContainer,
                                     View footerDivider) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.detailsContainer = detailsContainer;
        this.valueText = valueText;
        this.actionContainer = actionContainer;
        this.footerDivider = footerDivider;
    }
}
