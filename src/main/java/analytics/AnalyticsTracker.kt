/*
 * Wraps one shared FirebaseAnalytics instance in static helpers that turn screen, interaction,
 * display, error, data capture and purchase calls into Firebase events with fixed parameter names,
 * with most values lowercased and some cut to 100 characters. Most helpers build a Bundle and hand
 * it to logEvent or logEventWithLabel. Those two merge extras from an optional HitListener and
 * call flushListener before sending. logScreenView only flushes, while logRawEvent, logErrorEvent
 * and logCampaign do neither. The listener is process-wide state set by setDimensionListener, and
 * it is flushed around each event that passes through those paths.
 */
package analytics

import android.app.Activity
import android.os.Bundle
import app.session.Common
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.general.analytics.BaseAnalytics.HitListener
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.DisplayedActionElement
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.ErrorType
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.Param
import java.util.Locale

open class AnalyticsTracker {

    companion object AnalyticsHelper {
        /**
         * Only one listener is held at a time, and setDimensionListener replaces it. While it is
         * null, no extras are added and flushListener does nothing.
         */
        private var listener: HitListener? = null

        /**
         * Created once when the companion is initialised, so Common.context() and TokenManager
         * must be usable before the first helper call. The user id is read only at that moment and
         * nothing here sets it again.
         */
        private val firebaseAnalytics = FirebaseAnalytics.getInstance(Common.context()).apply {
                setUserId(TokenManager.getAnalyticsId())
        }

        /**
         * Returns the shared FirebaseAnalytics instance
         *
         * @return FirebaseAnalytics instance
         */
        fun getFirebaseAnalytics(): FirebaseAnalytics {
            return firebaseAnalytics
        }

        /**
         * Logs a Screen View to firebase analytics
         *
         * @param activity   which is shown to the user
         * @param screenName name associated with the Activity
         */
        @JvmStatic
        fun logScreenView(activity: Activity, screenName: String) {
            val firebaseAnalytics = getFirebaseAnalytics()
            // Flushes the listener but, unlike logEvent, does not add its extras to the
            // screen_view parameters.
            flushListener()
            val eventParam = Bundle().apply {
                putString("screen_name", screenName)
                // Uses the runtime class's simple name, so an Activity subclass is reported under
                // its own name.
                putString("screen_class", activity::class.java.simpleName)
            }
            firebaseAnalytics.logEvent("screen_view", eventParam)
        }

        /**
         * Log an event to Firebase with optional value, label and extra parameters.
         */
        @JvmStatic
        @JvmOverloads
        fun logEventWithLabel(eventCategory: String, eventAction: String, eventLabel: String, eventValue: String? = null, eventExtras: Bundle? = null) {

            val bArgs = Bundle().apply {
                putString("Category", eventCategory)
                putString("Action", eventAction)
                // Labels longer than 100 characters keep only their first 100, so a 150-character
                // label loses its last 50.
                putString("Label", eventLabel.take(100))

                eventValue?.let {
                    putString("Value", it)
                }

                // Listener extras are added before eventExtras, so a key present in both takes the
                // eventExtras value. Either one can also overwrite Category, Action, Label or
                // Value.
                listener?.createExtras()?.let {
                    putAll(it)
                }
                if (eventExtras != null) {
                    putAll(eventExtras)
                }
            }
            // Extras were read before this flush, so they reflect the listener before its onEnd
            // and onStart run.
            flushListener()
            getFirebaseAnalytics().logEvent("AnalyticsEvent", bArgs)
        }

        @JvmStatic
        fun logCampaign(campaignData: String) {
            // Sends under the same AnalyticsEvent name as logEventWithLabel, but with only the
            // campaign parameter, no listener extras and no flush.
            Bundle().apply {
                putString(FirebaseAnalytics.Param.CAMPAIGN, campaignData)
                firebaseAnalytics.logEvent("AnalyticsEvent", this)
            }
        }

        @JvmStatic
        fun setDimensionListener(dimension: HitListener) {
            listener = dimension
        }

        /**
         * Notifies the dimension listener before an event is sent
         */
        @JvmStatic
        fun flushListener() {
            // onEnd is always called before onStart for each flushed event.
            if (listener != null) {
                listener?.onEnd()
                listener?.onStart()
            }
        }

        /**
         * Logs a raw event without adding additional parameters
         */
        @JvmStatic
        @JvmOverloads
        fun logRawEvent(event: String, eventParams: Bundle) {
            // No listener extras and no flush, unlike logEvent.
            getFirebaseAnalytics().logEvent(event, eventParams)
        }

        /**
         * Logs a category, action and label event
         */
        @JvmStatic
        @JvmOverloads
        fun logInteraction(
            eventCategory: String,
            eventAction: String,
            eventLabel: String
        ) {
            logEventWithLabel(eventCategory, eventAction, eventLabel)
        }

        /**
         * Logs an interaction event with its target, clicked element and text
         */
        @JvmStatic
        @JvmOverloads
        fun logInteraction2(interactionTarget: String,
            interactionClickElement: InteractionClickElement,
            interactionText: String, extraParams: Bundle? = null) {

            val param = Bundle().apply {
                // All three values are lowercased with the device's default locale.
                putString("interaction_target", interactionTarget.lowercase(Locale.getDefault()))
                putString("interaction_click_element", interactionClickElement.value.lowercase(Locale.getDefault()))
                putString("interaction_text", interactionText.lowercase(Locale.getDefault()))
                if (extraParams != null) {
                    // extraParams go in last and can overwrite the three interaction keys.
                    // logEvent then adds listener extras on top.
                    putAll(extraParams)
                }
            }
            logEvent("interaction", param)
        }

        /**
         * Logs an error
         **/
        @JvmStatic
        @JvmOverloads
        fun logError(
            errorType: ErrorType,
            errorURL: String?,
            errorCode: String?,
            errorMessage: String?
        ) {
            // Same as logErrorCapture without extra parameters, so listener extras are still added
            // and the listener is flushed.
            logErrorCapture(errorType, errorURL, errorCode, errorMessage, null)
        }

        /**
         * Logs an error capture event
         *
         * @param errorType see ErrorType enum
         * @param errorURL The URL that reported the error (Optional)
         * @param errorCode The HTTP error code (Optional)
         * @param errorMessage The description of the error
         * @param extraParams (optional) Additional parameters associated with the event.
         */
        @JvmStatic
        @JvmOverloads
        fun logErrorCapture(
            errorType: ErrorType,
            errorURL: String? = null,
            errorCode: String? = null,
            errorMessage: String? = null,
            extraParams: Bundle? = null
        ) {
            logEvent(
                "error_capture",
                buildErrorBundle(errorType, errorCode, errorURL, errorMessage, extraParams)
            )
        }

        /**
         * Logs a raw event to track errors without adding additional parameters
         */
        @JvmStatic
        @JvmOverloads
        fun logErrorEvent(
            errorType: ErrorType,
            errorURL: String?,
            errorCode: String?,
            errorMessage: String?,
            extraParams: Bundle? = null
        ) {
            val bundle = buildErrorBundle(errorType, errorCode, errorURL, errorMessage, extraParams)
            // Unlike logErrorCapture, this sends the same bundle with no listener extras and no
            // flush.
            logRawEvent("error_capture", bundle)
        }

        /**
         * Logs the given parameters as numbered data elements and values
         */
        @JvmStatic
        @JvmOverloads
        fun logDataCapture(eventName: String, params: Bundle) {
            val bundle = Bundle().apply {
                // Each key becomes a numbered pair starting at 01. For example, keys a and b give
                // data_element_01=a with data_value_01 and data_element_02=b with data_value_02.
                // Numbering follows the bundle's key iteration order, and %02d yields three digits
                // from the hundredth key.
                for ((i, key) in params.keySet().withIndex()) {
                    val index = i + 1
                    putString(String.format(Locale.US, "data_element_%02d", index), key.lowercase(Locale.getDefault()))
                    // Non-string values are stored through toString and lowercased, and a null
                    // value is stored as a null string.
                    putString(String.format(Locale.US, "data_value_%02d", index), params[key]?.toString()?.lowercase(Locale.getDefault()))
                }
            }
            val capture = Bundle().apply {
                putString("event_name", eventName.lowercase(Locale.getDefault()))
                putAll(bundle)
            }
            logEvent("data_capture", capture)
        }

        /**
         * Only the content text is cut to 100 characters, before lowercasing. extraParams can
         * overwrite the three standard keys.
         */
        @JvmStatic
        @JvmOverloads
        fun logDisplayedAction(
            displayedActionTarget: String,
            displayedActionElement: DisplayedActionElement,
            displayedContentText: String,
            extraParams: Bundle? = null
        ) {
            val bundle = Bundle().apply {
                putString("displayed_action_target", displayedActionTarget.lowercase(Locale.getDefault()))
                putString("displayed_action_element", displayedActionElement.value.lowercase(Locale.getDefault()))
                putString("displayed_content_text", displayedContentText.take(100).lowercase(Locale.getDefault()))

                if (extraParams != null) {
                    putAll(extraParams)
                }
            }
            logEvent("displayed", bundle)
        }

        /**
         * Logs a ecommerce purchase event
         */
        @JvmStatic
        @JvmOverloads
        fun logPurchase(purchaseData: PurchaseParams) {
            val bundle = Bundle().apply {
                putDouble(Param.VALUE, String.format(Locale.US, "%.2f", purchaseData.value).toDouble())
                putString(Param.CURRENCY, purchaseData.currency)

                if (purchaseData.transactionId != null) {
                    putString(Param.TRANSACTION_ID, purchaseData.transactionId.lowercase(Locale.getDefault()))
                }

                if (purchaseData.items != null) {
                    val itemBundles = ArrayList<Bundle>()

                    // Each item gets its own Bundle, and optional fields that are null are left
                    // out rather than stored as null.
                    for (item in purchaseData.items) {
                        itemBundles.add(
                            Bundle().apply {
                                putString(Param.ITEM_ID, item.itemId.lowercase(Locale.getDefault()))
                                putString(Param.ITEM_NAME, item.itemName.lowercase(Locale.getDefault()))
                                if (item.quantity != null) {
                                    putInt(Param.QUANTITY, item.quantity)
                                }
                                if (item.itemCategory != null) {
                                    putString(Param.ITEM_CATEGORY, item.itemCategory.lowercase(Locale.getDefault()))
                                }
                                if (item.itemCategory2 != null) {
                                    putString(Param.ITEM_CATEGORY2, item.itemCategory2.lowercase(Locale.getDefault()))
                                }
                                if (item.itemCategory3 != null) {
                                    putString(Param.ITEM_CATEGORY3, item.itemCategory3.lowercase(Locale.getDefault()))
                                }
                                if (item.itemCategory4 != null) {
                                    putString(Param.ITEM_CATEGORY4, item.itemCategory4.lowercase(Locale.getDefault()))
                                }
                                if (item.itemCategory5 != null) {
                                    putString(Param.ITEM_CATEGORY5, item.itemCategory5.lowercase(Locale.getDefault()))
                                }
                                if (item.itemVariant != null) {
                                    putString(Param.ITEM_VARIANT, item.itemVariant.lowercase(Locale.getDefault()))
                                }
                                if (item.price != null) {
                                    // Item price is rounded the same way as the total, and the
                                    // item's currency is written only when a price is present.
                                    putDouble(Param.PRICE, String.format(Locale.US, "%.2f", item.price).toDouble())
                                    putString(Param.CURRENCY, item.currency)
                                }
                            }
                        )
                    }
                    // The item Bundles are sent as a parcelable list under Param.ITEMS.
                    putParcelableArrayList(Param.ITEMS, itemBundles)
                }
            }
            logEvent("purchase", bundle)
        }

        /**
         * Log an event to Firebase
         *
         * @param event name of the event
         * @param eventParams parameters to include in the event
         */
        @JvmStatic
        @JvmOverloads
        fun logEvent(event: String, eventParams: Bundle) {
            // Listener extras are merged straight into the caller's eventParams. That Bundle is
            // changed in place, and any key it shares with the extras is overwritten.
            listener?.createExtras()?.let {
                eventParams.putAll(it)
            }
            flushListener()
            getFirebaseAnalytics().logEvent(event, eventParams)
        }

        private fun buildErrorBundle(
            errorType: ErrorType, errorCode: String?, errorURL: String?, errorMessage: String?, extraParams: Bundle?
        ): Bundle {
            return Bundle().apply {
                // error_code is always written, even when null, while error_url is added only when
                // present.
                putString("error_type", errorType.value.lowercase(Locale.getDefault()))
                putString("error_code", errorCode)

                if (errorURL != null) {
                    putString("error_url", errorURL.lowercase(Locale.getDefault()))
                }
                if (!errorMessage.isNullOrEmpty()) {
                    // Messages are split into 100-character parts and only the first five are
                    // kept. A 350-character message gives error_message1 to error_message4, the
                    // last one 50 characters long. A 600-character message stops at error_message5
                    // after 500 characters.
                    val splitMessages = errorMessage.chunked(100)
                    breakError@ for ((i, part) in splitMessages.withIndex()) {
                        if (i > 4) {
                            break@breakError
                        }
                        putString(
                            "error_message${i + 1}",
                            part.lowercase(Locale.getDefault())
                        )
                    }
                }
                // extraParams are added last and can overwrite any error key.
                if (extraParams != null) {
                    putAll(extraParams)
                }
            }
        }
    }
}
