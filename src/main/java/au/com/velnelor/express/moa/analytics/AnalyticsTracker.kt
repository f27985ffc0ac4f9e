/*
 * Wraps the base tracker's static logging with app-specific builders for deep link, eSIM,
 * onboarding, order tracking and experiment events. Most methods put extra parameters into a
 * Bundle keyed by Analytics.Key names and pass it to logEventWithLabel with a null fourth
 * argument. trackDeepLink also sends a second data-capture record. trackEsimScreen instead stores
 * its values as user properties and then logs a screen view. All six methods sit on the companion
 * with @JvmStatic, so Java calls them directly on the class. No state is kept here.
 */
package au.com.velnelor.express.moa.analytics

import analytics.AnalyticsTracker as BaseTracker
import android.app.Activity
import android.os.Bundle
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.tmo.TrackMyOrderType
import com.apptimize.ApptimizeTestInfo

class AnalyticsTracker : BaseTracker() {

    /**
     * In Kotlin, including the annotation @JvmStatic on a companion object's method
     * also generates a static method on the containing class. Without the annotation,
     * a call from Java would look like this: `AnalyticsTracker.Companion.trackOnboardingEvent(...)`.
     *
     * By having the @JvmStatic annotation, a Java call looks like this: `AnalyticsTracker.trackOnboardingEvent(...)`.
     */

    companion object {

        @JvmStatic
        fun trackDeepLink(eventAction: String, eventLabel: String, url: String?) {
            // The category comes from the same string resource in both calls below.
            logEventWithLabel(
                AppUtils.getStringRes(R.string.event_category_deep_link_external),
                eventAction,
                eventLabel,
                null,
                Bundle().apply {
                    putString(Analytics.Key.FA_DEEP_LINK.getName(), url)
                })

            logDataCapture(
                AppUtils.getStringRes(R.string.event_category_deep_link_external),
                Bundle().apply {
                    // The action string itself becomes the bundle key, so for action "open" the
                    // record holds open → url; url may be null.
                    putString(eventAction, url)
                })
        }

        @JvmStatic
        fun trackEsimEvent(
            eventCategory: String,
            eventAction: String,
            eventLabel: String,
            entryType: String,
            tokenId: String?,
            plan: String?
        ) {
            logEventWithLabel(
                eventCategory, eventAction, eventLabel, null,
                Bundle().apply {
                    // A null plan or tokenId is stored as a null value, not skipped.
                    putString(Analytics.Key.FA_ESIM_ENTRYTYPE.getName(), entryType)
                    putString(Analytics.Key.FA_ESIM_PLAN.getName(), plan)
                    putString(Analytics.Key.FA_ESIM_TOKEN.getName(), tokenId)
                })
        }

        @JvmStatic
        fun trackOnboardingEvent(eventCategory: String, eventAction: String, eventLabel: String) =
            logEventWithLabel(
                eventCategory, eventAction, eventLabel, null,
                Bundle().apply {
                    // Every onboarding event carries the app status as read from AnalyticsValue at
                    // call time.
                    putString(
                        Analytics.Key.FA_ONBOARDING_FLOW.getName(),
                        AnalyticsValue.getAppStatus()
                    )
                })

        @JvmStatic
        fun trackTmoEvent(
            eventCategory: String, eventAction: String, eventLabel: String,
            tmoType: TrackMyOrderType?, orderNumber: String?
        ) {
            val bundle = Bundle()
            // Only BROADBAND_AND_NBN sends the order number; every other type, including a null
            // tmoType, sends tmoName instead, which is null when tmoType is null.
            when (tmoType) {
                TrackMyOrderType.BROADBAND_AND_NBN -> {
                    bundle.putString(Analytics.Key.FA_ORDER_NUMBER.getName(), orderNumber)
                }
                else -> {
                    bundle.putString(Analytics.Key.FA_TMO_TYPE.getName(), tmoType?.tmoName)
                }
            }
            logEventWithLabel(eventCategory, eventAction, eventLabel, null, bundle)
        }

        @JvmStatic
        fun trackEsimScreen(
            activity: Activity,
            screenName: String,
            entryType: String,
            tokenId: String?,
            plan: String?
        ) {
            // The three user properties are set before logScreenView, so they are already in place
            // when the screen view is logged; null values are passed through as given.
            getFirebaseAnalytics().setUserProperty(Analytics.Key.FA_ESIM_ENTRYTYPE.getName(), entryType)
            getFirebaseAnalytics().setUserProperty(Analytics.Key.FA_ESIM_PLAN.getName(), plan)
            getFirebaseAnalytics().setUserProperty(Analytics.Key.FA_ESIM_TOKEN.getName(), tokenId)
            logScreenView(activity, screenName)
        }

        @JvmStatic
        fun trackApptimizeExperiment(
            eventCategory: String,
            eventAction: String,
            experimentName: String?,
            variantName: String?,
            apptimizeTestInfo: ApptimizeTestInfo?
        ) {
            // Kotlin's toString on a null receiver yields the text "null", so missing test info
            // gives testId and variantId of "null" rather than throwing.
            val testId = apptimizeTestInfo?.testId.toString()
            val variantId = apptimizeTestInfo?.enrolledVariantId.toString()
            // The same formatted experiment string is used both as the event label and as the
            // FA_APPTIMIZE_EXPERIMENT_INFO parameter, built twice from the same four values.
            logEventWithLabel(eventCategory, eventAction,
                AppUtils.getStringRes(R.string.analytics_apptimize_experiment_info, experimentName, variantName, testId, variantId),
                null, Bundle().apply {
                    putString(
                        Analytics.Key.FA_APPTIMIZE_EXPERIMENT_INFO.getName(),
                        AppUtils.getStringRes(R.string.analytics_apptimize_experiment_info,
                            experimentName, variantName, testId, variantId)) })
        }
    }
}
