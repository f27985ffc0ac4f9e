/*
 * Collects identity details for SIM activation. It either sends them for verification now or
 * stores them for the credit-card-as-ID step. onSetupFields loads VerifyIdArgs into the screen's
 * fields. onVerifyIdSubmitted logs analytics, converts the date of birth and branches on
 * creditCardAsId. When the view model's identityVerified becomes true, the full name is built and
 * notifyWindowAttached is called. onError maps REST error codes to CMS messages or to the
 * invalid-session path.
 */
package au.com.velnelor.express.moa.activation

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.activation.SimActivationActivity.IdType.*
import au.com.velnelor.express.moa.activation.model.ActivationUserDetails
import au.com.velnelor.express.moa.activation.model.IdentityDocument
import au.com.velnelor.express.moa.activation.model.ProfileIdCheckRequest
import au.com.velnelor.express.moa.activation.model.VerifyIdArgs
import au.com.velnelor.express.moa.myaccount.ProfileSharedViewModel
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.portal.express.mobileapi.model.profile.CustomerProfileDetails
import app.databinding.SimActivationDetailsBinding

class VerifyIdFragment : BaseVerifyIdFragment<CustomerProfileDetails, ProfileSharedViewModel>() {
    /**
     * The document type follows hasFocus: when true it is a passport with no card number or
     * state, and a country only for international passports. When false it is a licence carrying
     * the card number and idTypeLabel. No document is sent unless creditCardAsId is NOT_ELIGIBLE.
     */
    private fun buildProfileIdCheckRequest(dateOfBirth: String, addressId: String?, simNumber: String?): ProfileIdCheckRequest =
        with(binding as SimActivationDetailsBinding) {
            // Arguments are positional. The null between addressId and the document fills one
            // constructor slot that this builder never sets.
            ProfileIdCheckRequest(
                fieldTitle ?: "",
                firstNameField.text.toString().trim(),
                middleNameField.text.toString().trim(),
                lastNameField.text.toString().trim(),
                dateOfBirth,
                addressId,
                null,
                when (creditCardAsId) {
                    ActivationCardPurchaseViewModel.CreditCardAsId.NOT_ELIGIBLE -> IdentityDocument(
                        type = if (hasFocus) {
                            "Passport"
                        } else {
                            "DriversLicence"
                        },
                        documentNumber = verifyIdField.text.toString(),
                        cardNumber = if (hasFocus) null else licenceCardNumField.text.toString(),
                        issuingState = if (hasFocus) null else idTypeLabel,
                        countryOfIssue = if (hasFocus && idType == PASSPORT_INTERNATIONAL) countryCodeField.text.toString() else null
                    )
                    else -> null
                },
                simNumber,
                salutationField.text.toString()
            )
        }

    /**
     * It is set only by onDataReady. Reading it before then throws, because it is lateinit.
     */
    lateinit var customerProfile: CustomerProfileDetails

    override fun onDataReady(data: CustomerProfileDetails) {
        customerProfile = data
    }

    override fun onVerifyIdSubmitted() {
        with(binding as SimActivationDetailsBinding) {
            showInfo(
                R.string.verifying_identity
            )
            // All eight licence types share one format string, filled in with that type's own
            // name. Any other idType, including null, gives a null channel label, which is still
            // passed on below.
            val baseEventLabel = when (idType) {

                LICENCE_VIC,
                LICENCE_NSW,
                LICENCE_QLD,
                LICENCE_WA,
                LICENCE_SA,
                LICENCE_NT,
                LICENCE_ACT,
                LICENCE_TAS ->
                    AppUtils.getStringRes(R.string.event_driver_licence_number, AppUtils.getStringRes(idType!!.stringResId))
                PASSPORT_AUSTRALIAN -> AppUtils.getStringRes(R.string.event_australian_passport)
                PASSPORT_INTERNATIONAL -> AppUtils.getStringRes(R.string.event_international_passport)
                CREDIT_CARD_AS_ID -> AppUtils.getStringRes(R.string.event_credit_card_as_id)
                else -> null
            }
            SimActivationActivity.setActivationChannel(baseEventLabel)
            BaseAnalytics.logEventWithValues(
                R.string.event_enter_activation_identity_details,
                2131953209,
                when {
                    // Credit-card-as-ID gets its own view label. Every other idType uses the
                    // generic order-page label.
                    idType == CREDIT_CARD_AS_ID -> R.string.event_view_credit_card_as_id
                    else -> R.string.event_view_your_order_page_specific
                }
            )
            // If the entered date cannot be reformatted, nothing below runs: no request is built
            // and dismissDialogs is not called.
            DateUtil.reformatDobAsServiceDate(dateOfBirthField.text.toString())?.let { dob ->
                when (creditCardAsId) {
                    // The request is sent only when firstName, used here as the session id, is
                    // non-null. The address id is null and lastName is passed as the SIM number.
                    // The outcome comes back through the identityVerified observer set up in
                    // onViewCreated.
                    ActivationCardPurchaseViewModel.CreditCardAsId.NOT_ELIGIBLE -> firstName?.let { sessionId ->
                        viewModel.verifyIdentity(
                            buildProfileIdCheckRequest(dob, null, lastName),
                            sessionId,
                            verifyIdArgs.is5G
                        )
                    }

                    else -> {
                        // On this path nothing is sent. The request, which includes addressId, and
                        // the user details are stored, and the flow moves on straight away with
                        // buildFullName and notifyWindowAttached.
                        idCheckRequest = buildProfileIdCheckRequest(dob, addressId, lastName)
                        userDetails = (
                            ActivationUserDetails(
                                salutation = salutationField.text.toString(),
                                familyName = lastNameField.text.toString().trim(),
                                middleName = if (middleNameField.text.toString().isNotEmpty()) {
                                    middleNameField.text.toString().trim()
                                } else {
                                    ""
                                },
                                givenName = firstNameField.text.toString().trim(),
                                dateOfBirth = dateOfBirthField.text.toString()
                            )
                        )
                        buildFullName()
                        notifyWindowAttached()
                    }
                }
                // This runs on both branches, including when firstName is null and no request was
                // sent.
                dismissDialogs()
            }
        }
    }

    override fun onSetupFields() {
        // The first argument must be a VerifyIdArgs, or the cast throws.
        verifyIdArgs = getSerializableArgument(DataView.Arg.FIRST) as VerifyIdArgs
        idType = verifyIdArgs.idSelected
        driversLicence = verifyIdArgs.stateLicenceSelected
        creditCardMode = verifyIdArgs.isEsim
        // The elvis assignments fill only fields that are still null, so values already set are
        // kept. idType, driversLicence and creditCardMode are always overwritten from the args.
        firstName = firstName ?: verifyIdArgs.sessionId
        fieldTitle = fieldTitle ?: verifyIdArgs.email
        lastName = lastName ?: verifyIdArgs.simNumber
        stepIndex = stepIndex ?: verifyIdArgs.simValue
        creditCardAsId = creditCardAsId ?: verifyIdArgs.creditCardAsId
        savedUserDetails = savedUserDetails ?: verifyIdArgs.activationUserDetails
    }

    override fun onError(throwable: Throwable?) {
        if (throwable is RestException) {
            // ACTIVATION_ERROR_UNKNOWN falls through to the default handler. An invalid session is
            // logged and routed to onInvalidSession. Any other key shows its CMS text as a
            // failure. Exceptions that are not RestException also go to the default handler.
            when (val cmsKey = findCmsKey(throwable.errorCode)) {
                CmsKey.ACTIVATION_ERROR_UNKNOWN -> Unit
                CmsKey.ACTIVATION_ERROR_INVALID_SESSION_0000 -> {
                    ErrorHandler.logRestError(throwable)
                    onInvalidSession()
                    return
                }
                else -> {
                    showFailure(R.string.failure_title, CMS.getValue(cmsKey))
                    ErrorHandler.logRestError(throwable)
                    return
                }
            }
        }
        super.onError(throwable)
    }

    override fun getSubtitleResId(): Int = when {
        // creditCardMode is copied from verifyIdArgs.isEsim in onSetupFields.
        creditCardMode -> R.string.verify_details_description_credit_card_as_id
        else -> R.string.verify_details_description
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An observer receives the current value as soon as it starts. Resetting to false first
        // stops a leftover true in the shared view model from moving the flow on as soon as the
        // view appears.
        viewModel.identityVerified.value = false
        viewModel.identityVerified.observe(viewLifecycleOwner) {
            if (it) {
                val binding = this.binding as SimActivationDetailsBinding
                binding.buildFullName()
                notifyWindowAttached()
            }
        }
    }

    companion object {
        /**
         * The fragment is built with verifyIdArgs as its arguments, and onSetupFields expects to
         * read them back as VerifyIdArgs.
         */
        fun newInstance(verifyIdArgs: VerifyIdArgs): VerifyIdFragment =
            VerifyIdFragment().withArguments<VerifyIdFragment>(verifyIdArgs)
    }
}
