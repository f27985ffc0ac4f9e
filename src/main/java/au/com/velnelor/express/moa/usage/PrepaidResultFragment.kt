/*
 * Result screen for prepaid usage that posts to the general mobile messaging queue with the
 * prepaid result message, and adds the moa_usage layout above the base result content.
 */
package au.com.velnelor.express.moa.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment

class PrepaidResultFragment : ResultFragment() {

    override fun getMessagingQueueType(): MessagingQueueType {
        return MessagingQueueType.MOBILE_GENERAL
    }

    override fun getMessageId(): Int {
        return R.string.prepaid_usage_result_msg
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing true attaches the inflated view directly to headerContainer, so the returned
        // binding is not kept.
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.moa_usage, binding.headerContainer, true)
    }

    companion object {

        @JvmStatic
        fun newInstance(result: Result): PrepaidResultFragment {
            // This changes the caller's Result object before it is stored as the argument, so the
            // caller sees the hidden button too.
            result.isHidePrimaryButton = true

            return PrepaidResultFragment().withArguments(result)
        }
    }
}
