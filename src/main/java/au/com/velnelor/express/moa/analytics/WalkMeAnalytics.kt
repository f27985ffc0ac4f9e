/*
 * Feeds user attributes to the ABBI SDK and keeps them current. init starts the SDK on
 * AppSession's executor and, on the main handler, observes the For You screen flag. registerAddOns
 * sends the profile attributes and hands this object to AddOnStatusTracker as its
 * TrackingCallback, and onTracked turns each add-on into one attribute. Every ABBI call here sits
 * in a try block that logs the exception instead of throwing it. The account number, customer name
 * and service ID go through AppUtils.sha256Salted with ConfigKeys.key().
 */
package au.com.velnelor.express.moa.analytics

import abbi.io.abbisdk.ABBI
import android.app.Application
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.entertainment.EntertainmentModel
import au.com.velnelor.express.moa.entertainment.addons.AddOnStatusTracker
import au.com.velnelor.express.moa.entertainment.addons.TrackingCallback
import au.com.velnelor.express.moa.fragment.ForYouTabsFragment
import au.com.velnelor.express.moa.push.PushChannel
import au.com.velnelor.express.moa.push.PushHelper
import au.com.velnelor.express.moa.sandbox.SandBox
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.OSType
import app.logging.Logger
import app.session.AppSession
import java.util.HashMap
import kotlin.jvm.JvmStatic
import kotlin.random.Random

/**
 * Class to call WalkMe's tracking library's methods.
 */
object WalkMeAnalytics : TrackingCallback {
    /**
     * This flag is set the first time initSdk runs and is never cleared, so later init calls do
     * not restart the SDK.
     */
    private var initialized: Boolean = false

    /**
     * The add-on attributes are applied on the executor, not on the caller's thread.
     */
    override fun onTracked(entertainmentModel: EntertainmentModel) {
        AppSession.getExecutor().execute {
            setAddOns(entertainmentModel)
        }
    }

    fun registerAddOns() {
        AppSession.getExecutor().execute {
            registerAddOnsListener(this)
        }
    }

    /**
     * Sends the profile attributes first, then passes this object to AddOnStatusTracker as its
     * TrackingCallback.
     */
    private fun registerAddOnsListener(analytics: WalkMeAnalytics) {
        setUserProfileAttributes()
        AddOnStatusTracker.trackAddOnStatus(analytics)
    }

    private fun initSdk(context: Application) {
        if (!initialized) {
            // The flag flips before start is attempted, so a failed start is logged and not
            // retried.
            initialized = true
            try {
                ABBI.setUserId(TokenManager.getAnalyticsId())
                val key: String? = SandBox.getProperty(SandBox.Key.WALKME_APP_KEY)
                val secretKey: String? = SandBox.getProperty(SandBox.Key.WALKME_APP_SECRET_KEY)
                ABBI.start(key, secretKey, context)
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
    }

    /**
     * This call runs synchronously; it runs off the main thread only because init calls it from
     * the executor.
     */
    private fun initSdkAsync(context: Application) {
        initSdk(context)
    }

    private fun setAddOns(entertainmentModel: EntertainmentModel) {
        val entertainmentStatus = entertainmentModel.entertainmentStatus
        if (entertainmentStatus != null) {
            val addOns = entertainmentStatus.getAddOns()
            if (addOns != null) {
                for (addOn in addOns.asSequence()) {
                    // Each add-on with both a tag and a status becomes an attribute named by the
                    // tag. Others are skipped, so a tag with a null status sends nothing.
                    if (addOn.status != null && addOn.tag != null) {
                        setUserAttribute(addOn.tag.toString(), addOn.status.toString())
                    }
                }
            }
        }
    }

    private fun setUserAttributeList(attr: WalkMeAttribute, valueList: Array<String?>) {
        // An empty array is not sent.
        if (valueList.isNotEmpty()) {
            try {
                ABBI.setUserAttribute(attr.title, valueList)
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
    }

    private fun setUserAttribute(key: String, value: String) {
        try {
            ABBI.setUserAttribute(key, value)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    @JvmStatic
    fun setStringAttribute(attr: WalkMeAttribute, value: String?) {
        // Null or empty strings are dropped rather than sent as blank attributes.
        if (!value.isNullOrEmpty()) {
            setUserAttribute(attr.title, value)
        }
    }

    @JvmStatic
    fun setBooleanAttribute(attr: WalkMeAttribute, value: Boolean) {
        try {
            ABBI.setUserAttribute(attr.title, value)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    private fun setUserAttributes(attrList: HashMap<String, Any?>?) {
        if (!attrList.isNullOrEmpty()) {
            // Removing through the iterator avoids a ConcurrentModificationException and edits the
            // caller's map in place.
            val keys = attrList.keys.iterator()
            while (keys.hasNext()) {
                val value = attrList[keys.next()]
                // This reads as (empty String) or null, so false, 0 and non-empty strings stay.
                // For example, {a="", b=null, c=false} keeps only c. The emptiness check ran
                // before pruning, so a map whose entries were all dropped is still passed on, now
                // empty.
                if (value is String && value.isEmpty() || value == null) {
                    keys.remove()
                }
            }
            try {
                ABBI.setUserAttributes(attrList)
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
    }

    private fun observeForYouScreen() {
        // init posts this call to the main handler, and each new value of the flag updates
        // FOR_YOU_SCREEN_SHOWING.
        ForYouTabsFragment.getActiveFlag().observeForever { showing ->
            onForYouScreenShowing(showing)
        }
    }

    private fun onForYouScreenShowing(showing: Boolean) {
        setBooleanAttribute(WalkMeAttribute.FOR_YOU_SCREEN_SHOWING, showing)
    }

    fun setUserProfileAttributes() {
        val attrList = HashMap<String, Any?>()
        // Nothing is sent unless a customer is known from Service or CustomerCache, and ServiceID
        // is sent on its own first.
        if (Service.getCustomer() != null || CustomerCache.getCustomer() != null) {
            setServiceId()
            // The account label and service name go through AppUtils.sha256Salted with
            // ConfigKeys.key() instead of being sent as read.
            attrList[WalkMeAttribute.ACCOUNT_NUMBER.title] = AppUtils.sha256Salted(Service.getAccountLabel(), ConfigKeys.key())
            attrList[WalkMeAttribute.CUSTOMER_NAME.title] = AppUtils.sha256Salted(MultiServiceUtil.getServiceName(Service.getServiceId()), ConfigKeys.key())
            attrList[WalkMeAttribute.SOURCE_SYSTEM.title] = Service.getCustomer()?.sourceSystem?.toString()
            // The status is ACCOUNT when logged in, SERVICE when not logged in but a customer is
            // cached, and NONE otherwise.
            attrList[WalkMeAttribute.LOGGED_IN_STATUS.title] = if (MyAccountAuth.isLoggedIn()) "ACCOUNT" else if (!MyAccountAuth.isLoggedIn() && CustomerCache.hasCustomer()) "SERVICE" else "NONE"
            attrList[WalkMeAttribute.CUSTOMER_SEGMENT.title] = Service.getCustomer()?.segment?.toString()
            attrList[WalkMeAttribute.SERVICE_TYPE.title] = Service.getServiceType()
            attrList[WalkMeAttribute.OS_TYPE.title] = OSType.ANDROID.description
            attrList[WalkMeAttribute.YES_MARKETING_ENABLED.title] = PushHelper.isChannelEnabled(PushChannel.MARKETING) && au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.MARKETING_NOTIFICATION)
            attrList[WalkMeAttribute.SERVICE_MESSAGES_PUSH_ENABLED.title] = PushHelper.isChannelEnabled(PushChannel.SERVICE) && Pref.getServiceNotification() == AppUtils.getStringRes(R.string.prefs_service_notifications_value_high_impact)
            // A stored 0 means unset: a value in 1..100 is drawn once, saved and reused. For
            // example, a first run that draws 37 makes every later call send 37.
            attrList[WalkMeAttribute.RANDOM.title] = au.com.velnelor.express.general.util.Pref.getInt(Pref.Key.RANDOM_ATTRIBUTE)
                .takeIf { it != 0 }
                ?: Random.nextInt(1, 101).also {
                    au.com.velnelor.express.general.util.Pref.setInt(Pref.Key.RANDOM_ATTRIBUTE, it)
                }
            attrList[WalkMeAttribute.MATADOR.title] = Service.isSubscriptionCustomer()
            // PLAN_NAME is added only when a plan name exists, and the null values set above are
            // pruned in setUserAttributes.
            Service.getPlanName()?.let { planName ->
                attrList[WalkMeAttribute.PLAN_NAME.title] = planName
            }
            setUserAttributes(attrList)
            // This sends the distinct product types across all linked services in first-seen
            // order, so services typed A, B, A give [A, B].
            setUserAttributeList(
                attr = WalkMeAttribute.PRODUCT_HOLDINGS,
                valueList = MultiServiceUtil.buildServiceWrappers().map {
                    it.services
                }.flatten().groupBy { linkedService ->
                    linkedService.productType
                }.keys.toTypedArray()
            )
        }
    }

    fun setServiceAttribute(attr: WalkMeAttribute, value: String?) {
        if (!value.isNullOrEmpty()) {
            // If hashing returns null, the attribute is not sent.
            AppUtils.sha256Salted(value, ConfigKeys.key())?.let {
                setUserAttribute(attr.title, it)
            }
        }
    }

    fun setServiceId() {
        setServiceAttribute(WalkMeAttribute.SERVICE_ID, Service.getServiceId())
    }

    fun init(context: Application) {
        AppSession.getExecutor().execute {
            initSdkAsync(context)
        }
        // The SDK start runs on the executor while the observer is registered on the main thread.
        AppSession.getMainHandler().post {
            observeForYouScreen()
        }
    }
}
