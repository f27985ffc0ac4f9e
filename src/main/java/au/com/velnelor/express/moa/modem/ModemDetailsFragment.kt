/*
 * Displays one modem's details from navigation arguments and lets the user reboot it, log in to or
 * out of modem management, open help or navigate on. Rebooting needs stored modem credentials:
 * without a saved username the login activity is started for a result, and its RESULT_OK returns
 * through onActivityResult to open the reboot confirmation. A confirmed reboot runs through the
 * view model; its reply reaches showData, and failures reach handleNetworkIoError or onError, each
 * of which can offer a snackbar that sends the reboot again. A shared boolean in ModemStateHolder
 * drives the binding's enabled flag: logout writes false, and the login screen writes true.
 */
package au.com.velnelor.express.moa.modem

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.databinding.DeviceInfoBinding
import app.databinding.TextViewBinding
import app.navigation.base.BaseNavFragment
import alert.AlertHelper
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.moa.modem.model.DeviceInfo
import au.com.velnelor.express.moa.modem.model.ModemResponse
import au.com.velnelor.express.moa.modem.viewmodel.ModemRebootException
import au.com.velnelor.express.moa.modem.viewmodel.ModemRequest
import au.com.velnelor.express.moa.modem.viewmodel.ModemViewModel
import java.io.IOException

class ModemDetailsFragment : BaseNavFragment<ModemResponse<*>, ModemViewModel, DeviceInfoBinding>()
{
    /**
     * Assigned in onViewCreated from args.deviceInfo. Reading it before that, including in
     * onActivityResult, throws.
     */
    private lateinit var deviceInfo: DeviceInfo

    /**
     * Supplies deviceInfo and isBandSteeringOn, read lazily from the fragment's arguments, so it
     * must only be read once arguments are set.
     */
    private val args: ModemDetailsFragmentArgs by navArgs()

    override fun getLayoutResId(): Int
    {
        return R.layout.fragment_modem_details
    }

    override fun getDefaultMessage(): Int
    {
        return 2131955732
    }

    override fun getLayoutId(): Int
    {
        return 2131957891
    }

    override fun showData(aData: ModemResponse<*>)
    {
        val result = aData.reply
        // Only a reply whose error description is exactly XMO_REQUEST_NO_ERR and whose first
        // action has at least one callback takes this branch; the isNullOrEmpty checks come first
        // so that actions[0] is never read from an empty list.
        if (result.error.description == "XMO_REQUEST_NO_ERR" && !result.actions.isNullOrEmpty() && !result.actions[0].callbacks.isNullOrEmpty())
        {
            // Clear any previously saved password.
            TokenManager.clearModemCredentials()

            ModemMessages.showGenericErrorSnackbar(binding.coordinator)
            return
        }

        // Any other reply reaches this snackbar, whose retry action sends ModemRequest.REBOOT
        // again.
        ModemMessages.showRetrySnackbar(binding.coordinator) { viewModel.execute(ModemRequest.REBOOT) }
    }

    // Catch the general errors and show a response snackbar.
    override fun handleNetworkIoError(aError: IOException?)
    {
        // An IO failure offers the same retry, which sends REBOOT whatever request actually
        // failed.
        ModemMessages.showRetrySnackbar(binding.coordinator) { viewModel.execute(ModemRequest.REBOOT) }
    }

    override fun onActivityResult(aRequestCode: Int, aResultCode: Int, aData: Intent?)
    {
        super.onActivityResult(aRequestCode, aResultCode, aData)
        when
        {
            // 1003 is the request code onManageClick uses, so a successful login started there
            // goes straight to the reboot confirmation; other results, such as a cancelled login,
            // fall through and nothing happens.
            aRequestCode == 1003 && aResultCode == Activity.RESULT_OK -> showRebootDialog()

            // Successfully logged in.
            aRequestCode == 1001 && aResultCode == Activity.RESULT_OK ->
            {
                // 1001 comes from onLoginRequiredClick; the controls are enabled here directly,
                // and the snackbar names the model from deviceInfo, which onViewCreated has
                // already set by this point.
                binding.setEnabled(true)
                ModemMessages.showModelSavedSnackbar(binding.coordinator, deviceInfo.modelName)
            }
        }
    }

    override fun onError(aError: Throwable?)
    {
        // Reboot failures are logged with the exception message as the label and offered a retry;
        // every other error goes to the base class's handling.
        if (aError is ModemRebootException)
        {
            // Track page title reboot error.
            BaseAnalytics.logEventWithLabel(R.string.event_action_modem_error, R.string.event_action_modem_error, aError.message)

            ModemMessages.showRetrySnackbar(binding.coordinator) { viewModel.execute(ModemRequest.REBOOT) }
        }
        else
        {
            super.onError(aError)
        }
    }

    override fun onViewCreated(aV: View, aSavedInstanceState: Bundle?)
    {
        super.onViewCreated(aV, aSavedInstanceState)
        // This must run before any click or activity result reads deviceInfo.
        deviceInfo = args.deviceInfo
        binding.apply {
            setDeviceInfo(deviceInfo)
            setConnected(args.isBandSteeringOn)
            // The observer is tied to the view's lifecycle, so updates stop when the view is
            // destroyed; each value the shared state emits, such as false after a logout, becomes
            // the binding's enabled flag.
            ModemStateHolder.getState().observe(viewLifecycleOwner, { progress -> onProgressChanged(binding, progress) })
            // The title shows the modem's uptime formatted by ModemMessages, not a fixed label.
            setTitle(ModemMessages.formatDuration(args.deviceInfo.upTime))
            manage.setOnClickListener { v -> onManageClick(v) }
            modemHelp.setOnClickListener { v -> onHelpClick(v) }
            navigate.setOnClickListener { v -> onNavigateClick(v) }
            logout.setOnClickListener { v -> onLogoutClick(v) }
            loginRequired.setOnClickListener { v -> onLoginRequiredClick(v) }
        }
    }

    private fun onProgressChanged(aBinding: DeviceInfoBinding, aState: Boolean?)
    {
        // The shared state must never emit null, because this unwrap would throw.
        aBinding.setEnabled(aState!!)
    }

    /**
     * An empty or missing stored modem username means no login yet, so the login screen is opened
     * under code 1003; otherwise the reboot confirmation opens at once.
     */
    private fun onManageClick(aView: View)
    {
        // Track analytics for Manage button tap.
        BaseAnalytics.logEventWithValues(R.string.event_action_modem_listeners, R.string.event_action_modem_details, R.string.event_value_manage)

        // Check if the user is already logged in.
        if (Auth.getCurrentUserData(Auth.Key.MODEM_USERNAME).isNullOrEmpty())
        {
            // Need to login.
            hostActivity?.startActivityForResultWithArgs(1003, ModemManagementDetailsActivity::class.java, ModemManagementRoot.LOGIN)
        }
        else
        {
            // Already logged in
            showRebootDialog()
        }
    }

    private fun onHelpClick(aView: View)
    {
        // Track Help button tap.
        BaseAnalytics.logEventWithValues(R.string.event_action_modem_listeners, R.string.event_action_modem_listener_details, R.string.event_value_help)

        // Show the help dialog.
        val inflater = LayoutInflater.from(hostActivity)
        // The layout is inflated without a parent and attached only through setView on the dialog.
        val binding = DataBindingUtil.inflate<TextViewBinding>(inflater, R.layout.dialog_modem_settings, null, false)

        // Initialize the dialog.
        var dialog: AlertDialog? = null
        // If there is no host activity, dialog stays null, so the show below and the later dismiss
        // do nothing.
        hostActivity?.let { dialog = AlertDialog.Builder(it).setView(binding.root).setCancelable(false).create() }

        // Add the dismiss listener.
        binding.titleView.setOnClickListener { v -> onHelpDismissClick(dialog, v) }
        dialog?.show()
    }

    private fun onHelpDismissClick(aAlert: AlertDialog?, aView: View)
    {
        // Track Help dismissed.
        BaseAnalytics.logEventWithValues(R.string.event_action_modem_listeners, R.string.event_label_share_to_friend, R.string.event_value_6)

        // Dismiss the dialog.
        aAlert?.dismiss()
    }

    private fun onNavigateClick(aView: View)
    {
        // Track analytics for Navigate button tap.
        BaseAnalytics.logEventWithValues(R.string.event_action_modem_listeners, R.string.event_action_modem_details, R.string.event_value_modem)
        navigateTo(R.id.nav_modem_details_fragment)
    }

    /**
     * Writing false to the shared state makes the observer from onViewCreated disable this
     * screen's controls before the saved credentials are cleared.
     */
    private fun onLogoutClick(aView: View)
    {
        // Track Logout button tap.
        BaseAnalytics.logEventWithValues(R.string.event_action_modem_listeners, R.string.event_action_modem_details, R.string.event_value_logout)

        // show not logged in...
        ModemStateHolder.getState().setValue(false)

        // Clear the saved credentials
        TokenManager.clearModemCredentials()
    }

    /**
     * Opens the login screen under code 1001, whose RESULT_OK enables the controls in
     * onActivityResult.
     */
    private fun onLoginRequiredClick(aView: View)
    {
        // Track Login Required button tap.
        BaseAnalytics.logEventWithValues(R.string.event_action_modem_listeners, R.string.event_action_modem_details, R.string.event_value_login_click)

        // show the login activity.
        hostActivity?.startActivityForResultWithArgs(1001, ModemManagementDetailsActivity::class.java, ModemManagementRoot.LOGIN)
    }

    // Show the modem re-boot confirmation dialog
    private fun showRebootDialog()
    {
        // Without a context, nothing is shown or logged.
        safeContext?.let {
            // Track dialog displayed.
            BaseAnalytics.logEventWithValues(R.string.event_action_modem_listeners, R.string.event_action_modem_login, R.string.event_value_show)

            // Show the reboot confirmation dialog.
            AlertHelper.AlertBuilder(it).setTitle(R.string.modal_reboot_confirmation)
                    .setMessage(R.string.modal_reboot_confirmation_detail)
                    .setPositiveButton(R.string.modal_reboot) { dialog, which -> onRebootConfirmed(dialog, which) }
                    .setNegativeButton(R.string.cancel) { dialog, which -> onRebootCancelled(dialog, which) }
                    .setPopupCallback(BaseAnalytics.popupCallback(R.string.event_action_modem_listeners)).show()
        }
    }

    /**
     * Cancelling only logs the tap and closes the dialog; no request is sent.
     */
    private fun onRebootCancelled(aDialog: DialogInterface, which: Int)
    {
        // Track cancel tapped.
        BaseAnalytics.logEventWithValues(R.string.event_action_modem_listeners, R.string.event_action_modem_details, R.string.event_label_first_name)
        aDialog.dismiss()
    }

    private fun onRebootConfirmed(aDialog: DialogInterface, aWhich: Int)
    {
        // Track confirm tapped.
        BaseAnalytics.logEventWithValues(R.string.event_action_modem_listeners, R.string.event_action_modem_details, R.string.modal_reboot)
        // The outcome arrives later through showData, onError or handleNetworkIoError.
        viewModel.execute(ModemRequest.REBOOT)
    }
}
