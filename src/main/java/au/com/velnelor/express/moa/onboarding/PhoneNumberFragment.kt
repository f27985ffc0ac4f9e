/*
 * Collects a phone number in a single validated field and enables submit once that field reports
 * valid. The fragment registers itself as the field listener and counts valid reports in
 * onFieldChanged. Once the count reaches the field count, onValidityChanged sets the button from
 * isValid. Next stores the entered text in phoneNumber and pops the back stack, and cancel reports
 * to the host that the fragment is detached.
 */
package au.com.velnelor.express.moa.onboarding

import android.os.Bundle
import android.view.View
import app.databinding.PhoneNumberEntryBinding
import validation.CardFields
import validation.CardFieldsListener
import validation.FieldChangeListener
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText

class PhoneNumberFragment : BaseNavFragment<Void, BaseVoidPresenter, PhoneNumberEntryBinding>(),
                            CardFields, FieldChangeListener {

    private var validityListener: CardFieldsListener? = null
    private var fieldCount = 0
    private var validCount = 0
    private var fieldList = mutableListOf<ValidatedEditText>()
    /**
     * Public so the caller can read the number after this screen pops; it stays empty until next
     * is clicked with non-null text.
     */
    var phoneNumber = ""

    /** Called when the fields validity is changed. */
    private fun onValidityChanged(cardFields: CardFields) {
        binding.submitButton.isEnabled = cardFields.isValid
    }

    /** Called when the next button is clicked. */
    private fun onNextClicked(view: View) {
        binding.phoneInput.text?.toString()?.let {
            BaseAnalytics.logEventWithValues(
                2131953440,
                R.string.tealium_category_authentication, 2131952463)
            phoneNumber = it
            popBackStack()
        }
    }

    /** Called when the cancel button is clicked. */
    private fun onCancelClicked(view: View) {
        BaseAnalytics.logEventWithValues(
            2131953440,
            R.string.tealium_category_authentication, R.string.try_again)
        notifyFragmentDetached()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting the list and the count means a recreated view starts from zero rather than
        // counting fields from the previous view.
        fieldList.clear()
        validCount = 0
        fieldList.add(binding.phoneInput)
        fieldCount = fieldList.size

        validityListener = CardFieldsListener { onValidityChanged(it) }
        registerFieldListeners(this)

        binding.submitButton.setOnClickListener { onNextClicked(it) }
        binding.hintLabel.setOnClickListener { onCancelClicked(it) }
    }

    override fun onFieldChanged(editText: ValidatedEditText, isValid: Boolean) {
        // The count never drops and is capped at fieldCount. With one field, the first valid
        // report makes it 1, and every later report, valid or not, notifies the listener.
        if (isValid && validCount < fieldCount) validCount++
        if (validCount >= fieldCount) validityListener?.onFieldsChanged(this)
    }

    override fun getFields(): List<ValidatedEditText> {
        return fieldList
    }

    override fun getDefaultMessage(): Int = 2131956289

    override fun getLayoutId() = R.string.pin_label

    override fun getLayoutResId() = R.layout.fragment_auto_account_mobile_number

    override fun getMessageId() = R.string.error_set_up_service_label
}
