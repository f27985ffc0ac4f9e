/*
 * Holds helpers shared by the verification screens: session fields kept in this singleton, small
 * enums, preference-backed flags and choices, an exit confirmation dialog and a few device and
 * text utilities. Every stored setting goes through Pref with a fixed key, so a value written by
 * one setter is read back by its matching getter on any later screen. sessionId and channel live
 * only in memory and are lost when the process ends. Members marked @JvmField or @JvmStatic are
 * reached directly from Java callers.
 */
package au.com.velnelor.express.moa.mids

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.net.wifi.WifiManager

import androidx.core.content.ContextCompat

import alert.AlertHelper
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.Pref
import au.com.velnelor.express.moa.util.Pref.Key.MASTERCARD_ONBOARDING_CAROUSEL_DONT_SHOW_AGAIN
import au.com.velnelor.express.moa.util.Pref.Key.MASTERCARD_ONBOARDING_FACE_SCAN_DONT_SHOW_AGAIN
import au.com.velnelor.express.moa.util.Pref.Key.MASTERCARD_USER_COUNTRY_OR_STATE
import au.com.velnelor.express.moa.util.Pref.Key.MASTERCARD_USER_ID_CREATED
import au.com.velnelor.express.moa.util.Pref.Key.MASTERCARD_USER_SELECTED_DOCUMENT

import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDataCenter
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType

import java.util.Locale

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object MastercardUtil {
    /**
     * Written together with channel by setSession; null until that is first called.
     */
    @JvmField
    var sessionId: String? = null
    @JvmField
    var channel: String? = null
    // Set while an UPDATE_PDS request is on its way.
    @JvmField
    var pdsUpdating = false

    /**
     * toString gives the name in title case through capitalizeWords, so ENROLLMENT prints as
     * "Enrollment".
     */
    enum class EventType {

        ENROLLMENT, REAUTHENTICATION;

        override fun toString(): String = this.name.capitalizeWords()
    }

    enum class UserConsent {

        ACCEPT, DECLINE, REVOKE, EXPIRE
    }

    /**
     * Each liveness kind carries a fixed short code in type, separate from the constant name.
     */
    enum class LivenessType(val type: String) {

        ENROLLMENT("GPA"), REAUTHENTICATION ("LA")
    }

    enum class DocumentVerficationStatus {
        PENDING, SUCCESS
    }

    /**
     * Confirm handler: logs the leave event, then finishes the activity the dialog was built for.
     */
    private fun onLeaveConfirmed(activity: Activity, di: DialogInterface, i: Int) {
        BaseAnalytics.logEventWithValues(2131953414, 2131953209, 2131955278)
        activity.finish()
    }

    /**
     * Cancel handler: logs an event with a different third value and leaves the activity open.
     */
    private fun onCancelDialog(di: DialogInterface, i: Int) {
        BaseAnalytics.logEventWithValues(2131953414, 2131953209, 2131955249)
    }

    /**
     * Strips only line feeds; carriage returns stay, so "a\r\nb" becomes "a\rb".
     */
    fun removeNewlines(nuDetectPayload: String): String = nuDetectPayload.replace("\n", "")

    /**
     * Both buttons close over the given activity, so confirming finishes that activity and not
     * whichever one is on top.
     */
    fun showExitDialog(activity: Activity) {
        AlertHelper.AlertBuilder(activity)
                .setTitle(R.string.popup_mc_supported_docs_title)
                .setMessage(R.string.popup_mc_supported_docs_msg)
                .setPositiveButton(R.string.popup_mc_supported_docs_exit) { di, i -> onLeaveConfirmed(activity, di, i) }
                .setAnalyticsCallback(BaseAnalytics.popupCallbackFor(2131953414, 2131957702))
                .setNegativeButton(R.string.popup_mc_supported_docs_cancel) { di, i -> onCancelDialog(di, i) }
                .show()
    }

    /**
     * Splits on single spaces, lowercases each word and titlecases its first letter: "HELLO wORLD"
     * gives "Hello World"; repeated spaces yield empty words, which are kept.
     */
    fun String.capitalizeWords(): String = split(" ").joinToString(" ") {
        it.lowercase(Locale.getDefault()).replaceFirstChar { first ->
            if (first.isLowerCase()) first.titlecase(Locale.getDefault()) else first.toString()
        }
    }

    /**
     * clearApplicationUserData wipes this app's stored data, so every Pref flag and choice kept
     * here goes back to its default.
     */
    fun clearAppData(context: Context) {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
    }

    @JvmStatic
    fun isUserIdCreated(): Boolean {
        return Pref.getBoolean(MASTERCARD_USER_ID_CREATED)
    }

    /**
     * Null when the Wi-Fi service or its connection info is unavailable.
     */
    fun getDeviceIpAddress(): String? {
        val wifiManager = ContextCompat.getSystemService(AppUtils.getContext(), WifiManager::class.java)
        val ipAddress = wifiManager?.connectionInfo?.ipAddress
        return formatIpAddress(ipAddress)
    }

    private fun formatIpAddress(ipAddress: Int?): String? {
        return ipAddress?.let {
            String.format(
                "%d.%d.%d.%d",
                it and 0xff,
                it shr 8 and 0xff,
                it shr 16 and 0xff,
                it shr 24 and 0xff
            )
        }
    }

    /**
     * Matches against each constant's toString rather than calling valueOf, so no exception is
     * thrown; an unknown or empty string falls back to US.
     */
    fun parseDataCenter(apiDataCenter: String): MIDSDataCenter {
        for (midsDataCenter in MIDSDataCenter.values()) {
            if (apiDataCenter == midsDataCenter.toString()) {
                return midsDataCenter
            }
        }
        return MIDSDataCenter.US
    }

    fun setSession(sessionId: String, channel: String) {
        this.sessionId = sessionId
        this.channel = channel
    }

    fun isOnboardingCarouselHidden(): Boolean {
        return Pref.getBoolean(MASTERCARD_ONBOARDING_CAROUSEL_DONT_SHOW_AGAIN)
    }

    fun setOnboardingCarouselDontShowAgain(dontShowAgain: Boolean) {
        Pref.setBoolean(MASTERCARD_ONBOARDING_CAROUSEL_DONT_SHOW_AGAIN, dontShowAgain)
    }

    fun setFaceScanDontShowAgain(faceScanShownCheckboxCarousel: Boolean) {
        Pref.setBoolean(MASTERCARD_ONBOARDING_FACE_SCAN_DONT_SHOW_AGAIN,faceScanShownCheckboxCarousel)
    }

    fun getCountryOrState(): String? {
        return Pref.getString(MASTERCARD_USER_COUNTRY_OR_STATE)
    }

    fun setCountryOrState(name: String?) {
        return Pref.setString(MASTERCARD_USER_COUNTRY_OR_STATE, name)
    }

    fun setUserIdCreated(value: Boolean) {
        Pref.setBoolean(MASTERCARD_USER_ID_CREATED, value)
    }

    /**
     * Nothing stored gives DRIVING_LICENSE; a stored string that is not a constant name makes
     * valueOf throw IllegalArgumentException. setSelectedDocumentType stores value.name, which
     * always reads back.
     */
    fun getSelectedDocumentType(): MIDSDocumentType {
        val documentType = Pref.getString(MASTERCARD_USER_SELECTED_DOCUMENT)
        return MIDSDocumentType.valueOf(documentType ?: MIDSDocumentType.DRIVING_LICENSE.name)
    }

    fun setSelectedDocumentType(value: MIDSDocumentType){
        Pref.setString(MASTERCARD_USER_SELECTED_DOCUMENT, value.name)
    }

    /**
     * Opens the learn-more URL string through AppUtils.openUrl.
     */
    fun showInfoToast(context: Context) {
        AppUtils.openUrl(context, AppUtils.getStringRes(R.string.web_mids_learn_more))
    }
}
