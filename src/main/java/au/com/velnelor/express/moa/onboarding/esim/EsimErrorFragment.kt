/*
 * Shows an eSIM error result built from the error navigation argument. The error's action decides
 * what the primary button does, and only SHOW_TRANSFER_PROMPT gets a retry handler. The error's
 * type, together with the prepaid flag, picks the resource returned by getLayoutId. result is
 * assigned before super.onViewCreated runs, and listeners are attached after it through the
 * binding. Analytics record either a screen view or an event carrying the error code.
 */
package au.com.velnelor.express.moa.onboarding.esim

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.common.messaging.model.MessagingSegment
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.onboarding.esim.model.ErrorAction
import au.com.velnelor.express.moa.onboarding.esim.model.ErrorFatal
import au.com.velnelor.express.moa.onboarding.esim.model.ErrorRetryable
import au.com.velnelor.express.moa.onboarding.esim.util.AnalyticValue
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import au.com.velnelor.express.moa.util.AppHelper
import esim.getResult

class EsimErrorFragment : ResultFragment() {

    val args: EsimErrorFragmentArgs by navArgs()

    override fun getMessageId(): Int =
        EsimErrorResources.secondaryTitleRes

    override fun getMessagingSegment(): MessagingSegment =
        AppHelper.getMessagingSegment()

    /**
     * A prepaid fatal error gets the first value and a prepaid retryable error gets the second.
     * Every non-prepaid error, and any other error type, falls back to the base class value.
     */
    override fun getLayoutId(): Int =
        if (args.isPrepaidActivation && args.error is ErrorFatal) {
            R.string.esim_result_prepaid_title
        } else if (args.isPrepaidActivation && args.error is ErrorRetryable) {
            R.string.esim_result_prepaid_retry_title
        } else {
            super.layoutId
        }

    /**
     * Request code 1 matches the login launch below, so the host activity finishes whatever login
     * returns. Other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val error = args.error
        val errorAction = error.action

        // This must be assigned before the base onViewCreated is called.
        result = error.getResult()

        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            it.primaryButton.setOnClickListener {
                when (errorAction) {
                    ErrorAction.LOGIN -> startActivityForResult(Intent(context, LoginActivity::class.java), 1)
                    ErrorAction.SHOW_LEARN_MORE -> {
                        EsimUtil.showNoticeDialog(requireContext())
                        EsimUtil.trackEvent(R.string.category_esim_flows, R.string.esim_action_splash_activation,
                                R.string.esim_activation_transfer_learn_more_hyperlink)
                    }
                    ErrorAction.MESSAGE -> sendDefaultMessage()
                    else -> super.notifyWindowAttached()
                }
            }

            // For every other action the retry button keeps whatever handler the base class gave
            // it.
            if (errorAction === ErrorAction.SHOW_TRANSFER_PROMPT) {
                it.retryButton.setOnClickListener {
                    EsimUtil.showRemoveDialog(requireContext())
                }
            }
        }

        // A screen view is recorded only when the flow came from the more menu and the action is
        // SHOW_LEARN_MORE. Every other case logs an event labelled with the code, so an errorCode
        // of 500 gives "eSIM - Error 500".
        if (EsimUtil.analyticValue === AnalyticValue.MORE_MENU &&
                errorAction === ErrorAction.SHOW_LEARN_MORE) {
            EsimUtil.trackScreenResource(requireActivity(), R.string.esim_transfer_prompt_label)
        } else {
            EsimUtil.trackEventWithLabel(R.string.esim_category_activation_esim_android,
                    R.string.esim_action_error, "eSIM - Error ${error.errorCode}")
        }
    }
}
