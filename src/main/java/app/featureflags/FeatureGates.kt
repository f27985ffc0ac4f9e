/*
 * Answers feature-flag and string-experiment questions for the rest of the app by handing each one
 * to the Apptimize SDK. Boolean checks pass a flag from ApptimizeFlags to
 * Apptimize.isFeatureFlagOn. String lookups take an ApptimizeStrings entry, build a string
 * variable from its dynamicKey and defaultValue through ApptimizeVar.createString, and return its
 * value(). No public member reads another or any stored state here, so callers may use them in any
 * order and every call goes back to the SDK. Every public member is @JvmStatic, so Java code
 * reaches it as a static call on FeatureGates.
 */
package app.featureflags

import au.com.velnelor.express.moa.apptimize.ApptimizeFlags
import au.com.velnelor.express.moa.apptimize.ApptimizeStrings

import com.apptimize.Apptimize
import com.apptimize.ApptimizeVar

/**
 * As a Kotlin object there is exactly one instance, initialised on first access, and every public
 * member takes no arguments.
 */
object FeatureGates {

    // Default values of the string experiments
    private var bonusDataOption = ApptimizeStrings.BONUS_DATA_OPTION.defaultValue

    private var costToCancelScreen = ApptimizeStrings.COST_TO_CANCEL_SCREEN.defaultValue

    private var messagingButtonVisibility = ApptimizeStrings.MESSAGING_BUTTON_VISIBILITY.defaultValue

    private var prepaidOfferTileUrl = ApptimizeStrings.PREPAID_OFFER_TILE_URL.defaultValue

    private var quickRecharge = ApptimizeStrings.QUICK_RECHARGE.defaultValue

    /**
     * The unprefixed fixed and mobile defaults come in four each: billing, sales, technical issues
     * and track your order, the same four that the SMB groups below use.
     */
    private var fixedBilling = ApptimizeStrings.FIXED_BILLING.defaultValue

    private var fixedSales = ApptimizeStrings.FIXED_SALES.defaultValue

    private var fixedTechnicalIssues = ApptimizeStrings.FIXED_TECHNICAL_ISSUES.defaultValue

    private var fixedTrackYourOrder = ApptimizeStrings.FIXED_TRACK_YOUR_ORDER.defaultValue

    private var mobileBilling = ApptimizeStrings.MOBILE_BILLING.defaultValue

    private var mobileSales = ApptimizeStrings.MOBILE_SALES.defaultValue

    private var mobileTechnicalIssues = ApptimizeStrings.MOBILE_TECHNICAL_ISSUES.defaultValue

    private var mobileTrackYourOrder = ApptimizeStrings.MOBILE_TRACK_YOUR_ORDER.defaultValue

    /**
     * The SMB fleet and SMB soho defaults follow one pattern: segment, then fixed or mobile, then
     * one of the four topics, giving eight entries per segment and sixteen in all.
     */
    private var smbFleetFixedBillingDefault = ApptimizeStrings.SMB_FLEET_FIXED_BILLING.defaultValue

    private var smbFleetFixedSalesDefault = ApptimizeStrings.SMB_FLEET_FIXED_SALES.defaultValue

    private var smbFleetFixedTechnicalIssuesDefault = ApptimizeStrings.SMB_FLEET_FIXED_TECHNICAL_ISSUES.defaultValue

    private var smbFleetFixedTrackYourOrderDefault = ApptimizeStrings.SMB_FLEET_FIXED_TRACK_YOUR_ORDER.defaultValue

    private var smbFleetMobileBillingDefault = ApptimizeStrings.SMB_FLEET_MOBILE_BILLING.defaultValue

    private var smbFleetMobileSalesDefault = ApptimizeStrings.SMB_FLEET_MOBILE_SALES.defaultValue

    private var smbFleetMobileTechnicalIssuesDefault = ApptimizeStrings.SMB_FLEET_MOBILE_TECHNICAL_ISSUES.defaultValue

    private var smbFleetMobileTrackYourOrderDefault = ApptimizeStrings.SMB_FLEET_MOBILE_TRACK_YOUR_ORDER.defaultValue

    private var smbSohoFixedBillingDefault = ApptimizeStrings.SMB_SOHO_FIXED_BILLING.defaultValue

    private var smbSohoFixedSalesDefault = ApptimizeStrings.SMB_SOHO_FIXED_SALES.defaultValue

    private var smbSohoFixedTechnicalIssuesDefault = ApptimizeStrings.SMB_SOHO_FIXED_TECHNICAL_ISSUES.defaultValue

    private var smbSohoFixedTrackYourOrderDefault = ApptimizeStrings.SMB_SOHO_FIXED_TRACK_YOUR_ORDER.defaultValue

    private var smbSohoMobileBillingDefault = ApptimizeStrings.SMB_SOHO_MOBILE_BILLING.defaultValue

    private var smbSohoMobileSalesDefault = ApptimizeStrings.SMB_SOHO_MOBILE_SALES.defaultValue

    private var smbSohoMobileTechnicalIssuesDefault = ApptimizeStrings.SMB_SOHO_MOBILE_TECHNICAL_ISSUES.defaultValue

    private var smbSohoMobileTrackYourOrderDefault = ApptimizeStrings.SMB_SOHO_MOBILE_TRACK_YOUR_ORDER.defaultValue

    /**
     * Returns whatever isFeatureFlagOn reports for the RECHARGE_REQUEST entry's featureFlag. Like
     * every is...On check in this object it keeps no local copy of the answer, so the result
     * reflects the SDK's flag state at the moment of the call.
     */
    @JvmStatic
    fun isRechargeRequestOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.RECHARGE_REQUEST.featureFlag)

    @JvmStatic
    fun isShowMyAccountLinkOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.SHOW_MY_ACCOUNT_LINK.featureFlag)

    @JvmStatic
    fun isShowWifiBoosterGuideOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.SHOW_WIFI_BOOSTER_GUIDE.featureFlag)

    @JvmStatic
    val smbFleetFixedBilling: String
        get() {
            // Holding the entry in a local keeps dynamicKey and defaultValue from the same
            // ApptimizeStrings constant, so a new getter copied from this block needs only this
            // line changed.
            val apptimizeStrings = ApptimizeStrings.SMB_FLEET_FIXED_BILLING
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    @JvmStatic
    val smbFleetFixedSales: String
        get() {
            val apptimizeStrings = ApptimizeStrings.SMB_FLEET_FIXED_SALES
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    @JvmStatic
    val smbFleetFixedTechnicalIssues: String
        get() {
            val apptimizeStrings = ApptimizeStrings.SMB_FLEET_FIXED_TECHNICAL_ISSUES
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    @JvmStatic
    val smbFleetFixedTrackYourOrder: String
        get() {
            val apptimizeStrings = ApptimizeStrings.SMB_FLEET_FIXED_TRACK_YOUR_ORDER
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    /**
     * First of the four fleet mobile getters, which use the same createString path as the fleet
     * fixed ones above but with the SMB_FLEET_MOBILE_* entries.
     */
    @JvmStatic
    val smbFleetMobileBilling: String
        get() {
            val apptimizeStrings = ApptimizeStrings.SMB_FLEET_MOBILE_BILLING
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    /**
     * For example, a read of smbFleetMobileSales passes SMB_FLEET_MOBILE_SALES.dynamicKey and
     * SMB_FLEET_MOBILE_SALES.defaultValue to createString and returns that variable's value().
     */
    @JvmStatic
    val smbFleetMobileSales: String
        get() {
            val apptimizeStrings = ApptimizeStrings.SMB_FLEET_MOBILE_SALES
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    @JvmStatic
    val smbFleetMobileTechnicalIssues: String
        get() {
            val apptimizeStrings = ApptimizeStrings.SMB_FLEET_MOBILE_TECHNICAL_ISSUES
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    @JvmStatic
    val smbFleetMobileTrackYourOrder: String
        get() {
            val apptimizeStrings = ApptimizeStrings.SMB_FLEET_MOBILE_TRACK_YOUR_ORDER
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    /**
     * The soho getters repeat the fleet layout with SMB_SOHO_* entries. A mismatched entry in the
     * local on the first line of a getter would return another group's text without any error, so
     * check the property name against the constant when editing.
     */
    @JvmStatic
    val smbSohoFixedBilling: String
        get() {
            val apptimizeStrings = ApptimizeStrings.SMB_SOHO_FIXED_BILLING
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    @JvmStatic
    val smbSohoFixedSales: String
        get() {
            val apptimizeStrings = ApptimizeStrings.SMB_SOHO_FIXED_SALES
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    @JvmStatic
    val smbSohoFixedTechnicalIssues: String
        get() {
            val apptimizeStrings = ApptimizeStrings.SMB_SOHO_FIXED_TECHNICAL_ISSUES
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    @JvmStatic
    val smbSohoFixedTrackYourOrder: String
        get() {
            val apptimizeStrings = ApptimizeStrings.SMB_SOHO_FIXED_TRACK_YOUR_ORDER
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    /**
     * Soho mobile block, the last of the property-style SMB getters. Everything after this point
     * is a function rather than a property.
     */
    @JvmStatic
    val smbSohoMobileBilling: String
        get() {
            val apptimizeStrings = ApptimizeStrings.SMB_SOHO_MOBILE_BILLING
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    @JvmStatic
    val smbSohoMobileSales: String
        get() {
            val apptimizeStrings = ApptimizeStrings.SMB_SOHO_MOBILE_SALES
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    @JvmStatic
    val smbSohoMobileTechnicalIssues: String
        get() {
            val apptimizeStrings = ApptimizeStrings.SMB_SOHO_MOBILE_TECHNICAL_ISSUES
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    @JvmStatic
    val smbSohoMobileTrackYourOrder: String
        get() {
            val apptimizeStrings = ApptimizeStrings.SMB_SOHO_MOBILE_TRACK_YOUR_ORDER
            return ApptimizeVar.createString(
                apptimizeStrings.dynamicKey,
                apptimizeStrings.defaultValue
            ).value()
        }

    /**
     * The flag checks resume here. Each one maps exactly one ApptimizeFlags entry to one boolean,
     * and a new flag needs a new function of the same shape.
     */
    @JvmStatic
    fun isTrackMyOrderEsimInfoboxOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.TRACK_MY_ORDER_ESIM_INFOBOX.featureFlag)

    @JvmStatic
    fun isTrackMyOrderFetchActivationOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.TRACK_MY_ORDER_FETCH_ACTIVATION.featureFlag)

    @JvmStatic
    fun isWifiSecureOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.WIFI_SECURE.featureFlag)

    @JvmStatic
    fun isWifiSecureInsightsOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.WIFI_SECURE_INSIGHTS.featureFlag)

    @JvmStatic
    fun isActivatePrepaidSimOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.ACTIVATE_PREPAID_SIM.featureFlag)

    @JvmStatic
    fun isAppRatingReviewOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.APP_RATING_REVIEW.featureFlag)

    @JvmStatic
    fun isAutoAccountMessagingEnabled() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.AUTO_ACCOUNT_MESSAGING_ENABLED.featureFlag)

    @JvmStatic
    fun isAutoPortInForExternalOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.AUTO_PORT_IN_FOR_EXTERNAL.featureFlag)

    @JvmStatic
    fun isCallTranslateOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.CALL_TRANSLATE.featureFlag)

    /**
     * Declared String? unlike the other string getters, so Kotlin callers must handle null even
     * though the value comes from the same createString and value() path.
     */
    @JvmStatic
    fun getCostToCancelScreen(): String? {
        val apptimizeStrings = ApptimizeStrings.COST_TO_CANCEL_SCREEN
        return ApptimizeVar.createString(
            apptimizeStrings.dynamicKey,
            apptimizeStrings.defaultValue
        ).value()
    }

    /**
     * Same isFeatureFlagOn delegation as the checks above, here for the COVID_INFORMATION entry.
     */
    @JvmStatic
    fun isCovidInformationOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.COVID_INFORMATION.featureFlag)

    @JvmStatic
    fun isEsimGomoPrepaidActivationOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.ESIM_GOMO_PREPAID_ACTIVATION.featureFlag)

    @JvmStatic
    fun isEsimPrepaidActivationOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.ESIM_PREPAID_ACTIVATION.featureFlag)

    @JvmStatic
    fun isEsimPrepaidEntryPointOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.ESIM_PREPAID_ENTRY_POINT.featureFlag)

    /**
     * The unprefixed fixed getters are functions named get..., so Kotlin callers write
     * getFixedBilling() rather than property syntax, and Java sees the same static name.
     */
    @JvmStatic
    fun getFixedBilling(): String {
        val apptimizeStrings = ApptimizeStrings.FIXED_BILLING
        return ApptimizeVar.createString(
            apptimizeStrings.dynamicKey,
            apptimizeStrings.defaultValue
        ).value()
    }

    @JvmStatic
    fun getFixedSales(): String {
        val apptimizeStrings = ApptimizeStrings.FIXED_SALES
        return ApptimizeVar.createString(
            apptimizeStrings.dynamicKey,
            apptimizeStrings.defaultValue
        ).value()
    }

    /**
     * Technical-issues lookup for the unprefixed fixed group, following the same
     * local-then-createString steps as getFixedBilling.
     */
    @JvmStatic
    fun getFixedTechnicalIssues(): String {
        val apptimizeStrings = ApptimizeStrings.FIXED_TECHNICAL_ISSUES
        return ApptimizeVar.createString(
            apptimizeStrings.dynamicKey,
            apptimizeStrings.defaultValue
        ).value()
    }

    @JvmStatic
    fun getFixedTrackYourOrder(): String {
        val apptimizeStrings = ApptimizeStrings.FIXED_TRACK_YOUR_ORDER
        return ApptimizeVar.createString(
            apptimizeStrings.dynamicKey,
            apptimizeStrings.defaultValue
        ).value()
    }

    /**
     * Flag checks for the rater, landing background and activities API entries, each a direct
     * isFeatureFlagOn call with nothing else around it.
     */
    @JvmStatic
    fun isInAppRaterBillPaymentOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.IN_APP_RATER_BILL_PAYMENT.featureFlag)

    @JvmStatic
    fun isLandingScreenBackgroundOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.LANDING_SCREEN_BACKGROUND.featureFlag)

    @JvmStatic
    fun isMcidIdActivitiesApiOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.MCID_ID_ACTIVITIES_API.featureFlag)

    /**
     * Returns the raw experiment string. Nothing here turns it into a boolean, so the caller
     * decides how a given value maps to showing or hiding the button.
     */
    @JvmStatic
    fun getMessagingButtonVisibility(): String {
        val apptimizeStrings = ApptimizeStrings.MESSAGING_BUTTON_VISIBILITY
        return ApptimizeVar.createString(
            apptimizeStrings.dynamicKey,
            apptimizeStrings.defaultValue
        ).value()
    }

    /**
     * The unprefixed mobile getters mirror getFixedBilling and its siblings above, one for each of
     * the four topics, each built from its own MOBILE_* entry.
     */
    @JvmStatic
    fun getMobileBilling(): String {
        val apptimizeStrings = ApptimizeStrings.MOBILE_BILLING
        return ApptimizeVar.createString(
            apptimizeStrings.dynamicKey,
            apptimizeStrings.defaultValue
        ).value()
    }

    @JvmStatic
    fun getMobileSales(): String {
        val apptimizeStrings = ApptimizeStrings.MOBILE_SALES
        return ApptimizeVar.createString(
            apptimizeStrings.dynamicKey,
            apptimizeStrings.defaultValue
        ).value()
    }

    @JvmStatic
    fun getMobileTechnicalIssues(): String {
        val apptimizeStrings = ApptimizeStrings.MOBILE_TECHNICAL_ISSUES
        return ApptimizeVar.createString(
            apptimizeStrings.dynamicKey,
            apptimizeStrings.defaultValue
        ).value()
    }

    /**
     * Last of the unprefixed mobile getters, reading MOBILE_TRACK_YOUR_ORDER in the same way.
     */
    @JvmStatic
    fun getMobileTrackYourOrder(): String {
        val apptimizeStrings = ApptimizeStrings.MOBILE_TRACK_YOUR_ORDER
        return ApptimizeVar.createString(
            apptimizeStrings.dynamicKey,
            apptimizeStrings.defaultValue
        ).value()
    }

    /**
     * Three more flag checks with the same shape as the rest, each reading its own ApptimizeFlags
     * entry.
     */
    @JvmStatic
    fun isNetworkActivityCardOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.NETWORK_ACTIVITY_CARD.featureFlag)

    @JvmStatic
    fun isVelnelorPauseOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.VELNELOR_PAUSE.featureFlag)

    @JvmStatic
    fun isVelnelorSportAlternateEmailOn() =
        Apptimize.isFeatureFlagOn(ApptimizeFlags.VELNELOR_SPORT_ALTERNATE_EMAIL.featureFlag)

    /**
     * Final string lookup, reading QUICK_RECHARGE through createString with its defaultValue as
     * the fallback and returning a non-null String like the other getters except
     * getCostToCancelScreen.
     */
    @JvmStatic
    fun getQuickRecharge(): String {
        val apptimizeStrings = ApptimizeStrings.QUICK_RECHARGE
        return ApptimizeVar.createString(
            apptimizeStrings.dynamicKey,
            apptimizeStrings.defaultValue
        ).value()
    }
}
