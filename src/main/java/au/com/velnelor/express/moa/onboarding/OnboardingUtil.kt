/*
 * Keeps onboarding state in two places. Two flags live in memory only, and preference entries
 * track launcher checks, onboarding completion, account creation, login reminders and auto-account
 * failure. It also clears stored keys, saves the selected service and logs analytics for
 * onboarding steps and push notifications. launcherChecksPassed is written to both memory and
 * preferences, while initialChecksDone exists only in memory and is lost with the process.
 * OnboardingActivity reads isMyAccountCreated to choose its first screen and sets the
 * account-created and onboarding-complete flags as the flow advances.
 */
package au.com.velnelor.express.moa.onboarding

import android.text.TextUtils
import app.featureflags.FeatureFlags
import app.session.AppSession
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.Pref
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.push.PushHelper
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Pref.Key as PrefKey
import au.com.velnelor.express.moa.util.Service

object OnboardingUtil {
    private var launcherChecksPassed = false
    private var initialChecksDone = false
    const val PIN_MAX_LENGTH = 8

    enum class Step(val label: Int) {
        CREATE_ACCOUNT(R.string.signup_title),
        SETUP_PIN(R.string.pin_setup_title_1),
        CONFIRM_PIN(R.string.pin_setup_title_2),
        BIOMETRICS(R.string.biometric_authentication),
        PERMISSIONS(R.string.onboarding_permissions_title),
        HEADER_ENRICH(R.string.onboarding_network_privacy_title),
        EULA_TERMS(R.string.onboarding_eula),
        WELCOME(R.string.welcome_title);

        /**
         * The step number is the ordinal plus one: SETUP_PIN, ordinal 1, formats the title with 2.
         */
        val title: String
            get() = AppUtils.getStringRes(
                R.string.onboarding_step_title,
                ordinal + 1
            )

        val description: String
            get() {
                val s = AppUtils.getStringRes(label)
                // Throws NullPointerException if the string lookup returns null.
                return s!!
            }
    }

    /**
     * True if either the in-memory flag or the stored preference is set. Because
     * clearStoredPreferences removes only the preference, a flag set earlier in this process still
     * reads true.
     */
    @JvmStatic
    val isLauncherChecksPassed: Boolean
        get() = launcherChecksPassed || Pref.getBoolean(
            PrefKey.LAUNCHER_CHECKS_PASSED
        )

    @JvmStatic
    fun setLauncherChecksPassed(value: Boolean) {
        launcherChecksPassed = value

        Pref.setBoolean(
            PrefKey.LAUNCHER_CHECKS_PASSED,
            value
        )
    }

    @JvmStatic
    fun isInitialChecksDone(): Boolean {
        return initialChecksDone
    }

    @JvmStatic
    fun setInitialChecksDone(b: Boolean) {
        initialChecksDone = b
    }

    fun clearRegistrationStatus() {
        Pref.setString(
            PrefKey.REGISTRATION_STATUS,
            ""
        )
        Pref.setString(PrefKey.CONTACT_DOB_STATUS, "")
        Pref.setString(
            PrefKey.CONTACT_EMAIL_STATUS,
            ""
        )
        // Stored as true for accounts that aren't auto accounts, which makes
        // isLoginReminderEnabled return false for them.
        Pref.setBoolean(
            PrefKey.LOGIN_REMINDER_SHOWN,
            !AutoAccountAuth.isAutoAccount()
        )
    }

    fun clearStoredPreferences() {
        val listOfKeys: MutableList<PrefKey> = ArrayList()
        listOfKeys.add(PrefKey.AUTO_ACCOUNT_PERMISSION_ASKED_AT_LEAST_ONCE)
        listOfKeys.add(PrefKey.AUTO_ACCOUNT_ELIGIBILITY_CHECKED)
        listOfKeys.add(PrefKey.CONTACT_DOB_STATUS)
        listOfKeys.add(PrefKey.CONTACT_EMAIL_STATUS)
        listOfKeys.add(PrefKey.CONTACT_ID)
        listOfKeys.add(PrefKey.IS_FINGERPRINT_PIN_SET_UP)
        listOfKeys.add(PrefKey.LAUNCHER_CHECKS_PASSED)
        listOfKeys.add(PrefKey.LOGIN_REMINDER_SHOWN)
        listOfKeys.add(PrefKey.LOGIN_RECOMMENDATION_SHOWN)
        listOfKeys.add(PrefKey.LOGIN_REMINDER_NEEDED)
        // Each key is removed from preferences; the in-memory flags in this object are left
        // unchanged.
        for (key in listOfKeys) {
            Pref.remove(key)
        }
    }

    /**
     * All four conditions must hold. Login reminders must be allowed by config and enabled by
     * feature flag, the reminder must not have been shown yet, and the user must be on an auto
     * account or not logged in to My Account.
     */
    @JvmStatic
    val isLoginReminderEnabled: Boolean
        get() = AppSession.getConfigProvider().isLoginReminderAllowed()
            && !Pref.getBoolean(PrefKey.LOGIN_REMINDER_SHOWN)
            && FeatureFlags.isLoginReminderEnabled()
            && (AutoAccountAuth.isAutoAccount() || !MyAccountAuth.isLoggedIn())

    @JvmStatic
    fun isUpgradeFromOldVersion(): Boolean {
        // Compares the stored version code against 107: a stored 106 gives true, while 107 or more
        // gives false.
        return 107 > Pref.getInt(PrefKey.VERSION_CODE)
    }

    @JvmStatic
    val isOnboardingComplete: Boolean
        get() = Pref.getBoolean(PrefKey.ONBOARDING_STATUS)

    @JvmStatic
    val isMyAccountCreated: Boolean
        get() = Pref.getBoolean(PrefKey.MY_ACCOUNT_CREATION_STATUS)

    @JvmStatic
    fun setMyAccountCreated() {
        Pref.setBoolean(
            PrefKey.MY_ACCOUNT_CREATION_STATUS,
            true
        )
    }

    @JvmStatic
    fun setOnboardingStatus(status: Boolean) {
        Pref.setBoolean(
            PrefKey.ONBOARDING_STATUS,
            status
        )
    }

    @JvmStatic
    fun saveSelectedService() {
        val lsp = MultiServiceUtil.getLastSelectedCustomer()
        // The customer is saved only when one was selected. The linked service is saved only when
        // its service ID equals that customer's; for example, a customer with ID 5 and a linked
        // service with ID 7 keeps the customer and skips the linked service.
        if (lsp != null) {
            Service.setCustomer(lsp)
            val ls = MultiServiceUtil.getSelectedLinkedService()
            if (ls != null && lsp.getServiceId() == ls.getServiceId()) {
                Service.setLinkedService(ls)
            }
        }
    }

    @JvmStatic
    fun trackOnboardingStep(step: Step, isOnboarding: Boolean) {
        // Analytics fire only when called from within onboarding, using the step's label string as
        // the screen name.
        if (isOnboarding) {
            BaseAnalytics.trackScreen(AppUtils.getStringRes(step.label))
        }
    }

    @JvmStatic
    fun handlePushNotification(pushName: String?, pushType: String) {
        // A null or empty push name logs nothing. The marketing category is matched ignoring case,
        // so "Marketing" and "MARKETING" both update activity status.
        if (!TextUtils.isEmpty(pushName)) {
            BaseAnalytics.logEventWithLabel(
                R.string.value_properties_customerId,
                R.string.value_properties_customer_category,
                pushName
            )
            if (PushHelper.PushType.CATEGORY_MARKETING.value.equals(
                    pushType,
                    ignoreCase = true
                )
            ) {
                PushHelper.updateActivityStatus(
                    pushName,
                    AppUtils.getStringRes(R.string.pr_custom_user_register_welcome_event)
                )
            }
        }
    }

    @JvmStatic
    fun setAutoAccountFailed(status: Boolean) {
        Pref.setBoolean(
            PrefKey.AUTO_ACCOUNT_FAILED,
            status
        )
    }
}
