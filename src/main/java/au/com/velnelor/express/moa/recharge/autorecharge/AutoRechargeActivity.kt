package au.com.velnelor.express.moa.recharge.autorecharge

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.databinding.SingleTabBinding6
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.flex.manage.AutoRechargeCaller
import au.com.velnelor.express.moa.recharge.RechargeUtil
import au.com.velnelor.express.moa.recharge.creditcard.CreditCardRechargeViewModel
import au.com.velnelor.express.moa.recharge.creditcard.RechargeCaller
import au.com.velnelor.express.moa.recharge.creditcard.RechargeSelectionFragment
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance
import fragments.BaseDataViewActivity
import options.RechargeOptionsModel

/**
 * Hosts the auto-recharge screens. Started by RechargeLauncher with the prepaid balance, the
 * discount state, the caller and optionally the recharge to set up. With auto recharge already
 * set up, RECHARGE_AUTO opens its summary; otherwise a recharge is chosen (unless one was given)
 * and set up with the stored card when there is one, else with a new card.
 */
class AutoRechargeActivity :
    BaseDataViewActivity<RechargeOptionsModel, CreditCardRechargeViewModel, SingleTabBinding6>() {

    /** Set by the card screens when they open: which card the setup uses. */
    var autoRechargeCaller: AutoRechargeCaller? = null

    /** The flow the screens are in; they change it (edit or update the amount, set up again). */
    lateinit var rechargeCaller: RechargeCaller

    private lateinit var prepaidBalance: PrepaidBalance
    private var rechargeModel: RechargeModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepaidBalance = getExtra(DataView.Arg.FIRST) as PrepaidBalance
        rechargeCaller = getExtra(DataView.Arg.THIRD) as RechargeCaller
        loadOptions()
    }

    private fun loadOptions() {
        viewModel.loadRechargeOptions(
            prepaidBalance.productId,
            getExtra(DataView.Arg.SECOND) as RechargeUtil.RechargeDiscount?,
            prepaidBalance.serviceId,
            true,
            false,
            false,
            true
        )
    }

    override fun showData(data: RechargeOptionsModel?) {
        val model = data?.let { RechargeUtil.createRechargeModel(it, prepaidBalance) } ?: return
        rechargeModel = model
        val target = getExtra(DataView.Arg.FOURTH) as PrepaidRecharge?
        when {
            rechargeCaller == RechargeCaller.RECHARGE_AUTO &&
                AutoRechargeUtil.isAutoRechargeSetup(model.manageAutoRechargeResponse) ->
                show(AutoRechargeSummaryFragment.newInstance(model, false))
            target != null -> showCardScreen(model, target)
            else -> show(RechargeSelectionFragment.Builder(model, false).autoRecharge(true).build())
        }
    }

    /** A recharge chosen in the selection goes on to the card screen. */
    override fun onFragmentDetached(fragment: Fragment) {
        val model = rechargeModel
        val selected = (fragment as? RechargeSelectionFragment)?.selectedRecharge
        if (model != null && selected != null) {
            showCardScreen(model, selected)
        } else if (model != null && fragment is AutoRechargeSummaryFragment) {
            // set up again or change the amount: the recharge is chosen again
            show(RechargeSelectionFragment.Builder(model, false).autoRecharge(true).build())
        } else if (fragment is AbstractAutoRechargeFragment<*>) {
            // set up: its summary is shown as the back end now holds it
            rechargeCaller = RechargeCaller.RECHARGE_AUTO
            viewModel.reset()
            loadOptions()
        } else {
            super.onFragmentDetached(fragment)
        }
    }

    private fun showCardScreen(model: RechargeModel, recharge: PrepaidRecharge) {
        show(
            // either card: the amount is the chosen recharge's (as after changing the amount)
            if (AutoRechargeUtil.isAutoRechargeSetup(model.manageAutoRechargeResponse)) {
                StoredCardAutoRechargeFragment.newInstance(model, recharge, RechargeCaller.UPDATE_AMOUNT, null)
            } else {
                NewCardAutoRechargeFragment.newInstance(model, recharge, RechargeCaller.UPDATE_AMOUNT, null)
            }
        )
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, fragment.javaClass.name)
            .commit()
    }

    override fun getLayoutResId(): Int = R.layout.activity_recharge_selection

    override fun getDefaultMessage(): Int = R.string.title_auto_recharge
}
