/*
 * Shows the onboarding screen for a user whose services are still pending. On view creation it
 * reads the linked services, picks a PendingServicesUI entry that supplies the header, body and
 * menu, and binds a click handler. Menu clicks go to the companion's onItemClick. It dispatches on
 * the row's tag to order tracking, messaging, case or NBN pages opened through a single-sign-on
 * URL, or a logout confirmation dialog, then logs an analytics event. The SSO path needs a profile
 * id and then a support token from the shared view model before any URL is built, and logout
 * starts only from the dialog's positive button.
 */
package au.com.velnelor.express.moa.onboarding

import alert.AlertHelper
import android.content.DialogInterface
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import au.com.velnelor.express.common.auth.account.AccountCallbackListener
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.messaging.model.MessagingSegment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.AppUtils.getStringRes
import au.com.velnelor.express.general.util.AppUtils.joinPairs
import au.com.velnelor.express.general.util.AppUtils.openUrl
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.adapters.MenuAdapter
import au.com.velnelor.express.moa.myaccount.ProfileSharedViewModel
import au.com.velnelor.express.moa.navigation.Menu
import au.com.velnelor.express.moa.sandbox.SandBox
import au.com.velnelor.express.moa.tmo.TmoOrderHelper
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.widget.AppWidgetHelper
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService
import app.navigation.base.BaseNavFragment
import app.databinding.HeaderRowBinding
import app.featureflags.FeatureFlags
import app.menu3.MenuRegistry
import app.session2.ProfileCache
import java.io.Serializable

/**
 * A fragment shown to pending orderId user
 */
class PendingServicesFragment :
    BaseNavFragment<Serializable, ProfileSharedViewModel, HeaderRowBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_pending_services
    }

    override fun getTitleResId(): Int {
        return R.string.title_pending_services
    }

    override fun getMessageId(): Int {
        return R.string.messaging_topic_pending_services
    }

    override fun getMessagingSegment(): MessagingSegment {
        return AppHelper.getMessagingSegment()
    }

    /**
     * Picks the support card's default text by whether any linked service exists; a null list and
     * an empty list both give the pending-services text.
     */
    override fun getDefaultMessage(): Int {
        return if (MultiServiceUtil.getLinkedServices().isNullOrEmpty()) {
            R.string.support_card_pending_services_default
        } else {
            //if any linked services is available
            R.string.support_card_hybrid_services_with_linked_account_default

        }
    }

    /**
     * Derives the screen variant from how many linked services there are: none gives PENDING_HFC,
     * exactly one is mapped by its technology, and two or more give a hybrid entry. linkedService
     * is captured by the click lambda, so order tracking later receives the chosen service or an
     * empty LinkedService.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts as an empty LinkedService so the caption and click handler have a value even when
        // no single service is chosen.
        var linkedService = LinkedService()
        val pendingType = MultiServiceUtil.getLinkedServices().let {
            when {
                it.isNullOrEmpty() -> {
                    //no service available
                    notifyWindowAttached()
                    // With no services there is no order to track, and PENDING_HFC is the only
                    // entry whose hasTrackMyOrder flag is false.
                    PendingServicesUI.PENDING_HFC
                }
                it.size == 1 -> {
                    //hide menu option and header text based on technology type
                    linkedService = it[0]
                    // forLinkedService never reads its receiver, so calling it on PENDING_HFC is
                    // just an entry point; the result depends on this service alone.
                    PendingServicesUI.PENDING_HFC.forLinkedService(linkedService)
                }
                else -> {
                    // With several services the caption gets an empty order id, since no single
                    // order applies.
                    linkedService.orderId = ""
                    // The choice between the two hybrid variants rests on
                    // MultiServiceUtil.hasNbnService; PENDING_HYBRID_NBN is the only hybrid entry
                    // with hasNBNOrder set.
                    if (MultiServiceUtil.hasNbnService(it)) {
                        PendingServicesUI.PENDING_HYBRID_NBN
                    } else {
                        PendingServicesUI.PENDING_HYBRID_NO_NBN
                    }
                }
            }
        }
        //set title caption subtitle
        binding.setCaption(linkedService.orderId)
        binding.setTitle(getStringRes(pendingType.header))
        binding.setSubtitle(getStringRes(pendingType.body))
        // onItemClick expects each row view's tag to be a Menu id held as an Int.
        val menus = MenuRegistry.getPendingMenu(pendingType)
        // The adapter and click handler are set only while a context is available; otherwise
        // neither is bound.
        safeContext?.let {
            binding.setItem(MenuAdapter(it, menus))
            // The fragment is passed explicitly because onItemClick lives in the companion object
            // and has no instance of its own.
            binding.setState { group, itemView, index ->
                onItemClick(linkedService, pendingType, this@PendingServicesFragment, group, itemView, index)
            }
        }
    }

    /**
     * Opens target behind single sign-on: the profile id is used to request a support token, and
     * the URL is built only inside the token callback.
     */
    fun openUrlWithSso(target: String) {
        ProfileCache.getPid()?.let { pid ->
            viewModel.generateSupportToken(pid) { token ->
                val ssoParamMap = joinPairs(Pair("token", token), Pair("target", target))
                val ssoUrl: String =
                    // check feature flag
                    if (FeatureFlags.isEnableJavascriptSsoSolutionOn()) {
                        AppHelper.buildJsPostUrl(
                            context,
                            ssoParamMap,
                            SandBox.getProperty(SandBox.Key.SSO_WEB_URL)
                        )
                    } else {
                        getStringRes(R.string.url_sso, token, target)
                    }
                // Context is checked again here because the callback may run after the fragment
                // has lost it.
                safeContext?.let { openUrl(it, ssoUrl) }
            }
        } ?: run {
            // Reached when ProfileCache has no profile id, since no token can be requested without
            // one.
            SnackbarHelper.Builder(rootView, 0, R.string.sorry_not_a_registered_user)
                .show()
        }
    }

    private fun openNbnConcierge() {
        val url: String = SandBox.getProperty(SandBox.Key.DCM_NBN_CONCIERGE_URL)
        openUrlWithSso(url)
    }

    /**
     * Nothing is shown when the fragment has no view; the positive button calls onLogoutConfirmed,
     * and the popup callback is handed to analytics.
     */
    private fun showLogoutDialog() {
        view?.context?.let {
            AlertHelper.AlertBuilder(it)
                .setTitle(R.string.btn_logout)
                .setMessage(R.string.msg_usp_logout_confirmation)
                .setPositiveButton(R.string.lbl_logout, ::onLogoutConfirmed)
                .setNegativeButton(R.string.lbl_cancel)
                .setPopupCallback(BaseAnalytics.popupCallback(R.string.commonEventCategoryPopup))
                .show()
        }
    }

    /**
     * Records the confirm click before starting logout; dialog and index are not used.
     */
    private fun onLogoutConfirmed(dialog: DialogInterface, index: Int) {
        BaseAnalytics.logEventWithValues(
            R.string.commonEventCategoryPopup,
            R.string.popupTypeConfirm,
            R.string.lbl_logout
        )
        logout()
    }

    /**
     * Shows a processing message first; refreshing widgets, clearing the stored order number,
     * closing dialogs and restarting the app all wait for the account logout's onComplete.
     */
    private fun logout() {
        showInfo(R.string.title_processing_logout)
        MyAccountAuth.logout(object : AccountCallbackListener {
            override fun onComplete() {
                AppWidgetHelper.refreshWidgetsForAuth()
                TmoOrderHelper.clearStoredOrderNumber()
                dismissDialogs()
                AppUtils.restartAppWith(true, false)
            }
        })
    }

    companion object{
        /**
         * Maps a clicked row's tag to its action and analytics label; the cast fails if the tag is
         * null or not an Int. An unmatched id returns early, so no event is ever logged with the
         * zero placeholder label.
         */
        private fun onItemClick(
            linkedService: LinkedService,
            pendingType: PendingServicesUI,
            fragment: PendingServicesFragment,
            group: ViewGroup,
            view: View,
            index: Int
        ) {
            var eventLabel = 0
            when (view.tag as Int) {
                Menu.TRACK_ORDER.id -> {
                    // Receives the service chosen in onViewCreated, which is an empty
                    // LinkedService when there are no services or several.
                    TmoOrderHelper.openTrackMyOrder(
                        linkedService,
                        pendingType,
                        fragment.activity
                    )
                    eventLabel = R.string.lblTrackLinkedService
                }
                Menu.MESSAGES.id -> {
                    // Uses the variant's own topic and queue, e.g. MOBILE_GENERAL for
                    // PENDING_MOBILE.
                    fragment.sendMessageType(pendingType.messagingTopic, pendingType.messagingQueue)
                    eventLabel = R.string.lbl_messaging
                }
                Menu.CASES.id -> {
                    val url: String = SandBox.getProperty(SandBox.Key.DCM_VIEW_CASE_URL)
                    // Cases and the NBN concierge both go through openUrlWithSso, so both need a
                    // profile id.
                    fragment.openUrlWithSso(url)
                    eventLabel = R.string.lbl_support
                }
                Menu.MY_NBN_ORDER.id -> {
                    fragment.openNbnConcierge()
                    eventLabel = R.string.lbl_track_nbn
                }
                Menu.LOGOUT.id -> {
                    fragment.showLogoutDialog()
                    // The logout label is logged when the dialog opens, before the user confirms.
                    eventLabel = R.string.eventLabelLogout
                }
                else -> return
            }
            BaseAnalytics.logEventWithValues(
                R.string.commonEventCategoryPopup,
                R.string.clickTypeButton,
                eventLabel
            )
        }
    }
}
