package au.com.velnelor.express.moa.recharge.creditcard;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;

/**
 * A recharge list screen that keeps the recharge the user picked and the texts shown for it.
 * Starting a recharge hands the pick to the host through notifyWindowAttached (the host pays for
 * it); asking for its details hands it over through notifyFragmentDetached (the host opens the
 * details page with the kept texts).
 */
public abstract class SelectedRechargeFragment<T extends ViewDataBinding> extends RechargeBaseAdapter<T> {

    private PrepaidRecharge selectedRecharge;
    private String rechargeTitle;
    private String rechargePrice;
    private String rechargeDescription;
    private String rechargeValidity;
    private boolean autoRechargeSelected;
    private boolean addOnSelected;

    public PrepaidRecharge getSelectedRecharge() {
        return selectedRecharge;
    }

    public void setSelectedRecharge(PrepaidRecharge selectedRecharge) {
        this.selectedRecharge = selectedRecharge;
    }

    public String getRechargeTitle() {
        return rechargeTitle;
    }

    public void setRechargeTitle(String rechargeTitle) {
        this.rechargeTitle = rechargeTitle;
    }

    public String getRechargePrice() {
        return rechargePrice;
    }

    public void setRechargePrice(String rechargePrice) {
        this.rechargePrice = rechargePrice;
    }

    public String getRechargeDescription() {
        return rechargeDescription;
    }

    public void setRechargeDescription(String rechargeDescription) {
        this.rechargeDescription = rechargeDescription;
    }

    public String getRechargeValidity() {
        return rechargeValidity;
    }

    public void setRechargeValidity(String rechargeValidity) {
        this.rechargeValidity = rechargeValidity;
    }

    public boolean isAutoRechargeSelected() {
        return autoRechargeSelected;
    }

    public void setAutoRechargeSelected(boolean autoRechargeSelected) {
        this.autoRechargeSelected = autoRechargeSelected;
    }

    public boolean isAddOnSelected() {
        return addOnSelected;
    }

    public void setAddOnSelected(boolean addOnSelected) {
        this.addOnSelected = addOnSelected;
    }

    /**
     * Picks the recharge and hands it to the host to pay for.
     */
    protected void startRecharge(PrepaidRecharge recharge) {
        selectedRecharge = recharge;
        notifyWindowAttached();
    }

    /**
     * Hands the picked recharge to the host to show its details.
     */
    protected void proceedWithSelection() {
        notifyFragmentDetached();
    }
}
