/*
 * Abstract binding for a bill summary layout. It holds final references to the layout's views and
 * to two nested bindings, and it declares the variables the layout binds. A subclass constructor
 * passes in the views. Each variable lives in a protected @Bindable field whose abstract setter a
 * concrete subclass must implement. Only a few of these variables have getters here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.moa.bill.BillHelper;
import au.com.velnelor.express.moa.bill.BillListAdapter;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ButtonLayout;
import au.com.velnelor.express.views.layouts.InfoBoxView;
import au.com.velnelor.portal.express.mobileapi.model.common.BillSummary;
import app.binding.ViewGroupBindings;

public abstract class BillSummaryBinding extends ViewDataBinding {

    /**
     * Public view references fixed at construction, so callers can use them directly without
     * looking them up.
     */
    public final LinearLayout container;
    public final FrameLayout contentFrame;
    public final LinearLayout headerLayout;
    public final LinearLayout adapterLayout;
    public final TextView labelView;
    public final LinearLayout detailsLayout;
    public final TextView valueView;
    public final LinearLayout actionsLayout;
    public final ButtonLayout buttonLayout;
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * Bindings for included layouts; their views are reached through these objects rather than
     * directly.
     */
    public final TwoTextStatusBinding statusBinding;
    public final InfoBoxView infoBox;
    public final RecyclerListBinding2 listBinding;
    public final ProgressBar progressBar;
    public final TextView messageView;
    /**
     * Stores each argument unchanged and forwards _localFieldCount to ViewDataBinding, which sizes
     * its table of observed fields from it.
     */
    protected BillSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, FrameLayout contentFrame, LinearLayout headerLayout, LinearLayout adapterLayout, TextView labelView, LinearLayout detailsLayout, TextView valueView, LinearLayout actionsLayout, ButtonLayout buttonLayout, Button primaryButton, Button secondaryButton, TwoTextStatusBinding statusBinding, InfoBoxView infoBox, RecyclerListBinding2 listBinding, ProgressBar progressBar, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentFrame = contentFrame;
        this.headerLayout = headerLayout;
        this.adapterLayout = adapterLayout;
        this.labelView = labelView;
        this.detailsLayout = detailsLayout;
        this.valueView = valueView;
        this.actionsLayout = actionsLayout;
        this.buttonLayout = buttonLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statusBinding = statusBinding;
        this.infoBox = infoBox;
        this.listBinding = listBinding;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

    public abstract void setAdapter(MenuAdapter adapter);
    @Bindable
    protected MenuAdapter adapter;

    public abstract void setContentDescription(String contentDescription);
    @Bindable
    protected String contentDescription;

    public abstract void setEnabled(boolean enabled);
    @Bindable
    protected boolean enabled;

    public abstract void setExpanded(boolean expanded);
    @Bindable
    protected boolean expanded;

    /**
     * Returns the stored flag, which stays false until a subclass setter assigns it, because
     * boolean fields start at false.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public abstract void setHasError(boolean hasError);
    @Bindable
    protected boolean hasError;

    public abstract void setLabel(String label);
    @Bindable
    protected String label;

    /**
     * billInfo and billSummary are separate inputs, a list adapter and a model object, and both
     * can be bound at the same time.
     */
    public abstract void setBillInfo(BillListAdapter billInfo);
    @Bindable
    protected BillListAdapter billInfo;

    public abstract void setBillSummary(BillSummary billSummary);
    @Bindable
    protected BillSummary billSummary;

    public abstract void setBillType(BillHelper.BillType billType);
    @Bindable
    protected BillHelper.BillType billType;

    public abstract void setShowDetails(boolean showDetails);
    @Bindable
    protected boolean showDetails;

    public abstract void setSubtitle(String subtitle);
    @Bindable
    protected String subtitle;

    public abstract void setItem(ViewGroupBindings.ItemClickListener item);
    @Bindable
    protected ViewGroupBindings.ItemClickListener item;

    public abstract void setTextStyle(TextAttributeAdapter.OnLinkClickListener textStyle);
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener textStyle;

    /**
     * Returns null until setBillSummary has stored a value; the getter for billType below behaves
     * the same way.
     */
    public BillSummary getBillSummary() {
        return billSummary;
    }

    public BillHelper.BillType getBillType() {
        return billType;
    }

}
