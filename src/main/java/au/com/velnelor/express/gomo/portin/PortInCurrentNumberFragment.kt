/*
 * Collects the number being ported in from a single validated phone field and passes it to the PIN
 * step as a navigation argument. The Next button starts disabled. After registerFieldListeners,
 * validation results arrive in onFieldChanged, which enables or disables the button. A link in the
 * screen's text reports taps through onLinkClick, which logs analytics and opens the URL.
 */
package au.com.velnelor.express.gomo.portin

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import app.databinding.PhoneInputBinding3
import validation.CardFields
import validation.FieldChangeListener

class PortInCurrentNumberFragment : BasePortInFragment<Void, BlankActivityCardViewModel, PhoneInputBinding3>() , CardFields,
    FieldChangeListener, TextAttributeAdapter.OnLinkClickListener {

    override fun getLayoutId(): Int = 2131957826
    override fun getLayoutResId(): Int = R.layout.fragment_port_in_current_number

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        // Hands the fragment, which implements OnLinkClickListener, to the binding.
        binding.setPhoneText(this)
        binding.nextButton.apply {
            // Stays disabled until onFieldChanged reports a passing validation.
            isEnabled = false
            setOnClickListener { onNextClicked(binding, it) }
        }

        registerFieldListeners(this)
    }

    private fun onNextClicked(binding: PhoneInputBinding3, view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.ut_page_port_in,
            R.string.ut_param_button,
            R.string.ut_value_port_in_number_next
        )
        // If the field has no text, nothing is navigated. Otherwise the raw text is sent to the
        // PIN step unchanged.
        binding.phoneInput.text?.toString()?.let {
            val action = PortInNumberDirections.actionToPortInPin(it)
            navigate(action)
        }
    }

    override fun onLinkClick(view: View?, url: String?) {
        BaseAnalytics.logEventWithValues(
            R.string.ut_page_port_in,
            R.string.ut_param_link,
            R.string.ut_value_call_the_team
        )
        // The view may be null, in which case a null context is passed on.
        AppUtils.openUrl(view?.context, url)
    }

    override fun getFields(): List<ValidatedEditText> =
        mutableListOf(binding.phoneInput)

    override fun onFieldChanged(editText: ValidatedEditText, result: Boolean) {
        // With only one field, the latest result for that field decides whether Next is enabled.
        binding.nextButton.isEnabled = result
    }
}
