/*
 * Groups track-my-order helpers: opening the tracking screen, keeping the last order number in
 * preferences, and mapping TrackMyOrderType to a queue type and a title. storeOrderNumber saves
 * the number and the current time as JSON under one key. getStoredOrderNumber and
 * hasStoredOrderNumber read that key, clearStoredOrderNumber removes it, and isStoredTimeExpired
 * judges the saved time against a configured number of days.
 */
package au.com.velnelor.express.moa.tmo

import android.content.Context
import android.content.Intent
import app.session.AppSession
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.Pref
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.moa.onboarding.PendingServicesUI
import au.com.velnelor.express.moa.util.Pref.Key as PrefKey
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService
import com.google.gson.Gson
import reflect.GsonTypeToken
import java.util.HashMap
import java.util.concurrent.TimeUnit

object TmoOrderHelper {

    @JvmStatic
    internal fun openTrackMyOrder(
        linkedService: LinkedService,
        pendingType: PendingServicesUI,
        context: Context?
    ) {
        // With an empty orderId the map is still sent, just without "number".
        val params = HashMap<String, String>()
        if (linkedService.orderId.isNotEmpty())
            params["number"] = linkedService.orderId

        // Extras are keyed by the names of the first two DataView.Arg constants, so reordering
        // that enum changes the keys the receiving screen must read.
        val intent = Intent(AppSession.getContext(), TrackMyOrderActivity::class.java)
            .putExtra(DataView.Arg.values()[0].name,
                AppUtils.getStringRes(pendingType.tmoTag))
            .putExtra(DataView.Arg.values()[1].name, params)
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, and
        // CLEAR_TASK removes the activities already in that task.
        if (context == null)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .let { AppSession.getContext().startActivity(intent) }
        else
            context.startActivity(intent)
    }

    @JvmStatic
    fun clearStoredOrderNumber() = Pref.remove(PrefKey.TMO_ORDER_NUMBER_WITH_TIME)

    @JvmStatic
    fun storeOrderNumber(trackNumber: String) {
        // The time is stored in epoch milliseconds, the unit isStoredTimeExpired compares against.
        val dataValue =
            DataValue(trackNumber, System.currentTimeMillis())

        Pref.setString(
            PrefKey.TMO_ORDER_NUMBER_WITH_TIME,
            Gson().toJson(dataValue)
        )
    }

    /**
     * FETCH and BROADBAND_AND_NBN both go to the fixed queue.
     */
    fun getMessagingQueueType(tmoType: TrackMyOrderType) =
        when (tmoType) {
            TrackMyOrderType.MOBILE -> MessagingQueueType.MOBILE_TRACK_ORDER
            else -> MessagingQueueType.FIXED_TRACK_ORDER
        }

    /**
     * This when lists every constant with no else, so adding a TrackMyOrderType constant requires
     * a new branch here.
     */
    fun getTmoTitleRes(tmoType: TrackMyOrderType) =
        when (tmoType) {
            TrackMyOrderType.MOBILE -> R.string.trackYourOrder
            TrackMyOrderType.FETCH -> R.string.broadband
            TrackMyOrderType.BROADBAND_AND_NBN -> R.string.broadbandAndNbn
        }

    fun getStoredOrderNumber(): DataValue<String, Long>? {
        val json = Pref.getString(PrefKey.TMO_ORDER_NUMBER_WITH_TIME)
        // The type token keeps DataValue's generic types through parsing. Malformed JSON makes
        // Gson throw rather than return null.
        return if (json.isNullOrEmpty()) null else Gson()
            .fromJson(
                json,
                object : GsonTypeToken<DataValue<String, Long>>() {}.type
            )
    }

    /**
     * A null storedTime throws at the !! assertion. With the setting at 30 days, a time exactly 30
     * days old already counts as expired, because the test uses >=.
     */
    fun isStoredTimeExpired(storedTime: Long?) = System.currentTimeMillis()
        .minus(
            storedTime!!
        ) >= TimeUnit.DAYS.toMillis(
        AppUtils.getInteger(
            R.integer.numberOfDaysToKeepOrderNumber
        ).toLong()
    )

    /**
     * Checks only that something is stored, not whether it parses or has expired.
     */
    fun hasStoredOrderNumber() = !Pref.getString(PrefKey.TMO_ORDER_NUMBER_WITH_TIME).isNullOrEmpty()
}
