/*
 * Collects a requester's details and submits a RequestPermissionsRequest through the view model.
 * The details are three validated text fields, a salutation picked from a dialog, an address
 * chosen from suggestions and an agreement checkbox. The submit button's enabled state is worked
 * out again by isFormValid whenever the text fields, the address text, the salutation or the
 * checkbox change. An address counts only when the field's text equals binding.title, which is set
 * when a suggestion is picked. A SUBMIT result clears errorCode and notifies. A REST 400 shows a
 * snackbar, and any other REST code detaches the fragment.
 */
package app.permissions

import validation.CardFields
import validation.CardFieldsListener
import validation.FieldChangeListener
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.myaccount.AddressSuggestionAdapter
import au.com.velnelor.express.moa.permissions.PermissionsViewModel
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import au.com.velnelor.portal.express.mobileapi.model.delegate.RequestPermissionsRequest
import au.com.velnelor.portal.express.mobileapi.model.profile.QASAddress
import app.databinding.PersonalDetailsBinding
import fragments.BaseFragment
import java.io.Serializable

class RequestAccessFragment : BaseFragment<Serializable, PermissionsViewModel, PersonalDetailsBinding>(), CardFields,
    FieldChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned near the end of initViews and called by onFieldChanged once enough valid results
     * have been counted.
     */
    private lateinit var listener: CardFieldsListener
    /**
     * Built in onSubmitClicked just before submitRequest reads it.
     */
    private lateinit var requestPermissionsRequest: RequestPermissionsRequest
    /**
     * Set only in onAddressSelected, when a QASAddress suggestion is picked, and read in
     * onSubmitClicked.
     */
    private lateinit var addressId: String
    /**
     * Holds the first name, last name and birth date fields, added in initViews and returned by
     * getFields.
     */
    private var fields: ArrayList<ValidatedEditText> = ArrayList()

    private var totalFieldCount: Int = 0
    /**
     * Counts true validation results, not distinct fields, so one field that reports true twice
     * counts twice.
     */
    private var filledFieldCount: Int = 0
    /**
     * Shared with AddressSuggestionAdapter and set to the chosen suggestion's text.
     */
    private val addressText = ObservableField<String>()
    /**
     * Starts at 0, so the dialog first opens with the first salutation preselected even though the
     * field is empty.
     */
    private var selectedSalutationIndex: Int = 0
    private var agreed: Boolean = false
    private lateinit var email: String

    /**
     * Holds the last REST error code and goes back to 0 after a successful submit.
     */
    private var errorCode: Int = 0

    companion object {
        fun newInstance(emailAddress: String): RequestAccessFragment =
            RequestAccessFragment().withArguments(emailAddress) as RequestAccessFragment
    }


    override fun getTitleResId(): Int = R.string.delegation_title
    override fun getSubtitleResId(): Int = R.string.delegation_request_title
    override fun getLayoutResId(): Int = R.layout.fragment_request_access


    /**
     * Until filledFieldCount reaches totalFieldCount, each true result only raises the count.
     * After that, every change calls the listener whatever the result. With 3 fields, the first
     * three true results are only counted, and the fourth callback of any kind recomputes the
     * submit state.
     */
    override fun onFieldChanged(editText: ValidatedEditText?, result: Boolean) {
        if (filledFieldCount >= totalFieldCount) {
            listener.onFieldsChanged(this)
        } else if (result) {
            filledFieldCount++
        }
    }

    fun getErrorCode() = errorCode


    override fun getFields(): ArrayList<ValidatedEditText> {
        return fields
    }


    /**
     * Logs the checked or unchecked label and stores the state. The checkbox is taken out of
     * accessibility focus once the whole form is valid and is kept in it otherwise.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        BaseAnalytics.logEventWithLabel(
            R.string.perm_category_permission_details,
            R.string.perm_clicked_agree,
            AppUtils.getStringRes(
                if (isChecked) R.string.perm_checked else R.string.perm_unchecked,
                AppUtils.getStringRes(R.string.perm_caption_agree_permissions)
            )
        )

        agreed = isChecked
        binding.checkBox.setImportantForAccessibility(if (isFormValid()) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        binding.submitButton.isEnabled = isFormValid()
    }

    /**
     * A 400 keeps the user on the form with a snackbar, while other REST codes detach. errorCode
     * keeps the code for getErrorCode, and a non-REST throwable goes to the base class.
     */
    override fun onError(throwable: Throwable?) {
        val restException = throwable as? RestException
        if (restException != null) {
            ErrorHandler.logRestError(restException)
            errorCode = restException.code
            if (errorCode == 400) {
                val root = binding.root
                SnackbarHelper.Builder(root, R.string.delegation_ip_error_title, R.string.delegation_ip_error_message)
                    .show()
            } else {
                notifyFragmentDetached()
            }

        } else super.onError(throwable)

    }

    override fun showData(data: Serializable?) {
        // Only the SUBMIT marker is acted on, and every other value is ignored.
        if (data == PermissionsViewModel.ApiSuccess.SUBMIT) {
            errorCode = 0
            notifyWindowAttached()
        }
    }

    override fun onResume() {
        super.onResume()
        // Puts back the bordered background when a salutation was already chosen, for example when
        // the user returns to the screen.
        if (binding.inputSalutation.text.isNotEmpty()) {
            binding.inputSalutation.setBackgroundResource(R.drawable.border)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun showSalutationDialog() {
        val salutationArray = resources.getStringArray(R.array.permissions_title)
        // If the fragment has no context, no dialog is shown.
        context?.let {
            AlertDialog.Builder(it).setTitle(AppUtils.getStringRes(R.string.salutation))
                .setSingleChoiceItems(salutationArray, selectedSalutationIndex) { dialog: DialogInterface, which: Int -> onSalutationSelected(salutationArray, dialog, which) }
                .setNegativeButton(R.string.cancel) { dialog: DialogInterface, which: Int -> onSalutationDialogCancelled(dialog, which) }
                .show()
        }
    }

    /**
     * Stores the chosen index so the dialog preselects it next time, then checks the form again
     * before dismissing.
     */
    private fun onSalutationSelected(salutationArray: Array<String>, dialog: DialogInterface, which: Int) {
        selectedSalutationIndex = which
        binding.inputSalutation.setText(salutationArray[which])
        binding.inputSalutation.setBackgroundResource(R.drawable.border)
        binding.submitButton.isEnabled = isFormValid()
        dialog.dismiss()
    }

    private fun onSalutationDialogCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun submitRequest() {
        BaseAnalytics.logEventWithValues(R.string.perm_category_permission_details, R.string.perm_clicked_confirm, R.string.perm_action_submit_permission_request)
        viewModel.submitPermissions(requestPermissionsRequest)
    }

    private fun isFormValid(): Boolean {
        // All four must hold: the CardFields validity, an address text that exactly matches the
        // chosen suggestion, a non-empty salutation and a ticked checkbox. Editing the address by
        // even one character makes it invalid until a suggestion is picked again.
        return isValid() && binding.title == binding.suggestionField.text.toString() && binding.inputSalutation.text.isNotEmpty() && agreed
    }

    private fun setupAddressField() {
        binding.suggestionField.setAdapter(
            AddressSuggestionAdapter(context,
                object : AddressSuggestionAdapter.SearchListener {
                    override fun onResultsReady() {

                    }

                    override fun setLoading(loading: Boolean) {
                        // The adapter's loading state is mirrored into binding.checked.
                        binding.checked = loading
                    }

                }
                , addressText
            )
        )
        // binding.title starts from addressText's current value, which validateAddress and
        // isFormValid compare with the field's text.
        binding.title = addressText.get()
        binding.suggestionField.setOnFocusChangeListener { view, hasFocus -> onAddressFocusChanged(view, hasFocus) }
        binding.suggestionField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Each keystroke validates the address again and updates the submit button.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                validateAddress()
                binding.submitButton.isEnabled = isFormValid()
            }
        })
        binding.suggestionField.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l -> onAddressSelected(adapterView, view, i, l) }
    }

    private fun onAddressSelected(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
        val item = adapterView.getItemAtPosition(i)
        // Only a QASAddress updates the title, the shared text and addressId. Focus is cleared and
        // the keyboard hidden for any item.
        if (item is QASAddress) {
            binding.title = item.addressEntry
            addressText.set(item.addressEntry)
            addressId = item.addressID
        }
        binding.suggestionField.clearFocus()
        AppUtils.hideKeyboard(activity)
    }

    private fun onAddressFocusChanged(view: View, hasFocus: Boolean) {
        // The address is checked only when the field loses focus, not when it gains it.
        if (!hasFocus) validateAddress()
    }

    /**
     * There are three outcomes: empty text shows an empty-field error, text equal to the chosen
     * suggestion clears the error and adds a border, and any other text shows an invalid-value
     * error. The border starts as the validated style before the check.
     */
    private fun validateAddress() {

        binding.suggestionField.setBackgroundResource(R.drawable.validated_single_border)
        val label = AppUtils.getStringRes(R.string.address)
        if (binding.suggestionField.text.toString().isEmpty()) {
            binding.suggestionField.error = AppUtils.getStringRes(R.string.validate_empty_with_field, label)
        } else if (binding.title == binding.suggestionField.text.toString()) {
            binding.suggestionField.error = null
            binding.suggestionField.setBackgroundResource(R.drawable.border)
        } else {
            binding.suggestionField.error = AppUtils.getStringRes(R.string.validate_invalid_value, label)

        }
    }


    private fun initViews() {
        // The email is read from the FIRST serializable argument and cast to String.
        email = getSerializableArgument(DataView.Arg.FIRST) as String
        fields.add(binding.firstNameField)
        fields.add(binding.lastNameField)
        fields.add(binding.birthDateField)
        // totalFieldCount is taken after all three fields are added, so it is 3. onFieldChanged
        // relies on it.
        totalFieldCount = fields.size
        // The button starts disabled until the listeners below enable it.
        binding.submitButton.isEnabled = false
        registerFieldListeners(this)
        setupAddressField()

        binding.checkBox.setOnCheckedChangeListener(this)


        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // One span serves both labels. The URL opened depends on which label was clicked,
                // and any other view opens nothing.
                when (widget) {
                    binding.subtitleLabel -> {
                        AppUtils.openUrl(
                            activity,
                            getString(R.string.no_ip_url)
                        )
                    }
                    binding.errorLabel -> {
                        AppUtils.openUrl(
                            activity,
                            getString(R.string.privacy_policy_url)
                        )
                    }
                }
            }
        }

        val t1 = getString(R.string.delegate_request_agreement)
        val SS1 = SpannableString(t1)
        // The span covers from index 15 to the end, so the agreement string must be at least 15
        // characters long or setSpan throws.
        SS1.setSpan(clickableSpan, 15, t1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.subtitleLabel.text = SS1
        binding.subtitleLabel.movementMethod = LinkMovementMethod.getInstance()

        val t2 = getString(R.string.perm_caption_delegation2)
        val SS2 = SpannableString(t2)
        // The span covers the first 24 characters, so this string must be at least 24 characters
        // long.
        SS2.setSpan(clickableSpan, 0, 24, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.errorLabel.text = SS2
        binding.errorLabel.movementMethod = LinkMovementMethod.getInstance()

        // The cardFields argument is not used, and every notification just recomputes isFormValid.
        listener = CardFieldsListener { cardFields -> updateSubmitState(binding, cardFields) }

        binding.submitButton.setOnClickListener { v -> onSubmitClicked(binding, v) }
        binding.inputSalutation.setOnClickListener { v -> onSalutationClicked(v) }

    }


    private fun updateSubmitState(detailsBinding: PersonalDetailsBinding, cardFields: CardFields) {
        detailsBinding.submitButton.isEnabled = isFormValid()
    }


    /**
     * Builds a new request from the current field values. The birth date is reformatted by
     * DateUtil, and the email is read from the fragment argument again. The request is stored in
     * requestPermissionsRequest before submitRequest sends it.
     */
    private fun onSubmitClicked(detailsBinding: PersonalDetailsBinding, v: View) {
        BaseAnalytics.logEventWithValues(R.string.perm_category_permission_details, R.string.perm_clicked_confirm, R.string.perm_action_permission_details_confirm)
        val request = RequestPermissionsRequest()
        request.firstName = detailsBinding.firstNameField.text.toString()
        request.lastName = detailsBinding.lastNameField.text.toString()
        request.dateOfBirth = DateUtil.reformatDobAsServiceDate(detailsBinding.birthDateField.text.toString())
        request.addressID = addressId
        request.email = getSerializableArgument(DataView.Arg.FIRST) as String?
        request.salutation = detailsBinding.inputSalutation.text.toString()
        request.serviceId = Service.getServiceId()
        requestPermissionsRequest = request

        submitRequest()
    }

    private fun onSalutationClicked(v: View?) {
        showSalutationDialog()
    }


}
