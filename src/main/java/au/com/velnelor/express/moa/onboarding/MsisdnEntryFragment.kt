/*
 * Collects a mobile number in one validated field and reports the user's choice to submit or skip.
 * Field changes go to onFieldChanged, which counts valid results. Once the count reaches the
 * required count, it calls the validator, which enables the submit button from isValid(). Submit
 * stores the typed text in msisdn, logs an analytics event and calls notifyWindowAttached. Skip
 * logs its own event and calls notifyFragmentDetached.
 */
package au.com.velnelor.express.moa.onboarding

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import app.databinding.PhoneInputBinding2
import fragments.BaseFragment
import validation.CardFields
import validation.CardFieldsListener
import validation.FieldChangeListener

class MsisdnEntryFragment : BaseFragment<Void, BaseVoidPresenter, PhoneInputBinding2>(), CardFields, FieldChangeListener {

    private var validator: CardFieldsListener? = null
    private var requiredCount = 0
    /**
     * Only ever incremented, never reset or decremented, so after the first valid result every
     * later change is forwarded whatever its result.
     */
    private var validCount = 0
    private val _fields = mutableListOf<ValidatedEditText>()

    override fun getFields() = _fields

    /**
     * Assigned only in onSubmitClicked, so reading it before a submit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var msisdn: String

    override fun getLayoutId(): Int = 2131957677

    override fun getLayoutResId(): Int = R.layout.phone_input

    override fun getMessageId(): Int = R.string.phone_input_message

    override fun getDefaultMessage(): Int = R.string.phone_input_info

    override fun onFieldChanged(text: ValidatedEditText, result: Boolean) {
        // With one field, requiredCount is 1: the first true result raises validCount to 1 and it
        // stays there.
        if (result and (validCount < requiredCount)) {
            ++validCount
        }
        if (validCount >= requiredCount) {
            validator?.onFieldsChanged(this)
        }
    }

    private fun onValidityChanged(c: CardFields) {
        // The button state follows isValid() on each forwarded change, not the counter.
        binding.submitButton.isEnabled = c.isValid()
    }

    private fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        // A null text does nothing. An empty string still proceeds, because the let block runs for
        // any non-null string.
        binding.phoneInput.text?.toString()?.let { phone ->
            msisdn = phone
            BaseAnalytics.logEventWithValues(R.string.ce_moa_sign_in, R.string.ce_clicked, R.string.ce_enter_mobile_number)
            notifyWindowAttached()
        }
    }

    private fun onSkipClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        BaseAnalytics.logEventWithValues(R.string.ce_moa_sign_in, R.string.ce_skipped, 2131954932)
        notifyFragmentDetached()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing before adding keeps a recreated view from holding the old field, so
        // requiredCount here is always 1.
        _fields.clear()
        _fields.add(binding.phoneInput)
        requiredCount = _fields.size
        // The validator must exist before listeners are registered, so the first change can reach
        // onValidityChanged.
        validator = CardFieldsListener { onValidityChanged(it) }
        registerFieldListeners(this)
        binding.submitButton.setOnClickListener { v -> onSubmitClicked(v) }
        // The errorText view serves as the skip action.
        binding.errorText.setOnClickListener { v -> onSkipClicked(v) }
    }
}
