/*
 * Lets the user leave the Wi-Fi booster guide, either by finishing its activity or by moving on to
 * modem management. Back presses and the title link both finish the activity with RESULT_OK. The
 * action button needs a logged-in user: when no one is logged in, it opens login and waits on the
 * login status LiveData. proceedWithService then picks the next screen from the current service's
 * category, going through service selection when that category is not broadband.
 */
package au.com.velnelor.express.moa.setupguide.guide.modems.wifi_booster

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.modem.independent.ModemManagementActivity
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import app.navigation.base.BaseNavFragment
import app.databinding.ToggleActionBinding

class WifiBoosterAllSetFragment :
    BaseNavFragment<Void, BaseVoidPresenter, ToggleActionBinding>() {

    override fun getLayoutId() = R.string.screen_name_wi_fi_booster_all_set

    override fun getLayoutResId() = R.layout.fragment_wifi_booster_all_set

    override fun getDefaultMessage() = R.string.all_done_nabooster

    override fun showBackButton() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back is intercepted for as long as the view exists, so it finishes the activity instead
        // of popping the navigation back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // finish activity
                    finishActivity()
                }
            })
        // Visibility is worked out once, when the view is created, and is not refreshed by this
        // code after a login.
        binding.visible = MyAccountAuth.isLoggedIn()
        binding.actionButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                R.string.title_modem_setup_guide,
                R.string.action_click,
                R.string.label_manage_modems
            )
            if (MyAccountAuth.isLoggedIn()) {
                // Check Current service is not broadband related, and if so, direct to appropriate service
                proceedWithService()
            } else {
                // The observer is registered before login is opened so that it can receive the
                // result. It ignores every status except LOGGED_IN and removes itself after the
                // first one, so the flow runs once.
                AccountTasks.loginStatusLiveData
                    .observe(viewLifecycleOwner, object : Observer<AccountTasks.LoginStatus> {
                        override fun onChanged(loginStatus: AccountTasks.LoginStatus) {
                            if (loginStatus == AccountTasks.LoginStatus.LOGGED_IN) {
                                // Check Current service is not broadband related, and if so, direct to appropriate service
                                proceedWithService()
                                AccountTasks.loginStatusLiveData.removeObserver(this)
                            }
                        }
                    })
                // User logs in to access their account and service list
                navigateTo(R.id.global_login)
            }
        }
        binding.titleView.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                R.string.title_modem_setup_guide,
                R.string.action_click_link,
                R.string.label_all_done_finish
            )
            finishActivity()
        }
    }


    /**
     * Broadband services go straight to modem management. Any other service sends the user to
     * service selection and waits for the choice on serviceChanged.
     */
    fun proceedWithService() {
        if (Service.isBroadbandCategory()) {
            // proceed to manage their modem
            returnToModemManagement()
        } else {
            // Set to false before observing because LiveData hands a new observer the latest
            // value, and a leftover true would fire the handler at once.
            MultiServiceUtil.serviceChanged.value = false
            // Only a true value acts. The category is checked again after the change: broadband
            // goes to modem management, and anything else leaves the guide.
            MultiServiceUtil.serviceChanged.observe(viewLifecycleOwner) {
                if (it) {
                    // proceed to manage their modem
                    if (Service.isBroadbandCategory()) {
                        returnToModemManagement()
                    } else {
                        // Otherwise, exit from the modem management journey from WI-FI guide
                        finishActivity()
                    }
                    //Remove observer from event
                    MultiServiceUtil.serviceChanged.removeObservers(
                        viewLifecycleOwner
                    )
                }
            }
            // if they are logged in and on a non-NBN service, present them with service selection.
            val action = WifiBoosterSimpleDirections.actionOnly()
            navigate(action)
        }
    }


    /**
     * Starts modem management and then ends this activity with RESULT_OK.
     */
    private fun returnToModemManagement() {
        baseActivity?.startActivityWithArgs(ModemManagementActivity::class.java)
        finishActivity()
    }

    /**
     * Both calls are skipped when no activity is attached.
     */
    private fun finishActivity() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }
}
