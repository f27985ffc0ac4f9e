/*
 * Maps each kind of pending service to the screen texts, messaging queue and topic, tracking tag,
 * icon and menu flags used by the pending-services screen. forLinkedService picks an entry from a
 * linked service's network technology, then its service category, and finally falls back to
 * PENDING_HFC. Every entry shares the same header; they differ in body text, queue, topic, tag,
 * icon and which flags are set. The @get:JvmName annotations give the flag getters names such as
 * hasPendingOrder for Java callers.
 */
package au.com.velnelor.express.moa.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.moa.R
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService

/**
 * enum to map service type with title and subtitle
 */

enum class PendingServicesUI(
    @StringRes val header: Int,
    @StringRes val body: Int,
    val messagingQueue: MessagingQueueType,
    @StringRes val messagingTopic: Int,
    @StringRes val tmoTag: Int,
    @DrawableRes val icon: Int,
    @get:JvmName("hasPendingOrder") val hasTrackMyOrder: Boolean,
    @get:JvmName("hasPendingMessages") val hasMessagingUs: Boolean,
    @get:JvmName("hasPendingCases") val hasMyCases: Boolean,
    @get:JvmName("hasPendingNbnOrder") val hasNBNOrder: Boolean,
    @get:JvmName("showLogout") val hasLogout: Boolean
) {
    /**
     * Returned for both ULL and HWBB technologies; it differs from PENDING_NBN only in
     * hasNBNOrder.
     */
    PENDING_ULL
        (
        R.string.pending_services_header,
        R.string.pending_services_sub_header,
        MessagingQueueType.FIXED_GENERAL,
        R.string.lbl_ull,
        R.string.tmo_application_received,
        R.drawable.nbn_icon_general,
        true,
        true,
        true,
        false,
        true
    ),
    /**
     * The only single-service entry with hasNBNOrder set.
     */
    PENDING_NBN
        (
        R.string.pending_services_header,
        R.string.pending_services_sub_header,
        MessagingQueueType.FIXED_GENERAL,
        R.string.lbl_ull,
        R.string.tmo_application_received,
        R.drawable.nbn_icon_general,
        true,
        true,
        true,
        true,
        true
    ),
    /**
     * Same as PENDING_ULL except for its tracking tag and icon.
     */
    PENDING_FETCH
        (
        R.string.pending_services_header,
        R.string.pending_services_sub_header,
        MessagingQueueType.FIXED_GENERAL,
        R.string.lbl_ull,
        R.string.fetch_orderconfirmed,
        R.drawable.ic_fetch,
        true,
        true,
        true,
        false,
        true
    ),
    /**
     * The only entry on the mobile messaging queue, with its own topic label.
     */
    PENDING_MOBILE
        (
        R.string.pending_services_header,
        R.string.pending_services_sub_header,
        MessagingQueueType.MOBILE_GENERAL,
        R.string.label_mobile,
        R.string.tmo_application_completed,
        R.drawable.ic_mobile,
        true,
        true,
        true,
        false,
        true
    ),
    /**
     * Used for no services, for HFC, resale and 5G technologies, and as the fallback; it alone
     * turns off hasTrackMyOrder and uses the contact-us body.
     */
    PENDING_HFC
        (
        R.string.pending_services_header,
        R.string.support_contact_us_message,
        MessagingQueueType.FIXED_GENERAL,
        R.string.lbl_ull,
        R.string.tmo_orderconfirmed,
        R.drawable.ic_mobile,
        false,
        true,
        true,
        false,
        true
    ),
    /**
     * The two hybrid entries, for two or more services, differ only in icon and hasNBNOrder.
     */
    PENDING_HYBRID_NO_NBN
        (
        R.string.pending_services_header,
        R.string.pending_services_sub_header,
        MessagingQueueType.FIXED_GENERAL,
        R.string.lbl_ull,
        R.string.tmo_orderconfirmed,
        R.drawable.ic_mobile,
        true,
        true,
        true,
        false,
        true
    ),
    PENDING_HYBRID_NBN
        (
        R.string.pending_services_header,
        R.string.pending_services_sub_header,
        MessagingQueueType.FIXED_GENERAL,
        R.string.lbl_ull,
        R.string.tmo_orderconfirmed,
        R.drawable.nbn_icon_general,
        true,
        true,
        true,
        true,
        true
    );

    /**
     * Runs case-insensitive substring checks in order and returns the first match: six on
     * networkTechnology, then three on serviceCategory.name. A null networkTechnology makes every
     * `?.contains(...) == true` false, so the category decides. If a technology string holds
     * several labels, the earlier check wins, e.g. ULL before NBN.
     */
    fun forLinkedService(linkedService: LinkedService): PendingServicesUI {
        return if (linkedService.networkTechnology?.contains(
                NetworkTechnology.ULL.label, true
            ) == true
        ) {
            PENDING_ULL
        } else if (linkedService.networkTechnology?.contains(
                NetworkTechnology.HWBB.label, true
            ) == true
        ) {
            PENDING_ULL
        } else if (linkedService.networkTechnology?.contains(
                NetworkTechnology.NBN_GENERAL.label, true
            ) == true
        ) {
            PENDING_NBN
        } else if (linkedService.networkTechnology?.contains(
                ServiceTechnology.VELNELOR_HFC.label, true
            ) == true
        ) {
            PENDING_HFC
        } else if (linkedService.networkTechnology?.contains(
                ServiceTechnology.TELSTRA_RESALE.label, true
            ) == true
        ) {
            PENDING_HFC
        } else if (linkedService.networkTechnology?.contains(
                NetworkTechnology.FIVEG.label, true
            ) == true
        ) {
            PENDING_HFC
        } else if (linkedService.serviceCategory.name.contains(
                ServiceTechnology.MOBILE_BROADBAND.label, true
            ) == true
        ) {
            // Mobile broadband, mobile service and SIM card categories all give PENDING_MOBILE,
            // but only when no network technology label matched first.
            PENDING_MOBILE
        } else if (linkedService.serviceCategory.name.contains(
                ServiceTechnology.MOBILE_SERVICE.label, true
            ) == true
        ) {
            PENDING_MOBILE
        } else if (linkedService.serviceCategory.name.contains(
                ServiceTechnology.SIM_CARD.label, true
            ) == true
        ) {
            PENDING_MOBILE
        } else {
            // Anything unmatched, such as a null technology with a non-mobile category, falls back
            // to PENDING_HFC.
            PENDING_HFC
        }
    }
}
