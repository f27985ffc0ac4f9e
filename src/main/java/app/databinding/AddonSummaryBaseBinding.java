/*
 * Abstract binding base for the data add-on summary screen, and it gets its views in two ways.
 * Seven arrive as constructor arguments from the subclass. Seven more are looked up by id under
 * the root view once the super constructor has run. All fourteen fields are final, so each stays
 * fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import au.com.velnelor.express.general.util.AppUtils;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class AddonSummaryBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout addonsSummaryAction;

    @NonNull
    public final android.widget.Button addonsSummaryHeader;

    @NonNull
    public final android.widget.TextView payableAmountText;

    @NonNull
    public final android.widget.LinearLayout addonsSummaryPayableNet;

    @NonNull
    public final android.widget.TextView addonPriceText;

    @NonNull
    public final android.widget.LinearLayout subTotalLayout;

    @NonNull
    public final android.widget.TextView subtotalText;

    /**
     * Not a constructor parameter: this field and the six after it are set from lookups on the
     * root inside the constructor.
     */
    @NonNull
    public final android.widget.LinearLayout usageLayout;

    @NonNull
    public final android.widget.LinearLayout summaryLayout;

    @NonNull
    public final android.widget.LinearLayout changeDataAddonContainer;

    @NonNull
    public final android.widget.TextView backButton;

    @NonNull
    public final android.widget.Button addDataAddon;

    @NonNull
    public final android.widget.TextView viewHistory;

    @NonNull
    public final android.widget.TextView changeDataAddon;

    /**
     * The subclass supplies only the first seven views, in this order; the constructor itself
     * derives the other seven from _root.
     */
    protected AddonSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout addonsSummaryAction, android.widget.Button addonsSummaryHeader, android.widget.TextView payableAmountText, android.widget.LinearLayout addonsSummaryPayableNet, android.widget.TextView addonPriceText, android.widget.LinearLayout subTotalLayout, android.widget.TextView subtotalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addonsSummaryAction = addonsSummaryAction;
        this.addonsSummaryHeader = addonsSummaryHeader;
        this.payableAmountText = payableAmountText;
        this.addonsSummaryPayableNet = addonsSummaryPayableNet;
        this.addonPriceText = addonPriceText;
        this.subTotalLayout = subTotalLayout;
        this.subtotalText = subtotalText;
        // Views of the data add-on summary screen, found by id in the inflated layout.
        this.usageLayout = _root.findViewById(R.id.usageLayout);
        // findViewById is generic, so each result is cast to the field's declared type. A view of
        // a different class under that id makes the assignment throw ClassCastException.
        this.summaryLayout = _root.findViewById(R.id.summaryLayout);
        this.changeDataAddonContainer = _root.findViewById(R.id.changeDataAddonContainer);
        this.backButton = _root.findViewById(R.id.backButton);
        this.addDataAddon = _root.findViewById(R.id.addDataAddon);
        this.viewHistory = _root.findViewById(R.id.viewHistory);
        this.changeDataAddon = _root.findViewById(R.id.changeDataAddon);
    }
}
