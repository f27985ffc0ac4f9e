/*
 * Builds the failure screen shown when service charges can't be loaded. newInstance fills a
 * FAILURE Result with outage text, an icon, a screen name and a hidden primary button. Queue and
 * topic follow the same isNonMobile split as ServiceChargesBreakdownFragment. onCreateView adds a
 * label and a button into the header container.
 */
package au.com.velnelor.express.moa.bill.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.util.Service
import app.databinding.TextButtonBinding

class ServiceChargesErrorFragment : ResultFragment() {

    var billNumber: String? = null
    var serviceId: String? = null

    companion object {
        fun newInstance(billNumber: String?, serviceId: String?): ServiceChargesErrorFragment {
            val result = Result(Result.ResultType.FAILURE, R.string.upstream_outage)
            result.setContent(AppUtils.getStringRes(R.string.error_service_charges_content))
            result.setMessagingQueueType(if (Service.isNonMobile()) MessagingQueueType.FIXED_GENERAL else MessagingQueueType.MOBILE_GENERAL)
            result.setMessagingTopic(if (Service.isNonMobile()) R.string.fixed_msg_upstream_outage else R.string.mobile_msg_upstream_outage)
            result.setCustomIcon(R.drawable.hold_icon)
            result.setScreenName(AppUtils.getStringRes(R.string.screen_name_service_charges))
            result.setHidePrimaryButton(true)
            // The Result takes the first argument slot, which is why onCreateView reads the bill
            // number and service id from SECOND and THIRD.
            return ServiceChargesErrorFragment().withArguments(result, billNumber, serviceId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // super runs before binding is used below. The view it returns is dropped in favour of
        // binding.root.
        super.onCreateView(inflater, container, savedInstanceState)
        billNumber = getSerializableArgument(DataView.Arg.SECOND) as String?
        serviceId = getSerializableArgument(DataView.Arg.THIRD) as String?

        val actionsBinding = DataBindingUtil.inflate<TextButtonBinding>(
            inflater, R.layout.fragment_smb_service_charges_error,
            binding.headerContainer, true
        )
        // The action layout is inflated straight into headerContainer. Its label calls
        // notifyWindowAttached and its button calls notifyFragmentDetached.
        actionsBinding.label.setOnClickListener { notifyWindowAttached() }
        actionsBinding.button.setOnClickListener {
            notifyFragmentDetached()
        }
        return binding.root
    }

    override fun getDefaultMessage() = R.string.screen_name_service_charges

}
