/*
 * Shows the outcome of a direct debit setup. In the pay-now case it adds a header with the account
 * label, two argument values and pay-now and later buttons. newInstance builds a Result whose
 * primary button is hidden when isPayNow and whose messaging queue and topic depend on
 * Service.isNonMobile. It passes amountDue and dueDate after the Result. getScreenName builds the
 * analytics name from the base screen code. onViewCreated adds the extra header only when the
 * primary button is hidden.
 */
package au.com.velnelor.express.moa.bill.directdebit

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.util.Service
import app.databinding.ContactFieldsBindingBase

class DirectDebitResultFragment : ResultFragment() {

    companion object {
        /**
         * These codes are matched as substrings of the base screen name code.
         */
        private const val bankAccountCode = "BA"
        private const val creditCardCode = "CC"

        @JvmStatic
        fun newInstance(
            resultType: Result.ResultType,
            title: String, message: String,
            isPayNow: Boolean,
            amountDue: String?, dueDate: String?,
        ): DirectDebitResultFragment {

            return DirectDebitResultFragment().withArguments(
                Result(resultType, title).apply {
                    setContent(message)
                    // This flag later selects both the screen name branch and whether the pay-now
                    // header is added.
                    isHidePrimaryButton = isPayNow
                    // Non-mobile services get the fixed general queue and the bill topic; all
                    // others get the mobile general queue and the click-call topic.
                    messagingQueueType = if (Service.isNonMobile()) MessagingQueueType.FIXED_GENERAL
                        else MessagingQueueType.MOBILE_GENERAL
                    messagingTopic = if (Service.isNonMobile()) R.string.sub_header_bill
                        else R.string.sub_header_click_call

                }, amountDue, dueDate
            ) as DirectDebitResultFragment
        }

        /**
         * Runs from the header's button2: logs pay now, then notifies the host.
         */
        private fun onPrimaryClick(fragment: DirectDebitResultFragment, view: View) {
            BaseAnalytics.logEventWithValues(
                R.string.category_direct_debit,
                R.string.action_page_button,
                R.string.button_pay_now
            )

            fragment.notifyFragmentDetached()
        }

        /**
         * Runs from the header's button: logs later, then calls notifyWindowAttached.
         */
        private fun onSecondaryClick(fragment: DirectDebitResultFragment, view: View) {
            BaseAnalytics.logEventWithValues(
                R.string.category_direct_debit,
                R.string.action_page_button,
                R.string.button_later
            )

            fragment.notifyWindowAttached()
        }
    }

    override fun getScreenName(): String {
            val code = super.getScreenName()
            // A visible primary button or an empty code gives the setup name on SUCCESS and the
            // error name otherwise. For example, success with a code containing "BA" gives the
            // setup name with the bank account label. The pay-and-arrange branch uses the credit
            // card label for any code without "BA".
            return if (!result.isHidePrimaryButton || TextUtils.isEmpty(code)) {
                AppUtils.getStringRes(
                    if (getResultType() == Result.ResultType.SUCCESS)
                        R.string.screen_name_direct_debit_setup
                    else R.string.screen_name_direct_debit_error,
                    AppUtils.getStringRes(
                        when {
                            // BA is tested first, so a code containing both "BA" and "CC" gets the
                            // bank account label.
                            code != null && code.contains(bankAccountCode) -> R.string.label_bank_account
                            code != null && code.contains(creditCardCode) -> R.string.label_credit_card
                            else -> R.string.label_direct_debit
                        }
                    )
                )
            }
            else AppUtils.getStringRes(
                R.string.screen_name_pay_and_arrange,
                AppUtils.getStringRes(
                    R.string.screen_name_direct_debit_setup,
                    AppUtils.getStringRes(
                        if (code != null && code.contains(bankAccountCode)) R.string.label_bank_account
                        else R.string.label_credit_card
                    )
                ),
                AppUtils.getStringRes(R.string.task_over_the_phone)
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header layout is attached straight into headerContainer.
        if (result.isHidePrimaryButton) {
            val headerView = DataBindingUtil.inflate<ContactFieldsBindingBase>(
                LayoutInflater.from(context),
                R.layout.layout_result_direct_debit,
                binding.headerContainer, true
            )
            headerView.setFirstText(Service.getAccountLabel())
            // Argument SECOND fills the third text and THIRD fills the second text, the reverse of
            // their argument order.
            headerView.setThirdText(getSerializableArgument<String>(DataView.Arg.SECOND))
            headerView.setSecondText(getSerializableArgument<String>(DataView.Arg.THIRD))
            headerView.button2.setOnClickListener { onPrimaryClick(this, it) }
            headerView.button.setOnClickListener { onSecondaryClick(this, it) }
        }
    }
}
