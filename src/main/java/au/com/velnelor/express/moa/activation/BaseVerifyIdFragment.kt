/*
 * Drives an identity check form for SIM activation, where the id type decides which fields appear,
 * which labels and hints show, and which fields are validated. Subclasses provide onSetupFields,
 * which runs first in onViewCreated before idType, driversLicence, creditCardAsId or
 * savedUserDetails are read, and onVerifyIdSubmitted, which the submit button calls. onViewCreated
 * builds the inputFields list that getFields returns. Address entry goes through a suggestion
 * adapter: picking a suggestion sets addressId and the binding subtitle. The view model's saved
 * address is cleared in onCreate, written back in onStop and fed back in by
 * observeAddressSelection.
 */
package au.com.velnelor.express.moa.activation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.databinding.ObservableField
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AccessibilityHelper
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.activation.ActivationCardPurchaseViewModel.CreditCardAsId
import au.com.velnelor.express.moa.activation.SimActivationActivity.IdType
import au.com.velnelor.express.moa.activation.model.ActivationUserDetails
import au.com.velnelor.express.moa.activation.model.DriversLicence
import au.com.velnelor.express.moa.activation.model.ProfileIdCheckRequest
import au.com.velnelor.express.moa.activation.model.VerifyIdArgs
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.moa.myaccount.AddressSuggestionAdapter
import au.com.velnelor.express.moa.myaccount.ProfileSharedFragment
import au.com.velnelor.express.moa.myaccount.ProfileSharedViewModel
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import au.com.velnelor.express.views.widgets.edittexts.LicenceCardNumFieldEditText
import au.com.velnelor.express.views.widgets.edittexts.NameEditText
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText
import au.com.velnelor.express.views.widgets.edittexts.VerifyIdFieldEditText.IdFieldType
import au.com.velnelor.portal.express.mobileapi.model.profile.QASAddress
import app.databinding.SimActivationDetailsBinding
import network.DocumentScanner
import java.io.Serializable
import validation.CardFields

/**
 * Base class for verifying a user's identification.
 */
abstract class BaseVerifyIdFragment<Data : Serializable, ViewModel : ProfileSharedViewModel> :
    ProfileSharedFragment<Data, ViewModel, SimActivationDetailsBinding>(), CardFields,
    TextAttributeAdapter.OnLinkClickListener, ActivationErrorCodeHandling {
    /**
     * Built in onViewCreated for the current id type and returned by getFields, so it must not be
     * read before the view exists; as a lateinit it throws UninitializedPropertyAccessException if
     * read too early.
     */
    private lateinit var inputFields: MutableList<ValidatedEditText>

    /**
     * Holds the entry text of the last chosen address suggestion and is handed to
     * AddressSuggestionAdapter as its query holder.
     */
    private val addressQuery = ObservableField<String>()

    /**
     * Decides the id field type, labels, doc type and extra validated fields; null leaves only the
     * personal and address fields and makes getLayoutId return 0.
     */
    protected var idType: IdType? = null
    /**
     * Supplies the card number rules for licenceCardNumField, and its enableCardVerification text
     * decides whether that field is validated.
     */
    protected var driversLicence: DriversLicence? = null
    var idCheckRequest: ProfileIdCheckRequest? = null
        protected set
    protected lateinit var verifyIdArgs: VerifyIdArgs
    var userDetails: ActivationUserDetails? = null
    /**
     * Together with savedUserDetails, a creditCardAsId of NOT_ELIGIBLE prefills the personal
     * fields, drops the address field from validation and lets submit skip the address check.
     */
    protected var creditCardMode = false
    protected var savedUserDetails: ActivationUserDetails? = null
    protected var creditCardAsId: ActivationCardPurchaseViewModel.CreditCardAsId? = null
    /**
     * Written only by buildFullName.
     */
    var fullName: String? = null
        private set
    protected var lastName: String? = null
    protected var firstName: String? = null
    protected var stepIndex: Int? = null
    protected var idTypeLabel: String? = null
    protected var fieldTitle: String? = null
    /**
     * Id of the chosen address suggestion: set by a suggestion click or the view model feed, and
     * cleared whenever the address field gains focus; the address filter needs it to be non-blank.
     */
    protected var addressId: String? = null

    /**
     * The analytics event is logged even if nothing is shown, because help appears only when both
     * a context and driversLicence are present.
     */
    private fun openDriversLicence(isLicenceNumber: Boolean) {
        BaseAnalytics.logEventWithValues(R.string.activity_activation_screen_title, R.string.activation_addressImage, R.string.activation_event_phone_check)
        safeContext?.let { context ->
            driversLicence?.let { driversLicence ->
                DocumentScanner.showLicenceHelp(context, driversLicence, isLicenceNumber)
            }
        }
    }

    /**
     * Resets the view model's stored address to nulls each time the fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (viewModel as ProfileSharedViewModel).saveQasAddress(null, null)
    }

    /**
     * Stores the current addressId and field text in the view model when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        (viewModel as ProfileSharedViewModel).saveQasAddress(addressId, binding.addressField.text.toString())
    }

    override fun getLayoutResId(): Int = R.layout.fragment_verify_id

    abstract fun onSetupFields()


    /**
     * All eight licence types share one resource, each passport type and credit card as id has its
     * own, and a null idType gives 0.
     */
    override fun getLayoutId(): Int = when (idType) {
            IdType.LICENCE_ACT, IdType.LICENCE_NSW, IdType.LICENCE_NT, IdType.LICENCE_QLD, IdType.LICENCE_SA, IdType.LICENCE_TAS, IdType.LICENCE_VIC, IdType.LICENCE_WA -> R.string.sim_activation_licence_address
            IdType.PASSPORT_INTERNATIONAL -> R.string.sim_activation_passport_international
            IdType.PASSPORT_AUSTRALIAN -> R.string.sim_activation_passport_australian
            IdType.CREDIT_CARD_AS_ID -> R.string.sim_activation_credit_card_as_id
            null -> 0

        }

    override fun getBadgeCount(): Int = FlexUtil.getDefaultTitleResId()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onSetupFields runs before any id type values are read below, so a subclass can set them
        // there.
        onSetupFields()
        initAddressSearch()

        binding.run {
            // Credit card as id and a null idType both map to null.
            verifyIdField.setIdFieldType(when (this@BaseVerifyIdFragment.idType) {
                IdType.LICENCE_ACT -> IdFieldType.LICENCE_ACT
                IdType.LICENCE_NSW -> IdFieldType.LICENCE_NSW
                IdType.LICENCE_NT -> IdFieldType.LICENCE_NT
                IdType.LICENCE_QLD -> IdFieldType.LICENCE_QLD
                IdType.LICENCE_SA -> IdFieldType.LICENCE_SA
                IdType.LICENCE_TAS -> IdFieldType.LICENCE_TAS
                IdType.LICENCE_VIC -> IdFieldType.LICENCE_VIC
                IdType.LICENCE_WA -> IdFieldType.LICENCE_WA
                IdType.PASSPORT_INTERNATIONAL -> IdFieldType.PASSPORT_INTERNATIONAL
                IdType.PASSPORT_AUSTRALIAN -> IdFieldType.PASSPORT_AUSTRALIAN
                else -> null
            })



            // Copied to a local so it can be smart cast. cardNoLength is a comma list, e.g.
            // "10,12" becomes [10, 12]; any empty or non-numeric piece, as in "10,", makes toInt
            // throw NumberFormatException.
            val type = driversLicence
            if (type != null) {
                licenceCardNumField.setCardDetails(
                    LicenceCardNumFieldEditText.CardDetails(
                        type.name,
                        type.cardNoRegex,
                        type.errorMessage,
                        type.enableCardVerification.toBoolean(),
                        type.cardNoLength.split(",").map { it.toInt() })
                )
            }

            // hasFocus is true only for the two passport types, isHelpVisible only for credit card
            // as id, and isAddressValid only when creditCardAsId is NOT_ELIGIBLE.
            hasFocus =
                (this@BaseVerifyIdFragment.idType == IdType.PASSPORT_AUSTRALIAN || this@BaseVerifyIdFragment.idType == IdType.PASSPORT_INTERNATIONAL)
            isHelpVisible = this@BaseVerifyIdFragment.idType == IdType.CREDIT_CARD_AS_ID
            isAddressValid = creditCardAsId == CreditCardAsId.NOT_ELIGIBLE
            // True only for a non-passport type that is NOT_ELIGIBLE.
            isFocused = !hasFocus && isAddressValid
            (viewModel as ProfileSharedViewModel).saveSuccess.observe(viewLifecycleOwner) {
                // The flag is reset to false before detaching so the same true value does not
                // detach twice.
                if (it == true) {
                    viewModel.saveSuccess.setValue(false)
                    notifyFragmentDetached()
                }
            }
            textAttribute = this@BaseVerifyIdFragment
            idTypeLabel = this@BaseVerifyIdFragment.idType?.let { AppUtils.getStringRes(it.stringResId) }
            // Passport text wins, then credit card text, and every other case, including a null
            // idType, gets the licence hint.
            phoneLabel.text = when {
                hasFocus -> AppUtils.getStringRes(R.string.activation_field_id_check_hint, idTypeLabel)
                isHelpVisible -> AppUtils.getStringRes(R.string.activation_field_id_hint_cc, idTypeLabel)
                else -> AppUtils.getStringRes(R.string.activation_field_id_hint_license, idTypeLabel)
            }
            // Only two choices here, so credit card as id is read with the licence hint text even
            // though the visible label uses the credit card hint.
            phoneLabel.contentDescription = AppUtils.getStringRes(
                R.string.accessibility_id_hint,
                AppUtils.getStringRes(
                    if (hasFocus) R.string.activation_field_id_check_hint else R.string.activation_field_id_hint_license,
                    idTypeLabel
                )
            )

            // Passports get the prospect title and every other type the visitor title.
            title = AppUtils.getStringRes(
                R.string.activation_field_title,
                AppUtils.getStringRes(if (hasFocus) R.string.activation_field_title_prospect else R.string.activation_field_title_visitor)
            )

            // The middle name label opens licence help with isLicenceNumber true, and the first
            // name label with false.
            middleNameLabel.setOnClickListener {
                openDriversLicence(isLicenceNumber = true)
            }
            firstNameLabel.setOnClickListener {
                openDriversLicence(isLicenceNumber = false)
            }

            // Every non-passport type, credit card and null included, gets LICENCE.
            docType = when {
                !hasFocus -> NameEditText.DocType.LICENCE
                this@BaseVerifyIdFragment.idType == IdType.PASSPORT_AUSTRALIAN -> NameEditText.DocType.PASSPORT_AUS
                this@BaseVerifyIdFragment.idType == IdType.PASSPORT_INTERNATIONAL -> NameEditText.DocType.PASSPORT_INTERNATIONAL
                else -> NameEditText.DocType.NONE
            }

            // middleNameField is not in this list, so it is not among the fields returned by
            // getFields.
            inputFields = mutableListOf(
                firstNameField,
                lastNameField,
                dateOfBirthField,
                salutationField,
                addressField
            )
            // Licences add the id field, plus the card number field only when
            // enableCardVerification reads as true; international passports add the country code
            // field; credit card and null add nothing.
            when (this@BaseVerifyIdFragment.idType) {
                IdType.LICENCE_ACT, IdType.LICENCE_NSW, IdType.LICENCE_NT, IdType.LICENCE_QLD, IdType.LICENCE_SA, IdType.LICENCE_TAS, IdType.LICENCE_VIC, IdType.LICENCE_WA -> {
                    inputFields.add(verifyIdField)
                    if (driversLicence?.enableCardVerification?.toBoolean() == true) {
                        inputFields.add(licenceCardNumField)
                    }
                }
                IdType.PASSPORT_INTERNATIONAL -> {
                    inputFields.add(verifyIdField)
                    inputFields.add(countryCodeField)
                }
                IdType.PASSPORT_AUSTRALIAN -> inputFields.add(verifyIdField)
                else -> {}
            }

            // Each listed field is emptied before the prefill below, so prefilled values are kept.
            for (inputField in inputFields) {
                inputField.setText(null)
            }

            // Removing the address field from the list also removes it from getFields, which
            // returns this same list.
            if (creditCardAsId == CreditCardAsId.NOT_ELIGIBLE && savedUserDetails != null) {
                inputFields.remove(addressField)
                savedUserDetails?.apply {
                    salutationField.setText(salutation)
                    firstNameField.setText(givenName)
                    middleNameField.setText(middleName)
                    lastNameField.setText(familyName)
                    dateOfBirthField.setText(dateOfBirth)
                }
            }

            // Submits when NOT_ELIGIBLE and valid, even if the address is empty; otherwise
            // submission needs both a valid form and address text. Error messages are gathered
            // only when isValid() returns false.
            submitButton.setOnClickListener {
                val invalidFieldList = ArrayList<String>()
                if (creditCardAsId == CreditCardAsId.NOT_ELIGIBLE && isValid()) {
                    onVerifyIdSubmitted()
                } else if (!isValid() || addressField.text.isNullOrEmpty()) {
                    if (!isValid()) {
                        //Gets a list of fields which have failed validation
                        for (inputField in inputFields) {
                            // Fields that suppress their error are neither listed nor shown.
                            if (!inputField.shouldSuppressError()) {
                                val errorMessage = inputField.message
                                invalidFieldList.add(errorMessage)
                                inputField.showErrorMessage()
                            }
                        }
                    }
                    // Only the first gathered message is announced, while analytics gets all of
                    // them joined by commas, e.g. "Bad name,Bad date".
                    AccessibilityHelper.announceText(
                        AppUtils.getStringRes(R.string.activation_error_accessibility, invalidFieldList[0])
                    )
                    BaseAnalytics.logEventWithLabel(
                        R.string.activation_event_NextCta,
                        R.string.activation_event_NextCta_Error,
                        (AppUtils.getStringRes(R.string.s_and_s_event_error_message, invalidFieldList.joinToString(",")))
                    )
                } else {
                    onVerifyIdSubmitted()
                }
            }

            safeContext?.let { context ->
                countryCodeField.let { editText ->
                    editText.setAdapter(SuggestionAdapter(context))

                    // Starts true only when the field is empty. Gaining focus clears the text and
                    // sets it false, and picking a suggestion sets it true again.
                    var countrySelected = editText.text.isNullOrEmpty()

                    editText.setOnItemClickListener { parent, _, position, _ ->
                        @Suppress("UNCHECKED_CAST")
                        val (countryCode, _) = parent.getItemAtPosition(position) as? Pair<String, String>
                            ?: return@setOnItemClickListener

                        editText.clearFocus()
                        // The text is set after focus is cleared, and the focus listener clears
                        // text only when focus is gained.
                        editText.setText(countryCode)
                        countrySelected = true
                    }

                    editText.onFocusChangeListener =
                        View.OnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                editText.setText(null)
                                countrySelected = false
                            }
                        }

                    // Accepts only a picked code of one or three uppercase letters: "AUS" and "A"
                    // pass, while "AU" or "aus" fail.
                    editText.filter = { text ->
                        countrySelected && text?.matches(Regex("[A-Z]+")) == true && (text.length == 3 || text.length == 1)
                    }

                    editText.maxLength = R.string.activation_error_country
                }
            }
            // Set last, after the other binding values.
            binding.idType = this@BaseVerifyIdFragment.idType
        }
    }



    abstract fun onVerifyIdSubmitted()

    /**
     * Joins the names with single spaces and drops an empty middle name: "Ann", "", "Lee" gives
     * "Ann Lee", and "Ann", "Mae", "Lee" gives "Ann Mae Lee".
     */
    protected fun SimActivationDetailsBinding.buildFullName() {
        fullName = "${firstNameField.text}${
            if (middleNameField.text.toString().isNotEmpty()) {
                " ${middleNameField.text}"
            } else {
                ""
            }
        } ${lastNameField.text}"
    }

    /**
     * Passes the clicked view's context, or null if there is no view, then logs the help link
     * analytics event.
     */
    override fun onLinkClick(view: View?, url: String?) {
        AppUtils.openUrl(view?.context, url)
        BaseAnalytics.logEventWithValues(
            R.string.activity_activation_screen_title,
            R.string.activation_addressLink,
            R.string.activation_event_help
        )
    }



    override fun refresh2() {}

    /**
     * Returns the live list, so the removal made in onViewCreated is seen by callers.
     */
    override fun getFields(): List<ValidatedEditText> = inputFields


    private fun initAddressSearch() {
        val addressField = binding.addressField
        // Returning true consumes every editor action after the keyboard is hidden.
        addressField.setOnEditorActionListener { _, _, _ ->
            AppUtils.hideKeyboard(activity)
            true
        }
        addressField.setAdapter(
            AddressSuggestionAdapter(
                addressField.context,
                object : AddressSuggestionAdapter.SearchListener {
                    // The announcement is sent only while accessibility is enabled.
                    override fun onResultsReady() {
                        val accManager =
                            requireActivity().applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                        if (accManager.isEnabled) {
                            val accEvent = AccessibilityEvent.obtain(
                                AccessibilityEvent.TYPE_ANNOUNCEMENT
                            )
                            accEvent.text.add(AppUtils.getStringRes(R.string.accessibility_auto_complete_suggestions_available))
                            accManager.sendAccessibilityEvent(accEvent)
                        }
                    }

                    override fun setLoading(loading: Boolean) {
                        // The adapter's loading state is copied straight into the binding's
                        // isNameValid.
                        binding.isNameValid = loading
                    }
                },
                addressQuery
            )
        )

        addressField.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position)
            // Only QASAddress items update the subtitle, query and addressId, but any click hides
            // the keyboard and clears focus.
            if (item is QASAddress) {
                binding.subtitle = item.addressEntry
                addressQuery.set(item.addressEntry)
                addressId = item.addressID
            }
            AppUtils.hideKeyboard(activity)
            addressField.clearFocus()
        }
        // Gaining focus wipes the text and addressId and sets the address error, so the user has
        // to pick a suggestion again.
        addressField.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                addressField.setText(null)
                addressId = null
                addressField.setError(AppUtils.getStringRes(R.string.activation_error_address))
            }
        }
        // True only when addressId is non-blank and either the subtitle or the field text is
        // non-empty; for example, an id "A1" with an empty subtitle and empty text fails.
        addressField.filter = {
            (!addressId.isNullOrBlank() &&
                    (binding.subtitle.isNullOrEmpty() && addressField.text.isNotEmpty()
                            || !binding.subtitle.isNullOrEmpty()))
        }
        addressField.maxLength = R.string.activation_error_address_selection
        observeAddressSelection()
    }

    /**
     * Each change in the view model's address updates the subtitle and addressId for as long as
     * the view lifecycle lasts.
     */
    private fun observeAddressSelection() {
        (viewModel as ProfileSharedViewModel).getQasAddressData().observe(viewLifecycleOwner) {
            binding.subtitle = it.addressEntry
            addressId = it.addressID
        }
    }

    /**
     * Current address field text, or null if the field has no text object.
     */
    val addressText: String?
        get() = binding.addressField.text?.toString()
}
