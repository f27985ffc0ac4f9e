/*
 * Requests a messaging engagement from the monitoring SDK and publishes the response or error
 * through the base view model's postData and postError. setup waits for MessagingUtil to be ready.
 * In AUTH mode it then makes sure a token is cached, injects dialog-flow context, and either sends
 * the fallback engagement or works out section tags before requesting one. In any other mode it
 * sends an anonymous engagement. The steps share the sectionTags, authToken and topicOverride
 * fields: earlier steps write them and buildMonitoringParams reads them, so values left by one
 * call can carry into the next.
 */
package au.com.velnelor.express.common.messaging

import au.com.velnelor.express.common.messaging.model.EngagementAttribute
import au.com.velnelor.express.common.messaging.model.LPAuthToken
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.common.messaging.model.MessagingSegment
import au.com.velnelor.express.common.messaging.model.SectionTagsInfo
import au.com.velnelor.express.common.messaging.model.SectionTagsType
import au.com.velnelor.express.common.messaging.util.MessagingUtil
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.common.service.model.DialogFlowContext
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.Pref
import au.com.velnelor.express.general.util.StatusCodeParser
import com.google.gson.Gson
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.MonitoringParams
import com.evdedex.monitoring.sdk.api.EvdedexMonitoring
import com.evdedex.monitoring.sdk.callbacks.EngagementCallback
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse
import java.util.Locale
import app.logging.Logger
import org.json.JSONArray
import org.json.JSONException
import app.session2.ProfileCache
import app.session.AppSession
import app.session.StringIds
import reflect.GsonTypeToken

/**
 * Each setup call ends with at most one engagement request, and its result arrives through the
 * LPEngagementResponse data stream of BaseViewModel.
 */
class MessagingViewModel : BaseViewModel<LPEngagementResponse>() {

    /**
     * Its type is handed to Gson in findSectionTags so the CMS JSON is read as a typed list of
     * SectionTagsInfo.
     */
    class SectionTagsListToken : GsonTypeToken<List<SectionTagsInfo>>()

    /**
     * Holds JSON array text of section tags. updateEngagement, fetchPostcodeThenEngage and
     * sendEngagement set it, and buildMonitoringParams replaces it with the default tags when it
     * is null or empty.
     */
    var sectionTags: String? = null
        private set

    /**
     * Set only by requestToken. ensureToken fetches a new token only while this is null, so a
     * token that has been cached is reused.
     */
    var authToken: LPAuthToken? = null
        private set

    /**
     * When true in AUTH mode, setup sends the fallback engagement instead of working out tags from
     * the attribute.
     */
    var inProgress = false

    /**
     * Paired with the contact id or the configured default identity whenever an engagement is
     * requested for a known identity.
     */
    private val securityLabel : String = "DT_Security"

    /**
     * AUTH takes the token, context and section-tag path. Any other value sends an anonymous
     * engagement.
     */
    var mode = Mode.AUTH

    /**
     * Records the alternate default topic once chat-bot routing has swapped it in. It is never
     * reset, so buildMonitoringParams keeps mapping that topic back to the default topic on later
     * calls.
     */
    private var topicOverride = 0

    fun setup(attribute: EngagementAttribute) {
        MessagingUtil.whenInitialized {
            if (mode == Mode.AUTH) {
                ensureToken { showLoading ->
                    injectDialogContext(attribute) {
                        // showLoading is false when a token had to be fetched, because
                        // requestToken already showed loading. This keeps the indicator from being
                        // shown twice.
                        if (inProgress) sendDefaultEngagement() else updateEngagement(showLoading, attribute)
                    }
                }
            } else sendEngagement(attribute)
        }
    }

    /**
     * Fetches a fresh token from the API
     */
    fun requestToken(showLoading: Boolean = true, success: (LPAuthToken) -> Unit) {
        // The config chooses between the challenge-token endpoint and the plain token endpoint.
        // The token is cached before success runs, so later setup calls skip the fetch.
        fetchWithHandlers(
                if (AppSession.getConfigProvider().useChallengeToken())
                    Factory.getEvdeDexMessagingService().getChallengeToken()
                else Factory.getEvdeDexHttpService().getToken(),
                { token ->
                    authToken = token
                    success.invoke(token)
                },
                { error: Throwable? ->
                    BaseAnalytics.logEventWithLabel(StringIds.messagingCategory, StringIds.tokenErrorLabel, error?.message)
                    // The success callback is not invoked on failure, so the setup chain stops
                    // here and the error is only posted.
                    postError(error)
                },
                {},
                showLoading
        )
    }

    //region Find section tags
    private fun findSectionTags(type: String, sectionTagIdentity: String): String {
        // Stays empty when no entry matches or when any exception occurs, such as malformed CMS
        // JSON or a non-numeric postcode.
        var foundSectionTags = ""
        try {
            val cms = CMS.getValue(CMS.GeneralKey.MESSAGING_SECTION_TAGS)
            val sectionTagsList: List<SectionTagsInfo> = Gson().fromJson(cms, SectionTagsListToken().type)

            for (sectionTag in sectionTagsList) {
                when (sectionTag.getType()) {
                    // The when matches on the entry's own type, so the inner type check is what
                    // limits matches to the requested type. Bounds are inclusive and a missing
                    // bound counts as 0: identity 3000 with start 3000 and end 3999 matches, but
                    // with the end missing it fails because 3000 > 0.
                    SectionTagsType.POSTCODE.type ->
                        if (sectionTag.getType() == type
                                && sectionTagIdentity.toInt() >= (sectionTag.getValueStart()?.toInt() ?: 0)
                                && sectionTagIdentity.toInt() <= (sectionTag.getValueEnd()?.toInt() ?: 0)) {
                            foundSectionTags = sectionTag.getSectionTags().orEmpty()
                            // The first matching entry wins, so the order of the CMS list decides
                            // between overlapping ranges.
                            break // Found section tags that within the postcode range
                        }
                    // Rate-plan entries match on exact string equality with the identity, with no
                    // range check.
                    SectionTagsType.RATE_PLAN.type ->
                        if (sectionTag.getType() == type
                                && sectionTag.getValue() == sectionTagIdentity) {
                            foundSectionTags = sectionTag.getSectionTags().orEmpty()
                            break
                        }
                }
            }
        } catch (e: Exception) {
            Logger.logWarning("$e")
        }

        return foundSectionTags
    }

    private fun buildTopicTags(nativeAppLoginTopic: Int): String {
        val topicTag = mapTopicToTag(nativeAppLoginTopic)
        return AppUtils.getStringRes(StringIds.loginTopicSectionTagsFormat, AppUtils.getStringRes(topicTag))
    }

    /**
     * Any topic outside the seven login topics maps to 0. buildSectionTags treats 0 as having no
     * group tag and falls back to the default tags.
     */
    private fun mapTopicToTag(nativeAppLoginTopic: Int): Int {
        return when (nativeAppLoginTopic) {
            StringIds.loginTopicOne -> StringIds.loginTopicOneTag
            StringIds.loginTopicTwo -> StringIds.loginTopicTwoTag
            StringIds.loginTopicFive -> StringIds.loginTopicFiveTag
            StringIds.loginTopicFour -> StringIds.loginTopicFourTag
            StringIds.loginTopicThree -> StringIds.loginTopicThreeTag
            StringIds.loginTopicSix -> StringIds.loginTopicSixTag
            StringIds.loginTopicSeven -> StringIds.loginTopicSevenTag
            else -> 0
        }
    }
    //endregion

    //region Messaging behaviours
    private fun updateEngagement(showLoading: Boolean, attribute: EngagementAttribute) {
        // With chat-bot routing on, tags come from resolveSectionTags and no postcode lookup
        // happens.
        if (AppSession.getConfigProvider().createHelper().chatBotRouting) {
            if (attribute.topic == StringIds.defaultTopic) {
                // This changes the caller's attribute itself, so the alternate topic is visible to
                // anything that keeps using that object.
                attribute.topic = StringIds.alternateDefaultTopic
                topicOverride = StringIds.alternateDefaultTopic
            }

            sectionTags = resolveSectionTags(attribute)
            requestEngagementFor(attribute)
        } else fetchPostcodeThenEngage(showLoading, attribute)
    }

    /**
     * Branches are checked in order, so a supported login topic takes precedence over the segment
     * and the VelnelorOne rate plan.
     */
    private fun resolveSectionTags(attribute: EngagementAttribute): String {
        // The first true branch decides. For example, a FLEET attribute with a supported login
        // topic gets login topic tags, not fleet tags.
        return when {
            MessagingUtil.isSupportedTopic(attribute.topic) ->
                buildTopicTags(attribute.topic)

            attribute.segment == MessagingSegment.FLEET ->
                AppUtils.getStringRes(StringIds.fleetSectionTags)

            // Find section tags associated with the rate plan
            attribute.segment == MessagingSegment.CONSUMER && attribute.isVelnelorOne ->
                findSectionTags(SectionTagsType.RATE_PLAN.type, AppUtils.getStringRes(StringIds.messagingRatePlan))

            attribute.topic == StringIds.noSegmentTopic ->
                AppUtils.getStringRes(StringIds.noSegmentTopicSectionTags)

            attribute.topic == StringIds.campaignTopic ->
                buildCampaignSectionTags(attribute)

            else -> AppUtils.getStringRes(defaultTagResId())
        }
    }

    /**
     * The CMS key is built from the campaign deep-link entry point, and the result is formatted
     * together with the lowercase segment name.
     */
    private fun buildCampaignSectionTags(attribute: EngagementAttribute): String {
        return AppUtils.getStringRes(StringIds.campaignSectionTagsFormat,
                CMS.getCmsValueByKey(AppUtils.getStringRes(StringIds.campaignCmsKeyFormat, attribute.campaignDeepLinkEntryPoint)),
                segmentName(attribute.segment))
    }

    /**
     * Passes false when a token had to be requested, true when one was already cached.
     */
    private fun ensureToken(success: (showLoading: Boolean) -> Unit) {
        if (authToken == null) requestToken {
            success.invoke(false)
        } else success.invoke(true)
    }

    private fun fetchPostcodeThenEngage(showLoading: Boolean, attribute: EngagementAttribute) {
        if (showLoading) showLoading(StringIds.loadingMessage)
        // Postcode lookup applies only to consumer non-sales, non-VelnelorOne users who have an
        // account id. The postcode is cached in Pref, so the lookup runs once until that value is
        // cleared.
        if (!AppSession.getConfigProvider().accountId().isNullOrEmpty()
                && !attribute.isVelnelorOne
                && isConsumerNonSales(attribute)) {

            // The lookup runs only when no postcode is cached and the config has not turned
            // lookups off. Otherwise the code falls through to the immediate path below.
            if (Pref.getString(Pref.GeneralKey.MESSAGING_POSTCODE).isNullOrEmpty()
                    && !AppSession.getConfigProvider().isPostcodeLookupDisabled()) {

                // On this path the engagement request is made only from the success callback.
                fetchWithDefaults(
                        Factory.getProfileService().profileContact(ProfileCache.getContactId().orEmpty(),
                                AppSession.getConfigProvider().accountId()
                        ),
                        { response ->
                            // Postcode resolved, continue with proper section tags
                            val postcode = StatusCodeParser.extractStatusCode(response.contactAddress)
                            // Caching the value here means the next call skips the profile lookup
                            // and resolveFinalTags can read it at once.
                            Pref.setString(Pref.GeneralKey.MESSAGING_POSTCODE, postcode)
                            sectionTags = resolveFinalTags(attribute)
                            requestEngagementFor(attribute)
                        },
                        false
                )
                // Returning here stops a second engagement request from being sent before the
                // lookup finishes.
                return
            }
        }

        // No postcode lookup needed, resolve the section tags straight away
        sectionTags = resolveFinalTags(attribute)
        requestEngagementFor(attribute)
    }

    private fun resolveFinalTags(attribute: EngagementAttribute): String {
        // Only consumer non-sales attributes try the CMS lookup: VelnelorOne attributes match by
        // rate plan, all others by cached postcode. A blank postcode skips the lookup and yields
        // an empty string.
        var consumerTags = if (isConsumerNonSales(attribute)) {
            when {
                attribute.isVelnelorOne ->
                    findSectionTags(SectionTagsType.RATE_PLAN.type, AppUtils.getStringRes(StringIds.messagingRatePlan))

                // Otherwise check the postcode
                else -> Pref.getString(Pref.GeneralKey.MESSAGING_POSTCODE).let {
                    if (it.isNullOrBlank()) "" else findSectionTags(SectionTagsType.POSTCODE.type, it)
                }
            }
        } else ""

        // An empty result from the CMS lookup, or a non-consumer attribute, falls through to the
        // queue- or topic-based tags.
        if (consumerTags.length <= 0) {
            consumerTags = when {
                // Campaign topics and attributes without a queue type build tags from the topic
                // and never consult the queue configuration.
                attribute.topic == StringIds.campaignTopic || attribute.queueType == null ->
                    buildSectionTags(attribute)

                else -> {
                    // The variant the config reports for this queue and segment picks the tags.
                    // LP_BOT gets the default bot tags, WEB_LIVE_CHAT gets the web live chat tags,
                    // and any other value builds tags from the topic.
                    when (AppSession.getConfigProvider().createHelper().getChatForQueue(attribute.queueType, attribute.segment)) {
                        MessagingVariant.LP_BOT.getValue() ->
                            AppUtils.getStringRes(defaultTagResId())
                        MessagingVariant.WEB_LIVE_CHAT.getValue() ->
                            AppUtils.getStringRes(StringIds.webLiveChatSectionTags)
                        else -> buildSectionTags(attribute)
                    }
                }
            }
        }

        return consumerTags
    }

    private fun isConsumerNonSales(attribute: EngagementAttribute): Boolean {
        // Mobile and fixed sales queues are excluded even for consumers, so they never get
        // rate-plan or postcode tags.
        return attribute.segment == MessagingSegment.CONSUMER
                && attribute.queueType != MessagingQueueType.MOBILE_SALES
                && attribute.queueType != MessagingQueueType.FIXED_SALES
    }

    /**
     * Builds the JSON array of section tags for the attribute's topic and segment
     */
    private fun buildSectionTags(attribute: EngagementAttribute): String {
        // For a consumer topic in the first group whose string lacks "PCF", the array holds the
        // base tag, the segment name, the first group tag and the standard tag, in that order.
        val returnTags: String

        when {
            attribute.topic == StringIds.campaignTopic -> returnTags = buildCampaignSectionTags(attribute)
            attribute.segment == MessagingSegment.FLEET -> {
                val stringRes = AppUtils.getStringRes(attribute.topic)
                // The topic's resolved string, not its id, decides between the fleet PCF tags and
                // the plain fleet tags.
                returnTags = AppUtils.getStringRes(if (stringRes.contains("PCF")) {
                    StringIds.fleetPcfSectionTags
                } else StringIds.fleetSectionTags)
            }
            else -> {
                val tags = StringBuilder()
                tags.append("[")

                var tagResId = 0

                // Each element but the last is followed by ", ". The final PCF or standard
                // element, or the extended tag, closes the list without one.
                tags.append("${quoteSectionTag(StringIds.baseSectionTag)}, ")

                // The no-segment topic leaves out the segment name.
                if (attribute.topic != StringIds.noSegmentTopic)
                    tags.append("${segmentName(attribute.segment)}, ")

                when (attribute.topic) {
                    StringIds.firstGroupTopicOne, StringIds.firstGroupTopicTwo, StringIds.firstGroupTopicThree,
                    StringIds.firstGroupTopicFour, StringIds.firstGroupTopicFive, StringIds.firstGroupTopicSix,
                    StringIds.firstGroupTopicSeven, StringIds.firstGroupTopicEight -> tagResId = StringIds.firstGroupTag
                    StringIds.secondGroupTopicOne, StringIds.secondGroupTopicTwo,
                    StringIds.secondGroupTopicThree -> tagResId = StringIds.secondGroupTag
                    StringIds.thirdGroupTopicTwo, StringIds.thirdGroupTopicOne -> tagResId = StringIds.thirdGroupTag
                    StringIds.noSegmentTopic -> tagResId = StringIds.noSegmentTopicTag
                    StringIds.fifthGroupTopicOne, StringIds.fifthGroupTopicTwo -> tagResId = StringIds.fifthGroupTag
                    StringIds.sixthGroupTopic -> tagResId = StringIds.sixthGroupTag
                    StringIds.seventhGroupTopic -> tagResId = StringIds.seventhGroupTag
                    StringIds.eighthGroupTopic -> tagResId = StringIds.eighthGroupTag
                    StringIds.fourthGroupTopicOne, StringIds.fourthGroupTopicTwo, StringIds.fourthGroupTopicThree,
                    StringIds.fourthGroupTopicFour, StringIds.fourthGroupTopicFive, StringIds.fourthGroupTopicSix,
                    StringIds.fourthGroupTopicSeven, StringIds.fourthGroupTopicEight, StringIds.fourthGroupTopicNine,
                    StringIds.fourthGroupTopicTen, StringIds.fourthGroupTopicEleven, StringIds.fourthGroupTopicTwelve,
                    StringIds.extendedTopic -> tagResId = StringIds.fourthGroupTag
                    else -> {
                        // Native app login topics get an extra section tag
                        if (MessagingUtil.isSupportedTopic(attribute.topic)) {
                            // Login topics also get the login section tag in front of their mapped
                            // tag.
                            tags.append("${quoteSectionTag(StringIds.loginTopicSectionTag)}, ")
                            tagResId = mapTopicToTag(attribute.topic)
                        }
                    }
                }

                // With no group tag, the partly built array is thrown away, including any login
                // tag already appended, and the default tags are returned whole.
                if (tagResId == 0)
                    returnTags = AppUtils.getStringRes(StringIds.defaultSectionTags)
                else {
                    tags.append("${quoteSectionTag(tagResId)}, ")

                    val stringRes = AppUtils.getStringRes(attribute.topic)
                    tags.append(quoteSectionTag(
                            if (stringRes.contains("PCF")) {
                                StringIds.pcfSectionTag
                            } else StringIds.standardSectionTag
                    ))

                    // Only the extended topic gets a further trailing tag after the PCF or
                    // standard one.
                    if (attribute.topic == StringIds.extendedTopic)
                        tags.append(", ${quoteSectionTag(StringIds.extendedTopicSectionTag)}")

                    tags.append("]")
                    returnTags = tags.toString()
                }
            }
        }

        return returnTags
    }

    /**
     * The config decides between the alternate and the regular bot section tags.
     */
    private fun defaultTagResId() = if (AppSession.getConfigProvider().useAlternateBotTags())
        StringIds.alternateBotSectionTags else StringIds.botSectionTags

    /**
     * Requests an engagement with the fallback section tags
     */
    private fun sendDefaultEngagement() {
        // Uses the configured default identity and the fallback tags, and sends no attributes. The
        // sectionTags field is neither read nor changed here.
        val identities : MutableList<LPMonitoringIdentity> = mutableListOf()

        val params = MonitoringParams(
                null,
                JSONArray(AppUtils.getStringRes(StringIds.fallbackSectionTags))
        )
        identities.add(LPMonitoringIdentity(AppSession.getConfigProvider().defaultIdentity(), securityLabel))
        requestEngagement(identities, params)
    }

    private fun sendEngagement(attribute: EngagementAttribute) {
        //create a list of identities
        val identities : MutableList<LPMonitoringIdentity> = mutableListOf()

        // Only supported login topics get built tags and attributes. Every other topic sends the
        // unauthenticated tags with null attributes.
        val params: MonitoringParams = if (MessagingUtil.isSupportedTopic(attribute.topic)) {
            sectionTags = buildSectionTags(attribute)
            buildMonitoringParams(attribute)
        } else {
            MonitoringParams(
                    null,
                    JSONArray(AppUtils.getStringRes(StringIds.unauthenticatedSectionTags)),
                    null
            )
        }
        // The identity is built with no arguments and no security label, unlike the other two
        // engagement paths.
        identities.add(LPMonitoringIdentity())
        requestEngagement(identities, params)
    }

    private fun requestEngagementFor(attribute: EngagementAttribute) {
        val identities : MutableList<LPMonitoringIdentity> = mutableListOf()
        // The cached contact id is used as the identity, so this assumes ProfileCache is already
        // filled.
        identities.add(LPMonitoringIdentity(ProfileCache.getContactId(), securityLabel))

        requestEngagement(identities, buildMonitoringParams(attribute))
    }

    private fun requestEngagement(identities: MutableList<LPMonitoringIdentity>, buildParam: MonitoringParams) {
        // Success and failure both reach observers only through postData or postError. A failure
        // is also logged with its message.
        EvdedexMonitoring.getEngagement(AppSession.getContext(), identities, buildParam, object: EngagementCallback {
            override fun onSuccess(lpEngagementResponse: LPEngagementResponse) {
                postData(lpEngagementResponse)
            }

            override fun onError(errorType: MonitoringErrorType, errorMessage : Exception?) {
                BaseAnalytics.logEventWithLabel(StringIds.messagingCategory, StringIds.engagementErrorLabel, errorMessage?.toString())
                postError(errorMessage)
            }
        })
    }

    private fun buildMonitoringParams(attribute: EngagementAttribute): MonitoringParams {
        var engagementTopic: Int = attribute.topic
        // Undoes the chat-bot swap for attributes. If the default topic was replaced by the
        // alternate one, the section tags reflect the alternate topic, but the attributes report
        // the default topic.
        if (engagementTopic == topicOverride)
            engagementTopic = StringIds.defaultTopic
        if (sectionTags.isNullOrEmpty()) {
            // The default is written back to the field, so later calls that leave sectionTags
            // empty reuse it.
            sectionTags = AppUtils.getStringRes(StringIds.defaultSectionTags)
        }

        var parsedSectionTags: JSONArray? = null
        var parsedAttributes: JSONArray? = null

        // If parsing fails, whatever parsed before the failure is kept. For example, tags that
        // parse followed by a bad attributes string give params with tags and null attributes.
        try {
            parsedSectionTags = JSONArray(sectionTags)

            if (MessagingUtil.isSupportedTopic(attribute.topic) &&
                    AppSession.getConfigProvider().isLoginTopicTagEnabled()) {
                // With the config flag on, login topics get one more tag appended after the parsed
                // array.
                parsedSectionTags.put(AppUtils.getStringRes(StringIds.loginTopicExtraTag))

            }

            if (engagementTopic != StringIds.campaignTopic) {
                parsedAttributes = JSONArray(AppUtils.getStringRes(StringIds.engagementAttributesFormat,
                        AppUtils.getStringRes(engagementTopic), attribute.segment.value()))
            } else {
                // The campaign topic's string is formatted with the deep-link entry point and id
                // before being placed in the attributes.
                parsedAttributes = JSONArray(AppUtils.getStringRes(StringIds.engagementAttributesFormat,
                        AppUtils.getStringRes(engagementTopic, attribute.campaignDeepLinkEntryPoint,
                                attribute.campaignDeepLinkId), attribute.segment.value()))
            }
        } catch (ex: JSONException) {
            Logger.logWarning("JSON error $ex")
            BaseAnalytics.logEventWithLabel(StringIds.messagingCategory, StringIds.jsonErrorLabel, ex.message)
        }

        Logger.logInfo("sectionTags:$parsedSectionTags attributes:$parsedAttributes")
        return MonitoringParams(null, parsedSectionTags, parsedAttributes)
    }

    private fun segmentName(segment: MessagingSegment): String {
        return when (segment) {
            // Both branches give lowercase text. CONSUMER uses the locale-independent lowercase(),
            // while SOHO and FLEET use the device's default locale.
            MessagingSegment.CONSUMER -> segment.name.lowercase()
            MessagingSegment.SOHO, MessagingSegment.FLEET -> segment.name.lowercase(Locale.getDefault())
        }
    }
    //endregion

    /**
     * Ensure to inject any necessary, flow specific, context
     * before proceeding with the actual flow
     */
    private fun injectDialogContext(attribute: EngagementAttribute, success: () -> Unit) {
        // Context is injected only when the token carries an identity token and the topic has a
        // flow name. Otherwise the flow goes on at once.
        val identityToken = authToken?.getTokenDetail()?.getIdentityToken()
        val flowName = extractTopicSuffix(attribute.topic)

        if (identityToken == null || flowName.isNullOrEmpty()) {
            success()
            return
        }

        // The success and error handlers do nothing, so the flow goes on only through the later
        // handler that invokes success.
        fetchWithHandlers(Factory.getEvdeDexMessagingService().injectDialogFlowContext(DialogFlowContext(
                token = identityToken,
                context = flowName,
                metadata = attribute.metadata
        )), {}, {}, {
            success.invoke()
        }, true)
    }

    /**
     * Returns the text after the first '|' in the topic's string, for example "billing" from
     * "help|billing". It returns empty when there is no '|', and null for the campaign topic.
     */
    private fun extractTopicSuffix(topic: Int): String? {
        // Ignore campaign
        return if (topic == StringIds.campaignTopic) null
        else AppUtils.getStringRes(topic)?.substringAfter('|', "")
    }

    /**
     * Wrapping the resolved string in double quotes makes it a JSON string element for the arrays
     * buildSectionTags assembles.
     */
    private fun quoteSectionTag(sectionTag: Int): String = "\"${AppUtils.getStringRes(sectionTag)}\""
}
