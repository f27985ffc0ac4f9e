/*
 * Collects an email address through an email field and a confirmation field, and enables submit
 * only while validation says the whole form is valid. On submit, the address is stored on the
 * hosting PortInActivity, where the ID verification steps read it. The fragment then navigates to
 * the start of the porting steps.
 */
package au.com.velnelor.express.gomo.portin

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import app.databinding.EmailFormBinding2
import validation.CardFields
import validation.FieldChangeListener

class PortInEmailFragment : BasePortInFragment<Void, BlankActivityCardViewModel, EmailFormBinding2>(),
    CardFields, FieldChangeListener {

    override fun getLayoutId(): Int = 2131957828
    override fun getLayoutResId(): Int = R.layout.fragment_port_in_email

    override fun getFields(): List<ValidatedEditText> =
            binding.run { mutableListOf(emailField, confirmEmailField) }
    override fun onFieldChanged(editText: ValidatedEditText, result: Boolean) {
        // isValid is used instead of the single-field result, because both fields must pass before
        // submit is allowed.
        binding.submitButton.isEnabled = isValid()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        binding.emailField.partner = binding.confirmEmailField
        binding.confirmEmailField.partner = binding.emailField
        binding.submitButton.apply {
            isEnabled = false
            setOnClickListener { onNextClicked(binding, it) }
        }

        registerFieldListeners(this)
    }

    private fun onNextClicked(binding: EmailFormBinding2, view: View) {
        BaseAnalytics.logEventWithValues(R.string.ut_page_port_in, R.string.ut_param_button, R.string.ut_value_port_in_number_next)
        (host as? PortInActivity)?.apply {
            email = binding.emailField.value
        }
        navigate(PortInPortingDirections.actionToPortingStart())
    }
}
