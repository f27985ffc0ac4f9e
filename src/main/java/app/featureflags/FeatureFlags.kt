/*
 * Static, Java-callable lookups over Apptimize feature flags and dynamic variables, some combined
 * with session, customer or CMS state. Plain flags go through Apptimize.isFeatureFlagOn, while
 * tunable values go through ApptimizeVar.createBoolean or createListOfStrings with an enum's
 * dynamicKey and default value. None of these results is cached here, so each call reports
 * whatever Apptimize and the other helpers return at that moment. initApptimize does the SDK setup
 * the lookups depend on: it registers an experiment listener, applies options, calls setup with a
 * key from SandBox, sets a targeting id, then marks setupComplete. buildUserProfile reads many of
 * these values at once into a DynamicVarsWrapper.
 */
package app.featureflags

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import app.menu3.MenuRegistry
import app.session.AppSession

import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.DynamicVarsWrapper
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.apptimize.ApptimizeFlags
import au.com.velnelor.express.moa.apptimize.ApptimizeListOfStrings
import au.com.velnelor.express.moa.apptimize.ApptimizeVars
import au.com.velnelor.express.moa.datacontrol.AdtIndicatorHelper
import au.com.velnelor.express.moa.sandbox.SandBox
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.PeriodicSyncSetup
import au.com.velnelor.express.moa.util.Service

import com.apptimize.Apptimize
import com.apptimize.ApptimizeOptions
import com.apptimize.ApptimizeVar

object FeatureFlags {
    // Set once Apptimize setup has finished
    private val setupComplete = MutableLiveData<Boolean>()

    // Default values captured when the object is loaded; not read afterwards
    private var forYouTabTitles: List<String> = ApptimizeListOfStrings.FOR_YOU_TAB_TITLES.value
    private var prepaidActivation: Boolean = ApptimizeVars.PREPAID_ACTIVATION.value
    private var fivegCtaInformation: Boolean = ApptimizeVars.FIVEG_CTA_INFORMATION.value
    private var showLogACase: Boolean = ApptimizeVars.SHOW_LOG_A_CASE.value
    private var deviceGuide: Boolean = ApptimizeVars.DEVICE_GUIDE.value
    private var shopCategoriesPostpaid: List<String> = ApptimizeListOfStrings.SHOP_CONTENT_CATEGORIES_POSTPAID.value
    private var shopCategoriesPrepaid: List<String> = ApptimizeListOfStrings.SHOP_CONTENT_CATEGORIES_PREPAID.value
    private var shopCategoriesFixed: List<String> = ApptimizeListOfStrings.SHOP_CONTENT_CATEGORIES_FIXED.value
    private var showCarouselTextValues: Boolean = ApptimizeVars.SHOW_CAROUSEL_TEXT_VALUES.value
    private var showIncludedData: Boolean = ApptimizeVars.SHOW_INCLUDED_DATA.value
    private var hyperionCustomView: Boolean = ApptimizeVars.HYPERION_CUSTOM_VIEW.value
    private var viewBillDetail: Boolean = ApptimizeVars.VIEW_BILL_DETAIL.value
    private var loginReminder: Boolean = ApptimizeVars.LOGIN_REMINDER.value
    private var addOnFirst: Boolean = ApptimizeVars.ADD_ON_FIRST.value
    private var availableAddOnsOnTop: Boolean = ApptimizeVars.AVAILABLE_ADD_ONS_ON_TOP.value
    private var setForgetPostRecharge: Boolean = ApptimizeVars.SET_FORGET_POST_RECHARGE.value
    /**
     * Unlike the neighbouring fields, these two start as literal true rather than an Apptimize
     * enum default.
     */
    private var defaultEnabled: Boolean = true
    private var donateUpdatedDonut: Boolean = ApptimizeVars.DONATE_UPDATED_DONUT.value
    private var secondaryDefaultEnabled: Boolean = true
    private var walkMeSurveyParticipation: List<String> = ApptimizeListOfStrings.WALK_ME_SURVEY_PARTICIPATION.value

    /**
     * The flag is read on every call, with no local copy, so two calls can return different values
     * if Apptimize's state changes between them.
     */
    @JvmStatic
    fun isMastercardIdEnabled() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MASTERCARD_ID.featureFlag)
    @JvmStatic
    fun isMastercardIdEnrollmentEnabled() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MASTERCARD_ID_ENROLLMENT.featureFlag)
    @JvmStatic
    fun isFeedbackEnabled() = Apptimize.isFeatureFlagOn(ApptimizeFlags.FEEDBACK.featureFlag)
    @JvmStatic
    fun isInAppFeedbackEnabled() = Apptimize.isFeatureFlagOn(ApptimizeFlags.IN_APP_FEEDBACK.featureFlag)
    @JvmStatic
    fun isRoamXEnabled() = Apptimize.isFeatureFlagOn(ApptimizeFlags.ROAMX.featureFlag)
    @JvmStatic
    fun isHidePayOtherAccountOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.HIDE_PAY_OTHER_ACCOUNT.featureFlag)
    /**
     * Only the prepaid check decides the flag: a prepaid service reads WALK_ME_PREPAID, and every
     * other service, whatever its type, reads WALK_ME_POSTPAID.
     */
    @JvmStatic
    fun isWalkMeEnabledForService() = Apptimize.isFeatureFlagOn((if (Service.isPrepaid()) ApptimizeFlags.WALK_ME_PREPAID else ApptimizeFlags.WALK_ME_POSTPAID).featureFlag)
    /**
     * Creates the Apptimize boolean variable under its dynamic key with the enum's default, then
     * reads it; the default is returned when Apptimize has no value for that key.
     */
    @JvmStatic
    fun isHyperionCustomViewEnabled(): Boolean = ApptimizeVar.createBoolean(ApptimizeVars.HYPERION_CUSTOM_VIEW.dynamicKey, ApptimizeVars.HYPERION_CUSTOM_VIEW.value).value()
    /**
     * Declared nullable, unlike the shop-category getters below, so callers must handle a null
     * list.
     */
    @JvmStatic
    fun getWalkMeSurveyParticipation(): List<String>? = ApptimizeVar.createListOfStrings(ApptimizeListOfStrings.WALK_ME_SURVEY_PARTICIPATION.dynamicKey, ApptimizeListOfStrings.WALK_ME_SURVEY_PARTICIPATION.value).value()
    @JvmStatic
    fun isHyperionExternalBrowserOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.HYPERION_EXTERNAL_BROWSER.featureFlag)

    @JvmStatic
    fun initApptimize() {
        // The listener is registered before Apptimize.setup is called, so it is in place for any
        // experiment run reported from setup onward.
        Apptimize.setOnExperimentRunListener { experimentName, experimentType, isControl -> onExperimentRun(experimentName, experimentType, isControl) }

        // Visual changes are on, developer mode is off and SDK logging is silenced.
        val apptimizeOptions = ApptimizeOptions()
                .setVisualChangesEnabled(true)
                .setDeveloperModeDisabled(true)
                .setLogLevel(ApptimizeOptions.LogLevel.OFF)

        val ctx = AppSession.getContext()
        // The app key is read from the SandBox properties rather than written in code, and the
        // session context is the one passed to the SDK.
        Apptimize.setup(ctx, SandBox.getProperty(SandBox.Key.APPTIMIZE_KEY), apptimizeOptions)

        val ais: String = TokenManager.getAnalyticsId()
        // TextUtils.isEmpty is true for an empty id, so an empty analytics id leaves the pilot
        // targeting id unset.
        if (!TextUtils.isEmpty(ais)) {
            Apptimize.setPilotTargetingId(ais)
        }
        // Reads this flag once, after setup has been called; the returned value is not kept.
        MenuRegistry.internationalRoamingFlag.value()
        // postValue may be called from any thread; observers receive true later, on the main
        // thread, not during this call.
        setupComplete.postValue(true)
    }
    @JvmStatic
    fun isHyperionForYouOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.HYPERION_FOR_YOU.featureFlag)

    /**
     * Tracks an analytics event only when Apptimize's test info has an entry for this experiment
     * name and the user is in the control group. For example, a run with isControl false, or with
     * an experiment name missing from getTestInfo(), sends nothing.
     */
    private fun onExperimentRun(experimentName: String, experimentType: String, isControl: Boolean) {
        val testInfo = Apptimize.getTestInfo()
        val experimentInfo = testInfo[experimentName]

        if (experimentInfo != null) {
            if (isControl)
                // Both string resource ids are passed unresolved, so the analytics layer turns
                // them into text.
                Analytics.trackApptimizeEvent(experimentName, experimentType, experimentInfo, R.string.experiment_run, R.string.control)
        }
    }

    @JvmStatic
    fun isLoginReminderEnabled(): Boolean = ApptimizeVar.createBoolean(ApptimizeVars.LOGIN_REMINDER.dynamicKey, ApptimizeVars.LOGIN_REMINDER.value).value()
    @JvmStatic
    fun isMcidEntryPointForYouAllOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MCID_ENTRY_POINT_FOR_YOU_ALL.featureFlag)
    @JvmStatic
    fun isMcidEntryPointForYouNoIdOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MCID_ENTRY_POINT_FOR_YOU_NO_ID.featureFlag)
    @JvmStatic
    fun isMcidEntryPointGetStartedAllOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MCID_ENTRY_POINT_GET_STARTED_ALL.featureFlag)
    @JvmStatic
    fun isMcidEntryPointGetStartedNoIdOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MCID_ENTRY_POINT_GET_STARTED_NO_ID.featureFlag)
    @JvmStatic
    fun isMcidEntryPointMyAccountAllOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MCID_ENTRY_POINT_MY_ACCOUNT_ALL.featureFlag)
    @JvmStatic
    fun isMcidEntryPointMyAccountNoIdOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MCID_ENTRY_POINT_MY_ACCOUNT_NO_ID.featureFlag)
    @JvmStatic
    fun isMessagingWelcomeOptionOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MESSAGING_WELCOME_OPTION.featureFlag)
    @JvmStatic
    fun isNewPaymentExtensionExperienceOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.NEW_PAYMENT_EXTENSION_EXPERIENCE.featureFlag)
    /**
     * Same dynamic-boolean pattern as isHyperionCustomViewEnabled: the enum default applies until
     * Apptimize supplies a value for OFFLINE_MODE_ACTIVATED.
     */
    @JvmStatic
    fun isOfflineModeActivated(): Boolean = ApptimizeVar.createBoolean(ApptimizeVars.OFFLINE_MODE_ACTIVATED.dynamicKey, ApptimizeVars.OFFLINE_MODE_ACTIVATED.value).value()
    @JvmStatic
    fun isPayNowOnRight(): Boolean = ApptimizeVar.createBoolean(ApptimizeVars.PAY_NOW_ON_RIGHT.dynamicKey, ApptimizeVars.PAY_NOW_ON_RIGHT.value).value()
    @JvmStatic
    fun isPaymentExtensionNotificationOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.PAYMENT_EXTENSION_NOTIFICATION.featureFlag)
    @JvmStatic
    fun isPlanTermMessagingOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.PLAN_TERM_MESSAGING.featureFlag)
    @JvmStatic
    fun isPrepaidActivationMsnSelectionOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.PREPAID_ACTIVATION_MSN_SELECTION.featureFlag)
    @JvmStatic
    fun isRealTimeRatingOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.REAL_TIME_RATING.featureFlag)
    @JvmStatic
    fun isRpcShopJourneyOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.RPC_SHOP_JOURNEY.featureFlag)
    @JvmStatic
    fun isSetForgetPostRechargeEnabled(): Boolean = ApptimizeVar.createBoolean(ApptimizeVars.SET_FORGET_POST_RECHARGE.dynamicKey, ApptimizeVars.SET_FORGET_POST_RECHARGE.value).value()
    /**
     * The three shop-category getters differ only in their enum entry; each returns a non-null
     * list, falling back to the enum's default list.
     */
    @JvmStatic
    fun getShopCategoriesFixed(): List<String> = ApptimizeVar.createListOfStrings(ApptimizeListOfStrings.SHOP_CONTENT_CATEGORIES_FIXED.dynamicKey, ApptimizeListOfStrings.SHOP_CONTENT_CATEGORIES_FIXED.value).value()
    @JvmStatic
    fun getShopCategoriesPostpaid(): List<String> = ApptimizeVar.createListOfStrings(ApptimizeListOfStrings.SHOP_CONTENT_CATEGORIES_POSTPAID.dynamicKey, ApptimizeListOfStrings.SHOP_CONTENT_CATEGORIES_POSTPAID.value).value()
    @JvmStatic
    fun getShopCategoriesPrepaid(): List<String> = ApptimizeVar.createListOfStrings(ApptimizeListOfStrings.SHOP_CONTENT_CATEGORIES_PREPAID.dynamicKey, ApptimizeListOfStrings.SHOP_CONTENT_CATEGORIES_PREPAID.value).value()
    @JvmStatic
    fun isShopMoreMenuItemOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.SHOP_MORE_MENU_ITEM.featureFlag)
    @JvmStatic
    fun isShowActivate5gSwitchOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.SHOW_ACTIVATE_5G_SWITCH.featureFlag)
    @JvmStatic
    fun isShowAdjustmentsChatbotLinkOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.SHOW_ADJUSTMENTS_CHATBOT_LINK.featureFlag)

    /**
     * Builds a new wrapper on each call, so it is a snapshot: flag changes after this returns do
     * not reach an earlier wrapper.
     */
    @JvmStatic
    fun buildUserProfile(): DynamicVarsWrapper {
        val dvs = DynamicVarsWrapper()
        // The mobile and fixed values come from FeatureGates getter functions, while the smbFleet
        // and smbSoho values below are read as properties.
        dvs.mobileBillingChat = FeatureGates.getMobileBilling()
        dvs.mobileSalesChat = FeatureGates.getMobileSales()
        dvs.mobileTechnicalIssuesChat = FeatureGates.getMobileTechnicalIssues()
        dvs.mobileTrackOrderChat = FeatureGates.getMobileTrackYourOrder()
        dvs.fixedBillingChat = FeatureGates.getFixedBilling()
        dvs.fixedSalesChat = FeatureGates.getFixedSales()
        dvs.fixedTechnicalIssuesChat = FeatureGates.getFixedTechnicalIssues()
        dvs.fixedTrackYourOrderChat = FeatureGates.getFixedTrackYourOrder()
        dvs.smbFleetMobileBillingChat = FeatureGates.smbFleetMobileBilling
        dvs.smbFleetMobileSalesChat = FeatureGates.smbFleetMobileSales
        dvs.smbFleetMobileTechnicalIssuesChat = FeatureGates.smbFleetMobileTechnicalIssues
        dvs.smbFleetMobileTrackOrderChat = FeatureGates.smbFleetMobileTrackYourOrder
        dvs.smbFleetFixedBillingChat = FeatureGates.smbFleetFixedBilling
        dvs.smbFleetFixedSalesChat = FeatureGates.smbFleetFixedSales
        dvs.smbFleetFixedTechnicalIssuesChat = FeatureGates.smbFleetFixedTechnicalIssues
        dvs.smbFleetFixedTrackYourOrderChat= FeatureGates.smbFleetFixedTrackYourOrder
        dvs.smbSohoMobileBillingChat = FeatureGates.smbSohoMobileBilling
        dvs.smbSohoMobileSalesChat = FeatureGates.smbSohoMobileSales
        dvs.smbSohoMobileTechnicalIssuesChat = FeatureGates.smbSohoMobileTechnicalIssues
        dvs.smbSohoMobileTrackOrderChat = FeatureGates.smbSohoMobileTrackYourOrder
        dvs.smbSohoFixedBillingChat = FeatureGates.smbSohoFixedBilling
        dvs.smbSohoFixedSalesChat = FeatureGates.smbSohoFixedSales
        dvs.smbSohoFixedTechnicalIssuesChat = FeatureGates.smbSohoFixedTechnicalIssues
        dvs.smbSohoFixedTrackYourOrderChat = FeatureGates.smbSohoFixedTrackYourOrder
        // Messaging button visibility is the last value taken from FeatureGates.
        dvs.messagingButtonVisibility = FeatureGates.getMessagingButtonVisibility()
        dvs.messagingWelcomeOption = isMessagingWelcomeOptionOn()
        // The last two values come from this object's own flags, not from FeatureGates.
        dvs.chatBotRouting = isChatBotRoutingOn()
        return dvs
    }
    @JvmStatic
    fun isShowCarouselTextValuesEnabled(): Boolean = ApptimizeVar.createBoolean(ApptimizeVars.SHOW_CAROUSEL_TEXT_VALUES.dynamicKey, ApptimizeVars.SHOW_CAROUSEL_TEXT_VALUES.value).value()
    @JvmStatic
    fun isAddOnFirstEnabled(): Boolean = ApptimizeVar.createBoolean(ApptimizeVars.ADD_ON_FIRST.dynamicKey, ApptimizeVars.ADD_ON_FIRST.value).value()
    @JvmStatic
    fun isCovidPerksOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.COVID_PERKS.featureFlag)
    @JvmStatic
    fun isAvailableAddOnsOnTopEnabled(): Boolean = ApptimizeVar.createBoolean(ApptimizeVars.AVAILABLE_ADD_ONS_ON_TOP.dynamicKey, ApptimizeVars.AVAILABLE_ADD_ONS_ON_TOP.value).value()
    @JvmStatic
    fun isShowFeedbackSurveyOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.SHOW_FEEDBACK_SURVEY.featureFlag)
    @JvmStatic
    fun isChatBotRoutingOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.CHAT_BOT_ROUTING.featureFlag)
    @JvmStatic
    fun isFivgGNetworkSwitchTileOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.FIVG_G_NETWORK_SWITCH_TILE.featureFlag)
    @JvmStatic
    fun isCoreRelocationOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.CORE_RELOCATION.featureFlag)
    @JvmStatic
    fun isFivgGStartGuideOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.FIVG_G_START_GUIDE.featureFlag)
    @JvmStatic
    fun isCrimsonAutoRechargeOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.CRIMSON_AUTO_RECHARGE.featureFlag)
    @JvmStatic
    fun isFixiOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.FIXI.featureFlag)
    @JvmStatic
    fun isCrimsonFlexActivationOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.CRIMSON_FLEX_ACTIVATION.featureFlag)
    @JvmStatic
    fun isGamePathOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.GAME_PATH.featureFlag)
    @JvmStatic
    fun isCrimsonRechargeOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.CRIMSON_RECHARGE.featureFlag)
    @JvmStatic
    fun isNewAppRaterOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.NEW_APP_RATER.featureFlag)
    @JvmStatic
    fun isDataAddonConsolidationOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.DATA_ADDON_CONSOLIDATION.featureFlag)
    @JvmStatic
    fun isShowIncludedDataEnabled(): Boolean = ApptimizeVar.createBoolean(ApptimizeVars.SHOW_INCLUDED_DATA.dynamicKey, ApptimizeVars.SHOW_INCLUDED_DATA.value).value()
    /**
     * True only when the flag is on and the plan is not eligible per AdtIndicatorHelper. With the
     * flag off, && stops early and the helper is never called; flag on with an eligible plan gives
     * false.
     */
    @JvmStatic
    fun isDataThrottlingOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.DATA_THROTTLING.featureFlag) && !AdtIndicatorHelper.isEligiblePlan()
    @JvmStatic
    fun isShowLogACaseEnabled(): Boolean = ApptimizeVar.createBoolean( ApptimizeVars.SHOW_LOG_A_CASE.dynamicKey,  ApptimizeVars.SHOW_LOG_A_CASE.value).value()
    @JvmStatic
    fun isDeviceGuideEnabled(): Boolean = ApptimizeVar.createBoolean( ApptimizeVars.DEVICE_GUIDE.dynamicKey,  ApptimizeVars.DEVICE_GUIDE.value).value()
    /**
     * Besides its own callers, this flag is the third condition of the Message Us gates below when
     * a customer is cached.
     */
    @JvmStatic
    fun isMessageUsAllowServiceLevelOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MESSAGE_US_ALLOW_SERVICE_LEVEL.featureFlag)
    @JvmStatic
    fun isDisableUrlDoubleEncodingOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.DISABLE_URL_DOUBLE_ENCODING.featureFlag)
    /**
     * Three conditions must all hold: the flag is on, the user is logged in, and, only if
     * CustomerCache has a customer, the allow-service-level flag is on. For example, flag on,
     * logged in and no cached customer gives true; add a cached customer with the allow flag off
     * and it gives false.
     */
    @JvmStatic
    fun isMessageUsAccountDetailsNotFoundOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MESSAGE_US_ACCOUNT_DETAILS_NOT_FOUND.featureFlag) && PeriodicSyncSetup.isLoggedIn() && if (CustomerCache.hasCustomer()) isMessageUsAllowServiceLevelOn() else true
    @JvmStatic
    fun isDonateUpdatedDonutEnabled(): Boolean = ApptimizeVar.createBoolean( ApptimizeVars.DONATE_UPDATED_DONUT.dynamicKey,  ApptimizeVars.DONATE_UPDATED_DONUT.value).value()
    /**
     * Same three-part gate as isMessageUsAccountDetailsNotFoundOn, keyed on the register
     * bottom-sheet flag.
     */
    @JvmStatic
    fun isMessageUsBottomSheetRegisterOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MESSAGE_US_BOTTOM_SHEET_REGISTER.featureFlag) && PeriodicSyncSetup.isLoggedIn() && if (CustomerCache.hasCustomer()) isMessageUsAllowServiceLevelOn() else true
    @JvmStatic
    fun isDydBillingCycleLimitEnabled(): Boolean = ApptimizeVar.createBoolean( ApptimizeVars.DYD_BILLING_CYCLE_LIMIT.dynamicKey,  ApptimizeVars.DYD_BILLING_CYCLE_LIMIT.value).value()
    /**
     * Same three-part gate, keyed on the login bottom-sheet flag.
     */
    @JvmStatic
    fun isMessageUsBottomSheetLoginOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MESSAGE_US_BOTTOM_SHEET_LOGIN.featureFlag) && PeriodicSyncSetup.isLoggedIn() && if (CustomerCache.hasCustomer()) isMessageUsAllowServiceLevelOn() else true
    @JvmStatic
    fun isDydReminderOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.DYD_REMINDER.featureFlag)
    /**
     * Same three-part gate, keyed on the failed-login toaster flag.
     */
    @JvmStatic
    fun isMessageUsFailedLoginToasterOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MESSAGE_US_FAILED_LOGIN_TOASTER.featureFlag) && PeriodicSyncSetup.isLoggedIn() && if (CustomerCache.hasCustomer()) isMessageUsAllowServiceLevelOn() else true
    @JvmStatic
    fun isEnableJavascriptSsoSolutionOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.ENABLE_JAVASCRIPT_SSO_SOLUTION.featureFlag)
    /**
     * Same three-part gate, keyed on the incorrect date-of-birth flag.
     */
    @JvmStatic
    fun isMessageUsIncorrectDobOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MESSAGE_US_INCORRECT_DOB.featureFlag) && PeriodicSyncSetup.isLoggedIn() && if (CustomerCache.hasCustomer()) isMessageUsAllowServiceLevelOn() else true
    @JvmStatic
    fun isEnableNbnAppointmentRescheduleOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.ENABLE_NBN_APPOINTMENT_RESCHEDULE.featureFlag)
    @JvmStatic
    fun isShowModemManagementOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.SHOW_MODEM_MANAGEMENT.featureFlag)
    @JvmStatic
    fun isEnableShopCrossSellOfferOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.ENABLE_SHOP_CROSS_SELL_OFFER.featureFlag)
    @JvmStatic
    fun isShowModemManagementUpdatesOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.SHOW_MODEM_MANAGEMENT_UPDATES.featureFlag)
    @JvmStatic
    fun isFetchTvEnabledOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.FETCH_TV_ENABLED.featureFlag)
    @JvmStatic
    fun isMyCaseOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.MY_CASE.featureFlag)
    @JvmStatic
    fun isFivegCtaInformationEnabled(): Boolean = ApptimizeVar.createBoolean(ApptimizeVars.FIVEG_CTA_INFORMATION.dynamicKey, ApptimizeVars.FIVEG_CTA_INFORMATION.value).value()
    @JvmStatic
    fun isShowNewNotifyMeOptionOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.SHOW_NEW_NOTIFY_ME_OPTION.featureFlag)
    @JvmStatic
    fun isFixedDataResetOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.FIXED_DATA_RESET.featureFlag)
    @JvmStatic
    fun isShowOsButtonOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.SHOW_OS_BUTTON.featureFlag)
    /**
     * The fallback list is the same enum default that forYouTabTitles captured at load, but this
     * getter reads the live variable each time.
     */
    @JvmStatic
    fun getForYouTabTitles(): List<String> = ApptimizeVar.createListOfStrings(ApptimizeListOfStrings.FOR_YOU_TAB_TITLES.dynamicKey, ApptimizeListOfStrings.FOR_YOU_TAB_TITLES.value).value()
    /**
     * Any service that is not postpaid gets false without either source being checked. For
     * postpaid, the Apptimize ROAM_PASS flag or the CMS ROAMX_PASS_ENABLED flag is enough, and CMS
     * is only consulted when the Apptimize flag is off.
     */
    @JvmStatic
    fun isRoamPassEnabled() = if (Service.isPostpaid()) (Apptimize.isFeatureFlagOn(ApptimizeFlags.ROAM_PASS.featureFlag) || CMS.getFlag(CmsKey.ROAMX_PASS_ENABLED)) else false
    @JvmStatic
    fun isHideDeviceCostToCancelOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.HIDE_DEVICE_COST_TO_CANCEL.featureFlag)
    @JvmStatic
    fun isTrackMyOrderShowNewFixedFlowOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.TRACK_MY_ORDER_SHOW_NEW_FIXED_FLOW.featureFlag)
    @JvmStatic
    fun isHideDirectDebitCreditCardOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.HIDE_DIRECT_DEBIT_CREDIT_CARD.featureFlag)
    @JvmStatic
    fun isSpeedTestOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.SPEED_TEST.featureFlag)
    @JvmStatic
    fun isHideDirectDebitEditModeOn() = Apptimize.isFeatureFlagOn(ApptimizeFlags.HIDE_DIRECT_DEBIT_EDIT_MODE.featureFlag)
    /**
     * The default passed here equals the value captured in the viewBillDetail field; only this
     * getter reflects later Apptimize values.
     */
    @JvmStatic
    fun isViewBillDetailEnabled(): Boolean = ApptimizeVar.createBoolean( ApptimizeVars.VIEW_BILL_DETAIL.dynamicKey,  ApptimizeVars.VIEW_BILL_DETAIL.value).value()
}
