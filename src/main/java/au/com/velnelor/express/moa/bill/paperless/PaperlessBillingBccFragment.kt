/*
 * Shows the customer's bill delivery options (SMS, email and paper) as a radio group, lets the
 * user pick one or edit the contact value behind it, and saves a changed choice through the view
 * model. Delivery info arrives either from a fetch started in onViewCreated or through showData;
 * refreshDeliveryState then draws subtitles, flags and the current selection from it. Tapping a
 * row's image sets editType, while choosing a row clears it. onLogin then runs submitSelection,
 * which either opens an edit screen through the nextFragment callback or asks for confirmation
 * before changeBillOption saves the new method. Edited values come back through pendingValues. The
 * enum constants hold references to the row views between onViewCreated and onDestroyView.
 */
package au.com.velnelor.express.moa.bill.paperless

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.myaccount.AddressUpdateFragment
import au.com.velnelor.express.moa.myaccount.EditTextFragment
import au.com.velnelor.express.moa.myaccount.helpers.EditTextType
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.layouts.RadioContentView
import au.com.velnelor.portal.express.mobileapi.model.billing.delivery.BillDeliveryMethodEnum
import au.com.velnelor.portal.express.mobileapi.model.billing.delivery.CustomerBillDeliveryInfo
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonsStatus
import au.com.velnelor.portal.express.mobileapi.model.profile.CustomerProfileDetails
import app.databinding.RadioGroupBinding4 as RadioGroupBinding
import app.request.SingleEventLiveData
import app.session2.ProfileCache
import network.AddonsManager
import alert.AlertHelper
import java.io.Serializable
import android.widget.RadioButton
import res.Id2

/** Whether this delivery option is the selected one: RadioContentView keeps that state in its radio button. */
private val RadioContentView.isChecked: Boolean
    get() = (findChildView(Id2.radio) as RadioButton).isChecked

/**
 * The Serializable data passed to showData is only used when it is a CustomerBillDeliveryInfo.
 */
class PaperlessBillingBccFragment : BaseDataFragment<Serializable, PaperlessBillingBccViewModel, RadioGroupBinding>() {

    /**
     * Records which row's edit image was tapped. Null means a plain selection change, and
     * submitSelection branches on it. The selection listener and each applied pendingValues update
     * reset it to null.
     */
    var editType: EditTextType? = null
    /**
     * Stays true until changeBillOption runs. usesInlineMessages reports this value, so failures
     * during the initial load and failures while saving a change can be shown differently.
     */
    private var autoLoad: Boolean = true
    /**
     * Created in onViewCreated, so submitSelection must not run before the view exists.
     */
    private lateinit var customerProfileDetails : CustomerProfileDetails

    /**
     * A string posted here becomes the delivery value of the option that matches the current
     * editType. See subscribeToValueUpdates.
     */
    val pendingValues: SingleEventLiveData<String> = SingleEventLiveData<String>()

    /**
     * Last delivery info received. While it is null, onViewCreated fetches the options. Once it is
     * set, a recreated view is redrawn from it instead.
     */
    private var deliveryInfo: CustomerBillDeliveryInfo? = null

    override fun getLayoutId(): Int {
        return R.string.title_paperless_billing
    }

    override fun getLayoutResId(): Int {
        return R.layout.paperless_billing_bcc_fragment
    }

    override fun handleUnknownError(throwable: Throwable?) {
        showFailureResource(R.string.error_generic_title, R.string.error_unknown_message)
    }

    override fun usesInlineMessages(): Boolean {
        return autoLoad
    }

    /**
     * If nothing is checked, EMAIL is used. The success callback stores the returned method on
     * deliveryInfo, so later "has it changed" checks and the error-path restore compare against
     * the saved value.
     */
    fun changeBillOption() {
        val option = getSelectedRadioOption() ?: RadioOption.EMAIL // default to email
        autoLoad = false
        viewModel.updateDeliveryMethod(option.billDeliveryMethod) {
            BaseAnalytics.logEventWithValues(R.string.event_moa_registration_screen, R.string.event_moa_registration_screen_paperless_billing_option_changed, option.radioTitle)
            deliveryInfo?.selectedDeliveryMethod = it
        }
    }

    /**
     * Puts the radio group back on the last stored method, so a failed save does not leave the
     * unsaved choice shown as selected.
     */
    override fun onError(throwable: Throwable?) {
        applySelectedMethod(deliveryInfo?.selectedDeliveryMethod)
        super.onError(throwable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customerProfileDetails = CustomerProfileDetails().apply {
            contactId = ProfileCache.getContactId()
            preferences = null
        }
        if (deliveryInfo == null) {
            autoLoad = true
            (viewModel as PaperlessBillingBccViewModel).fetchDeliveryOptions()
        } else {
            // Deferred with post so that it runs after the rest of this method has bound the enum
            // views and set their listeners.
            rootView.post { refreshDeliveryState() }
        }

        // The enum constant keeps this view so that subscribeToValueUpdates can later update its
        // subtitle.
        RadioOption.SMS.withRadioContentView(binding.radioSms)
        binding.radioSms.setOnImageClickListener {
            editType = EditTextType.CONTACT_NUMBER
            BaseAnalytics.logEventWithValues(
                R.string.event_moa_myaccount_screen,
                R.string.btn_edit,
                R.string.event_moa_bcc_reg_message
            )
            notifyWindowAttached()
        }

        RadioOption.EMAIL.withRadioContentView(binding.radioEmail)
        binding.radioEmail.setOnImageClickListener {
            editType = EditTextType.CONTACT_EMAIL
            BaseAnalytics.logEventWithValues(
                R.string.event_moa_myaccount_screen,
                R.string.btn_edit,
                R.string.event_moa_bcc_reg_email
            )
            notifyWindowAttached()
        }

        RadioOption.PAPER.withRadioContentView(binding.radioPaper)
        binding.radioPaper.setOnImageClickListener {
            editType = EditTextType.BILLING_ADDRESS
            BaseAnalytics.logEventWithValues(
                R.string.event_moa_myaccount_screen,
                R.string.btn_edit,
                R.string.event_moa_bcc_reg_paper
            )
            notifyWindowAttached()
        }

        // Posts on the same view run in order. The restoring refresh posted above therefore makes
        // its select calls before this listener is attached.
        rootView.post {
            binding.deliveryOptionsRadioGroup.setSelectionListener {
                getSelectedRadioOption()?.run {
                    BaseAnalytics.logEventWithValues(R.string.event_moa_myaccount_screen,
                        R.string.event_moa_registration_screen_paperless_billing_option_selected, radioTitle)
                }
                // Choosing a row cancels any edit that was started from a row image.
                editType = null
                notifyWindowAttached()
            }
        }
        subscribeToValueUpdates()
    }

    override fun onDestroyView() {
        // Enum constants outlive this view, so the stored row views are dropped here before the
        // view is destroyed.
        RadioOption.values().forEach { it.radioContentView = null }
        super.onDestroyView()
    }

    override fun getDefaultMessage(): Int {
        return R.string.msg_bcc_registration_unavailable
    }

    /**
     * Any other data type is ignored, and the current state stays as it is.
     */
    override fun showData(data: Serializable?) {
        if (data is CustomerBillDeliveryInfo) {
            deliveryInfo = data
            refreshDeliveryState()
        }
    }

    /**
     * There are three outcomes. Success with refresh first re-fetches, redraws the options and
     * then submits. Success alone submits right away. Failure only re-selects the stored method,
     * and does nothing if no info has loaded yet.
     */
    fun onLogin(success: Boolean, refresh: Boolean = false, nextFragment: (BaseDataFragment<*, *, *>) -> Unit = {}) {
        when {
            // This path calls populateDeliveryOptions but not applySelectedMethod, so the checked
            // row stays as the user left it before submitting.
            success && refresh -> (viewModel as PaperlessBillingBccViewModel).fetchDeliveryOptions {
                deliveryInfo = it
                populateDeliveryOptions(it)
                submitSelection(nextFragment)
            }
            success -> submitSelection(nextFragment)
            else -> deliveryInfo?.let { applySelectedMethod(it.selectedDeliveryMethod) }
        }
    }

    private fun submitSelection(nextFragment: (BaseDataFragment<*, *, *>) -> Unit) {
        // The contact id is read again here, so the id used is the current cached one and not the
        // one captured in onViewCreated.
        customerProfileDetails.contactId = ProfileCache.getContactId()

        when (editType) {
            EditTextType.CONTACT_NUMBER -> {
                saveProfileAndNavigate(BillDeliveryMethodEnum.SMS, nextFragment)
            }
            EditTextType.CONTACT_EMAIL -> {
                saveProfileAndNavigate(BillDeliveryMethodEnum.EMAIL, nextFragment)
            }
            EditTextType.BILLING_ADDRESS -> {
                saveProfileAndNavigate(BillDeliveryMethodEnum.PAPER, nextFragment)
            }
            null -> {
                // With no edit pending, a dialog appears only when the options are selectable and
                // the checked method differs from the stored one. For example, with EMAIL stored
                // and SMS checked, the SMS opt-in text is formatted with the SMS option's
                // deliveryValue, or "" if that option is absent.
                getSelectedRadioOption()?.run {
                    if (deliveryInfo?.selectable == true && billDeliveryMethod != deliveryInfo?.selectedDeliveryMethod) {
                        // Without a context, the method returns here with no dialog and no reset
                        // of the selection.
                        val context = safeContext ?: return
                        AlertHelper.AlertBuilder(context).setTitle(optInTitle).setMessage(
                            AppUtils.getStringRes(
                                optInContent,
                                deliveryInfo?.billDeliveryOptionsList
                                    ?.find { it.deliveryMethod == billDeliveryMethod }
                                    ?.deliveryValue ?: ""
                            )
                        ).setCancelable(false).setPositiveButton(android.R.string.ok) { _, _ ->
                                changeBillOption()
                                BaseAnalytics.logEventWithValues(
                                    R.string.event_moa_myaccount_screen,
                                    R.string.btn_edit,
                                    R.string.action_confirm
                                )
                            }.setNegativeButton(android.R.string.cancel) { _, _ ->
                                applySelectedMethod(deliveryInfo?.selectedDeliveryMethod)
                                // On cancel, the stored method is selected again before the cancel
                                // event is logged.
                                BaseAnalytics.logEventWithValues(
                                    R.string.event_moa_myaccount_screen,
                                    R.string.btn_edit,
                                    R.string.action_cancel
                                )
                            }.show()
                        // Logs that the opt-in dialog was shown, whichever button is pressed
                        // later.
                        BaseAnalytics.logEventWithValues(
                            R.string.event_moa_myaccount_screen,
                            R.string.event_moa_registration_screen_opt_in_modal,
                            optInTitle
                        )
                        // The change is applied from the dialog's confirm button
                        return
                    }
                    // no change
                    applySelectedMethod(deliveryInfo?.selectedDeliveryMethod)
                }
            }
            else -> {}
        }
    }

    /**
     * Nothing happens unless the option for this method is editable and editType is set. Paper
     * opens the address editor, and SMS and email open the text editor. Each editor receives all
     * three current contact values.
     */
    private fun saveProfileAndNavigate(
        billDeliveryMethod: BillDeliveryMethodEnum,
        nextFragment: (BaseDataFragment<*, *, *>) -> Unit
    ) {

        if (deliveryInfo?.billDeliveryOptionsList
                ?.find { it.deliveryMethod == billDeliveryMethod }
                ?.isEditable == true
            && editType != null
        ) {
            // The values are taken from the row subtitles, which subscribeToValueUpdates keeps in
            // step with edits.
            customerProfileDetails.contactEmail = binding.radioEmail.getSubtitle()?.toString()
            customerProfileDetails.contactPhone = binding.radioSms.getSubtitle()?.toString()
            customerProfileDetails.contactAddress = binding.radioPaper.getSubtitle()?.toString()


            nextFragment(
                when (billDeliveryMethod) {
                    BillDeliveryMethodEnum.PAPER ->
                        AddressUpdateFragment.newInstance(customerProfileDetails, editType!!)
                    else ->
                        EditTextFragment.newInstance(editType!!, customerProfileDetails)
                }
            )
        }
    }

    /**
     * Null entries and unrecognised methods are skipped by the continue. Each known method sets
     * its own binding flag, and this method only ever sets flags to true.
     */
    private fun populateDeliveryOptions(deliveryInfo: CustomerBillDeliveryInfo) {
        for (option in deliveryInfo.billDeliveryOptionsList ?: listOf()) {
            val view: RadioContentView = when (option?.deliveryMethod) {
                BillDeliveryMethodEnum.SMS -> {
                    binding.isFourthChecked = true
                    binding.radioSms
                }
                BillDeliveryMethodEnum.EMAIL -> {
                    binding.isSecondChecked = true
                    binding.radioEmail
                }
                BillDeliveryMethodEnum.PAPER -> {
                    binding.isThirdChecked = true
                    binding.radioPaper
                }
                else -> null
            } ?: continue
            // Only an explicit false counts here, not a null selectable. If either condition
            // holds, the first flag is set and the row's image description is removed.
            if (deliveryInfo.selectable == false || !option.isEditable) {
                binding.isFirstChecked = true
                view.setImageDescription(null)
            }
            view.setSubtitle(option.deliveryValue)
        }
    }

    /**
     * executePendingBindings applies the flag changes straight away instead of waiting for the
     * next frame.
     */
    private fun refreshDeliveryState() {
        deliveryInfo?.run {
            if (selectable == false) {
                binding.deliveryOptionsRadioGroup.disableAll()
            }

            populateDeliveryOptions(this)

            applySelectedMethod(selectedDeliveryMethod)
            binding.executePendingBindings()
        }
    }

    /**
     * A null or unknown method leaves the group's selection untouched. The subscription check
     * below still runs in that case.
     */
    private fun applySelectedMethod(billDeliveryMethod: BillDeliveryMethodEnum?) {

        val selected: RadioContentView? = when (billDeliveryMethod) {
            BillDeliveryMethodEnum.SMS -> {
                binding.radioSms
            }
            BillDeliveryMethodEnum.EMAIL -> {
                binding.radioEmail
            }
            BillDeliveryMethodEnum.PAPER -> {
                binding.radioPaper
            }
            else -> null
        }

        if (selected != null) {
            binding.deliveryOptionsRadioGroup.select(selected)
        }

        // The check reads the radio state after the select above. A null status or a null
        // serviceId leaves the flag unchanged.
        if (!binding.radioPaper.isChecked) {
            // An active subscription plan on the current service clears the third flag
            val addonsStatus = AddonsManager.getInstance().getCurrentValue()
            if (addonsStatus?.subscriptionPlan == true && addonsStatus.serviceId != null
                && addonsStatus.serviceId == Service.getServiceId()) {
                binding.isThirdChecked = false
            }
        }
    }

    /**
     * Checked in the order SMS, email, paper. Returns null when no row is checked.
     */
    private fun getSelectedRadioOption(): RadioOption? {
        return when {
            binding.radioSms.isChecked -> RadioOption.SMS
            binding.radioEmail.isChecked -> RadioOption.EMAIL
            binding.radioPaper.isChecked -> RadioOption.PAPER
            else -> null
        }
    }

    /**
     * Each option links an analytics title, the opt-in dialog's title and content, and a delivery
     * method. radioContentView is mutable state shared through the constant.
     */
    enum class RadioOption(
            val radioTitle: Int,
            val optInTitle: Int,
            val optInContent: Int,
            val billDeliveryMethod: BillDeliveryMethodEnum,
            var radioContentView: RadioContentView? = null
    ) {
        SMS(R.string.event_moa_bcc_reg_message, R.string.title_bcc_registration_message, R.string.prompt_bcc_registration_message, BillDeliveryMethodEnum.SMS),
        EMAIL(R.string.event_moa_bcc_reg_email, R.string.title_bcc_registration_email, R.string.prompt_bcc_registration_email, BillDeliveryMethodEnum.EMAIL),
        PAPER(R.string.event_moa_bcc_reg_paper, R.string.title_bcc_registration_paper, R.string.prompt_bcc_registration_paper, BillDeliveryMethodEnum.PAPER);

        fun withRadioContentView(radioContentView: RadioContentView): RadioOption {
            this.radioContentView = radioContentView
            return this
        }
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops with the view. A value that arrives
     * while editType is null is dropped.
     */
    private fun subscribeToValueUpdates() {
        pendingValues.observe(viewLifecycleOwner, { newNumber ->
            when (editType) {
                EditTextType.CONTACT_NUMBER -> RadioOption.SMS
                EditTextType.CONTACT_EMAIL -> RadioOption.EMAIL
                EditTextType.BILLING_ADDRESS -> RadioOption.PAPER
                else ->  null
            }?.let {
                // The value is written into deliveryInfo as well, so later dialogs and redraws
                // show the edited value and not the loaded one.
                deliveryInfo?.billDeliveryOptionsList
                    ?.find { info ->  info.deliveryMethod == it.billDeliveryMethod }
                    ?.deliveryValue = newNumber

                it.radioContentView?.setSubtitle(newNumber)
                // Cleared so that the next submitSelection treats the screen as a plain selection.
                editType = null
            }
        })
    }
}
