/*
 * Abstract data-binding base for a prepaid recharge layout. It keeps final references to the
 * submit button, the progress frame, the amount, label and fee text views, the option and detail
 * rows, and a divider. It also holds two included bindings, ItemListBinding and BadgeBinding.
 * Seven bindable values (visible, label, recharge, selected, amount, enabled, loading) are stored
 * by abstract setters that a subclass implements, and the getters read them back.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;

public abstract class PrepaidRechargeBinding6 extends ViewDataBinding {
    public final Button submitButton;
    public final LinearLayout optionsRow;
    public final FrameLayout progressFrame;
    public final LinearLayout detailsRow;
    public final TextView amountView;
    public final TextView labelView;
    public final TextView feeView;
    /**
     * cardEntry and bannerView are nested bindings rather than plain views, so their own variables
     * are set through those binding objects.
     */
    public final ItemListBinding cardEntry;
    public final BadgeBinding bannerView;
    public final View dividerView;
    /**
     * The boolean fields default to false and the others to null, so the getters report those
     * defaults until a subclass setter stores a value.
     */
    @Bindable
    protected boolean visible;
    @Bindable
    protected String label;
    @Bindable
    protected PrepaidRecharge recharge;
    @Bindable
    protected boolean selected;
    @Bindable
    protected String amount;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected boolean loading;

    protected PrepaidRechargeBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , LinearLayout optionsRow
        , FrameLayout progressFrame
        , LinearLayout detailsRow
        , TextView amountView
        , TextView labelView
        , TextView feeView
        , ItemListBinding cardEntry
        , BadgeBinding bannerView
        , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.optionsRow = optionsRow;
        this.progressFrame = progressFrame;
        this.detailsRow = detailsRow;
        this.amountView = amountView;
        this.labelView = labelView;
        this.feeView = feeView;
        this.cardEntry = cardEntry;
        this.bannerView = bannerView;
        this.dividerView = dividerView;
    }
    /**
     * The getters mix prefixes (isVisible, but getEnabled, getSelected and getLoading), so callers
     * must use the exact names declared here.
     */
    public String getAmount() { return amount; }
    public boolean isVisible() { return visible; }
    public PrepaidRecharge getRecharge() { return recharge; }
    public abstract void setAmount(String Amount);
    public abstract void setLabel(String Label);
    public abstract void setSelected(boolean Selected);
    public abstract void setRecharge(PrepaidRecharge Recharge);
    public abstract void setLoading(boolean Loading);
    public abstract void setVisible(boolean Visible);
    public abstract void setEnabled(boolean Enabled);

    public boolean getEnabled() {
        return enabled;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getLoading() {
        return loading;
    }
}
