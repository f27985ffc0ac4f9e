/*
 * Lets the user enter or change the bank account used for direct debit and send it to the view
 * model. onViewCreated prefills the name and BSB from the bank account argument, collects the
 * three inputs as validated fields, and wires the save, cancel and opt-in handlers. Validation
 * results arrive in onFieldChanged, which counts successes. Once the count reaches the number of
 * fields, updateSubmitButton decides whether save is enabled. showData records the account number
 * that comes back and then notifies the host.
 */
package au.com.velnelor.express.moa.bill.directdebit

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.bill.model.DirectDebitDetail
import au.com.velnelor.express.moa.bill.model.DirectDebitType
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import au.com.velnelor.portal.express.mobileapi.model.billing.BankAccount
import app.databinding.ActionCheckBinding
import app.databinding.TwoTextStatusBinding as DirectDebitHeaderBinding
import validation.CardFields
import validation.FieldChangeListener

class DirectDebitBankAccountFragment : BaseDirectDebitFragment<ActionCheckBinding>(),
    FieldChangeListener, CardFields, TextAttributeAdapter.OnLinkClickListener {

    companion object {
        /**
         * The bank account is stored as the third argument and read back lazily by bankAccount.
         * The fragment that withArguments returns is cast back to this type.
         */
        @JvmStatic
        fun newInstance(
            directDebitSetup: Boolean,
            isOverdue: Boolean?, bankAccount: BankAccount?,
        ): DirectDebitBankAccountFragment =
            DirectDebitBankAccountFragment().withArguments(directDebitSetup, isOverdue, bankAccount) as DirectDebitBankAccountFragment

        /**
         * A null label means no stored account number was bound, so analytics logs "save";
         * otherwise it logs "update". The raw text of the name, number and BSB inputs goes to the
         * view model in that order.
         */
        private fun onSaveClick(binding: ActionCheckBinding, fragment: DirectDebitBankAccountFragment, view: View) {
            BaseAnalytics.logEventWithValues(
                R.string.category_direct_debit,
                R.string.action_page_button,
                if (binding.label == null) R.string.button_save else R.string.button_update
            )

            fragment.viewModel.updateBankAccount(
                binding.footerView.accountNameInput.text.toString(),
                binding.footerView.accountNumberInput.text.toString(),
                binding.footerView.bsbInput.text.toString()
            )
        }

        private fun onCancelClick(fragment: DirectDebitBankAccountFragment, view: View) {
            BaseAnalytics.logEventWithValues(
                R.string.category_direct_debit,
                R.string.action_page_button,
                R.string.button_cancel
            )

            // Cancel only logs the event and calls notifyFragmentVisible. Nothing is sent to the
            // view model.
            fragment.notifyFragmentVisible()
        }

        /**
         * Ticking or unticking the opt-in box runs updateSubmitButton again, so the save button
         * follows the checkbox.
         */
        private fun onDirectDebitChecked(fragment: DirectDebitBankAccountFragment, button: CompoundButton, checked: Boolean) = fragment.updateSubmitButton()
    }

    /**
     * The title reads "request" when there is no stored account number and "update" when there is
     * one.
     */
    override fun getTitleResId(): Int = if (bankAccount?.accountNumber == null) R.string.title_request_direct_debit
        else R.string.title_update_direct_debit

    override fun getLayoutResId(): Int = R.layout.fragment_bank_account

    private var type = DirectDebitType.BANK

    /**
     * Holds the name, number and BSB inputs in that order. Its size is the count that fieldIndex
     * must reach before the save button is evaluated at all.
     */
    private var fields: ArrayList<ValidatedEditText> = ArrayList()

    // Number of fields validated so far
    private var fieldIndex: Int = 0

    /**
     * Read from the third argument on first use. It is null when no account was passed.
     */
    private val bankAccount: BankAccount? by lazy { getSerializableArgument<BankAccount>(DataView.Arg.THIRD) }

    override val directDebitType: DirectDebitType
        get() = this.type

    override val headerView: DirectDebitHeaderBinding
        get() = binding.headerView

    override fun getFields(): ArrayList<ValidatedEditText> {
        return fields
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Save starts disabled. Only updateSubmitButton enables it.
        binding.primaryButton.isEnabled = false

        // The label is also what onSaveClick checks to pick its analytics value.
        binding.label = bankAccount?.accountNumber

        binding.primaryButton.setOnClickListener { onSaveClick(binding, this, it) }
        binding.secondaryButton.setOnClickListener { onCancelClick(this, it) }
        binding.optInCheckBox.setOnCheckedChangeListener { button, checked ->
            onDirectDebitChecked(this, button, checked)
        }
        // Binds this fragment as the link listener, so taps on links in the bound text reach
        // onLinkClick.
        binding.textStyle = this

        val bankAccountView = binding.footerView
        bankAccountView.setAccountName(bankAccount?.accountName)
        // Dashes are removed from the BSB, so "123-456" is prefilled as "123456", the same form
        // updateSubmitButton compares against. The account number is not prefilled.
        bankAccountView.setBsb(bankAccount?.bsb?.replace("-", ""))

        fields.add(bankAccountView.accountNameInput)
        fields.add(bankAccountView.accountNumberInput)
        fields.add(bankAccountView.bsbInput)

        // Called only after fields holds all three inputs.
        registerFieldListeners(this)
    }

    /**
     * Each true result adds one to fieldIndex until it equals fields.size; false results leave it
     * unchanged. For example, three valid results take it 1, 2, 3. From then on every change,
     * valid or not, runs updateSubmitButton.
     */
    override fun onFieldChanged(editText: ValidatedEditText, result: Boolean) {
        if (result && fieldIndex < fields.size) {
            fieldIndex++
        }

        if (fieldIndex >= fields.size) {
            updateSubmitButton()
        }
    }

    /**
     * The url is ignored; the terms are opened by openTermsAndConditions.
     */
    override fun onLinkClick(view: View, url: String) {
        openTermsAndConditions()
    }

    /**
     * Keeps the account number from the response before notifying the host.
     */
    override fun showData(data: DirectDebitDetail?) {
        directDebitNumber = data?.directDebit?.bankAccount?.accountNumber
        notifyFragmentDetached()
    }

    private fun updateSubmitButton() {
        // Until every field has reported a valid result, toggling the checkbox leaves save
        // disabled.
        if (fieldIndex < fields.size) return

        val bankAccountView = binding.footerView
        // Save needs all three: a valid form, a ticked box, and a change. A change means the
        // stored account is not in direct debit or any input differs from it, with the BSB
        // compared without dashes. With a null bankAccount, the first test is null == false, which
        // is false, but null != the input text is true, so a new account passes.
        binding.primaryButton.isEnabled = isValid &&
            binding.optInCheckBox.isChecked &&
            (bankAccount?.inDirectDebit == false ||
                bankAccount?.accountName != bankAccountView.accountNameInput.text.toString() ||
                bankAccount?.bsb?.replace("-", "") != bankAccountView.bsbInput.text.toString() ||
                bankAccount?.accountNumber != bankAccountView.accountNumberInput.text.toString())
    }
}
