/*
 * Shows the charge breakdown of one service on one bill. onViewCreated reads the bill number and
 * service id from the arguments and asks BillDetailPresenter to load the charges. showData binds
 * the result and fills the list with the charges sorted by description. Messaging queue and
 * message choice depend on Service.isNonMobile. Network and unknown errors both go to
 * notifyFragmentDetached.
 */
package au.com.velnelor.express.moa.bill.details

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.bill.model.ServiceChargesBreakdown
import au.com.velnelor.express.moa.bill.model.ServiceChargesBreakdownDetails
import au.com.velnelor.express.moa.util.Service
import app.databinding.ServiceChargesBinding
import app.navigation.base.BaseNavFragment
import java.io.IOException
import java.io.Serializable

class ServiceChargesBreakdownFragment : BaseNavFragment<Serializable, BillDetailPresenter, ServiceChargesBinding>() {

    var billNumber: String? = null
    var serviceId: String? = null

    override fun getMessagingQueueType(): MessagingQueueType {
        return if (Service.isNonMobile()) {
            MessagingQueueType.FIXED_GENERAL
        } else {
            MessagingQueueType.MOBILE_GENERAL
        }
    }

    override fun usesInlineMessages() = true

    override fun getMessageId() =
        if (Service.isNonMobile()) R.string.service_charges_extended_msg else R.string.mobile_service_charges_extended_msg

    override fun getDefaultMessage() = R.string.screen_name_service_charges

    override fun getTitleResId() = R.string.title_service_charges

    override fun getLayoutResId() =
        R.layout.service_charges_breakdown_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Argument slots FIRST and SECOND follow the order newInstance passes to withArguments.
        billNumber = getSerializableArgument(DataView.Arg.FIRST) as String?
        serviceId = getSerializableArgument(DataView.Arg.SECOND) as String?
        showInfo(R.string.service_charges_sub_title)
        // Both arguments must be present, since !! throws otherwise. Nothing loads while viewModel
        // is null.
        viewModel?.loadServiceCharges(billNumber!!, serviceId!!)
    }

    override fun showData(data: Serializable?) {
        super.showData(data)
        dismissDialogs()
        // Data of any other type is ignored. Null passes this check, but model?.let then binds
        // nothing.
        if (data == null || data is ServiceChargesBreakdown) {
            val model: ServiceChargesBreakdown? = data
            model?.let {
                val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                divider.setDrawable(AppUtils.getDrawable(R.drawable.thin_line_divider))
                binding.setBreakdown(it)

                // With null serviceCharges, the header still binds but no list adapter is set.
                if (it.serviceCharges != null) {
                    binding.chargesList.setHasFixedSize(true)
                    // Adding the divider only when none exists keeps repeated showData calls from
                    // stacking dividers.
                    if (binding.chargesList.itemDecorationCount == 0) binding.chargesList.addItemDecoration(divider)
                    binding.detailsModel =
                        ServiceChargesAdapter(
                            context,
                            it.serviceCharges.sortedWith(DescriptionComparator())
                        )
                }
            }
        }
    }

    override fun handleNetworkIoError(ioe: IOException?) {
        notifyFragmentDetached()
    }

    override fun handleUnknownError(t: Throwable?) {
        notifyFragmentDetached()
    }

    class DescriptionComparator : Comparator<ServiceChargesBreakdownDetails> {
        override fun compare(
            first: ServiceChargesBreakdownDetails,
            second: ServiceChargesBreakdownDetails
        ): Int {
            // compareValues orders a null description before any non-null one.
            return compareValues(first.description, second.description)
        }
    }

    companion object {
        fun newInstance(billNumber: String?, serviceId: String?) =
            ServiceChargesBreakdownFragment().withArguments<ServiceChargesBreakdownFragment>(billNumber, serviceId)
    }
}
