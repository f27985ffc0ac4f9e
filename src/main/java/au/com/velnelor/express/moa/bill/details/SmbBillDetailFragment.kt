/*
 * Shows a business bill's detail screen. onViewCreated starts loading the bill detail, and
 * showData splits the model's services into five lists by plan variant, bundle flag and service
 * id, each with its own adapter and binding flag. Four of these adapters get a callback that calls
 * selectService, which stores the chosen id in serviceId and then calls notifyWindowAttached. The
 * other-charges list gets a callback that does nothing. The bill type and amount are read from
 * positional arguments when needed rather than kept in fields.
 */
package au.com.velnelor.express.moa.bill.details

import android.os.Bundle
import android.view.View
import app.databinding.BillDetailsBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.bill.BillHelper
import au.com.velnelor.express.moa.model.PlanVariant
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.common.CurrentBills
import java.io.Serializable

class SmbBillDetailFragment : BaseNavFragment<Serializable, BillDetailPresenter, BillDetailsBinding>() {

    /**
     * Set only when the FIRST argument holds a bill, and stays null otherwise.
     */
    var bills: CurrentBills? = null
        private set

    /**
     * Changed only by selectService, which never stores null.
     */
    var serviceId: String? = null
        private set

    override fun getMessagingQueueType(): MessagingQueueType? =
            if (Service.isNonMobile()) MessagingQueueType.FIXED_GENERAL else MessagingQueueType.MOBILE_GENERAL

    override fun getLayoutId() = 2131957540

    // Sort order of the services by their plan variant
    private fun getVariantRank(model: BillServiceModel) =
        when(PlanVariant.matches(model.planVariant)) {
            // Connect primary and parent rank 0, any unlisted variant ranks 1, then M2M 2, 24M 3
            // and 36M 4. So sortedBy puts M2M before 24M before 36M, and because sortedBy is
            // stable, equal ranks keep their input order.
            PlanVariant.BUSINESS_CONNECT_PRIMARY -> 0
            PlanVariant.PARENT -> 0
            PlanVariant.BUSINESS_MOBILE_PLUS_M2M -> 2
            PlanVariant.BUSINESS_MOBILE_PLUS_24M -> 3
            PlanVariant.BUSINESS_MOBILE_PLUS_36M -> 4
            else -> 1
        }

    override fun showData(data: Serializable?) {
        // Null data skips all updates; a non-null value of another type makes this cast throw
        // ClassCastException.
        val model = data as BillDetailModel?
        if (model != null) {
            with(binding) {
                details = model
                // The bill type is read from the THIRD argument on each call. With ACC_CR or
                // NOT_DUE plus brought-forward credit, the title becomes the credit text;
                // otherwise it is the total amount due.
                billType = getSerializableArgument(DataView.Arg.THIRD) as BillHelper.BillType?
                setTitle(if ((billType == BillHelper.BillType.ACC_CR || billType == BillHelper.BillType.NOT_DUE) &&
                        model.hasBroughtFwdCredit)
                        AppUtils.getStringRes(R.string.bill_credit_dollar) else model.totalAmountDue)
                // showFooter is whatever isAmountDueIncreased returns for the total due and the
                // SECOND argument.
                showFooter = viewModel.isAmountDueIncreased(model.totalAmountDue,
                        getSerializableArgument(DataView.Arg.SECOND) as String?)
                // currentAmountDue is used when present, else totalThisBill. The total due is
                // formatted into the by_due_date text.
                message = AppUtils.getStringRes(R.string.due_soon) +
                        (model.currentAmountDue ?: model.totalThisBill) +
                        AppUtils.getStringRes(R.string.by_due_date, model.totalAmountDue)

                // The first group holds the three mobile-plus variants, ordered M2M, 24M, 36M by
                // rank.
                val mobileServices = model.services.filter {
                    PlanVariant.matches(it.planVariant) in listOf(PlanVariant.BUSINESS_MOBILE_PLUS_M2M,
                            PlanVariant.BUSINESS_MOBILE_PLUS_24M, PlanVariant.BUSINESS_MOBILE_PLUS_36M)
                }.sortedBy { getVariantRank(it) }
                // Each of these flags is only ever set to true here. An empty group leaves the
                // binding's existing flag and adapter as they were.
                if (mobileServices.isNotEmpty()) {
                    expanded = true
                    listView.adapter = ClickableBillServiceAdapter(context, mobileServices)
                        { serviceId -> selectService(serviceId) }
                }

                // Parent ranks 0 and child falls to the default 1, so parents are listed before
                // children.
                val standaloneMobile = model.services.filter {
                    PlanVariant.matches(it.planVariant) in listOf(PlanVariant.PARENT, PlanVariant.CHILD)
                }.sortedBy {
                    getVariantRank(it)
                }
                if (standaloneMobile.isNotEmpty()) {
                    empty = true
                    detailsList.adapter = ClickableBillServiceAdapter(context, standaloneMobile)
                    { serviceId -> selectService(serviceId) }
                }

                // Connect primary ranks 0 and SIM falls to 1, so the primary service is listed
                // first.
                val addOns = model.services.filter {
                    PlanVariant.matches(it.planVariant) in listOf(PlanVariant.BUSINESS_CONNECT_PRIMARY,
                            PlanVariant.BUSINESS_CONNECT_SIM)
                }.sortedBy { getVariantRank(it) }
                if (addOns.isNotEmpty()) {
                    showTotal = true
                    footerList.setHasFixedSize(true)
                    footerList.adapter = ClickableBillServiceAdapter(context, addOns)
                    { serviceId -> selectService(serviceId) }
                }

                // Services outside the seven variants above are split by this filter and the next.
                // Non-bundle ones with a service id go here, and the rest go below, so each
                // service lands in exactly one of the five lists. These last two lists keep the
                // model's order.
                val bundleServices = model.services.filter {
                    !it.isBundle && !it.serviceId.isNullOrEmpty() &&
                    PlanVariant.matches(it.planVariant) !in listOf(PlanVariant.PARENT, PlanVariant.CHILD,
                            PlanVariant.BUSINESS_CONNECT_PRIMARY, PlanVariant.BUSINESS_CONNECT_SIM,
                            PlanVariant.BUSINESS_MOBILE_PLUS_M2M, PlanVariant.BUSINESS_MOBILE_PLUS_24M,
                            PlanVariant.BUSINESS_MOBILE_PLUS_36M)
                }
                if (bundleServices.isNotEmpty()) {
                    showHeader = true
                    extrasList.setHasFixedSize(true)
                    extrasList.adapter = ClickableBillServiceAdapter(context, bundleServices)
                        { serviceId -> selectService(serviceId) }
                }

                // Bundles and services with a null or empty id end up here.
                val otherCharge = model.services.filter {
                    (it.isBundle || it.serviceId.isNullOrEmpty()) &&
                    PlanVariant.matches(it.planVariant) !in listOf(PlanVariant.PARENT, PlanVariant.CHILD,
                            PlanVariant.BUSINESS_CONNECT_PRIMARY, PlanVariant.BUSINESS_CONNECT_SIM,
                            PlanVariant.BUSINESS_MOBILE_PLUS_M2M, PlanVariant.BUSINESS_MOBILE_PLUS_24M,
                            PlanVariant.BUSINESS_MOBILE_PLUS_36M)
                }
                if (otherCharge.isNotEmpty()) {
                    hasCharges = true
                    itemsList.setHasFixedSize(true)
                    // Its callback ignores taps, unlike the callbacks of the other four lists.
                    itemsList.adapter = ClickableBillServiceAdapter(context, otherCharge)
                    {  }
                }

                // && binds tighter than ||. So loading is true for an ACC_CR or NOT_DUE bill with
                // brought-forward credit, or whenever the brought-forward balance differs from the
                // credit text, whatever the bill type.
                setLoading((billType == BillHelper.BillType.ACC_CR || billType == BillHelper.BillType.NOT_DUE) &&
                    model.hasBroughtFwdCredit ||
                    AppUtils.getStringRes(R.string.bill_credit_dollar) != model.balanceBroughtFwd)
            }

            // Logs yes when there is at least one product charge, and no otherwise.
            BaseAnalytics.logEventWithValues(R.string.analytics_tab_view_bills,
                    R.string.analytics_result_due, if (model.productCharges.isNotEmpty())
                    R.string.analytics_action_yes else R.string.analytics_action_no)
        }
    }

    /**
     * A null id is ignored. Otherwise the id is stored before notifyWindowAttached, so anything
     * reading serviceId during that call sees the new value.
     */
    fun selectService(serviceId: String?) {
        if (serviceId != null) {
            this.serviceId = serviceId
            notifyWindowAttached()
        }
    }

    override fun getLayoutResId() = R.layout.smb_billing_detail_fragment

    /**
     * The throwable is dropped; every unknown error leads to notifyFragmentDetached.
     */
    override fun handleUnknownError(throwable: Throwable?) =
        notifyFragmentDetached()

    override fun usesInlineMessages() = true

    override fun getMessageId() =
            if (Service.isNonMobile()) R.string.payment_not_allowed_text else R.string.no_bill_detail_message

    override fun getDefaultMessage() = R.string.no_bill

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bills = (getSerializableArgument(DataView.Arg.FIRST) as CurrentBills?)?.also {
            // The bill number and the SECOND argument are passed straight through. Nothing here
            // runs when the FIRST argument is null.
            viewModel.loadBillDetail(it.billNumber, getSerializableArgument(DataView.Arg.SECOND) as String?)
            // This back event is logged each time the view is created with a bill, not on a tap.
            BaseAnalytics.logEventWithValues(R.string.analytics_tab_view_bills,
                    R.string.analytics_result_options, R.string.analytics_action_back)
            // Tapping the total label calls notifyFragmentVisible.
            binding.totalLabel.setOnClickListener { notifyFragmentVisible() }
        }
    }

    companion object {

        /**
         * Arguments are passed in the order bill, total amount, bill type, and the result of
         * withArguments is cast back to this class.
         */
        @JvmStatic fun newInstance(bill: CurrentBills?, totalAmount: String?, billType: BillHelper.BillType?) =
                SmbBillDetailFragment().withArguments(bill, totalAmount, billType) as SmbBillDetailFragment
    }
}
