/*
 * Offers one prepaid add-on on an activity card. onViewCreated subscribes to usage updates, and
 * each update stores the balance and asks the view model for recharge options. showData then
 * builds a RechargeModel from the options and that balance. It picks the first add-on, publishes
 * AddOnVisibility and sets the card's status, title and subtitle. A tap on the card starts the
 * recharge for that add-on, and onCancelled re-requests usage, which runs the same cycle again.
 */
package au.com.velnelor.express.gomo.addon

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.moa.cards.BaseActivityCardFragment
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.flex.plan.FlexPlanViewModel
import au.com.velnelor.express.moa.recharge.RechargeUtil
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller
import au.com.velnelor.express.moa.recharge.creditcard.RechargePaymentActions
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.layouts.ActivityCardView
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import app.databinding.ActivityCardBinding2
import java.io.Serializable
import options.RechargeOptionsModel
import au.com.velnelor.express.moa.R

class AddOnActivityCardFragment : BaseActivityCardFragment<RechargeOptionsModel?, FlexPlanViewModel, ActivityCardBinding2>(), RechargePaymentActions {

    /**
     * Assigned only in showData once a model is built, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var rechargeModel: RechargeModel;
    override var caller: RechargeCaller = RechargeCaller.RECHARGE_USER;
    override lateinit var rechargeCrimsonModel: RechargeCrimsonModel;
    /**
     * Latest balance from UsageManager. showData does nothing until it is set, and its ids feed
     * requestRechargeOptions.
     */
    private var balance: PrepaidBalance? = null;
    /**
     * First add-on of the current model. Null means there is nothing to offer, and card taps are
     * then ignored.
     */
    private var prepaidRecharge: PrepaidRecharge? = null;

    override fun getLayoutResId(): Int {
        return R.layout.card_add_on;
    }

    override fun getTitleResId(): Int {
        return 2131953500;
    }

    override fun applyCardStatus(cardStatus: ActivityCardView.CardStatus) {
        super.applyCardStatus(cardStatus);
        binding.setCardStatus(cardStatus);
    }

    override fun showData(data: RechargeOptionsModel?) {
        super.showData(data);
        // If data, the balance or the built model is null, nothing changes, so the card keeps its
        // previous status and visibility.
        if (data != null) {
            val currentBalance = balance
            if (currentBalance != null) {
                val model = RechargeUtil.createRechargeModel(data, currentBalance)
                if (model != null) {
                    rechargeModel = model;
                    // Only the first add-on is offered. An empty list gives null and takes the
                    // error branch.
                    prepaidRecharge = rechargeModel.addonList.firstOrNull();

                    if (prepaidRecharge == null) {
                        // LiveData.setValue publishes synchronously and must run on the main
                        // thread.
                        AddOnVisibility.getState().setValue(false);
                        applyCardStatus(ActivityCardView.CardStatus.ERROR);
                    } else {
                        AddOnVisibility.getState().setValue(true);
                        applyCardStatus(ActivityCardView.CardStatus.SUCCESS);
                        // The assertions hold because prepaidRecharge was just checked and is
                        // written only on this path.
                        binding.setTitle(prepaidRecharge!!.recharge.getName());
                        binding.setSubtitle(prepaidRecharge!!.recharge.getCaption());
                    }
                }
            }
        }
    }

    private fun requestRechargeOptions() {
        // The product and service ids come from the latest balance and are passed as null when no
        // balance has arrived yet.
        viewModel.reset();
        viewModel.loadRechargeOptions(balance?.getProductId(), RechargeUtil.RechargeDiscount.UNKNOWN, balance?.getServiceId(), true, false, false, true);
    }

    private fun onRechargeClicked(view: View) {
        val recharge = prepaidRecharge
        if (recharge != null) {
            val activity = baseActivity
            if (activity != null) {
                // The tap needs both an add-on and a host activity; otherwise it does nothing.
                onRechargeSelected(activity, recharge);
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        // Each usage update carries the prepaid balance the add-on options are loaded for
        UsageManager.observeUsage(this.getViewLifecycleOwner(), { it: Serializable ->
            balance = it as PrepaidBalance
            requestRechargeOptions()
        }, { onError(it.second) });
        binding.cardLayout.setOnClickListener { view1 -> this.onRechargeClicked(view1) };
    }

    public override fun onCancelled() {
        // Re-requesting usage for the current service triggers the observer in onViewCreated,
        // which reloads the recharge options.
        UsageManager.requestUsage(Service.getServiceId());
    }

}
