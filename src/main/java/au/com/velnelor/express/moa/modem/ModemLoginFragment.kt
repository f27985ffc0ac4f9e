package au.com.velnelor.express.moa.modem

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.LabelBinding2
import app.databinding.LoginBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.modem.model.DeviceInfoValue
import au.com.velnelor.express.moa.modem.model.ModemResponse
import au.com.velnelor.express.moa.modem.viewmodel.ModemRequest
import au.com.velnelor.express.moa.modem.viewmodel.ModemViewModel
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import validation.CardFields
import validation.CardFieldsListener
import validation.FieldChangeListener
import java.util.ArrayList

/**
 * Handles executing the login request, and any necessary callbacks.
 */
class ModemLoginFragment : BaseNavFragment<ModemResponse<*>, ModemViewModel, LoginBinding>(), CardFields, FieldChangeListener
{
    // Assigned in onViewCreated after registerFields and read by onFieldValidated.
    private lateinit var listener: CardFieldsListener
    private var fields: ArrayList<ValidatedEditText?>  = ArrayList()
    private var requiredFieldCount = 0
    // Counts valid reports and is capped at requiredFieldCount. It never goes down, so a field
    // turning invalid does not lower it.
    private var validFieldCount = 0

    override fun getLayoutId(): Int
    {
        return 2131957892
    }

    override fun getDefaultMessage(): Int
    {
        return 2131955765
    }

    override fun getLayoutResId(): Int
    {
        return R.layout.fragment_modem_login
    }

    override fun getFields(): ArrayList<ValidatedEditText?>
    {
        return fields
    }

    override fun onViewCreated(aV: View, aSavedInstanceState: Bundle?)
    {
        super.onViewCreated(aV, aSavedInstanceState)
        binding.apply {
            fields = ArrayList()
            fields.addAll(listOf(usernameField, passwordField))

            // Two here: username and password.
            requiredFieldCount = fields.size
            registerFieldListeners(this@ModemLoginFragment)
            // Stays disabled until every required field has reported valid at least once.
            loginButton.isEnabled = false
            listener = CardFieldsListener { fields -> updateLoginButton(binding, fields) }
            loginButton.setOnClickListener { v -> onLoginClick(v) }
            forgotText.setOnClickListener { v -> onHelpClick(v) }
        }
    }

    override fun showData(aData: ModemResponse<*>)
    {
        // Track analytics for failed login action.
        val result = aData.reply
        // Login counts as failed unless the reply has no error and its first action has callbacks.
        if (result.error.description  != "XMO_REQUEST_NO_ERR" || result.actions.isNullOrEmpty() || result.actions[0].callbacks.isNullOrEmpty())
        {
            // Invalid credentials, cannot login
            BaseAnalytics.logEventWithValues(R.string.event_action_modem_error, R.string.event_label_invalid_credentials, R.string.event_value_login_invalid)
            SnackbarHelper.Builder(requireView(), 2131955772, 2131955773).setDuration(0).setImage(2131231157).show()
        }
        else
        {
            // The details fetched after the log-in (a host that no caller waits on) are shown.
            (result.actions[0].callbacks!![0].parameters?.value as? DeviceInfoValue)?.let {
                val bandSteering = result.actions[2].callbacks.firstOrNull()?.parameters?.value == true
                navigateTo(R.id.modemDetailsFragment, ModemDetailsFragmentArgs.Builder(it.deviceInfo, bandSteering).build().toBundle())
                return
            }

            // Check for callbacks.
            result.actions[0].callbacks!![0].parameters?.let {

                // Store the credentials on success.
                TokenManager.setModemCredentials(binding.usernameField.text.toString(), binding.passwordField.text.toString())
            }

            hostActivity?.apply {
                // Marks the modem as logged in for observers, then returns RESULT_OK to the
                // caller, which checks request code 1001 or 1003. A host that no caller started
                // for a result (the modem tab's screen) stays open and fetches the modem's details.
                ModemStateHolder.getState().setValue(true)
                setResult(Activity.RESULT_OK)
                if (callingActivity != null) finish() else viewModel.execute(ModemRequest.GET_MODEM_DETAILS)
            }
        }
    }

    override fun onError(aError: Throwable?)
    {
        super.onError(aError)

        // Track page title error.
        BaseAnalytics.logEventWithLabel(R.string.event_action_modem_error, R.string.event_action_modem_error, aError?.message)
    }

    override fun onFieldChanged(aField: ValidatedEditText?, aValid: Boolean)
    {
        // Check for valid data in the expected format.
        if (aValid && validFieldCount < requiredFieldCount)
        {
            validFieldCount++
        }

        // Update login button enabled state if all fields valid.
        if (validFieldCount >= requiredFieldCount)
        {
            listener.onFieldsChanged(this)
        }
    }

    private fun onLoginClick(aView: View)
    {
        // Track analytics for Login button tap.
        BaseAnalytics.logEventWithValues(R.string.event_action_modem_listeners, R.string.event_action_modem_details, R.string.event_value_login_click)
        viewModel.execute(ModemRequest.LOGIN, binding.usernameField.text.toString(), binding.passwordField.text.toString())
    }

    private fun onHelpClick(aView: View)
    {
        // Track Help button tap.
        BaseAnalytics.logEventWithValues(R.string.event_action_modem_listeners, R.string.event_label_share_to_friend, R.string.event_value_help_2)

        // Show the help dialog.
        val inflater = LayoutInflater.from(hostActivity)
        val binding: LabelBinding2? = DataBindingUtil.inflate(inflater, R.layout.modem_forgot_password, null, false)
        // Nothing is shown when inflation returns null or there is no host activity.
        binding?.let { binder ->
            hostActivity?.let { context ->
                // Initialize the dialog.
                val dialog = AlertDialog.Builder(context).setView(binder.root).setCancelable(false).create()
                dialog.show()

                // Add the dismiss listener.
                binder.label.setOnClickListener { v -> onHelpDismissClick(dialog, v) }
            }
        }
    }

    private fun onHelpDismissClick(aAlert: AlertDialog, aView: View)
    {
        aAlert.dismiss()
    }

    // Update the login button enabled state.
    private fun updateLoginButton(aBinding: LoginBinding, aFields: CardFields)
    {
        // isValid has the final say, so a field that became invalid after the count filled still
        // disables the button.
        aBinding.loginButton.isEnabled = aFields.isValid()
    }
}
