/*
 * Runs the messaging screen: it loads an engagement, can show a welcome flow first, and then swaps
 * in the EvdeDex conversation fragment. onCreate either starts the welcome screen with request
 * code 1 or configures the view model. showData stores the engagement response, and
 * startConversation then decides whether to show the messaging-type picker, the notification
 * request or the conversation itself. Attached fragments feed back into that chain: the type
 * picker leads to queue selection, queue selection re-runs setup, and the notification request
 * re-enters startConversation. The activity also registers itself as the EvdeDex callback, so it
 * can log conversation events and reconnect when the token expires.
 */
package au.com.velnelor.express.common.messaging

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.logging.Logger
import app.session.AppSession
import app.session.Layouts
import app.session.StringIds
import app.session.Timings
import app.session.ViewIds
import app.session2.ProfileCache
import au.com.velnelor.express.common.messaging.model.EngagementAttribute
import au.com.velnelor.express.common.messaging.util.MessagingUtil
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.ui.DataView.Arg
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.Pref
import com.airbnb.lottie.LottieAnimationView
import com.evdedex.api.sdk.LPConversationData
import com.evdedex.infra.CampaignInfo
import com.evdedex.infra.ConversationViewParams
import com.evdedex.infra.LPConversationHistoryMaxDaysDateType
import com.evdedex.infra.LPConversationsHistoryStateToDisplay
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.auth.LPAuthenticationType
import com.evdedex.infra.messaging_ui.fragment.ConversationFragment
import com.evdedex.infra.model.LPWelcomeMessage
import com.evdedex.infra.model.MessageOption
import com.evdedex.messaging.LpError
import com.evdedex.messaging.TaskType
import com.evdedex.messaging.sdk.api.EvdeDex
import com.evdedex.monitoring.model.EngagementDetails
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse
import java.util.Locale

/**
 * Hosts the EvdeDex conversation and the fragments shown before it: messaging type, queue
 * selection and notification request. It also receives the EvdeDex account callbacks.
 */
class MessagingActivity : BaseViewActivity<LPEngagementResponse, MessagingViewModel, ViewDataBinding>(),
    EvdeDexCallbackDefaults, Marker2 {

    /**
     * Last response given to showData. startConversation reads its engagement list from here, and
     * it stays null until the view model delivers data.
     */
    private var engagementResponse: LPEngagementResponse? = null

    /**
     * Engagement settings from the launch arguments. When QueueSelectionFragment attaches, its
     * attribute replaces this one, so later topic and queue checks use the user's choice.
     */
    private lateinit var attribute: EngagementAttribute
    /**
     * When true, onCreate defers setup to onActivityResult, and onResume notifies the config
     * provider.
     */
    private var welcome: Boolean = false
    /**
     * Authenticated or guest flow. It is copied into the view model before setup, so the history
     * and greeting choices in buildConversationParams follow it.
     */
    private var mode: Mode = Mode.AUTH

    //region Getter
    override fun getLayoutId(): Int = 0

    override fun getDefaultMessage(): Int = StringIds.messagingDefaultMessage

    override fun getLayoutResId(): Int = Layouts.messagingLayout

    override fun getMessageId(): Int = StringIds.messagingMessage
    //endregion

    //region App Callback
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read by position: FIRST is the attribute, SECOND the welcome flag, THIRD
        // the in-progress flag and FOURTH the mode.
        attribute = getArgument<EngagementAttribute>(Arg.FIRST)
        welcome = getArgument<Boolean>(Arg.SECOND)
        mode = getArgument<Mode>(Arg.FOURTH)

        // In the welcome case, view model setup and the floating button wait until the welcome
        // screen returns result 101 in onActivityResult.
        if (welcome) {
            startActionForResult(
                1,
                AppSession.getConfigProvider().getWelcomeUrl(),
                packageName,
                null,
                null,
                true,
                WelcomeSlideType.MESSAGING
            )
        } else {
            // Mode and inProgress are assigned before setup so that startConversation and
            // buildConversationParams can read them later.
            viewModel.mode = mode
            viewModel.inProgress = getArgument<Boolean>(Arg.THIRD)

            viewModel.setup(attribute)
            // onActivityResult repeats these same four steps for the welcome path.
            addFloatingButton()
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // Each pre-conversation fragment reports back here when it attaches. Type selection leads
        // to queue selection, queue selection re-runs setup with the chosen attribute, and the
        // notification request starts the conversation.
        if (fragment is MessagingTypeFragment) {
            fragment.messagingType.let {
                showFragment(QueueSelectionFragment.newInstance(it, attribute.segment, attribute.isVelnelorOne))
            }
        } else if (fragment is QueueSelectionFragment) {
            BaseAnalytics.trackScreenView(this, AppUtils.getStringRes(StringIds.messagingScreenName))
            // If no attribute was chosen, the current attribute and the view model stay unchanged.
            fragment.engagementAttribute?.let {
                attribute = it
                viewModel.setup(it)
            }
        } else if (fragment is NotificationRequestFragment) {
            // Re-enters startConversation as soon as the notification request fragment attaches.
            startConversation()
        } else {
            super.onFragmentAttached(fragment)
        }
    }

    override fun onFragmentDetached(fragment: Fragment?) {
        // Only the notification request has detach handling here, and super is not called for any
        // fragment.
        if (fragment is NotificationRequestFragment) {
            AppUtils.openNotificationSettings(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The config provider is told about the resume only in the welcome flow.
        if (welcome) {
            AppSession.getConfigProvider().onStart(this)
        }
    }

    override fun onBackPressed() {
        // handle fragment back
        val fragment = getCurrentFragment<Fragment>()
        // Inside the conversation fragment, its own child back stack is popped first. The activity
        // handles back itself only when that stack is empty.
        if (fragment is ConversationFragment) {
            with(fragment.childFragmentManager) {
                if (backStackEntryCount > 0) {
                    popBackStack()
                } else {
                    super.onBackPressed()
                }
            }
        } else {
            super.onBackPressed()
        }
        // The loading animation is hidden on every back press, whichever branch ran.
        setLoadingVisible(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity. Every item reports as handled by returning true, even when
        // super was called.
        if (item.itemId == android.R.id.home) {
            finish()
        } else {
            super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request code 1 is the welcome screen started in onCreate
        if (requestCode == 1 && resultCode == 101) {
            viewModel.mode = mode
            viewModel.inProgress = getArgument<Boolean>(Arg.THIRD)
            viewModel.setup(attribute)
            addFloatingButton()
        } else if (requestCode == 1 && resultCode == 102) {
            finish()
        } else if (requestCode == 106) {
            // Results for request 106 are passed to the config provider.
            AppSession.getConfigProvider().onActivityResult(this, requestCode, resultCode)
        } else if (requestCode == 777) {
            // On 777, the conversation starts if the notification request is still showing.
            // Otherwise the loading animation shows only while notifications stay disabled.
            if (getCurrentFragment<Fragment>() is NotificationRequestFragment) {
                this.startConversation()
            } else {
                setLoadingVisible(!NotificationManagerCompat.from(this).areNotificationsEnabled())
            }
        }
    }
    //endregion

    //region View model callback
    override fun showData(data: LPEngagementResponse) {
        // The response must be stored first, because startConversation reads this field rather
        // than taking a parameter.
        engagementResponse = data
        startConversation()
    }

    override fun onError(throwable: Throwable?) {
        // If the invalid-token tag is present, the invalid-token page opens instead of the default
        // error handling.
        if (!handleInvalidToken()) {
            super.onError(throwable)
        }
    }
    //endregion

    //region LPAccount callback
    override fun onConversationResolved(lpConversationData: LPConversationData?) {
        // Each account callback only logs an analytics event, using the conversation id as the
        // label when there is one.
        BaseAnalytics.logEventWithLabel(StringIds.messagingCategory, StringIds.conversationResolvedAction, lpConversationData?.id)
    }

    override fun onConversationStarted(lpConversationData: LPConversationData?) {
        BaseAnalytics.logEventWithLabel(StringIds.messagingCategory, StringIds.conversationStartedAction, lpConversationData?.id)
    }

    override fun onError(type: TaskType?, message: String?) {
        BaseAnalytics.logEventWithLabel(StringIds.errorCategory, StringIds.evdeDexErrorAction, type?.name + message)
    }

    override fun onError(e: LpError?, message: String?) {
        BaseAnalytics.logEventWithLabel(StringIds.errorCategory, StringIds.evdeDexErrorAction, e?.name + message)
    }

    /**
     * The CSAT string itself is not logged; only the action is recorded.
     */
    override fun onCsatSubmitted(string: String?) {
        BaseAnalytics.logEventWithLabel(StringIds.messagingCategory, StringIds.csatSubmittedAction, null)
    }
    //endregion

    companion object

    //region Conversation Handling
    private fun addFloatingButton() {
        // The toolbar's parent must be a RelativeLayout, or this cast throws ClassCastException.
        val layout = toolbar.parent as RelativeLayout
        // The button is inflated without being attached, then added explicitly with GONE
        // visibility.
        LayoutInflater.from(this).inflate(Layouts.floatingButtonLayout, layout, false).apply {
            setOnClickListener {
                BaseAnalytics.logEventWithValues(
                    StringIds.messagingCategory,
                    StringIds.notificationSettingsAction,
                    StringIds.notificationSettingsLabel
                )
                AppUtils.openNotificationSettings(this@MessagingActivity)
            }
            visibility = View.GONE
            layout.addView(this)
        }
    }

    private fun showConversationError() {
        // Used when there is no engagement or no conversation fragment could be built.
        Logger.logWarning("Failure to show conversation")
        showFailureResource(StringIds.conversationErrorTitle, StringIds.conversationErrorMessage)
        BaseAnalytics.logEventWithValues(StringIds.errorCategory, StringIds.conversationErrorAction, StringIds.conversationErrorMessage)
    }

    private fun buildConversationParams(
        engagementDetails: List<EngagementDetails>,
        engagementResponse: LPEngagementResponse
    ): ConversationViewParams? {
        // Only the first engagement is used. startConversation calls this only after checking that
        // the list is not empty.
        val campaign = engagementDetails[0]
        // Ids that don't parse as Long, for example "abc", become null, which makes the method
        // return null.
        val campaignId = campaign.campaignId.toLongOrNull()
        val engagementId = campaign.engagementId.toLongOrNull()
        // Greeting tags come from configuration. The first tag is the greeting template and any
        // later ones become quick replies.
        val tags = AppSession.getConfigProvider().createHelper().velnelorAssistantGreetingText.toList()

        val sessionId = engagementResponse.sessionId
        val visitId = engagementResponse.visitorId
        // Returns null unless both ids parse and the session and visitor ids are non-empty. In
        // that case startEvdeDexConversation shows the conversation error.
        return if (campaignId != null && engagementId != null && !sessionId.isNullOrEmpty() && !visitId.isNullOrEmpty()) {
            val contextId = campaign.contextId
            val conversationParams = ConversationViewParams(false)
                .setCampaignInfo(
                    CampaignInfo(
                        campaignId,
                        engagementId,
                        contextId,
                        campaign.connectorId,
                        sessionId,
                        visitId
                    )
                )
                .setReadOnlyMode(false)

            // Authenticated users see all history. When inProgress is set, it is limited to the
            // configured number of days, counted from the start of the conversation. Guests see
            // only open conversations.
            if (viewModel.mode == Mode.AUTH) {
                conversationParams.setHistoryConversationsStateToDisplay(LPConversationsHistoryStateToDisplay.ALL)
                    .apply {
                        if (viewModel.inProgress) {
                            setHistoryConversationsMaxDays(AppUtils.getInteger(Timings.historyDays))
                            setHistoryConversationMaxDaysType(LPConversationHistoryMaxDaysDateType.startConversationDate)
                        }
                    }
            } else {
                conversationParams.setHistoryConversationsStateToDisplay(LPConversationsHistoryStateToDisplay.OPEN)
            }
            // add welcome message for new.
            if (campaign.conversationId.isNullOrEmpty()) {
                // The greeting is chosen in this order: the support text for supported topics; for
                // AUTH, the first tag with first_name filled in, or the default text if there are
                // no tags; for guests, the guest text.
                val greeting = if (MessagingUtil.isSupportedTopic(attribute.topic)) {
                    AppUtils.getStringRes(StringIds.supportWelcomeMessage)
                } else {
                    if (viewModel.mode == Mode.AUTH) {
                        if (tags.isEmpty()) {
                            AppUtils.getStringRes(StringIds.defaultWelcomeMessage)
                        } else {
                            buildGreeting(tags[0])
                        }
                    } else {
                        // unauthorized user.
                        AppUtils.getStringRes(StringIds.guestWelcomeMessage)
                    }
                }
                val lpWelcomeMessage = LPWelcomeMessage(greeting).apply {
                    messageFrequency = LPWelcomeMessage.MessageFrequency.EVERY_CONVERSATION
                }
                // Quick replies are the login support reply for supported topics, otherwise every
                // tag after the first, otherwise the first double-quoted phrase in the greeting.
                // For example, Hi, tap "Track parcel" gives the single option Track parcel. With
                // no quotes the result is null and no options are set.
                val quickReplies = if (MessagingUtil.isSupportedTopic(attribute.topic)) {
                    listOf(AppUtils.getStringRes(StringIds.loginSupportQuickReply))
                } else {
                    if (tags.size > 1) {
                        tags.drop(1).toList()
                    } else {
                        val regex = "\"(.*?)\"".toRegex()
                        val matches = regex.find(input = lpWelcomeMessage.welcomeMessage.orEmpty())
                        matches?.groupValues?.getOrNull(1)?.let { listOf(it) }
                    }
                }
                if (!quickReplies.isNullOrEmpty()) {
                    // Each reply becomes an option whose display text and value are the same
                    // string, laid out two per row.
                    val items = arrayListOf<MessageOption>()
                    quickReplies.forEach { option ->
                        items.add(MessageOption(option.toString(), option.toString()))
                    }
                    lpWelcomeMessage.numberOfItemsPerRow = 2
                    lpWelcomeMessage.messageOptions = items
                }
                conversationParams.lpWelcomeMessage = lpWelcomeMessage
            }
            conversationParams
        } else {
            null
        }
    }

    private fun startConversation() {
        // A null or empty list means no usable engagement has been delivered.
        val engagementDetails = this.engagementResponse?.engagementDetailsList
        if (engagementDetails.isNullOrEmpty()) {
            showConversationError()
        } else {
            // New conversations for non-guest users pass extra gates in order. An invalid token
            // closes the screen. Next, if there is no queue type, no welcome option and no
            // in-progress flag, the type picker shows first. Last comes the notification prompt.
            if (engagementDetails[0].conversationId.isNullOrEmpty() && viewModel.mode != Mode.UN_AUTH) {
                if (handleInvalidToken()) {
                    finish()
                    return
                }
                if (attribute.queueType == null &&
                    !AppSession.getConfigProvider().createHelper().messagingWelcomeOption && !viewModel.inProgress
                ) {
                    // let the user pick the messaging type first
                    showFragment(MessagingTypeFragment())
                    return
                } else if (handleNotificationPermission()) {
                    return
                }
            } else if (handleNotificationPermission()) {
                return
            } else {
                BaseAnalytics.trackScreenView(this, AppUtils.getStringRes(StringIds.messagingScreenName))
            }
            // The non-null assertion holds because engagementDetails came from this same response.
            startEvdeDexConversation(engagementDetails, engagementResponse!!)
        }
    }
    //endregion

    //region Helpers
    private fun handleNotificationPermission(): Boolean {
        // notification permission to the first-timer user.
        val notificationManagerCompat = NotificationManagerCompat.from(AppUtils.getContext())
        // The prompt shows only while notifications are off and the MESSAGING_NOTIFICATION_REQUEST
        // preference is unset. Returning true tells startConversation to stop.
        if (!notificationManagerCompat.areNotificationsEnabled()
            && !Pref.getBoolean(Pref.GeneralKey.MESSAGING_NOTIFICATION_REQUEST)
        ) {
            showFragment(NotificationRequestFragment.newInstance())
            return true
        }
        return false
    }

    private fun handleInvalidToken(): Boolean {
        // The token counts as invalid when the view model's section tags equal the invalid-token
        // tag text.
        if (viewModel.sectionTags == AppUtils.getStringRes(StringIds.invalidTokenTag)) {
            AppUtils.openUrl(this, AppUtils.getStringRes(StringIds.invalidTokenUrl))
            return true
        }
        return false
    }

    private fun createAuthParams(token: String? = null): LPAuthenticationParams {
        // A token gives JWT authentication, and a null token gives UN_AUTH.
        val authParams: LPAuthenticationParams = token?.let {
            LPAuthenticationParams().setHostAppJWT(it)
        } ?: LPAuthenticationParams(LPAuthenticationType.UN_AUTH)

        // if certificate pins exist, add them
        AppSession.getConfigProvider().getCertificatePins()?.let {
            // Pins are a comma-separated string, and each piece is added as given; for example,
            // "a,b" adds two keys.
            for (item in it.split(",")) {
                authParams.addCertificatePinningKey(item)
                Logger.logInfo("Certificate added successfully.")
            }
        }
        return authParams
    }

    private fun buildGreeting(greetingText: String): String {
        // An empty first name, or "personal" in any letter case, falls back to "there". For
        // example, the template "Hi first_name" with the name Sam gives "Hi Sam".
        val name: String? = if (ProfileCache.getFirstName().isNullOrEmpty() || ProfileCache.getFirstName()?.lowercase(Locale.ENGLISH) == "personal") {
            "there"
        } else {
            ProfileCache.getFirstName().toString()
        }
        return greetingText.replace("first_name", name.toString())
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        (toolbar.parent as RelativeLayout).findViewById<LottieAnimationView>(ViewIds.loadingView)?.let {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (isVisible) {
                it.playAnimation()
                it.repeatCount = 1
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        showFragment(ViewIds.fragmentContainer, fragment)
    }

    private fun startEvdeDexConversation(details: List<EngagementDetails>, response: LPEngagementResponse) {
        // Registers this activity for account callbacks before the fragment is requested.
        EvdeDex.setCallback(this)
        val conversationId = details[0].conversationId
        // With no identity token from the view model, the fragment is built with guest
        // authentication.
        val conversationView = buildConversationParams(details, response)?.let { params: ConversationViewParams ->
            val evdeDexAuthType = createAuthParams(viewModel.authToken?.getTokenDetail()?.getIdentityToken())
            EvdeDex.getConversationFragment(evdeDexAuthType, params)
        }

        conversationView?.apply {
            conversationId?.let {
                BaseAnalytics.logEventWithLabel(StringIds.messagingCategory, StringIds.conversationIdAction, it)
            }
            // Campaign topics format the topic string with the deep-link entry point and id. Other
            // topics use the topic text alone.
            var label = if (attribute.topic == StringIds.campaignTopic) {
                AppUtils.getStringRes(StringIds.topicLabel, AppUtils.getStringRes(
                    attribute.topic,
                    attribute.campaignDeepLinkEntryPoint,
                    attribute.campaignDeepLinkId)
                )
            } else {
                AppUtils.getStringRes(StringIds.topicLabel, AppUtils.getStringRes(attribute.topic))
            }
            BaseAnalytics.logEventWithLabel(StringIds.messagingCategory, StringIds.topicAction, label)
            // reset unread
            Pref.setInt(Pref.GeneralKey.UNREAD_LIVE_PERSON_MESSAGE_COUNT, 0)
            // replace fragment
            showFragment(this)
            // After the swap, the loading animation shows only while notifications are disabled.
            setLoadingVisible(!NotificationManagerCompat.from(this@MessagingActivity).areNotificationsEnabled())
        } ?: kotlin.run {
            showConversationError()
        }
    }
    //endregion

    override fun onTokenExpired() {
        BaseAnalytics.logEventWithLabel(StringIds.errorCategory, StringIds.tokenExpiredAction, "onTokenExpired()")
        // AUTH requests a fresh token and reconnects with it. Guests reconnect without
        // authentication straight away.
        if (viewModel.mode == Mode.AUTH) {
            // refresh token
            viewModel.requestToken(false) {
                EvdeDex.reconnect(createAuthParams(it.getTokenDetail()?.getIdentityToken()))
            }
        } else {
            EvdeDex.reconnect(createAuthParams())
        }
    }

    /**
     * Exceptions reported through this callback are ignored.
     */
    override fun onException(e: Throwable?) {}

    override fun setScrollListener(listener: NestedScrollView.OnScrollChangeListener?) {/* not in used */
    }
}
