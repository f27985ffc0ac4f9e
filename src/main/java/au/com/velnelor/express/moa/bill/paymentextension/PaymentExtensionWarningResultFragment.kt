/*
 * Shows the payment extension welcome screen as a success result. Rather than receiving its
 * result, the fragment builds one in onCreateView with the welcome title and body. The messaging
 * queue and topic depend on whether the service is non-mobile. The result is stored as the
 * fragment's argument before the base class creates the view.
 */
package au.com.velnelor.express.moa.bill.paymentextension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.util.Service

class PaymentExtensionWarningResultFragment : ResultFragment() {

    override fun getScreenName(): String {
        return if (result.type == Result.ResultType.SUCCESS) {
            AppUtils.getStringRes(
                R.string.screen_name2_payment_extension,
                AppUtils.getStringRes(R.string.screen_name3_paymentextension_payment_accepted)
            );
        } else {
            super.getScreenName()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = Result(Result.ResultType.SUCCESS, R.string.payext_welcome_title)
        result.setContent(R.string.payext_welcome_body_success)
        result.messagingQueueType = if (Service.isNonMobile()) MessagingQueueType.FIXED_GENERAL else MessagingQueueType.MOBILE_GENERAL
        result.messagingTopic = if (Service.isNonMobile()) R.string.photo_id_fixed_payment_extension else R.string.photo_id_mobile_payment_extension
        // Stored before calling super.onCreateView, on every view creation, so the arguments are
        // in place when the base class builds the view.
        withArguments<PaymentExtensionWarningResultFragment>(result)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
