/*
 * Decides which messaging screen to open, if any, for a chosen engagement attribute, based on
 * network state, remote config, login state and cached customer data. Builder collects the topic,
 * segment, queue, metadata, mode and deep-link parameters, and builds the attribute that launch()
 * later passes to MessagingActivity. build() also stores the new launcher in the companion's
 * instance, so code elsewhere can reach the most recently built launcher. launch() must run on the
 * main thread, because it shows snackbars and starts activities.
 */
package au.com.velnelor.express.common.messaging

import android.text.TextUtils
import app.session.AppSession
import app.session.StringIds
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.messaging.model.EngagementAttribute
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.common.messaging.model.MessagingSegment
import au.com.velnelor.express.common.messaging.util.MessagingUtil
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.util.AppUtils
import app.session2.ProfileCache
import app.logging.DeviceUtils
import app.logging.Logger
import java.lang.ref.WeakReference

class MessagingLauncher private constructor(
    activity: BaseViewActivity<*, *, *>,
    private val attribute: EngagementAttribute,
    private val mode: Mode,
) {

    /**
     * The launcher holds the activity only weakly, so a launcher kept in the static instance does
     * not keep a finished screen alive.
     */
    private val activityRef = WeakReference(activity)

    fun launch() {
        // If the activity has already been collected, launch does nothing and shows no message.
        val activity = activityRef.get() ?: return
        Logger.logInfo("EngagementAttribute $attribute")
        Logger.logInfo("mode $mode")

        // The network check runs before every branch, so direct messaging and the default-topic
        // URL also need a connection.
        if (!DeviceUtils.isNetworkConnected()) {
            activity.showSnackbar(StringIds.noNetworkTitle, StringIds.noNetworkMessage)
            return
        }

        when {
            // The branches are tested in order and only the first match runs, so when direct
            // messaging is enabled the login and topic checks are never reached.
            AppSession.getConfigProvider().isDirectMessagingEnabled() -> {
                activity.startActivityWithArgs(MessagingActivity::class.java, attribute, false, true, mode)
            }

            attribute.topic == StringIds.defaultTopic -> {
                AppUtils.openUrl(activity, AppUtils.getStringRes(StringIds.defaultTopicUrl))
            }

            // A non-auto logged-in user also needs a cached contact id. Without one, the user sees
            // a snackbar and no activity starts.
            MyAccountAuth.isLoggedIn() && !AutoAccountAuth.isAutoAccount() -> {
                if (!TextUtils.isEmpty(ProfileCache.getContactId())) {
                    activity.startActivityWithArgs(
                        MessagingActivity::class.java,
                        attribute,
                        false,
                        false,
                        mode
                    )
                } else {
                    activity.showSnackbar(StringIds.missingContactTitle, StringIds.missingContactMessage)
                }
            }

            // An auto-account user reaches messaging here only when the config flag is on.
            // Otherwise evaluation falls through to the customer-cache check or to the final else
            // branch.
            MyAccountAuth.isLoggedIn() && AutoAccountAuth.isAutoAccount() && AppSession.getConfigProvider().isAutoAccountMessagingEnabled() -> {
                activity.startActivityWithArgs(
                    MessagingActivity::class.java,
                    attribute,
                    false,
                    false,
                    mode
                )

            }

            CustomerCache.hasCustomer() -> {
                // A supported topic overrides the mode the caller chose with UN_AUTH. An
                // unsupported topic keeps the caller's mode, but the first boolean flag passed to
                // the activity flips to true.
                if (MessagingUtil.isSupportedTopic(attribute.topic)) {
                    activity.startActivityWithArgs(
                        MessagingActivity::class.java,
                        attribute,
                        false,
                        true,
                        Mode.UN_AUTH
                    )
                } else {
                    activity.startActivityWithArgs(
                        MessagingActivity::class.java,
                        attribute,
                        true,
                        true,
                        mode
                    )
                }
            }

            else -> {
                // This fallback runs when nobody is logged in and no customer is cached.
                activity.startActivityWithArgs(
                    MessagingActivity::class.java,
                    attribute,
                    true,
                    false,
                    mode
                )
            }
        }
    }

    /**
     * Because this is a data class whose constructor holds only the activity, two builders compare
     * equal for the same activity whatever their setters stored.
     */
    data class Builder(private val activity: BaseViewActivity<*, *, *>) {
        private var topic: Int = StringIds.defaultTopic
        private var segment: MessagingSegment = MessagingSegment.CONSUMER
        private var isVelnelorOne: Boolean = false
        private var queueType: MessagingQueueType? = null
        private var metadata: Map<String, String>? = null
        private var mode: Mode = Mode.AUTH
        /**
         * Only the "e" key is read from these parameters, and only in build().
         */
        private var deepLinkingParams: HashMap<*, *>? = null

        fun setTopic(topic: Int): Builder {
            this.topic = topic
            return this
        }

        fun setSegment(segment: MessagingSegment): Builder {
            this.segment = segment
            return this
        }

        fun setQueueType(queueType: MessagingQueueType?): Builder {
            this.queueType = queueType
            return this
        }

        fun setVelnelorOne(isVelnelorOne: Boolean): Builder {
            this.isVelnelorOne = isVelnelorOne
            return this
        }

        fun setMetadata(metadata: Map<String, String>): Builder {
            this.metadata = metadata
            return this
        }

        fun setMode(mode: Mode): Builder {
            this.mode = mode
            return this
        }

        fun setDeepLinkingParams(deepLinkingParams: HashMap<*, *>): Builder {
            this.deepLinkingParams = deepLinkingParams
            return this
        }

        fun build(): MessagingLauncher {
            // The "e" parameter holds the skill and the CSP joined by "-"
            val eVal = (deepLinkingParams?.get("e") as String?)?.split(Regex("-"))

            val attribute: EngagementAttribute
            if (topic == StringIds.deepLinkTopic) {
                // The deep-link topic falls back when the "e" value is absent, has fewer than two
                // parts, or starts with the default skill. Any queue type set earlier is then
                // discarded.
                if (eVal == null || eVal.size < 2 || eVal[0] == AppUtils.getStringRes(
                        StringIds.deepLinkDefaultSkill
                    )
                ) {
                    queueType = null
                    topic = StringIds.deepLinkFallbackTopic
                }

                attribute = EngagementAttribute(
                    topic = topic,
                    queueType = queueType,
                    segment = segment,
                    isVelnelorOne = isVelnelorOne,
                    campaignDeepLinkEntryPoint = eVal?.getOrNull(0),
                    campaignDeepLinkId = eVal?.getOrNull(1),
                    metadata = metadata
                )
            } else {
                attribute = EngagementAttribute(
                    topic = topic,
                    queueType = queueType,
                    segment = segment,
                    isVelnelorOne = isVelnelorOne,
                    metadata = metadata
                )
            }

            // Each build() overwrites the shared instance, so the last built launcher wins.
            instance = MessagingLauncher(activity, attribute, mode)

            return instance
        }
    }

    companion object {
        /**
         * Reading this before any build() throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MessagingLauncher
    }
}
