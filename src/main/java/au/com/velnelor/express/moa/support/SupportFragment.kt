/*
 * Shows the support screen as three menu lists (support, contact and network) and sends each
 * tapped item to an action: opening a web page, dialing, starting another activity, showing a
 * dialog or navigating through MenuRegistry. The three items that need an account (log a case, my
 * cases and nbn concierge) go through openAuthenticatedUrl. That method either gets a support
 * token and opens the target URL, or starts LoginActivity with request code 1, 2 or 3. After a
 * successful login, onActivityResult maps that code back to the same action, and onViewCreated
 * runs the same mapping once for a deep-link argument. Most actions also log an analytics event.
 */
package au.com.velnelor.express.moa.support

import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ListBinding
import app.databinding.TextButtonsBinding
import app.featureflags.FeatureFlags
import app.menu3.MenuRegistry
import app.navigation.base.BaseNavFragment
import app.session2.ProfileCache
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.activity.WelcomeHubActivity
import au.com.velnelor.express.moa.adapters.MenuAdapter
import au.com.velnelor.express.moa.analytics.WalkMeAttribute
import au.com.velnelor.express.moa.analytics.WalkMeSurvey
import au.com.velnelor.express.moa.myaccount.ProfileSharedViewModel
import au.com.velnelor.express.moa.navigation.Menu
import au.com.velnelor.express.moa.navigation.Menu.*
import au.com.velnelor.express.moa.sandbox.SandBox
import au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootingActivity
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.general.util.CmsKey as CmsKey
import au.com.velnelor.express.moa.util.Service
import android.app.AlertDialog
import java.io.Serializable
import dialog.DialogHelper

class SupportFragment : BaseNavFragment<Serializable, ProfileSharedViewModel, ListBinding>() {
    companion object {

        @JvmStatic
        fun create(): SupportFragment {
            return SupportFragment()
        }

        /**
         * The stored value is read back in onViewCreated as the FIRST argument; 1, 2 and 3 start
         * an action, and any other value does nothing.
         */
        @JvmStatic
        fun createWithDeepLink(deepLink: Int): SupportFragment {
            return SupportFragment().withArguments(deepLink)
        }

        /**
         * Each row's tag must hold a Menu ordinal as an Int; any other tag type makes the cast
         * throw ClassCastException. Menu entries with no branch here fall to else and do nothing.
         */
        private fun handleMenuClick(fragment: SupportFragment, binding: ListBinding, view: ViewGroup, childView: View, position: Int) {
            when (Menu.findByOrdinal(childView.tag as Int)) {
                CALL_US -> {
                    fragment.callUs()
                }

                MESSAGE_US -> {
                    fragment.messageUs()
                }

                LOG_A_CASE -> {
                    fragment.logCase()
                }

                MY_CASES -> {
                    fragment.viewMyCases()
                }

                NBN_CONCIERGE -> {
                    fragment.openNbnConcierge()
                }

                FEEDBACK -> {
                    fragment.showFeedbackDialog()
                }

                SUPPORT_ARTICLES -> {
                    fragment.openSupportArticles()
                }

                DEVICE_GUIDE -> {
                    fragment.openDeviceGuide()
                }

                WELCOME_HUB -> {
                    fragment.openWelcomeHub()
                }

                QUICK_START_GUIDE_5G -> {
                    fragment.openQuickStartGuide()
                }

                CYBER_EDUCATION -> {
                    fragment.showCyberEducation()
                }

                SPEED_TEST -> {
                    fragment.runSpeedTest()
                }

                TROUBLESHOOTING -> {
                    fragment.openTroubleshooting()
                }

                CHECK_NETWORK_STATUS -> {
                    fragment.checkNetworkStatus()
                }

                MODEM_INSTALLATION_GUIDE -> {
                    // These three entries have no fragment method and are handed to MenuRegistry
                    // by their menu id.
                    MenuRegistry.navigate(fragment.requireActivity(), MODEM_INSTALLATION_GUIDE.id)
                }

                FIVE_G_SUPPORT -> {
                    MenuRegistry.navigate(fragment.requireActivity(), FIVE_G_SUPPORT.id)
                }

                YES_BIZ -> {
                    MenuRegistry.navigate(fragment.requireActivity(), YES_BIZ.id)
                }

                COVID_INFORMATION -> {
                    fragment.showCovidInfo()
                }

                else -> {
                    // no action available for this menu item
                }
            }
            // Flushes pending binding changes right away, so the list reflects any change an
            // action made before the next frame.
            binding.executePendingBindings()
        }

        /**
         * Dismisses the dialog before starting the WalkMe survey, so the survey does not appear
         * behind the open feedback dialog.
         */
        private fun onFeedbackSubmitClick(dialog: AlertDialog, v: View) {
            BaseAnalytics.logEventWithValues(2131953426, R.string.ga_action_msg_dismissed, R.string.ga_label_feedback_submit)
            dialog.dismiss()
            WalkMeSurvey.triggerSurvey(WalkMeAttribute.ANDROID_FEEDBACK.title)
        }

        private fun onFeedbackCancelClick(dialog: AlertDialog, v: View) {
            BaseAnalytics.logEventWithValues(2131953426, R.string.ga_action_msg_dismissed, R.string.ga_label_feedback_cancel)
            dialog.dismiss()
        }

        /**
         * Leaves the dialog open and starts the same default message flow as MESSAGE_US.
         */
        private fun onFeedbackDismissClick(fragment: SupportFragment, v: View) {
            BaseAnalytics.logEventWithValues(2131953426, R.string.ga_action_msg_dismissed, R.string.ga_label_feedback_dismiss)
            fragment.sendDefaultMessage()
        }
    }

    override fun getLayoutId(): Int {
        return 2131957934
    }

    override fun getLayoutResId(): Int {
        return R.layout.list_support
    }

    override fun usesBinding(): Boolean = true

    /**
     * Kept across view recreation, unlike savedInstanceState, so the deep link does not run again
     * when the view is rebuilt while the fragment instance lives.
     */
    private var deepLinkHandled = false

    // After a successful login (101), resume the action behind the request code:
    // 1 log a case, 2 my cases, 3 nbn concierge
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result code, such as a cancelled login, is ignored, so the pending action is
        // dropped.
        if (resultCode == 101) {
            when (requestCode) {
                2 -> {
                    viewMyCases()
                }

                1 -> {
                    logCase()
                }

                3 -> {
                    openNbnConcierge()
                }

                else -> {
                    // no action available
                }
            }
        }
    }

    /**
     * The three adapters are rebuilt on every resume, so menu contents pick up any change in
     * MenuRegistry since the last time, for example after a login.
     */
    override fun onResume() {
        super.onResume()
        this.binding.let {
            it.secondItem = MenuAdapter(context, MenuRegistry.getContactUsMenu())
            it.firstItem = MenuAdapter(context, MenuRegistry.getSupportMenu())
            it.thirdItem = MenuAdapter(context, MenuRegistry.getNetworkMenu())
            it.executePendingBindings()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding.let {
            // The companion handler receives this fragment and the binding, so it can call the
            // private actions and flush bindings afterwards.
            it.setStatus { view, childView, position -> handleMenuClick(this, it, view, childView, position) }
        }
        // Arguments live as long as the fragment, so the deep link is acted on only on the first
        // view creation.
        if (!deepLinkHandled && savedInstanceState == null) arguments?.run {
            // Example: an argument of 2 calls viewMyCases. If payment is not enabled, that starts
            // LoginActivity with request code 2, and a result of 101 then calls viewMyCases again
            // through onActivityResult.
            when (getSerializableArgument<Int>(DataView.Arg.FIRST)) {
                2 -> {
                    viewMyCases()
                }

                1 -> {
                    logCase()
                }

                3 -> {
                    openNbnConcierge()
                }

                else -> {
                }
            }
        }
        // Set even when restoring from savedInstanceState, so a restored fragment never acts on
        // the deep link.
        deepLinkHandled = true
    }

    private fun openSupportArticles() {
        // Business customers get a separate support URL resource.
        AppUtils.openUrl(context, AppUtils.getStringRes(if (Service.isBusinessCustomer()) R.string.cms_support_website_biz else R.string.cms_support_website))
        BaseAnalytics.logEventWithValues(R.string.ga_category_tapped, R.string.ga_action_support_call_and_quick_action, R.string.ga_label_support_articles)
    }

    private fun callUs() {
        BaseAnalytics.logEventWithValues(R.string.ga_category_tapped, R.string.ga_action_support_call_and_quick_action, R.string.ga_label_call_us)
        AppUtils.dialNumberFromResource(baseActivity, R.string.moa_number_express_service, CMS.getValue(CmsKey.VELNELOR_ONE_SERVICE_NUMBER))
    }

    private fun logCase() {
        // Request code 1 matches the log-a-case branch in onActivityResult and the deep-link
        // switch, so a login started here resumes this action.
        val logCaseUrl = SandBox.getProperty(SandBox.Key.DCM_LOG_CASE)
        openAuthenticatedUrl(1, logCaseUrl)
        BaseAnalytics.logEventWithValues(R.string.ga_category_tapped, R.string.ga_action_support_call_and_quick_action, R.string.ga_label_log_case)
    }

    private fun viewMyCases() {
        val viewCaseUrl = SandBox.getProperty(SandBox.Key.DCM_VIEW_CASE_URL)
        // Request code 2 ties this action to the my-cases branch after login.
        openAuthenticatedUrl(2, viewCaseUrl)
        BaseAnalytics.logEventWithValues(R.string.ga_category_tapped, R.string.ga_action_support_call_and_quick_action, R.string.ga_label_my_cases)
    }

    private fun openNbnConcierge() {
        val nbnConciergeUrl = SandBox.getProperty(SandBox.Key.DCM_NBN_CONCIERGE_URL)
        // Request code 3 ties this action to the concierge branch after login.
        openAuthenticatedUrl(3, nbnConciergeUrl)
        BaseAnalytics.logEventWithValues(R.string.ga_category_tapped, R.string.ga_action_support_call_and_quick_action, R.string.ga_label_concierge)
    }

    private fun openQuickStartGuide() {
        AppUtils.openUrl(context, AppUtils.getStringRes(R.string.cms_support_5G_guide))
        BaseAnalytics.logEventWithValues(R.string.ga_category_tapped, R.string.ga_action_support_call_and_quick_action, R.string.ga_label_5GQSG)
    }

    private fun openDeviceGuide() {
        BaseAnalytics.logEventWithValues(R.string.ga_category_tapped, R.string.ga_action_support_call_and_quick_action, R.string.ga_label_device_guide)
        AppUtils.openUrl(context, AppUtils.getStringRes(R.string.cms_support_iphone_guide))
    }

    private fun openTroubleshooting() {
        BaseAnalytics.logEventWithValues(R.string.ga_category_tapped, R.string.ga_action_support_call_and_quick_action, R.string.ga_label_troubleshooting)
        baseActivity?.startActivityWithArgs(TroubleshootingActivity::class.java)
    }

    private fun messageUs() {
        BaseAnalytics.logEventWithValues(R.string.ga_category_tapped, R.string.ga_action_support_call_and_quick_action, R.string.ga_label_message_us)
        // Uses the same default message flow as the feedback dialog's hint view.
        sendDefaultMessage()
    }

    private fun openWelcomeHub() {
        baseActivity?.startActivityWithArgs(WelcomeHubActivity::class.java)
        BaseAnalytics.logEventWithValues(R.string.ga_category_tapped, R.string.ga_action_support_call_and_quick_action, R.string.ga_label_welcome_hub)
    }

    private fun showCyberEducation() {
        AppUtils.openUrlFromResource(context, R.string.cms_support_cybereedu_website)
        BaseAnalytics.logEventWithValues(R.string.ga_category_tapped, R.string.ga_action_support_call_and_quick_action, R.string.ga_label_cybereedu)
    }

    private fun showCovidInfo() {
        AppUtils.openUrl(context, CMS.getValue(CmsKey.COVID_INFORMATION))
        BaseAnalytics.logEventWithValues(R.string.ga_category_tapped, R.string.ga_action_support_call_and_quick_action, R.string.ga_label_covid_info)
    }

    private fun showFeedbackDialog() {
        val binding: TextButtonsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_feedback, null, true)
        // If no context is available, no dialog is shown and the inflated buttons are never wired.
        safeContext?.let {
            val dialog = AlertDialog.Builder(it)
                .setView(binding.root).setCancelable(true).show()
            // The secondary button submits and triggers the survey; the primary button only
            // cancels.
            binding.secondaryButton.setOnClickListener { view -> onFeedbackSubmitClick(dialog, view) }
            binding.primaryButton.setOnClickListener { view -> onFeedbackCancelClick(dialog, view) }
            binding.hintView.setOnClickListener { view -> onFeedbackDismissClick(this, view) }
        }
    }

    private fun checkNetworkStatus() {
        BaseAnalytics.logEventWithValues(R.string.ga_category_tapped, R.string.ga_action_support_call_and_quick_action, R.string.ga_label_check_network_status)
        AppUtils.openUrl(context, AppUtils.getStringRes(R.string.cms_support_check_network_status))
    }

    private fun runSpeedTest() {
        // With the flag on, a dialog is shown; with it off, a snackbar with the generic error text
        // appears instead.
        if (FeatureFlags.isSpeedTestOn()) {
            DialogHelper.showDialog(baseActivity, messageRes = R.string.dialog_you_need_to_be_connected_to_velnelor_network)
        } else {
            val root = binding.root
            SnackbarHelper.Builder(root, R.string.dialog_action_not_present, R.string.moa_myaccount_generic_error).show()
        }
    }

    // Opens the url behind a single sign-on token; asks for login first when needed
    private fun openAuthenticatedUrl(requestCode: Int, url: String) {
        // Payment being enabled is the check used to choose between getting a token now and
        // sending the user to login first.
        if (MyAccountAuth.isPaymentEnabled()) {
            // A missing profile id yields the generic error snackbar, and no URL is opened.
            val pid = ProfileCache.getPid()
            pid?.let { sid ->
                (viewModel as ProfileSharedViewModel).generateSupportToken(sid)
                { token: String? ->
                    AppUtils.openUrl(context, if (FeatureFlags.isEnableJavascriptSsoSolutionOn()) AppHelper.buildJsPostUrl(context, AppUtils.joinPairs(Pair("token", token), Pair("target", url)),
                        SandBox.getProperty(SandBox.Key.SSO_WEB_URL)) else AppUtils.getStringRes(R.string.moa_myaccount_url, token, url))
                }
            } ?: run {
                SnackbarHelper.Builder(rootView, 0, R.string.moa_myaccount_generic_error).show()
            }
        } else {
            // The request code comes back in onActivityResult, which reruns the matching action
            // only when the result code is 101.
            startActivityForResult(Intent(context, LoginActivity::class.java), requestCode)
        }
    }
}
