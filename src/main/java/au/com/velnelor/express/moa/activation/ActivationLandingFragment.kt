/*
 * Shows the first step of SIM or eSIM activation and decides what happens when the user continues.
 * The boolean argument picks eSIM or physical SIM wording and is copied into binding.isEnabled.
 * That flag later chooses between the off-Wi-Fi data dialog, the learn-more toggle and a messaging
 * request. Loading the start order fills sessionId through showData. If the user taps continue
 * before a session exists, startPending makes showData finish that tap once the order arrives, so
 * the click handler and showData follow the same decision chain.
 */
package au.com.velnelor.express.moa.activation

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import au.com.velnelor.express.common.messaging.Mode
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.activation.model.ActivationStartOrder
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import au.com.velnelor.express.moa.usage.PrepaidUtil
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import app.databinding.PlanDetailBinding
import alert.AlertHelper
import app.featureflags.FeatureFlags
import fragments.BaseFragment
import app.logging.Logger
import network.NetworkState

class ActivationLandingFragment :
    BaseFragment<ActivationStartOrder, StartOrderLoader, PlanDetailBinding>(),
    TextAttributeAdapter.OnLinkClickListener {

    /**
     * Read lazily from the first argument written by newInstance. True selects the eSIM title and
     * subtitle.
     */
    private val isEsimArg by lazy { getArgument<Boolean>(DataView.Arg.FIRST) }

    // is a start order call pending?
    private var startPending: Boolean = false

    override fun getLayoutResId(): Int = R.layout.fragment_activation_landing

    override fun getTitleResId(): Int = if (isEsimArg) {
            R.string.title_esim_activation
        } else {
            R.string.title_sim_activation
        }

    override fun getSubtitleResId(): Int = if (isEsimArg) {
            R.string.activation_subtitle
        } else {
            R.string.activation_subtitle_compatible
        }

    override fun getLayoutId(): Int = R.string.section_landing_page_heading
    override fun getMessagingMode(): Mode = ActivationSummaryUtil.getMessagingMode()
    /**
     * Set only in showData from the loaded order. While it is null or empty, continue requests a
     * start order instead of proceeding.
     */
    private var sessionId: String? = null

    /**
     * Stores the session id, then resumes a continue tap that was waiting for this order. Without
     * a pending tap, a load only records the id.
     */
    override fun showData(data: ActivationStartOrder?) {
        super.showData(data)
        this.sessionId = data?.sessionId

        if (startPending) {
            startPending = false
            // A pending tap that gets an empty session is dropped: startPending is already
            // cleared, so the user has to tap again.
            if (sessionId.isNullOrEmpty()) {
                return
            } else if (!NetworkState.isWifiConnected() && binding.isEnabled) {
                baseActivity?.let {
                    EsimUtil.showDataActivityDialog(it)
                }
            } else {
                notifyWindowAttached()
            }
        }
    }

    /**
     * Logs one analytics event before and one after showing the switch-SIM dialog. Confirming the
     * dialog logs a third event in onDialogConfirmed.
     */
    override fun onLinkClick(view: View?, url: String?) {
        BaseAnalytics.logEventWithValues(
            R.string.screen_activate_new_connection,
            R.string.component_activation_primary,
            R.string.label_switch_to_something_else
        )
        AlertHelper.AlertBuilder(requireActivity())
            .setTitle(R.string.switch_SIM_pop_head)
            .setMessage(R.string.switch_SIM_pop_msg)
            .setPositiveButton(R.string.button_primary) { di, i -> onDialogConfirmed(di, i) }
            .show()

        BaseAnalytics.logEventWithValues(
            R.string.screen_activate_new_connection,
            R.string.component_activation_tertiary,
            R.string.label_switch_to_something_else
        )
    }

    @SuppressLint("MissingSuperCall")
    override fun onError(throwable: Throwable) {
        // The base handler runs first, then the throwable is also passed to the logger.
        super.onError(throwable)
        Logger.logException(throwable)
    }

    /**
     * Only records analytics. The dialog button's default handling is left to AlertHelper.
     */
    private fun onDialogConfirmed(dialogInterface: DialogInterface, i: Int) {
        BaseAnalytics.logEventWithValues(
            R.string.screen_activate_new_connection,
            R.string.component_activation_primary,
            R.string.label_atb_btn_got_it
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        // Mirrors the eSIM argument onto the binding, where onContinueClicked and
        // onSecondaryClicked read it back.
        binding.isEnabled = isEsimArg

        binding.toggleGroup.image.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.toggleGroup.image.setImageResource(R.drawable.activation_landing_banner)

        binding.actionButton.setOnClickListener { view ->
            onContinueClicked(binding, view)
        }
        binding.infoIcon.setOnClickListener { view ->
            onSecondaryClicked(binding, view)
        }

        // Skips the load when a session is already held or when flex activation is on. In the flex
        // case continue shows the upgrade alert and never needs a session.
        if (sessionId.isNullOrEmpty() && !FeatureFlags.isCrimsonFlexActivationOn()) {
            viewModel.loadStartOrder()
        }

        binding.setStyle(this)
    }

    /**
     * Checks the cases in order: flex flag, then missing session, then eSIM off Wi-Fi, then
     * proceed. For example, an eSIM user with a session and no Wi-Fi gets the data dialog.
     */
    private fun onContinueClicked(binding: PlanDetailBinding, v: View?) {
        BaseAnalytics.logEventWithValues(
            R.string.screen_activate_new_connection,
            R.string.component_activation_continue_btn,
            if (EsimUtil.isEsimSupported) {
                R.string.label_activate_esim
            } else {
                R.string.label_activate_physical_sim
            }
        )

        if (FeatureFlags.isCrimsonFlexActivationOn()) {
            PrepaidUtil.showUpgradeAlert(safeContext, false)
        } else if (sessionId.isNullOrEmpty()) {
            viewModel.loadStartOrder()
            // Marks this tap so showData can complete it when the start order is delivered.
            startPending = true
        } else if (!NetworkState.isWifiConnected() && binding.isEnabled){
            baseActivity?.let {
                EsimUtil.showDataActivityDialog(it)
            }
            return
        } else {
            notifyWindowAttached()
        }
    }

    fun getSessionId(): String? {
        return sessionId
    }

    /**
     * On eSIM, toggles the details section. On physical SIM, it sends a general mobile message
     * instead. The analytics labels follow the same split.
     */
    private fun onSecondaryClicked(binding: PlanDetailBinding, v: View?) {
        val enabled = binding.isEnabled
        BaseAnalytics.logEventWithValues(
            R.string.screen_activate_new_connection,
            if (enabled) {
                R.string.component_activation_primary
            } else {
                R.string.component_activation_secondary
            },
            if (enabled) {
                R.string.label_learn_more
            } else {
                R.string.label_activate_new_plan
            }
        )
        if (enabled) {
            val text = (v as TextView).text
            // The label text itself records the open or closed state, so expandDetails and
            // collapseDetails must keep it in step with buttonLayout.
            if (text == AppUtils.getStringRes(R.string.hide)) {
                collapseDetails(v)
            } else {
                expandDetails(v)
            }
        } else {
            showMessagingError()
        }
    }

    /**
     * The eSIM details (the auxiliary layout) open under the label, which then reads "hide".
     */
    private fun expandDetails(label: TextView) {
        binding.buttonLayout.visibility = View.VISIBLE
        label.text = AppUtils.getStringRes(R.string.hide)
    }

    /**
     * The eSIM details close and the label reads "learn more" again.
     */
    private fun collapseDetails(label: TextView) {
        binding.buttonLayout.visibility = View.GONE
        label.text = AppUtils.getStringRes(R.string.label_learn_more)
    }

    private fun showMessagingError() {
        // Queues a general mobile message with the new-service string on the MOBILE_GENERAL queue.
        sendMessageType(R.string.new_service_mob_general, MessagingQueueType.MOBILE_GENERAL)
    }

    companion object {
        /**
         * Stores isESim as the first argument, which isEsimArg reads back.
         */
        fun newInstance(isESim: Boolean): ActivationLandingFragment {
            return ActivationLandingFragment().withArguments(isESim)
        }
    }
}
