/*
 * Port-in step that collects an account number, with the confirm button enabled only while the
 * validated input passes. Confirming stores the number in the navigation-argument port details and
 * copies those details to a PortInActivity host. It then either notifies for auto port-in or
 * navigates to the account screen.
 */
package au.com.velnelor.express.gomo.portin

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.ExternalAccountBinding
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.gomo.analytics.GomoAnalytics
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import validation.CardFields
import validation.FieldChangeListener

class PortInAccountNumberFragment : BasePortInFragment<Void, BaseVoidPresenter, ExternalAccountBinding>(),
        CardFields, FieldChangeListener {

    override fun getLayoutResId(): Int = R.layout.fragment_port_in_account_number

    override fun getLayoutId(): Int = R.string.portin_account_number_title

    /**
     * This is the single validated field; once registerFieldListeners is called, its changes drive
     * onFieldChanged.
     */
    override fun getFields() = mutableListOf<ValidatedEditText>(binding.accountNumberInput)

    override fun onFieldChanged(editText: ValidatedEditText?, result: Boolean) {
        // result is the field's latest validity, so the button follows it on every change.
        binding.actionButton.isEnabled = result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button starts disabled, so the field cannot be confirmed before any validation event
        // arrives.
        binding.actionButton.isEnabled = false

        binding.actionButton.setOnClickListener(this::onConfirmClicked)

        registerFieldListeners(this)
    }

    private fun onConfirmClicked(view: View) {

        // This changes the portDetails held by the lazily read args, so the later uses in this
        // method see the new number.
        args.portDetails.accountNumber = binding.accountNumberInput.text.toString()

        GomoAnalytics.trackEventById(R.string.analytics_screen_account,
                R.string.analytics_action_interaction_click_button,
                R.string.confirm,
                args.portDetails)

        (activity as? PortInActivity)?.portDetails = args.portDetails

        // The activity copy is set before this branch, so both the auto port-in path and the
        // navigation path have the updated details.
        if (args.portDetails.autoPortIn) {
            notifyWindowAttached()
        } else {
            navigate(PortInAccountDirections.actionToPortInAccount())
        }
    }

    /**
     * The arguments are read lazily on first access, which happens in onConfirmClicked.
     */
    val args by navArgs<PortInAccountNumberFragmentArgs>()

}
