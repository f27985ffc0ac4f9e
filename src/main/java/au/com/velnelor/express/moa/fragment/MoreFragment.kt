/*
 * Shows a screen with a header card and two menu lists, and turns taps on them into analytics
 * events plus navigation, activity launches or settings changes. refresh2 loads the login profile
 * through the view model, and onDataReady keeps it so the email and password editors can receive
 * it later. onViewCreated wires the row, card and login-status listeners once per view, while
 * onResume rebuilds both menu adapters on every resume so rows that depend on login, PIN or
 * biometric state stay current. Opening the shop while logged out goes through login and resumes
 * through a one-shot observer held in shopLoginObserver. Activity results for two request codes
 * are passed on to child fragments of the grandparent navigation fragment.
 */
package au.com.velnelor.express.moa.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.messaging.util.MessagingUtil
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.account.LoginFragmentArgs
import au.com.velnelor.express.moa.activation.ActivationMenuHelper
import au.com.velnelor.express.moa.activation.SimActivationActivity
import au.com.velnelor.express.moa.adapters.MenuAdapter
import au.com.velnelor.express.moa.main.MainNavFragment
import au.com.velnelor.express.moa.myaccount.MyAccountActivity
import au.com.velnelor.express.moa.myaccount.ProfileSharedFragment
import au.com.velnelor.express.moa.myaccount.ProfileSharedViewModel
import au.com.velnelor.express.moa.myaccount.helpers.EditTextType
import au.com.velnelor.express.moa.myaccount.helpers.VerificationNotificationHelper
import au.com.velnelor.express.moa.navigation.Menu
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import au.com.velnelor.express.moa.permissions.AccountPermissionsActivity
import au.com.velnelor.express.moa.sandbox.SandBox
import au.com.velnelor.express.moa.sandbox.SandBoxEnv
import au.com.velnelor.express.moa.serviceswitcher.PaginatedServiceSelectionActivity
import au.com.velnelor.express.moa.serviceswitcher.ServiceSelectionUtil
import au.com.velnelor.express.moa.settings.PinActivity
import au.com.velnelor.express.moa.settings.SettingsAction
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.profile.LoginProfileDetails
import app.request.TimedLiveData
import network.AuthLockUtil
import app.databinding.AdapterListBinding
import app.auth.biometric.BiometricHelper
import app.session2.ProfileCache
import app.menu3.MenuRegistry
import app.featureflags.FeatureFlags
import app.featureflags.FeatureGates
import fragments.CancellableScreen
import config.BuildFlags

/**
 * Represents the 'More' section of the app, with subsections for managing two groups of settings -
 * Devices & Services, and Account.
 */
open class MoreFragment : ProfileSharedFragment<LoginProfileDetails, ProfileSharedViewModel, AdapterListBinding>(),
    CancellableScreen {

    companion object

    /**
     * Starts as an empty LoginProfileDetails and is replaced only in onDataReady, so openEditField
     * can hand the editor this empty object if no profile has arrived yet.
     */
    override var profileDetails: LoginProfileDetails = LoginProfileDetails()

    /**
     * The single login observer still waiting to reopen the shop; each logged-out shop tap
     * replaces it, and openVelnelorShop compares against it so only the newest observer acts.
     */
    private var shopLoginObserver: TimedLiveData.TimestampedObserver<AccountTasks.LoginStatus>? = null

    override fun getDefaultMessage(): Int = R.string.more_fragment_message
    override fun getMessageId(): Int = MessagingUtil.visibilityLabel
    override fun usesBinding(): Boolean = true
    override fun getLayoutResId(): Int = R.layout.fragment_more
    override fun getLayoutId(): Int = 2131956328

    /**
     * Loads the login profile and shows it once it is received.
     */
    override fun refresh2() {
        // Observers are removed before a new one is attached, so if the same LiveData comes back,
        // repeated refresh2 calls (openEditField calls it again after an error) do not stack
        // duplicate observers; null emissions are skipped by the safe call below.
        viewModel.loadLoginProfileData()
            .apply { removeObservers(viewLifecycleOwner) }
            .observe(viewLifecycleOwner) { details ->
                details?.apply {
                    // The verification notice is given the profile before the result is handled,
                    // and it is shown on rootView.
                    VerificationNotificationHelper.showVerificationNotice(this, rootView)
                    val self = this@MoreFragment
                    // handleResult receives the profile and this fragment; onDataReady below is
                    // where the profile is kept for the edit screens.
                    handleResult(this, self)
                }
            }
    }

    /**
     * Keeps the received login profile for the edit screens.
     */
    override fun onDataReady(data: LoginProfileDetails) {
        profileDetails = data
    }

    /**
     * Sets up the UI elements.
     *
     * @param view view to create and setup
     * @param savedInstanceState the saved instance state of the view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row carries its menu id in its view tag as an Int; if the id matches no Menu entry,
        // findByOrdinal gives null and only the pending bindings are run.
        binding.setListItem { _, itemView, _ ->
            val id = itemView.tag as Int
            Menu.findByOrdinal(id)?.apply {
                BaseAnalytics.logEventWithLabel(2131953426, R.string.fap_interaction_click,
                    this.getAnalyticsLabelText())

                // Rows are matched by id in this order, and any id not listed falls through to the
                // generic branch that logs the title and lets MenuRegistry navigate.
                if (this.id == Menu.ACTIVATE_PREPAID_SIM.id) {
                    startEsimActivation()
                } else if (this.id == Menu.VELNELOR_SHOP.id) {
                    openVelnelorShop()
                } else if (this.id == Menu.LOGIN_EMAIL.id) {
                    BaseAnalytics.logEventWithValues(R.string.fap_more_page, R.string.fap_interaction_click, R.string.fap_edl_open)
                    openEditField(EditTextType.LOGIN_EMAIL)
                } else if (this.id == Menu.LOGIN_PASSWORD.id) {
                    BaseAnalytics.logEventWithValues(R.string.fap_more_page, R.string.fap_interaction_click, R.string.fap_epl_open)
                    openEditField(EditTextType.LOGIN_PASSWORD)
                } else if (this.id == Menu.APP_PIN.id) {
                    // The PIN row needs payment to be enabled; otherwise the login activity is
                    // launched instead, and when enabled the action depends on whether a PIN
                    // already exists (change versus enable).
                    if (MyAccountAuth.isPaymentEnabled()) {
                        if (AuthLockUtil.isPinSet()) {
                            BaseAnalytics.logEventWithValues(R.string.fap_more_page, R.string.fap_interaction_click, R.string.fap_settings_change_pin_clicked)
                            baseActivity?.startActivityWithArgs(PinActivity::class.java, SettingsAction.CHANGE_PIN)
                        } else {
                            BaseAnalytics.logEventWithValues(R.string.fap_more_page, R.string.fap_interaction_click, R.string.fap_settings_add_pin_clicked)
                            baseActivity?.startActivityWithArgs(PinActivity::class.java, SettingsAction.ENABLE_PIN)
                        }
                    } else {
                        launchLogin()
                    }
                } else if (this.id == Menu.PUSH_NOTIFICATION.id) {
                    baseActivity?.apply {
                        BaseAnalytics.logInteractionClick(R.string.gtm_generic_card, InteractionClickElement.TABLE_ROW_TAPPED, R.string.fap_manage_push_notifications)
                        AppUtils.openNotificationSettings(this)
                    }
                } else if (this.id == Menu.ACCOUNT_PERMISSIONS.id) {
                    BaseAnalytics.logInteractionClick(R.string.gtm_generic_card, InteractionClickElement.TABLE_ROW_TAPPED, R.string.fap_more_account_permissions)
                    baseActivity?.startActivityWithArgs(AccountPermissionsActivity::class.java)
                } else if (this.id == Menu.MY_SERVICES.id) {
                    BaseAnalytics.logInteractionClick(R.string.gtm_generic_card, InteractionClickElement.TABLE_ROW_TAPPED, R.string.fap_more_my_services)
                    // Logged-out users are sent to the login destination rather than to the
                    // service list.
                    if (MyAccountAuth.isLoggedIn()) {
                        baseActivity?.startActivityWithArgs(PaginatedServiceSelectionActivity::class.java, ServiceSelectionUtil.ScreenInfo.LINKED_SERVICES_VIEW)
                    } else {
                        navigateTo(R.id.actLogin)
                    }
                } else if (this.id == Menu.MANAGE_PREFERENCES.id) {
                    BaseAnalytics.logEventWithValues(R.string.fap_more_page, R.string.fap_interaction_click, R.string.fap_manage_preferences)
                    // The URL opens only while a context is available; with no context the tap is
                    // only logged.
                    safeContext?.apply {
                        AppUtils.openUrl(this, AppUtils.getStringRes(R.string.dialler_fapi_url_preferences_defect_workaround))
                    }
                } else {
                    BaseAnalytics.logInteractionClickWithText(R.string.gtm_generic_card, InteractionClickElement.TABLE_ROW_TAPPED, this.getTitleText()!!)
                    MenuRegistry.navigate(requireActivity(), this.id)
                }
            }

            // Forces pending data-binding changes to apply at once after a row tap instead of on
            // the next frame.
            binding.executePendingBindings()
        }

        // The header is filled right away, and again later by the login-status observer and by
        // onCancelled.
        updateHeader()

        binding.cardView.setOnClickListener {
            BaseAnalytics.logInteractionClick(R.string.gtm_generic_card, InteractionClickElement.TABLE_ROW_TAPPED, R.string.fap_more_profile_details)
            baseActivity?.startActivityWithArgs(MyAccountActivity::class.java, R.string.acct_title)
        }

        // A long press copies the account label for postpaid services or the service id for
        // prepaid ones, vibrates and shows a toast; the analytics label is picked separately by
        // isPrepaid.
        binding.cardView.setOnLongClickListener {
            BaseAnalytics.logInteractionClick(R.string.gtm_generic_card, InteractionClickElement.LONG_PRESS, if (Service.isPrepaid()) R.string.fap_existing_review_mobile_number else R.string.fap_existing_review_ban)
            // Postpaid is checked first; if a service is neither postpaid nor prepaid, nothing is
            // copied, but the press is still consumed.
            if (Service.isPostpaid()) {
                AppUtils.copyToClipboard(2131956297, Service.getAccountLabel())
                AppHelper.vibrateDevice()
                Toast.makeText(baseActivity, R.string.account_number_copied, Toast.LENGTH_SHORT).show()
            } else if (Service.isPrepaid()) {
                AppUtils.copyToClipboard(R.string.msisdn_clip_label, Service.getServiceId())
                AppHelper.vibrateDevice()
                Toast.makeText(baseActivity, R.string.msisdn_copied, Toast.LENGTH_SHORT).show()
            }
            // Returning true marks the long press as handled, so it does not also count as a
            // normal click on the card.
            true
        }

        // Only a change to LOGGED_IN redraws the header, so the name and number appear once login
        // completes while this view is alive.
        AccountTasks.loginStatusLiveData.observe(viewLifecycleOwner) { status ->
            if (status == AccountTasks.LoginStatus.LOGGED_IN) {
                updateHeader()
            }
        }
    }

    /**
     * Forwards known activity results to the matching child fragment.
     *
     * @param requestCode Integer request code originally supplied to startActivityForResult(),
     * allowing you to identify who this result came from.
     * @param resultCode Integer result code returned by the child activity through its
     * setResult().
     * @param intent An Intent, which can return result data to the caller (various data can be
     * attached to Intent "extras").
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Request codes 2000 and 57069 are sent to two specific child fragments; every other code
        // goes to the default handling.
        when (requestCode) {
            2000 ->
                forwardActivityResult(R.id.handsetsList, requestCode, resultCode, intent)
            57069 -> forwardActivityResult(R.id.acl, requestCode, resultCode, intent)
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Refreshes the header.
     */
    override fun onCancelled() {
        updateHeader()
    }

    /**
     * Forwards activity results to a child fragment by passing the child fragment id.
     *
     * @param childFragmentId The id of the child fragment that the results need to be forwarded to.
     * @param requestCode Integer request code originally supplied to startActivityForResult(),
     * allowing you to identify who this result came from.
     * @param resultCode Integer result code returned by the child activity through its
     * setResult().
     * @param intent An Intent, which can return result data to the caller (various data can be
     * attached to Intent "extras").
     */
    private fun forwardActivityResult(childFragmentId: Int, requestCode: Int, resultCode: Int, intent: Intent?) {
        // The target lives under the grandparent fragment; if that is not a MainNavFragment or the
        // child is missing, the safe calls drop the result without error.
        val mainNavFragment = parentFragment?.parentFragment as? MainNavFragment<*, *>
        val childFragment = mainNavFragment?.findChildFragment(childFragmentId)
        childFragment?.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Sets up the menus and switches with their listeners.
     */
    override fun onResume() {
        super.onResume()
        // Both adapters are built afresh on every resume, so switch rows reflect login, PIN and
        // biometric state as it is now rather than as it was when the view was created.
        binding.primaryAdapter = MenuAdapter(context, MenuRegistry.getMainMenu())
        val secondaryMenuList = MenuRegistry.getAppSettingsMenu()
        // The biometrics row is added only when the device supports biometrics, a PIN is set and
        // the user is logged in, since turning it on goes through PinActivity.
        if (BiometricHelper.isBiometricAvailable() && AuthLockUtil.isPinSet()
            && MyAccountAuth.isLoggedIn()) {
            // apply changes the shared Menu.BIOMETRICS instance itself, so its switch state and
            // listener are set again on each resume from AuthLockUtil's current value.
            val item = Menu.BIOMETRICS.apply {
                isShowSwitch = true
                isChecked = AuthLockUtil.isBiometricEnabled()
                setCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
                    if (isChecked) {
                        // start biometric setup and send a tracking event
                        BaseAnalytics.logEventWithValues(2131953475, 2131953347, R.string.fap_settings_enable_biometric)
                        baseActivity?.startActivityWithArgs(PinActivity::class.java, SettingsAction.ENABLE_BIOMETRIC)
                    } else {
                        // turn biometric unlock off and send a tracking event
                        BaseAnalytics.logEventWithValues(2131953475, 2131953347, R.string.fap_settings_disable_biometric)
                        AuthLockUtil.setBiometricEnabled(false)
                    }
                }
            }
            // Inserted at index 3 of the settings list, which therefore needs at least three
            // items, or the insert throws IndexOutOfBoundsException.
            secondaryMenuList.add(3, item)
        }
        // The network row always starts unchecked on each resume, and its listener only logs an
        // analytics event.
        val networkMenuItem = Menu.NETWORK_PERFORMANCE.apply {
            isShowSwitch = true
            isChecked = false
            // The label is chosen from the button's isChecked property, and the listener's own
            // checked argument is ignored.
            setCheckedChangeListener { compoundButton: CompoundButton, _: Boolean ->
                val contentDescription = if (compoundButton.isChecked) {
                    R.string.fap_perf_sdk_status_off
                } else {
                    R.string.fap_perf_sdk_status_on
                }
                BaseAnalytics.logEventWithValues(2131953475, R.string.fap_interaction_toggled, contentDescription)
            }
        }
        secondaryMenuList.add(networkMenuItem)

        val appVersionMenu = Menu.APP_VERSION.apply {
            // Debug builds show the selected sandbox environment name in the version subtitle,
            // while other builds pass an empty string in that slot.
            stringSubTitle = AppUtils.getStringRes(R.string.app_version_with_build, AppUtils.getStringRes(R.string.mfr_spinner_none),
                if (BuildFlags.isDebug) SandBoxEnv.loadSelected().name else "", "1.7.8-gomo")
            isForceHideChevron = true
        }
        secondaryMenuList.add(appVersionMenu)
        // The secondary adapter is made only after all optional rows have been added, so row order
        // is main settings, the optional biometrics row at index 3, then network and version.
        binding.secondaryAdapter = MenuAdapter(context, secondaryMenuList)
        binding.executePendingBindings()
    }

    /**
     * Launches the Login activity
     */
    private fun launchLogin() {
        // The login intent carries SettingsAction.NONE and true under the FIRST and SECOND
        // argument names.
        val loginIntent = Intent(context, LoginActivity::class.java).apply {
            putExtra(DataView.Arg.FIRST.name, SettingsAction.NONE)
            putExtra(DataView.Arg.SECOND.name, true)
        }
        // Started from the host activity with request code 106, so the result returns through that
        // activity and not through this fragment's onActivityResult.
        baseActivity?.startActivityForResult(loginIntent, 106)
    }

    /**
     * Reloads the profile after an error, otherwise opens MyAccountActivity to edit the field
     *
     * @param editTextType value is either LOGIN_PASSWORD, or LOGIN_EMAIL
     */
    private fun openEditField(editTextType: EditTextType) {
        // When an error is on screen the profile is reloaded instead, so the editor is not opened
        // with a missing or stale profile.
        if (isErrorShown()) {
            refresh2()
        } else {
            // The chosen field type and the profile last stored by onDataReady are passed to the
            // account screen.
            baseActivity?.startActivityWithArgs(MyAccountActivity::class.java, null, editTextType, profileDetails)
        }
    }

    /**
     * Updates the header section of the view with user information.
     */
    private fun updateHeader() {
        binding.apply {
            // Numbers are split into groups of four separated by spaces; for example, a service id
            // of 123456789 becomes "1234 5678 9".
            val accountOrServiceNo = if (Service.isPrepaid()) {
                Service.getServiceId().chunked(4).joinToString(" ")
            } else {
                // A null account label leaves the subheading null, because the chunking is skipped
                // by the safe calls.
                Service.getAccountLabel()?.chunked(4)?.joinToString(" ")
            }
            subheading = accountOrServiceNo
            // The full name appears only for a logged-in user who is not an auto account and whose
            // first and last names are both non-blank; a blank last name, for example, brings back
            // the default string.
            heading = if (MyAccountAuth.isLoggedIn() && !AutoAccountAuth.isAutoAccount()
                && !ProfileCache.getFirstName().isNullOrBlank()
                && !ProfileCache.getLastName().isNullOrBlank()) {
                "${ProfileCache.getFirstName()} ${ProfileCache.getLastName()}"
            } else {
                AppUtils.getStringRes(2131955997)
            }
        }
    }

    /**
     * Opens the shop, asking the user to log in first when needed.
     */
    fun openVelnelorShop() {
        // Logged-in users who are not auto accounts get a support token for their PID and open the
        // shop; everyone else is sent to login first.
        if (MyAccountAuth.isLoggedIn() && !AutoAccountAuth.isAutoAccount()) {
            ProfileCache.getPid()?.let {
                viewModel.generateSupportToken(it) { supportToken ->
                    AppUtils.openUrl(context, if (FeatureFlags.isEnableJavascriptSsoSolutionOn()) {
                        AppHelper.buildJsPostUrl(
                            context,
                            AppUtils.joinPairs(Pair("token", supportToken), Pair("target", CMS.getValue(Key.SHOP_MENU_ITEM_URL))),
                            SandBox.getProperty(SandBox.Key.SSO_WEB_URL),
                        )
                    } else {
                        AppUtils.getStringRes(R.string.shop_menu_item_url_pattern, supportToken, CMS.getValue(Key.SHOP_MENU_ITEM_URL))
                    }
                    )
                }
            } ?: SnackbarHelper.Builder(binding.root, 0, R.string.general_error).show()
        } else {
            // Login is opened with its builder argument set to true before an observer is
            // registered to continue once login succeeds.
            navigateTo(R.id.actLogin, LoginFragmentArgs.Builder(true).build().toBundle())
            val observer = object : TimedLiveData.TimestampedObserver<AccountTasks.LoginStatus>() {
                override fun onChanged(value: AccountTasks.LoginStatus) {
                    // The identity check lets only the newest registered observer react, and
                    // clearing the field first makes sure it reopens the shop a single time.
                    if (value == AccountTasks.LoginStatus.LOGGED_IN && shopLoginObserver === this) {
                        shopLoginObserver = null
                        // Calling back in after login makes the logged-in branch run and request
                        // the token.
                        openVelnelorShop()
                    }
                }
            }
            shopLoginObserver = observer
            // The observer is tied to this fragment's lifecycle rather than the view's, so it can
            // still fire while the login destination replaces this view.
            AccountTasks.loginStatusLiveData.observeNewer(this@MoreFragment, observer)
        }
    }

    /**
     * Starts SIM activation, offering the eSIM options where they are available
     */
    private fun startEsimActivation() {
        // The eSIM choice menu is offered only when the device supports eSIM and at least one of
        // the two prepaid eSIM gates is on; otherwise the standard SIM activation screen starts
        // directly.
        if (EsimUtil.isEsimSupported && (FeatureGates.isEsimPrepaidActivationOn()
                || FeatureGates.isEsimGomoPrepaidActivationOn())) {
            ActivationMenuHelper.showMenu(baseActivity, childFragmentManager, R.string.activation_message_lite_postpaid)
        } else {
            // Only this fallback path logs the standard-SIM onboarding event before launching
            // activation.
            BaseAnalytics.logEventWithValues(R.string.fap_onboarding_page, 2131953209, R.string.fap_sim_standard)
            baseActivity?.startActivityWithArgs(SimActivationActivity::class.java)
        }
    }
}
