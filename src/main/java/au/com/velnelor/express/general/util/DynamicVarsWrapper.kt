/*
 * Holds configurable chat identifiers, each nullable and unset by default, with one per customer
 * segment (consumer, small-business fleet, small-business SOHO), product line (fixed or mobile)
 * and queue, plus a visibility string, greeting lines and two routing flags. getChatForQueue first
 * chooses a group of identifiers by segment, then picks one field by queue type. Queue types with
 * no stored field fall back to a MessagingVariant value. Because the stored fields default to
 * null, a mapped queue whose field was never set yields null, not the fallback.
 */
package au.com.velnelor.express.general.util

import au.com.velnelor.express.common.messaging.MessagingVariant
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.common.messaging.model.MessagingSegment

/**
 * A mapping class for strings/UUIDs required to launch live chats and start a chat session.
 */

data class DynamicVarsWrapper(
    var messagingButtonVisibility: String? = null,
    var mobileBillingChat: String? = null,
    var mobileSalesChat: String? = null,
    var mobileTechnicalIssuesChat: String? = null,
    var mobileTrackOrderChat: String? = null,
    var fixedBillingChat: String? = null,
    var fixedSalesChat: String? = null,
    var fixedTechnicalIssuesChat: String? = null,
    var fixedTrackYourOrderChat: String? = null,
    var smbFleetMobileBillingChat: String? = null,
    var smbFleetMobileSalesChat: String? = null,
    var smbFleetMobileTechnicalIssuesChat: String? = null,
    var smbFleetMobileTrackOrderChat: String? = null,
    var smbFleetFixedBillingChat: String? = null,
    var smbFleetFixedSalesChat: String? = null,
    var smbFleetFixedTechnicalIssuesChat: String? = null,
    var smbFleetFixedTrackYourOrderChat: String? = null,
    var smbSohoMobileBillingChat: String? = null,
    var smbSohoMobileSalesChat: String? = null,
    var smbSohoMobileTechnicalIssuesChat: String? = null,
    var smbSohoMobileTrackOrderChat: String? = null,
    var smbSohoFixedBillingChat: String? = null,
    var smbSohoFixedSalesChat: String? = null,
    var smbSohoFixedTechnicalIssuesChat: String? = null,
    var smbSohoFixedTrackYourOrderChat: String? = null,
    var velnelorAssistantGreetingText: List<String> = listOf(),
    var messagingWelcomeOption: Boolean = false,
    var chatBotRouting: Boolean = false
) {
    /**
     * Retrieve the LP_AGENT name or GUIDS for the necessary queue type.
     * Note: The MessagingQueueType CAMPAIGN will be routed through Evdedex.
     */
    fun getChatForQueue(
        messagingQueueType: MessagingQueueType?,
        segment: MessagingSegment
    ): String? {
        // FLEET and SOHO use the small-business fields. Every other segment value drops to the
        // consumer branch below.
        return if (segment == MessagingSegment.FLEET || segment == MessagingSegment.SOHO) {
            if (segment == MessagingSegment.FLEET) {
                when (messagingQueueType) {
                    // Each GENERAL queue maps to the matching billing field. For example, FLEET
                    // with FIXED_GENERAL returns smbFleetFixedBillingChat.
                    MessagingQueueType.FIXED_GENERAL -> smbFleetFixedBillingChat
                    MessagingQueueType.FIXED_SALES -> smbFleetFixedSalesChat
                    MessagingQueueType.FIXED_TECHNICAL -> smbFleetFixedTechnicalIssuesChat
                    MessagingQueueType.FIXED_TRACK_ORDER -> smbFleetFixedTrackYourOrderChat
                    MessagingQueueType.MOBILE_GENERAL -> smbFleetMobileBillingChat
                    MessagingQueueType.MOBILE_SALES -> smbFleetMobileSalesChat
                    MessagingQueueType.MOBILE_TECHNICAL -> smbFleetMobileTechnicalIssuesChat
                    MessagingQueueType.MOBILE_TRACK_ORDER -> smbFleetMobileTrackOrderChat
                    // CAMPAIGN returns the LP_AGENT variant value, not a stored field. The else
                    // arm also catches a null queue type and FIXI_TECHNICAL, so FLEET with a null
                    // queue returns WEB_LIVE_CHAT's value.
                    MessagingQueueType.CAMPAIGN -> MessagingVariant.LP_AGENT.getValue()
                    else -> MessagingVariant.WEB_LIVE_CHAT.getValue()
                }
            } else {
                // SOHO mirrors the FLEET mapping with the smbSoho fields, and it falls back the
                // same way.
                when (messagingQueueType) {
                    MessagingQueueType.FIXED_GENERAL -> smbSohoFixedBillingChat
                    MessagingQueueType.FIXED_SALES -> smbSohoFixedSalesChat
                    MessagingQueueType.FIXED_TECHNICAL -> smbSohoFixedTechnicalIssuesChat
                    MessagingQueueType.FIXED_TRACK_ORDER -> smbSohoFixedTrackYourOrderChat
                    MessagingQueueType.MOBILE_GENERAL -> smbSohoMobileBillingChat
                    MessagingQueueType.MOBILE_SALES -> smbSohoMobileSalesChat
                    MessagingQueueType.MOBILE_TECHNICAL -> smbSohoMobileTechnicalIssuesChat
                    MessagingQueueType.MOBILE_TRACK_ORDER -> smbSohoMobileTrackOrderChat
                    MessagingQueueType.CAMPAIGN -> MessagingVariant.LP_AGENT.getValue()
                    else -> MessagingVariant.WEB_LIVE_CHAT.getValue()
                }
            }
        } else {
            // The else arm in this branch returns LP_AGENT, while the business branches fall back
            // to WEB_LIVE_CHAT. So a consumer CAMPAIGN or a null queue type gets LP_AGENT's value
            // here.
            when (messagingQueueType) {
                MessagingQueueType.FIXED_GENERAL -> fixedBillingChat
                MessagingQueueType.FIXED_SALES -> fixedSalesChat
                MessagingQueueType.FIXED_TECHNICAL -> fixedTechnicalIssuesChat
                MessagingQueueType.FIXED_TRACK_ORDER -> fixedTrackYourOrderChat
                MessagingQueueType.MOBILE_GENERAL -> mobileBillingChat
                MessagingQueueType.MOBILE_SALES -> mobileSalesChat
                MessagingQueueType.MOBILE_TECHNICAL -> mobileTechnicalIssuesChat
                MessagingQueueType.MOBILE_TRACK_ORDER -> mobileTrackOrderChat
                // FIXI_TECHNICAL has its own case only in this branch, and it reuses the mobile
                // technical field. In both business branches it reaches else and gets
                // WEB_LIVE_CHAT.
                MessagingQueueType.FIXI_TECHNICAL -> mobileTechnicalIssuesChat
                else -> MessagingVariant.LP_AGENT.getValue()
            }
        }
    }
}
