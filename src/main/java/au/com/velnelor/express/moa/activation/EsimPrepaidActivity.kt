/*
 * Hosts the prepaid eSIM navigation flow and chooses its start screen and arguments from the
 * EsimPrepaidObject in the FIRST argument. New prepaid customers start at the pay screen of the
 * complete order flow, and existing customers start at the prepaid plan list. onBackPressed
 * finishes with result 104 from either eSIM error screen instead of navigating back.
 */
package au.com.velnelor.express.moa.activation

import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.ui.UiMarker
import au.com.velnelor.express.moa.onboarding.esim.EsimCompleteOrderFragmentArgs
import au.com.velnelor.express.moa.onboarding.esim.EsimErrorFragment
import au.com.velnelor.express.moa.onboarding.esim.EsimPlanListFragmentArgs
import au.com.velnelor.express.moa.onboarding.esim.EsimPrepaidNewCustomerErrorFragment
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails

class EsimPrepaidActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>(), Marker2, UiMarker {

    override fun getDefaultMessage(): Int {
        return R.string.e_sim_type_free_sim_message
    }

    /**
     * The FIRST argument is cast to a non-null EsimPrepaidObject, so the activity must be launched
     * with one. All three branches use the same graph resource and differ only in start
     * destination and arguments.
     */
    override fun createNavGraph(): NavGraphDetails {
        val prepaidObject = getArgument(DataView.Arg.FIRST) as EsimPrepaidObject

        val navGraphDetails: NavGraphDetails

        if (prepaidObject.isNewPrepaidCustomer) {
            // The auto port-in branch passes no activation request. Instead it carries the order,
            // contact and customer ids from the earlier port-in order.
            navGraphDetails = if (prepaidObject.isAutoPortIn) {
                NavGraphDetails(2131755019, R.id.esim_plan_flow_new_customer_pay,
                        EsimCompleteOrderFragmentArgs.EsimCompleteOrderFragmentArgsBuilder(null, null,
                                prepaidObject.serviceId, true, true,
                                prepaidObject.isAutoPortIn, null,
                                null)
                                .setEmail(prepaidObject.email)
                                .setPrepaidPlanName(prepaidObject.prepaidPlanName)
                                .setOmsOrderId(prepaidObject.orderId)
                                .setContactId(prepaidObject.contactId)
                                .setCustomerId(prepaidObject.customerId)
                                .build()
                                .toBundle())
            } else {
                // Here isAutoPortIn is false, so the builder gets false in that position together
                // with the prepaid activation request. The order, contact and customer ids are
                // left unset.
                NavGraphDetails(2131755019, R.id.esim_plan_flow_new_customer_pay,
                        EsimCompleteOrderFragmentArgs.EsimCompleteOrderFragmentArgsBuilder(null, null, prepaidObject.serviceId,
                                true, true, prepaidObject.isAutoPortIn, prepaidObject.prepaidActivationOrderRequest, null)
                                .setEmail(prepaidObject.email)
                                .setPrepaidPlanName(prepaidObject.prepaidPlanName)
                                .build()
                                .toBundle()
                )
            }
        } else {
            // Existing customers go straight to the plan list with isNewPrepaidCustomer false,
            // their contact id, their customerId as prepaidEsimCustomerId, and their email.
            val planArgs = EsimPlanListFragmentArgs.EsimPlanListFragmentArgsBuilder()
                    .setIsNewPrepaidCustomer(false)
                    .setContactId(prepaidObject.contactId)
                    .setPrepaidEsimCustomerId(prepaidObject.customerId)
                    .setEmail(prepaidObject.email)
                    .build()
            navGraphDetails = NavGraphDetails(2131755019,
                    R.id.esim_prepaid_plan_list_screen, planArgs.toBundle())
        }
        return navGraphDetails
    }

    /**
     * From EsimPrepaidNewCustomerErrorFragment or EsimErrorFragment, back sets result 104 and
     * finishes the whole activity. Every other screen uses the normal back navigation.
     */
    override fun onBackPressed() {
        val currentFragment = this.currentFragment
        if (currentFragment is EsimPrepaidNewCustomerErrorFragment || currentFragment is EsimErrorFragment) {
            setResult(104)
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
