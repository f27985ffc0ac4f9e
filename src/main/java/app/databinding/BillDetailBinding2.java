/*
 * Abstract data-binding base for a bill detail screen. It holds eighteen fixed view references,
 * including an included header binding and a RecyclerView for items. It also keeps bindable fields
 * for the bill type, the detail model, a service adapter, two breakdown adapters and three display
 * flags (showTotal, showDetails, expanded). All setters are abstract and left to an implementing
 * subclass, while the getters return the protected fields directly. The reference-type getters are
 * marked @Nullable because the fields start as null until a setter assigns them.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.bill.BillHelper;
import au.com.velnelor.express.moa.bill.details.BillDetailModel;
import au.com.velnelor.express.moa.bill.details.BillServiceAdapter;
import au.com.velnelor.express.moa.bill.details.BreakdownAdapter;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

public abstract class BillDetailBinding2 extends ViewDataBinding {

    @Bindable
    protected BillHelper.BillType billType;

    /**
     * The three boolean flags default to false until their setters run.
     */
    @Bindable
    protected boolean showTotal;

    @Bindable
    protected boolean showDetails;

    @Bindable
    protected BillDetailModel billDetail;

    @Bindable
    protected BillServiceAdapter chargeItem;

    /**
     * One annotation covers both adapters. Only secondaryGroup has a getter here; primaryGroup is
     * reachable only from subclasses.
     */
    @Bindable
    protected BreakdownAdapter primaryGroup, secondaryGroup;

    @Bindable
    protected boolean expanded;

    public final LabelValueAppearanceView labelValue;
    public final TextView dueDate;
    public final TextView amount;
    public final TextView title;
    public final TextView subtitle;
    public final TextView status;
    public final Button payButton;
    public final Button cancelButton;
    public final LinearLayout detailsContainer;
    public final RelativeLayout contentLayout;
    /**
     * The header is a nested binding rather than a view, so its own bindable values are set
     * through that binding.
     */
    public final TwoTextStatusBinding header;
    public final TextView footerText;
    public final LinearLayout footerContainer;
    public final RecyclerView itemList;
    public final TextView dateText;
    public final TextView customerText;
    public final TextView priceText;
    public final TextView noteText;

    /**
     * Views are matched by position alone. Many parameters share the TextView type, so swapping
     * two of them in a subclass call still compiles but wires the wrong views.
     */
    protected BillDetailBinding2(Object bindingComponent, View root, int localFieldCount,
            LabelValueAppearanceView labelValue, TextView dueDate, TextView amount,
            TextView title, TextView subtitle, TextView status, Button payButton, Button cancelButton,
            LinearLayout detailsContainer, RelativeLayout contentLayout,
            TwoTextStatusBinding header, TextView footerText, LinearLayout footerContainer,
            RecyclerView itemList, TextView dateText, TextView customerText, TextView priceText,
            TextView noteText) {
        super(bindingComponent, root, localFieldCount);
        this.labelValue = labelValue;
        this.dueDate = dueDate;
        this.amount = amount;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.payButton = payButton;
        this.cancelButton = cancelButton;
        this.detailsContainer = detailsContainer;
        this.contentLayout = contentLayout;
        this.header = header;
        this.footerText = footerText;
        this.footerContainer = footerContainer;
        this.itemList = itemList;
        this.dateText = dateText;
        this.customerText = customerText;
        this.priceText = priceText;
        this.noteText = noteText;
    }

    /**
     * The setter names map to fields as follows: setChargeItem assigns chargeItem, and
     * setPrimaryGroup or setSecondaryGroup assign the two breakdown adapters.
     */
    public abstract void setSecondaryGroup(BreakdownAdapter group);

    public abstract void setChargeItem(BillServiceAdapter service);

    public abstract void setBillDetail(BillDetailModel billDetail);

    public abstract void setShowTotal(boolean showTotal);

    public abstract void setShowDetails(boolean showDetails);

    public abstract void setPrimaryGroup(BreakdownAdapter group);

    public abstract void setExpanded(boolean expanded);

    public abstract void setBillType(BillHelper.BillType type);

    /**
     * Returns null until setSecondaryGroup has stored an adapter.
     */
    @Nullable
    public BreakdownAdapter getSecondaryGroup() {
        return secondaryGroup;
    }

    @Nullable
    public BillServiceAdapter getChargeItem() {
        return chargeItem;
    }

    @Nullable
    public BillDetailModel getBillDetail() {
        return billDetail;
    }

    public boolean getShowTotal() {
        return showTotal;
    }

    public boolean getShowDetails() {
        return showDetails;
    }

    public boolean getExpanded() {
        return expanded;
    }

    @Nullable
    public BillHelper.BillType getBillType() {
        return billType;
    }
}
