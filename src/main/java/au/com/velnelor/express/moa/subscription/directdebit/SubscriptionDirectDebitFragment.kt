/*
 * Shows the user's saved credit cards for direct debit, either as plain setup or as an edit flow
 * after a soft or hard payment failure. The view model loads the direct debit details and sends
 * each result back through showData, which either navigates away or fills the card list adapter.
 * Tapping a card that is not already in direct debit moves on to confirm or terms. In edit mode, a
 * card row opens a dialog that edits its expiry or deletes it. selectedCard and editCardMode are
 * set by that dialog and read again when the view model's reply reaches showData.
 */
package au.com.velnelor.express.moa.subscription.directdebit

import validation.CardFields
import validation.CardFieldsListener
import validation.FieldChangeListener
import app.databinding.CardPaymentBinding
import app.databinding.DirectDebitBinding3
import app.featureflags.FeatureFlags
import swipe.PageClickListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration

import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.DisplayedActionElement
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.ErrorType
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.bill.MaskedCreditCard
import au.com.velnelor.express.moa.bill.model.DirectDebitDetail
import au.com.velnelor.express.moa.bill.model.UpdateExpiry
import au.com.velnelor.express.moa.bill.model.UpdateExpiryResponse
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCard

import com.google.android.material.snackbar.Snackbar

import java.io.Serializable

class SubscriptionDirectDebitFragment :
    DirectDebitBaseFragment<Serializable, SubscriptionDirectDebitViewModel, DirectDebitBinding3>(),
    CardFields, FieldChangeListener {

    /**
     * Carries the soft and hard failure flags, the amount due and the invoice id that decide
     * titles, toasters and navigation targets.
     */
    private val args by navArgs<SubscriptionDirectDebitFragmentArgs>()
    /**
     * Holds only the current dialog's expiry input; it is cleared and refilled each time the edit
     * dialog opens and is returned by getFields.
     */
    private var editTexts = ArrayList<ValidatedEditText>()

    /**
     * Set by the edit dialog; showData reads it to tell a delete result from other replies, so it
     * must be set before any non-detail result arrives.
     */
    lateinit var editCardMode: EditMode
    lateinit var selectedCard: CreditCard
    /**
     * Assigned in showEditCardDialog; it must exist before the first field change, because
     * onFieldChanged calls it unconditionally.
     */
    private lateinit var listener: CardFieldsListener
    /**
     * Copied from the navigation args in onViewCreated so isEditFlow can be evaluated before and
     * after args are read.
     */
    private var isHardFailure = false

    /** The edit flow: the screen is opened after a failed direct debit payment. */
    fun isEditFlow() = args.isSoftFailure || isHardFailure

    override fun getLayoutResId(): Int {
        return R.layout.fragment_subscription_direct_debit
    }

    /**
     * Returns a string resource (the screen title), choosing the edit variant when either failure
     * flag is set.
     */
    override fun getLayoutId(): Int = if (isEditFlow()) {
        R.string.screenTitleCoVEditMODirectDebit
    } else {
        R.string.screenTitleCoVMODirectDebit
    }

    override fun usesBinding(): Boolean = true

    /**
     * Handles the loaded direct debit details, the response to an expiry update
     * and the result of removing a card
     */
    override fun showData(data: Serializable?) {
        when (data) {
            is DirectDebitDetail -> {
                val cards = data.paymentMeans?.creditCardList

                // Because && binds tighter than ||, this is empty-or-null OR (hard failure with at
                // most one card); e.g. a hard failure with a single saved card still leaves the
                // screen, since there is no other card to switch to.
                if (cards.isNullOrEmpty() || args.isHardFailure && cards.size <= 1) {
                    navigateToManage()
                } else {
                    val eventId = if (isEditFlow()) {
                        R.string.screenCoVEditMODirectDebit
                    } else {
                        R.string.screenCoVMODirectDebit
                    }
                    val args = Bundle()
                    args.putString(AppUtils.getStringRes(R.string.analyticsParamCardCount), cards.size.toString())
                    BaseAnalytics.logEventById(eventId, args)
                    showSavedCards(cards)
                }
                if (!FeatureFlags.isHideDirectDebitEditModeOn()) {
                    // Show toaster when the direct debit card has expired
                    val directDebitCard = data.directDebit?.creditCard
                    // Skipped on soft failure because onViewCreated already shows its own
                    // indefinite toaster for that case.
                    if (directDebitCard?.expired == true && !args.isSoftFailure) {
                        BaseAnalytics.logDisplayedAction(
                            R.string.screenCoVMODirectDebit,
                            DisplayedActionElement.DISPLAYED_TOASTER,
                            R.string.toasterMoaDirectDebitExpiredCard,
                        )
                        SnackbarHelper.Builder(binding.root, 0, R.string.toasterMoaDirectDebitExpiredCard)
                            .setDuration(Snackbar.LENGTH_INDEFINITE).setImage(R.drawable.card_expired).show()
                    }
                }
            }

            is UpdateExpiryResponse -> {
                BaseAnalytics.logDisplayedAction(
                    R.string.screenCoVMODirectDebit,
                    DisplayedActionElement.DISPLAYED_TOASTER,
                    R.string.toasterMoaDirectDebitEditedSuccessfully,
                )
                SnackbarHelper.Builder(rootView, 0, R.string.toasterMoaDirectDebitEditedSuccessfully)
                    .setImage(R.drawable.ic_success_without_padding).show()
                // selectedCard already carries the new expiry and expired = false, set in
                // onDialogSaveClicked before the request was sent, so the view model list and the
                // adapter pick up those values.
                viewModel.updateCardExpiry(selectedCard)
                binding.account?.notifyDataSetChanged()
            }

            else -> {
                // Any reply that is neither details nor an expiry response counts as a removal
                // only when the dialog was opened in DELETE mode; otherwise it is ignored.
                if (editCardMode == EditMode.DELETE) {
                    BaseAnalytics.logDisplayedAction(
                        R.string.screenCoVMODirectDebit,
                        DisplayedActionElement.DISPLAYED_TOASTER,
                        R.string.toasterMoaDirectDebitRemovedSuccessfully,
                    )
                    SnackbarHelper.Builder(rootView, 0, R.string.toasterMoaDirectDebitRemovedSuccessfully)
                        .setImage(R.drawable.ic_success_without_padding).show()
                    viewModel.removeCard(selectedCard)
                    binding.account?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getFields(): ArrayList<ValidatedEditText> {
        return editTexts
    }

    override fun onFieldChanged(
        editText: ValidatedEditText?,
        result: Boolean
    ) {
        // Every field change re-runs validation through the listener, which enables or disables
        // the dialog's submit button.
        listener.onFieldsChanged(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        isHardFailure = args.isHardFailure
        binding.title.setOnClickListener { onNavigateClicked(this, it) }
        binding.footer.setOnClickListener { onToggleClicked(binding, it) }
        // The amount due is passed to the binding's setAccountNumber setter.
        binding.setAccountNumber(args.amountDue)
        binding.isSaved = args.isHardFailure
        // Guarded so that the load, the soft failure toaster and the error log happen once, and
        // not again after a configuration change restores state.
        if (savedInstanceState == null) {
            viewModel.loadDirectDebitDetail()

            if (args.isSoftFailure) {
                // Show toaster once on soft failure
                binding.root.post { showToaster(this) }
            }

            if (isEditFlow()) {
                val errorCode = AppUtils.getStringRes(R.string.moaDirectDebitEditErrorMessage)
                BaseAnalytics.logError(
                    ErrorType.DISPLAYED,
                    null,
                    errorCode,
                    errorCode
                )
            }
        }
    }

    /**
     * Navigates to the payment screen on a hard failure with an amount due and an invoice id,
     * otherwise to the direct debit setup
     */
    private fun navigateToManage() {
        val amountDue = args.amountDue
        val paymentId = args.invoiceId
        // Payment needs all three: the hard failure flag, a non-empty amount and a non-empty
        // invoice id. For example, a hard failure with amountDue "25.00" but no invoiceId falls
        // back to toDismiss.
        val directions = if (args.isHardFailure && !amountDue.isNullOrEmpty() && !paymentId.isNullOrEmpty()) {
            SubscriptionDirectDebitDirections.toPayment(
                amountDue,
                paymentId
            )
        } else {
            SubscriptionDirectDebitDirections.toDismiss()
        }
        navigate(directions)
    }

    /**
     * Shows a list of saved cards
     */
    private fun showSavedCards(cards: List<CreditCard?>) {
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(AppUtils.getDrawable(R.drawable.divider_edit_details))
        }
        // Runs each time details arrive, so the divider decoration is added to the list on every
        // call.
        binding.list.setHasFixedSize(true)
        binding.list.addItemDecoration(dividerItemDecoration)
        viewModel.savedCards = cards as ArrayList<CreditCard>
        // Row tap handler passed to the adapter; a null card or one already in direct debit does
        // nothing, so only other cards can be chosen.
        val setDataValue: (CreditCard?) -> Unit = { card: CreditCard? ->
            card?.takeIf {
                !it.inDirectDebit
            }?.let {
                BaseAnalytics.logInteractionClick(
                    if (isEditFlow()) {
                        R.string.screenCoVEditMODirectDebit
                    } else {
                        R.string.screenCoVMODirectDebit
                    },
                    InteractionClickElement.TABLE_ROW_TAPPED,
                    R.string.COVMODirectDebitsActiveCreditCard
                )
                // Same three-way check as navigateToManage: with a payable hard failure the chosen
                // card goes to confirmation along with the amount and invoice; otherwise it goes
                // to the terms screen.
                val directions = if (args.isHardFailure &&
                    !args.amountDue.isNullOrEmpty() &&
                    !args.invoiceId.isNullOrEmpty()
                ) {
                    SubscriptionDirectDebitDirections.toConfirm(
                        args.amountDue!!,
                        args.invoiceId!!,
                        it
                    )
                } else {
                    SubscriptionDirectDebitDirections.toTerms(it)
                }
                navigate(directions)
            }
        }
        // The third argument equals isEditFlow(), since isHardFailure was copied from args in
        // onViewCreated.
        val account = CreditCardAdapter(context, viewModel.savedCards, args.isSoftFailure || args.isHardFailure, cardDataListener, setDataValue)
        binding.account = account
    }

    /**
     * Receives a card paired with an EditMode from the adapter and opens the edit or delete dialog
     * for it.
     */
    val cardDataListener = PageClickListener<DataValue<CreditCard, EditMode>> { data -> showEditCardDialog(this, data) }

    companion object {

        /**
         * Shows a toaster message on this page after a soft failure
         */
        private fun showToaster(
            fragment: SubscriptionDirectDebitFragment
        ) {
            BaseAnalytics.logDisplayedAction(
                R.string.screenCoVMODirectDebit,
                DisplayedActionElement.DISPLAYED_TOASTER,
                R.string.toasterMoaUpdateDirectDebitCard,
            )
            // Indefinite duration, so the snackbar stays on screen until it is dismissed.
            SnackbarHelper.Builder(
                fragment.binding.root, 0,
                R.string.toasterMoaUpdateDirectDebitCard
            ).setDuration(Snackbar.LENGTH_INDEFINITE).setImage(R.drawable.card_expired).show()
        }

        private fun onToggleClicked(
            binding: DirectDebitBinding3,
            view: View
        ) {
            BaseAnalytics.logInteractionClickWithText(
                R.string.screenCoVMODirectDebit,
                InteractionClickElement.BUTTON_TAPPED,
                binding.footer.text.toString()
            )
            // Edit mode is switched on only when the footer currently reads the edit label; any
            // other text switches it off. The binding and adapter then follow that flag.
            val editable = binding.footer.text == AppUtils.getStringRes(R.string.edit)
            binding.setEditable(editable)
            binding.account?.setEditMode(editable)
            // Moves accessibility focus to the note so screen readers announce the mode change.
            binding.note.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        /**
         * Logs the tap and navigates on via navigateToManage
         */
        private fun onNavigateClicked(fragment: SubscriptionDirectDebitFragment, view: View) {
            BaseAnalytics.logInteractionClick(
                if (fragment.isEditFlow()) {
                    R.string.screenCoVEditMODirectDebit
                } else {
                    R.string.screenCoVMODirectDebit
                },
                InteractionClickElement.BUTTON_TAPPED,
                R.string.bannerButtonMakeOneOffPayment
            )

            fragment.navigateToManage()
        }

        /**
         * Closes the dialog without making any changes
         */
        private fun onDialogCancelClicked(
            cardBinding: CardPaymentBinding,
            dialog: AlertDialog,
            view: View
        ) {
            BaseAnalytics.logInteractionClickWithText(
                R.string.screenCoVMODirectDebit,
                InteractionClickElement.BUTTON_TAPPED,
                cardBinding.title.text.toString()
            )
            dialog.dismiss()
        }

        /**
         * Deletes or edits the expiry of the saved card and dismisses the dialog regardless
         */
        private fun onDialogSaveClicked(
            cardBinding: CardPaymentBinding,
            fragment: SubscriptionDirectDebitFragment,
            card: CreditCard,
            dialog: AlertDialog,
            view: View
        ) {
            BaseAnalytics.logInteractionClickWithText(
                R.string.screenCoVMODirectDebit,
                InteractionClickElement.BUTTON_TAPPED,
                cardBinding.submitButton.text.toString()
            )
            if (fragment.editCardMode == EditMode.EDIT) {
                // The card object is updated locally before the request, so the success branch in
                // showData can push it into the list without reloading.
                fragment.selectedCard.expiryDate = cardBinding.expiryInput.text.toString()
                fragment.selectedCard.expired = false

                fragment.viewModel.updateExpiry(
                    UpdateExpiry(
                        newMonth = cardBinding.expiryInput.expiryMonth,
                        newYear = cardBinding.expiryInput.expiryYear,
                        cardId = card.id
                    )
                )
            } else {
                // A delete reply is handled in showData's else branch, which checks editCardMode.
                fragment.viewModel.deleteSavedCard(card.id)
            }
            dialog.dismiss()
        }

        private fun showEditCardDialog(fragment: SubscriptionDirectDebitFragment, data: DataValue<CreditCard, EditMode>) {
            // Without a context no dialog is shown and the field list is left untouched.
            fragment.safeContext?.let {
                val cardBinding = DataBindingUtil.inflate<CardPaymentBinding>(
                    LayoutInflater.from(it), R.layout.dialog_edit_direct_debit, null, true
                )

                // Resetting the list stops expiry fields from earlier dialogs being validated
                // again.
                fragment.editTexts.clear()
                fragment.editTexts.add(cardBinding.expiryInput)
                fragment.registerFieldListeners(fragment)

                fragment.listener = CardFieldsListener { validationResult ->
                    cardBinding.submitButton.isEnabled = validationResult.isValid()
                }

                // If the pair has no card, the fields and listener have still been replaced, but
                // no dialog appears and selectedCard keeps its old value.
                data.first?.let { card ->
                    fragment.selectedCard = card
                    fragment.editCardMode = data.second
                    cardBinding.creditCard = MaskedCreditCard(
                        cardNumber = card.number,
                        expiry = card.expiryDate,
                        type = card.type,
                        isInDirectDebit = card.inDirectDebit ?: false
                    )
                    // Starts true only in DELETE mode; in EDIT it starts false, and the submit
                    // button then follows the validation listener.
                    cardBinding.valid = data.second == EditMode.DELETE

                    // Not cancelable, so the dialog closes only through the submit button or the
                    // title, which acts as cancel.
                    val dialog = AlertDialog.Builder(it)
                        .setView(cardBinding.root)
                        .setCancelable(false)
                        .show()

                    cardBinding.submitButton.setOnClickListener { button ->
                        onDialogSaveClicked(cardBinding, fragment, card, dialog, button)
                    }

                    cardBinding.title.setOnClickListener { button ->
                        onDialogCancelClicked(cardBinding, dialog, button)
                    }
                }
            }
        }
    }
}
