/*
 * Edits the SSID and password of one modem Wi-Fi band, which is chosen through navigation
 * arguments. On view creation it labels the band, wires two validated fields and requests the
 * access-point list. showData then fills the form from the access point whose ssidReference
 * matches the band name. Sending an update passes only the changed values to the view model and
 * sets submitted, so the next successful reply with callbacks moves to the updated screen instead
 * of refilling the form. Unmatched replies, missing access-point data and IO errors end in a
 * snackbar.
 */
package au.com.velnelor.express.moa.modem

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.InfoDialogBuilder
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.R
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.modem.model.AccessPointInfo
import au.com.velnelor.express.moa.modem.model.ModemResponse
import au.com.velnelor.express.moa.modem.model.WifiBandInfo
import au.com.velnelor.express.moa.modem.viewmodel.ModemRequest
import au.com.velnelor.express.moa.modem.viewmodel.ModemViewModel
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import app.databinding.TextPairBinding4
import app.databinding.WifiSettingsBinding
import alert.AlertHelper
import validation.CardFields
import validation.CardFieldsListener
import validation.FieldChangeListener
import java.io.IOException
import java.net.UnknownHostException
import app.navigation.base.BaseNavFragment

class WifiBandDetailsFragment: BaseNavFragment<ModemResponse<*>, ModemViewModel, WifiSettingsBinding>(), CardFields, FieldChangeListener {

    /**
     * Set once an update has been sent. showData clears it on the next successful reply that has
     * callbacks, and while it is true hasUnsavedChanges reports false.
     */
    var submitted = false

    private var editTexts = ArrayList<ValidatedEditText>()
    private var editTextCount = 0
    private var validEditTextCount = 0

    /**
     * Display label chosen in onViewCreated. It also fills the field hint, the unchanged-settings
     * snackbar, the analytics label and the info dialog.
     */
    lateinit var wifiBandType: String
    /**
     * Set only by showData when a matching access point is found. Readers check isInitialized
     * first, except updateAnalytics and onDiscardConfirmed, which are reached only after
     * onSaveClick's check.
     */
    lateinit var accessPointInfo: AccessPointInfo
    private lateinit var wifiBand: WifiBandInfo
    private var isBandSteeringEnabled = false

    private lateinit var listener: CardFieldsListener

    val args: WifiBandDetailsFragmentArgs by navArgs()

    override fun getLayoutResId(): Int = R.layout.fragment_wifi_band_details

    override fun getDefaultMessage(): Int =
        R.string.settings_label

    override fun showData(data: ModemResponse<*>) {
        val reply = data.reply

        // Only a no-error reply with at least one action holding at least one callback is used.
        // Every other shape falls through to showNetworkError at the end.
        if (reply.error.description == "XMO_REQUEST_NO_ERR") {
            reply.actions?.let {
                if (it.isNotEmpty()) {
                    val actions = it[0]
                    actions.callbacks?.let { callbacks ->
                        if (callbacks.isNotEmpty()) {
                            // A good reply arriving after an update was sent is treated as
                            // confirmation. The flag is reset and the screen moves to the updated
                            // view without touching the form.
                            if (submitted) {
                                submitted = false
                                navigateToUpdated()
                                return
                            }

                            val callback = data.reply.actions[0].callbacks[0]

                            // Takes the parameter value as a list, keeps its AccessPointInfo items
                            // and picks the first whose ssidReference equals the band name. If
                            // there is no match, or the value is not a list, control reaches the
                            // network error.
                            callback.parameters?.let { parameters ->
                                (parameters.value as? List<*>)?.filterIsInstance<AccessPointInfo>()
                                    ?.firstOrNull { param -> param.ssidReference == wifiBand.name }
                                    ?.let { param ->
                                        accessPointInfo = param
                                        binding.setHint(wifiBandType)
                                        binding.setBroadcastEnabled(wifiBand.enabled)
                                        // The password comes from the matched access point, while
                                        // the SSID and enabled state come from the navigation
                                        // argument.
                                        binding.setPassword(param.security.keyPassPhrase)
                                        binding.setSsid(wifiBand.ssid)
                                        return
                                    }
                            }
                        }
                    }
                }
            }
        }

        showNetworkError()
    }

    override fun handleNetworkIoError(exception: IOException?) {
        // The snackbar action repeats the same GET_ACCESS_POINTS request that onViewCreated sends.
        ModemMessages.showActionSnackbar(binding.root) {
            viewModel.execute(ModemRequest.GET_ACCESS_POINTS)
        }
    }

    override fun onFieldChanged(editText: ValidatedEditText?, result: Boolean) {
        // Valid results raise the count, which is capped at editTextCount and never decremented.
        // Invalid results leave it alone. Example: with two fields, two valid reports bring it to
        // 2. After that every change, valid or not, notifies the listener so it can re-read
        // isValid.
        if (result && validEditTextCount < editTextCount) {
            validEditTextCount++
        }

        if (validEditTextCount >= editTextCount) {
            listener.onFieldsChanged(this)
        }
    }

    override fun getFields(): ArrayList<ValidatedEditText> = editTexts

    override fun onError(throwable: Throwable?) {
        // An unknown host while still connected to this band's SSID is treated as a successful update.
        if (throwable is UnknownHostException && args.connectedSSID == wifiBand.ssid) {
            navigateToUpdated()
            return
        }

        // Any other error goes to the base handling and is then logged with its message, which may
        // be null.
        super.onError(throwable)

        BaseAnalytics.logEventWithLabel(
            R.string.modem_analytics_category_error,
            R.string.modem_analytics_action_unknown_error,
            throwable?.message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        wifiBand = args.selectedWifiBand

        isBandSteeringEnabled = args.isBandSteeringEnabled

        // Band steering wins over the alias. Otherwise alias WL_PRIV gives the 2 GHz label and any
        // other alias the 5 GHz label. The screen name below uses the same test with the
        // preferred-band strings.
        wifiBandType = AppUtils.getStringRes(when {
            isBandSteeringEnabled -> R.string.wifi_band_steering_new
            wifiBand.alias == "WL_PRIV" -> R.string.wifi_band_details_2_ghz
            else -> R.string.wifi_band_details_5_ghz
        })

        // The screen view is tracked only when a base activity is attached.
        baseActivity?.let {
            val name = AppUtils.getStringRes(R.string.screen_name_wifi_settings, AppUtils.getStringRes(
                if (isBandSteeringEnabled) {
                    R.string.wifi_band_steering_new
                } else if (wifiBand.alias == "WL_PRIV") {
                    R.string.wifi_band_2ghz_preferred
                } else {
                    R.string.wifi_band_5ghz_preferred
                }
            ))

            BaseAnalytics.trackScreenView(it, name)
        }

        // The list is refilled and the count set before listeners are registered, so
        // onFieldChanged compares against 2 from the first callback. With a count of 0, the first
        // change would notify at once.
        editTexts.clear()
        editTexts.add(binding.ssidInput)
        editTexts.add(binding.passwordInput)

        editTextCount = editTexts.size
        registerFieldListeners(this)

        binding.setSecurityEnabled(isBandSteeringEnabled)

        // cancelButton, whose click runs onSaveClick, starts disabled. The listener created below
        // enables it whenever the fields report valid.
        binding.cancelButton.isEnabled = false

        listener = CardFieldsListener { updateSaveButton(binding, it) }

        binding.saveButton.setOnClickListener { onCancelClick(it) }
        binding.cancelButton.setOnClickListener { onSaveClick(binding, view, it) }
        binding.wifiIcon.setOnClickListener { onHelpClick(it) }
        binding.infoPanel.setOnClickListener { onDoneClick(it) }

        // The form stays empty until showData handles this request's reply.
        viewModel.execute(ModemRequest.GET_ACCESS_POINTS)
    }

    private fun onCancelClick(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.modem_analytics_category,
            R.string.modem_analytics_action_control,
            R.string.modem_analytics_label_cancel_cfg
        )

        canPopBackStack()
    }

    private fun onSaveClick(binding: WifiSettingsBinding, rootView: View, view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.modem_analytics_category,
            R.string.modem_analytics_action_edit_init,
            R.string.modem_analytics_label_update_cfg
        )

        // Until the access-point reply has filled accessPointInfo there is nothing to compare
        // against, so the tap ends in the network error.
        if (!::accessPointInfo.isInitialized) {
            showNetworkError()
            return
        }

        // A difference in either field opens the confirmation dialog, whose positive button sends
        // the update. Identical values only log an event and show a snackbar naming the band.
        if (binding.ssidInput.text.toString() != wifiBand.ssid ||
                binding.passwordInput.text.toString() != accessPointInfo.security.keyPassPhrase) {

            showDiscardDialog()

        } else {
            BaseAnalytics.logEventWithValues(
                R.string.modem_analytics_category,
                R.string.modem_analytics_action_edit_cancel,
                R.string.modem_analytics_label_cfg_unchanged
            )

            val message = AppUtils.getStringRes(
                R.string.wifi_settings_changed_cancelled,
                wifiBandType)

            SnackbarHelper.Builder(rootView, 0, message)
                .setImage(R.drawable.ic_warning)
                .show()
        }
    }

    private fun onHelpClick(view: View) {
        showInfoDialog()
    }

    private fun onDoneClick(view: View) {
        if (!::accessPointInfo.isInitialized) {
            showNetworkError()
            return
        }

        // No unsaved changes covers both an untouched form and one already submitted. The dialog
        // then shows the band's loaded SSID and the access point's passphrase, not the field
        // contents.
        if (!hasUnsavedChanges()) {
            BaseAnalytics.logEventWithValues(
                R.string.modem_analytics_category,
                R.string.modem_analytics_action_update_cancel,
                R.string.modem_analytics_label_done_updated
            )

            InfoDialogBuilder.with(requireActivity())
                .setTitle(AppUtils.getStringRes(R.string.wifi_updated_dialog_title))
                .setDetails(AppUtils.getStringRes(R.string.wifi_updated_dialog_details,
                    wifiBand.ssid,
                    accessPointInfo.security.keyPassPhrase))
                .setSubtitle(AppUtils.getStringRes(R.string.wifi_updated_dialog_subtitle))
                .setButtonText(R.string.done)
                .show()
        } else {
            val view = requireView()
            ModemMessages.showSaveChangesSnackbar(view)
        }
    }

    fun hasUnsavedChanges(): Boolean {
        // False until an access point has loaded and while an update is pending. Otherwise it is
        // true when either field differs from the loaded values.
        return !submitted && ::accessPointInfo.isInitialized && (binding.ssidInput.text.toString() != wifiBand.ssid ||
            binding.passwordInput.text.toString() != accessPointInfo.security.keyPassPhrase)
    }

    private fun updateSaveButton(binding: WifiSettingsBinding, cardFields: CardFields) {
        binding.cancelButton.isEnabled = cardFields.isValid
    }

    private fun updateAnalytics() {
        // The label defaults to password. Both fields changed gives both, only the SSID changed
        // gives ssid, and every other case, including neither changed, keeps password. Example: a
        // new SSID with the same password gives the ssid label.
        var ssid = R.string.modem_analytics_label_password
        if (binding.ssidInput.text.toString() != wifiBand.ssid && binding.passwordInput.text.toString() != accessPointInfo.security.keyPassPhrase) {
            ssid = R.string.modem_analytics_label_both
        } else if (binding.ssidInput.text.toString() != wifiBand.ssid) {
            ssid = R.string.modem_analytics_label_ssid
        }

        BaseAnalytics.logEventWithValues(
            R.string.modem_analytics_category, R.string.modem_analytics_action_edit_init,
            ssid
        )
    }

    private fun showDiscardDialog() {
        BaseAnalytics.logEventWithValues(
            R.string.modem_analytics_category,
            R.string.modem_analytics_action_credentials,
            R.string.modem_analytics_label_cfg_cancelled
        )

        // Band steering gets its own discard message text.
        val message = if (isBandSteeringEnabled) {
            R.string.band_steering_credentials_discard_message
        } else {
            R.string.wifi_credentials_discard_message
        }

        AlertHelper.AlertBuilder(requireContext())
            .setTitle(R.string.wifi_credentials_discard_title)
            .setMessage(message)
            .setPositiveButton(R.string.discard, { dialog, which ->
                    onDiscardConfirmed(dialog, which)
            })
            .setNegativeButton(R.string.cancel, { dialog, which ->
                    onDiscardCancelled(dialog, which)
            })
            .show()
    }

    private fun onDiscardConfirmed(dialog: DialogInterface, which: Int) {
        // submitted is set before the request, so a good reply that follows is routed to
        // navigateToUpdated.
        submitted = true

        updateAnalytics()

        // Unchanged values are sent as null. Example: keeping the SSID and editing the password
        // gives a null ssid and the new password.
        val ssid = if (binding.ssidInput.text.toString() != wifiBand.ssid) {
            binding.ssidInput.text.toString()
        } else {
            null
        }

        val password = if (binding.passwordInput.text.toString() != accessPointInfo.security.keyPassPhrase) {
            binding.passwordInput.text.toString()
        } else {
            null
        }

        submitted = true

        viewModel.updateSSIDAndPassword(isBandSteeringEnabled, wifiBand, ssid, password)
    }

    private fun onDiscardCancelled(dialog: DialogInterface, which: Int) {
        BaseAnalytics.logEventWithValues(
            R.string.modem_analytics_category,
            R.string.modem_analytics_action_control,
            R.string.modem_analytics_label_cancel_cfg
        )
    }

    /**
     * Logs a connection-error event, then shows the warning snackbar on the binding root.
     */
    private fun showNetworkError() {
        BaseAnalytics.logEventWithValues(
            R.string.modem_analytics_category_error,
            R.string.modem_analytics_action_edit_cancel,
            R.string.modem_analytics_label_connection_err
        )
        SnackbarHelper.Builder(binding.root, 0,
            AppUtils.getStringRes(R.string.modem_settings_network_error_update))
            .setImage(R.drawable.ic_warning)
            .show()
    }

    private fun navigateToUpdated() {

        // A WifiBandUpdatedFragment instance is built only to produce its arguments bundle from
        // the current field text, and that bundle travels with the navigation action.
        val action = WifiBandUpdatedFragment.newInstance(binding.ssidInput.text.toString(),
            binding.passwordInput.text.toString())
        val arguments = action.arguments

        navigateTo(R.id.action_wifi_band_updated, arguments)
    }

    private fun showInfoDialog() {
        BaseAnalytics.logEventWithLabel(R.string.modem_analytics_category,
                R.string.modem_analytics_action_open,
                AppUtils.getStringRes(R.string.modem_analytics_label_open_section, wifiBandType))

        val detail = if (wifiBand.alias == "WL_PRIV") R.string.info_2ghz else R.string.info_5ghz
        val subtitle = AppUtils.getStringRes(detail)

        // Inflated without a parent; the AlertDialog supplies the window.
        val dialogBinding = DataBindingUtil.inflate<TextPairBinding4>(LayoutInflater.from(baseActivity), R.layout.dialog_wifi_band_info, null, false)

        // create a builder for our info dialog
        val dialog = baseActivity?.let {
            // Without a base activity no dialog is built, and the later safe show call does
            // nothing.
            AlertDialog.Builder(it)
                .setView(dialogBinding.root)
                .setCancelable(false)
                .create()
        }

        dialogBinding.setDetail(wifiBandType)

        dialogBinding.setSubtitle(subtitle)

        // The dialog is not cancelable, so a tap on the title view is this code's way to dismiss
        // it, logging a dismissal event first.
        dialogBinding.titleView.setOnClickListener { dismissDialog(dialog, it) }

        dialog?.show()
    }

    private fun dismissDialog(dialog: AlertDialog?, view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.modem_analytics_category,
            R.string.modem_analytics_action_control,
            R.string.modem_analytics_label_dismissed
        )

        dialog?.dismiss()
    }
}
