/*
 * Shows the contract cancellation details for the current service. onViewCreated asks
 * ContractCancellationViewModel to load them, and showData binds whatever arrives to the layout.
 * An unknown error replaces the screen with a failure ResultFragment. Its contact queue and topic
 * depend on whether the service is fixed line.
 */
package au.com.velnelor.express.moa.myaccount

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.profile.ContractCancellationDetails
import fragments.BaseFragment
import app.databinding.ContractCancellationBindingBase

class ContractCancellationFragment : BaseFragment<ContractCancellationDetails, ContractCancellationViewModel, ContractCancellationBindingBase>() {

    override fun getLayoutId(): Int = R.string.contract_cancellation_mobile
    override fun getMessagingQueueType(): MessagingQueueType? =
        if (Service.isFixedLine())
            MessagingQueueType.FIXED_GENERAL
        else
            MessagingQueueType.MOBILE_GENERAL
    override fun getLayoutResId(): Int = R.layout.contract_cancellation

    override fun handleUnknownError(throwable: Throwable?) {
        // Fixed-line services get the fixed general queue and the fixed contact topic, and all
        // others get the mobile ones, matching getMessagingQueueType.
        val builder = ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.FAILURE, R.string.my_account).withContent(R.string.no_contract_cancellation).withMessagingQueueType(if (Service.isFixedLine()) MessagingQueueType.FIXED_GENERAL else MessagingQueueType.MOBILE_GENERAL)
                .withMessagingTopic(if (Service.isFixedLine()) R.string.fixed_cs_contact_us_default else R.string.contact_us_default)
        showFragment(builder.build2() as ResultFragment)
    }

    override fun showData(data: ContractCancellationDetails?) {
        binding.setDetails(data)
    }

    override fun getDefaultMessage(): Int = R.string.contact_us_contract_cancellation

    override fun getMessageId(): Int = R.string.fixed_cs_contact_us_default

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts each time the view is created, after the base class has set up the view.
        viewModel.loadContractCancellation()
    }
}
