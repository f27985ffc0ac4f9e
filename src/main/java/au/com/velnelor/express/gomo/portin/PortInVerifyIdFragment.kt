/*
 * Collects identity details for a port-in order and submits them. Navigation arguments seed the
 * base verify-ID fields, the form supplies personal details, and the selected ID type decides
 * between a passport request and a licence request. The view model submits the request under the
 * service id. A success navigates to the port-in intro, and a recognised port-in error code is
 * shown as a failure message.
 */
package au.com.velnelor.express.gomo.portin

import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.gomo.portin.model.DriversLicence
import au.com.velnelor.express.gomo.portin.model.IdType
import au.com.velnelor.express.gomo.portin.model.LicenseOrderRequest
import au.com.velnelor.express.gomo.portin.model.Passport
import au.com.velnelor.express.gomo.portin.model.PassportOrderRequest
import au.com.velnelor.express.gomo.portin.model.PersonalDetails
import au.com.velnelor.express.moa.activation.BaseVerifyIdFragment
import au.com.velnelor.express.moa.activation.SimActivationActivity
import au.com.velnelor.express.moa.activation.model.VerifyIdArgs
import java.io.Serializable

/**
 * Port In Verify Id Fragment
 */
class PortInVerifyIdFragment : BaseVerifyIdFragment<Serializable, PortInOrderViewModel>() {

    lateinit var selectedItem: Serializable

    private val args: PortInVerifyIdFragmentArgs by navArgs()

    /**
     * Throws if formatPortIn returns null for the field's date.
     */
    private val dateOfBirth get() = DateUtil.formatPortIn(binding.dateOfBirthField.date)!!

    private val surname get() = binding.lastNameField.text.toString()

    private val secondName get() = binding.firstNameField.text.toString()

    private val licenceNumber get() = binding.verifyIdField.text.toString()

    /**
     * The only nullable field, so a missing text stays null instead of becoming a string.
     */
    private val middleName get() = binding.middleNameField.text?.toString()

    private val salutation get() = binding.salutationField.text.toString()

    override fun getDefaultMessage(): Int = R.string.loading_message_default

    override fun getLayoutResId(): Int = R.layout.fragment_verify_id

    /**
     * Copies the navigation arguments into the base fields. Submission reads fieldTitle, lastName
     * and firstName with !!, so a null there throws at submit time.
     */
    override fun onSetupFields() {
        verifyIdArgs = args.verifyIdArgs
        idType = verifyIdArgs.idSelected
        lastName = verifyIdArgs.simNumber
        firstName = verifyIdArgs.sessionId
        fieldTitle = verifyIdArgs.email
    }

    public override fun onVerifyIdSubmitted() {
        // Both passport kinds build a PassportOrderRequest and differ only in the IdType text and
        // whether a country code is set. Any other ID type builds a LicenseOrderRequest. All three
        // requests share the same personal details and port details.
        val submitOrderRequest = when (verifyIdArgs.idSelected) {
            SimActivationActivity.IdType.PASSPORT_AUSTRALIAN -> {
                PassportOrderRequest(
                    fieldTitle!!,
                    lastName!!,
                    PersonalDetails(salutation, secondName, middleName, surname, addressText!!, dateOfBirth),
                    args.portDetails,
                    firstName!!
                ).apply {
                    idType = IdType.PASSPORT.text
                    passport = Passport(licenceNumber, null)
                }
            }
            SimActivationActivity.IdType.PASSPORT_INTERNATIONAL -> {
                PassportOrderRequest(
                    fieldTitle!!,
                    lastName!!,
                    PersonalDetails(salutation, secondName, middleName, surname, addressText!!, dateOfBirth),
                    args.portDetails,
                    firstName!!
                ).apply {
                    idType = IdType.INTERNATIONAL_PASSPORT.text
                    // Only international passports carry the country code field's text.
                    passport = Passport(licenceNumber, binding.countryCodeField.text.toString())
                }
            }
            else -> {
                LicenseOrderRequest(
                    fieldTitle!!,
                    lastName!!,
                    PersonalDetails(salutation, secondName, middleName, surname, addressText!!, dateOfBirth),
                    args.portDetails,
                    firstName!!
                ).apply {
                    idType = IdType.DRIVERS_LICENSE.text
                    // Uses the verify-ID field text together with the string resource tied to the
                    // selected ID type.
                    driversLicence = DriversLicence(binding.verifyIdField.text.toString(), AppUtils.getStringRes(verifyIdArgs.idSelected.stringResId))
                }
            }
        }

        // Submitted under the service id from the navigation arguments.
        viewModel.submitOrder(submitOrderRequest, args.serviceId)
    }

    /**
     * Any successful result, whatever its content, navigates to the port-in intro action.
     */
    override fun showData(data: Serializable?) {
        navigate(PortInIntroDirections.actionToPortInIntro())
    }

    /**
     * Repeats the port-in error-code mapping of BasePortInFragment, because this class extends
     * BaseVerifyIdFragment instead.
     */
    override fun handleUnknownError(throwable: Throwable) {
        if (throwable is RestException && throwable.errorCode != null) {
            throwable.errorCode!!.let { portInCode ->
                PortInError.fromCode(portInCode)?.let { error ->
                    showFailure(R.string.error_title_default, error.message)
                    return
                }
            }
        }
        super.handleUnknownError(throwable)
    }
}
