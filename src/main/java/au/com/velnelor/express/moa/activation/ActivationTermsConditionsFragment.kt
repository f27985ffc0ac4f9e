package au.com.velnelor.express.moa.activation

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.common.retrofit.InFlightException
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.activation.model.AutoPortInOrderRequest
import au.com.velnelor.express.moa.activation.model.AutoPortInOrderResponse
import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderRequest
import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderResponse
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import app.databinding.LabeledButtonBinding
import app.databinding.TextStyleBinding
import fragments.BaseFragment
import java.io.Serializable
import network.NetworkState

class ActivationTermsConditionsFragment : BaseFragment<Serializable, ActivationOrderSubmitter, TextStyleBinding>(),
        TextAttributeAdapter.OnLinkClickListener, ActivationErrorCodeHandling {
    /**
     * Kept so that onError can disable the agree button. It stays null when the layout has no
     * sticky button binding, and then those disable calls do nothing.
     */
    private var continueBinding: LabeledButtonBinding? = null

    /**
     * This and the two ids below are filled from the latest order response. They can be read from
     * outside but are written only in showData.
     */
    var omsOrderId: String? = null
        private set

    var contactId: String? = null
        private set

    var customerId: String? = null
        private set

    override fun getLayoutId(): Int {
        return 2131957509
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_activation_terms_conditions
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        // Cast to a non-null Boolean, so the SECOND argument must always be set, as newInstance
        // does.
        val proceedToEsim = getArgument(DataView.Arg.SECOND) as Boolean

        binding.visible = proceedToEsim
        // The fragment is bound as textStyle because it implements
        // TextAttributeAdapter.OnLinkClickListener, and its onLinkClick opens the tapped url.
        binding.textStyle = this

        val continueBinding = findBinding(R.layout.view_sticky_button) as LabeledButtonBinding?

        continueBinding?.apply {
            label = AppUtils.getStringRes(R.string.i_agree)
            button.setOnClickListener { onContinueClicked(this, it) }
        }

        this.continueBinding = continueBinding
    }

    override fun onLinkClick(view: View?, url: String?) {
        AppUtils.openUrl(view?.context, url)
    }

    /**
     * The title depends only on whether FIRST holds a prepaid request: null gives the eSIM title
     * and non-null gives the SIM card title.
     */
    override fun getDefaultMessage(): Int {
        val request = getArgument(DataView.Arg.FIRST) as PrepaidActivationOrderRequest?
        return if (request == null) R.string.sim_activation_title_choose_esim else R.string.sim_activation_title_choose_sim_card
    }

    override fun getMessageId(): Int {
        return R.string.message_submitting
    }

    /**
     * A prepaid response always pops back. An auto port-in response pops back when SECOND is false
     * and goes to proceedToEsimSetup when it is true. Any other data type is ignored. In both
     * handled cases the order id is saved to SESSION before navigating.
     */
    override fun showData(data: Serializable?) {
        if (data is PrepaidActivationOrderResponse) {
            omsOrderId = data.omsOrderId
            customerId = data.customerId
            contactId = data.contactId

            SimActivationActivity.SESSION.setOmsOrderId(omsOrderId)
            popBackStack()
        } else if (data is AutoPortInOrderResponse) {
            omsOrderId = data.omsOrderId
            customerId = data.customerId
            contactId = data.contactId

            SimActivationActivity.SESSION.setOmsOrderId(omsOrderId)

            val proceedToEsim = getArgument(DataView.Arg.SECOND) as Boolean

            if (proceedToEsim) {
                proceedToEsimSetup()
            } else {
                popBackStack()
            }
        }
    }

    /**
     * Without Wi-Fi, it shows the data activity dialog and stays on this screen. With Wi-Fi, it
     * pops back. If Wi-Fi is off and baseActivity is null, nothing happens.
     */
    private fun proceedToEsimSetup() {
        if (!NetworkState.isWifiConnected()) {
            baseActivity?.let { EsimUtil.showDataActivityDialog(it) }
        } else {
            popBackStack()
        }
    }

    /**
     * A RestException with status 504 shows the gateway timeout CMS message. Any other
     * RestException is handled here only when its error code maps to a known CMS key. A handled
     * error shows a failure, disables the agree button, logs the REST error and logs an analytics
     * label. An InFlightException only disables the button and still goes on to super.onError, as
     * do unmapped codes and every other throwable.
     */
    override fun onError(throwable: Throwable?) {
        var handled = false

        if (throwable is RestException) {
            val restException = throwable
            if (restException.statusCode == 504) {
                val message = CMS.getValue(CmsKey.ACTIVATION_ERROR_PPORDER_GATEWAY_TIMEOUT)
                showFailure(R.string.warning_error, message)
                continueBinding?.button?.isEnabled = false
                ErrorHandler.logRestError(throwable)
                BaseAnalytics.logEventWithLabel(2131953395, 2131953236, message)
                handled = true
            } else {
                // If the code maps to ACTIVATION_ERROR_UNKNOWN, handled stays false and the error
                // falls through to super.onError.
                val errorKey = findCmsKey(restException.errorCode)
                if (errorKey != CmsKey.ACTIVATION_ERROR_UNKNOWN) {
                    val message = CMS.getValue(errorKey)
                    showFailure(R.string.warning_error, message)
                    continueBinding?.button?.isEnabled = false
                    ErrorHandler.logRestError(throwable)
                    BaseAnalytics.logEventWithLabel(2131953395, 2131953236, message)
                    handled = true
                }
            }
        } else if (throwable is InFlightException) {
            continueBinding?.button?.isEnabled = false
        }

        if (!handled) {
            super.onError(throwable)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        refresh()
    }

    /**
     * With neither request present, no order is sent and the flow goes straight to
     * proceedToEsimSetup. When both are present, the auto port-in order is sent and the prepaid
     * one is not. FOURTH is cast to a non-null String even when only the auto port-in path runs,
     * so it must always be set.
     */
    private fun onContinueClicked(binding: LabeledButtonBinding, action: View) {
        BaseAnalytics.logEventWithLabel(2131953453, 2131953348, binding.label)

        val primaryOrderRequest = getArgument(DataView.Arg.FIRST) as PrepaidActivationOrderRequest?
        val autoPortInOrderRequest = getArgument(DataView.Arg.THIRD) as AutoPortInOrderRequest?
        val sessionId = getArgument(DataView.Arg.FOURTH) as String

        if (primaryOrderRequest == null && autoPortInOrderRequest == null) {
            proceedToEsimSetup()
        } else {
            when {
                autoPortInOrderRequest != null -> viewModel.submitAutoPortInOrder(autoPortInOrderRequest)
                primaryOrderRequest != null -> viewModel.submitPrepaidOrder(primaryOrderRequest, sessionId)
            }
        }
    }

    companion object {
        /**
         * Arguments are stored in this order, matching the FIRST to FOURTH positions the fragment
         * reads back.
         */
        fun newInstance(prepaidActivationOrderRequest: PrepaidActivationOrderRequest?,
                        isEsim: Boolean,
                        autoPortInOrderRequest: AutoPortInOrderRequest?,
                        sessionId: String): ActivationTermsConditionsFragment {
            return ActivationTermsConditionsFragment().withArguments<ActivationTermsConditionsFragment>(
                    prepaidActivationOrderRequest,
                    isEsim,
                    autoPortInOrderRequest,
                    sessionId
            )
        }
    }
}
