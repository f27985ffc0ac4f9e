/*
 * Runs the last stage of eSIM setup, either placing a prepaid order first or starting from IDs
 * passed in the navigation arguments. The stages are: fetch the pending services for a contact and
 * customer, find the profile whose serviceId matches, prepare its download to get an activation
 * code, then hand that code to EsimDownloadManager. View-model results come back through showData,
 * which tells the stages apart by payload type; loading completion comes through onLoadingChanged
 * and failures through onError. The stages share mutable fields (tokenId, activationCode,
 * sessionOmsOrderId, contactId, customerId and the retry state). The download manager must be
 * created in onCreate before onViewCreated or continueToDownload use it.
 */
package au.com.velnelor.express.moa.onboarding.esim

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import app.databinding.LottieStatusBinding
import app.session.AppSession
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.activation.SimActivationActivity
import au.com.velnelor.express.moa.activation.model.PrepaidActivationOrderResponse
import au.com.velnelor.express.moa.onboarding.esim.EsimDownloadManager.ResultCode
import au.com.velnelor.express.moa.onboarding.esim.model.ErrorFatal
import au.com.velnelor.express.moa.onboarding.esim.model.EsimActivationProfile
import au.com.velnelor.express.moa.onboarding.esim.model.EsimError
import au.com.velnelor.express.moa.onboarding.esim.model.EsimUnsupported
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import alert.AlertHelper
import com.airbnb.lottie.LottieDrawable
import network.NetworkState
import java.io.Serializable

class EsimCompleteOrderFragment : EsimBaseFragment<Serializable, EsimActivationViewModel, LottieStatusBinding>() {
    private val args: EsimCompleteOrderFragmentArgs by navArgs()
    private lateinit var serviceId: String
    private lateinit var downloadManager: EsimDownloadManager
    private var tokenId: String? = null
    private var activationCode: String? = null
    private var sessionOmsOrderId: String? = null
    private var contactId: String? = null
    private var customerId: String? = null
    /**
     * Counts re-fetches after an empty service list; it is capped by LIST_API_RETRY_COUNT.
     */
    private var listApiRetryCount = 0
    /**
     * Becomes true once any non-empty list arrives; onError uses it to decide whether a prepaid
     * failure shows the new-customer error.
     */
    private var listApiHasProfiles = false

    override fun getLayoutResId() = R.layout.fragment_esim_complete_order

    override fun usesInlineMessages() = true

    override fun getDefaultMessage() = R.string.default_error_message

    override fun onError(t: Throwable) {
        // An EsimError in a prepaid flow before any profile was listed goes to the new-customer
        // error. Any other EsimError goes to the activation-link error screen. Other throwables
        // set result code 104 and fall back to the base handling.
        if (args.isPrepaidActivation && t is EsimError && !listApiHasProfiles) {
            navigateToNewCustomerError()
        } else if (t is EsimError) {
            val direction =
                EsimDirections.actionActivationLinkError(t)
                    .setIsPrepaidActivation(args.isPrepaidActivation)
            navigate(direction)
        } else {
            activity?.setResult(104)
            super.onError(t)
        }
    }

    /**
     * Reacts only to success. A prepaid flow that has an order id finishes the activity with that
     * id as the "omsOrderId" extra, so no success screen is shown. The result code is 107 when
     * launched from SIM activation, otherwise RESULT_OK.
     */
    override fun onLoadingChanged(success: Boolean) {
        if (success) {
            val direction: NavDirections
            if (args.isPrepaidActivation) {
                if (!sessionOmsOrderId.isNullOrEmpty()) {
                    val intent = Intent()
                    intent.putExtra("omsOrderId", sessionOmsOrderId)
                    if (args.isFromSimActivation) {
                        activity?.setResult(107, intent)
                    } else {
                        activity?.setResult(Activity.RESULT_OK, intent)
                    }
                    activity?.finish()
                    return
                }
                direction = EsimDirections.actionDownloadSuccess(true)
            } else {
                direction = EsimDirections.actionDownloadSuccess(false)
            }
            navigate(direction)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tokenId = args.tokenId
        activationCode = args.activationCode
        serviceId = args.serviceId
        sessionOmsOrderId = args.omsOrderId
        downloadManager = createDownloadManager()
        // Registers the manager with the fragment lifecycle, so it exists before onViewCreated or
        // a later showData call can start a download.
        lifecycle.addObserver(downloadManager)

        // The order response returns to showData as a PrepaidActivationOrderResponse.
        val orderRequest = args.prepaidActivationOrderRequest
        if (orderRequest != null) {
            EsimUtil.trackScreenResource(
                requireActivity(),
                R.string.account_nav_prepaid_orderConfirm,
            )
            viewModel.orderPrepaid(orderRequest)
        }

        // With both IDs already in the arguments, the service-list polling starts at once rather
        // than waiting for an order response.
        if (!args.contactId.isNullOrEmpty() && !args.customerId.isNullOrEmpty()) {
            startDownload(args.contactId, args.customerId)
        }
    }

    override fun showData(data: Serializable?) {
        // Keeps the order id for later result and navigation use. Prepaid flows poll with the IDs
        // from the response; other flows go straight to the download.
        if (data is PrepaidActivationOrderResponse) {
            sessionOmsOrderId = data.omsOrderId
            if (args.isPrepaidActivation) {
                startDownload(data.contactId, data.customerId)
                return
            }
            continueToDownload()
            return
        }

        // A list payload is the pending-services response.
        if (data is ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            val profiles = data as ArrayList<EsimActivationProfile>
            if (profiles.isEmpty()) {
                // With a cap of 2, the first and second empty lists each schedule another fetch
                // and the third triggers ErrorFatal, so there are three fetches in all. Missing
                // stored IDs end the method with no retry and no error.
                if (listApiRetryCount < LIST_API_RETRY_COUNT) {
                    val currentContactId = contactId ?: return
                    val currentCustomerId = customerId ?: return
                    listApiRetryCount++
                    AppSession.getMainHandler().postDelayed({
                        viewModel.fetchPendingServices(
                            currentContactId,
                            currentCustomerId,
                            id = EsimUtil.computeListHash(currentContactId, currentCustomerId),
                        )
                    }, AppUtils.getInteger(R.integer.mock_loading_interval).toLong())
                } else {
                    onError(ErrorFatal())
                }
                return
            }

            listApiHasProfiles = true
            // Only the profile whose serviceId matches this fragment's serviceId continues.
            // Without a match, the method returns and sends no further request.
            val match = profiles.firstOrNull { it.serviceId == serviceId }
            if (match == null) {
                return
            }
            tokenId = match.tokenId
            // The analytics fields receive the token and the plan description, not a contact or
            // customer id.
            EsimUtil.analyticsContactId = tokenId
            EsimUtil.analyticsCustomerId = match.planDesc
            val currentTokenId = tokenId ?: return
            EsimUtil.trackScreenResource(
                requireActivity(),
                if (args.isPrepaidActivation) {
                    R.string.account_nav_prepaid_esimPrepare
                } else {
                    R.string.account_nav_postpaid_esimPrepare
                },
            )
            // The prepared profile returns to showData as an EsimActivationProfile.
            viewModel.prepareDownload(currentTokenId)
            return
        } else {
            if (data !is EsimActivationProfile) {
                return
            }
            // Any other non-profile payload was ignored above; a profile supplies the activation
            // code for the download.
            activationCode = data.activationCode
        }

        continueToDownload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val animationFiles =
            listOf(
                R.raw.loading_thinking,
                R.raw.loading_clock,
                R.raw.loading_rocket,
                R.raw.loading_rocket,
            )
        val subtitleResources =
            listOf(
                R.string.lottie_flow_thinking,
                R.string.lottie_flow_clock,
                R.string.lottie_flow_rocket,
                R.string.lottie_flow_final,
            )

        // Prepaid flows for an existing customer, or with no order request, start at index 1 and
        // skip the "thinking" step.
        var index = if (args.isPrepaidActivation && (!args.isNewPrepaidCustomer || args.prepaidActivationOrderRequest == null)) 1 else 0
        binding.subtitleText.setText(subtitleResources[index])

        val animationView = binding.animationView
        // The post-increment leaves index pointing at the next entry for the end listener.
        // Example: starting at 0, the views play 0, then 1, 2 and 3; after the fourth starts,
        // index equals the list size and that animation loops forever.
        animationView.setAnimation(animationFiles[index++])
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                if (index < animationFiles.size) {
                    binding.subtitleText.setText(subtitleResources[index])
                    animationView.setAnimation(animationFiles[index])
                    index++
                    animationView.playAnimation()
                    if (index == animationFiles.size) {
                        animationView.repeatCount = LottieDrawable.INFINITE
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationStart(animation: Animator) = Unit
        })

        val activity = requireActivity()
        // Back presses only show a warning alert and never leave the screen; the callback is tied
        // to the view lifecycle.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AlertHelper.showAlert(
                        activity,
                        R.string.lottie_flow_back_warning_title,
                        R.string.lottie_flow_back_warning_message,
                    )
                }
            },
        )

        // Without an order request, an activation code passed in the arguments starts the download
        // straight away.
        if (args.prepaidActivationOrderRequest == null) {
            val token = activationCode
            if (token != null) {
                downloadManager.startDownload(token, requireActivity())
            }
        }
    }

    private fun startDownload(contactId: String?, customerId: String?) {
        // Publishes the order id through a static field on SimActivationActivity.
        SimActivationActivity.omsOrderId = sessionOmsOrderId
        // Stores the IDs so the empty-list retries in showData can reuse them.
        this.contactId = contactId
        this.customerId = customerId

        // A null ID means no fetch is scheduled. Otherwise the fetch runs after the
        // mock_loading_interval2 delay, keyed by a hash of both IDs.
        if (contactId != null && customerId != null) {
            AppSession.getMainHandler().postDelayed({
                viewModel.fetchPendingServices(
                    contactId,
                    customerId,
                    id = EsimUtil.computeListHash(contactId, customerId),
                )
            }, AppUtils.getInteger(R.integer.mock_loading_interval2).toLong())
        }
    }

    private fun continueToDownload() {
        // When Wi-Fi is off, the user goes to the plan list with the prepaid flags, order id and
        // email instead of starting a download.
        if (!NetworkState.isWifiConnected()) {
            val planListDirection = EsimDirections.actionCompleteOrderToEsimPlanList()
                .setIsPrepaidActivation(args.isPrepaidActivation)
                .setIsNewPrepaidCustomer(args.isNewPrepaidCustomer)
                .setOmsOrderId(sessionOmsOrderId)
                .setEmail(args.email)
            navigate(planListDirection)
            return
        }

        val token = activationCode
        if (token != null) {
            downloadManager.startDownload(token, requireActivity())
        }
    }

    /**
     * Callback given to EsimDownloadManager. SUCCESS completes the order for the stored tokenId
     * and serviceId, and does nothing if tokenId is null. UNSUPPORTED shows the unsupported-device
     * error.
     */
    fun handleResult(result: ResultCode) {
        val direction: NavDirections

        when (result) {
            ResultCode.SUCCESS -> {
                viewModel.completeOrder(tokenId ?: return, serviceId)
                return
            }

            ResultCode.UNSUPPORTED -> {
                navigateToUnsupported()
                return
            }

            else -> {
                // Other failures show the new-customer error for new prepaid customers and an
                // ErrorFatal link error for everyone else.
                if (args.isPrepaidActivation && args.isNewPrepaidCustomer) {
                    navigateToNewCustomerError()
                    return
                } else {
                    direction =
                        EsimDirections.actionActivationLinkError(
                            ErrorFatal(),
                        ).setIsPrepaidActivation(args.isPrepaidActivation)
                }
            }
        }

        navigate(direction)
    }

    private fun navigateToUnsupported() {
        val direction =
            EsimDirections.actionActivationLinkError(EsimUnsupported())
                .setIsPrepaidActivation(args.isPrepaidActivation)
        navigate(direction)
    }

    /**
     * Needs the plan name, email and order id; if any of them is null, no navigation happens.
     */
    private fun navigateToNewCustomerError() {
        val planName = args.prepaidPlanName ?: return
        val email = args.email ?: return
        val orderId = sessionOmsOrderId ?: return
        val direction =
            EsimDirections.actionNewCustomerError(
                orderId,
                serviceId,
                planName,
                email,
            )
        navigate(direction)
    }

    /**
     * Binds handleResult as the manager's result callback.
     */
    fun createDownloadManager() = EsimDownloadManager(this, ::handleResult)

    companion object {
        // Maximum number of re-fetches after an empty pending-services list.
        private const val LIST_API_RETRY_COUNT = 2
    }
}
