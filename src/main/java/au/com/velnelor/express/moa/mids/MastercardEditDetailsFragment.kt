/*
 * Shows a document's details for editing, prefilled from the navigation argument, and turns the
 * user's edits into a new document record for the build-id step. onViewCreated runs the base setup
 * first and then wires the tips and save buttons. Tips logs an event and opens the tips screen.
 * Save copies the argument, overwrites its fields from the form and navigates on. A
 * ValidationError that reaches the base error handler is reported as an EditTooMuchChangeError
 * instead.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.mids.service.model.EditTooMuchChangeError
import au.com.velnelor.express.moa.mids.service.model.ValidationError
import app.databinding.EditDetailsBinding
import app.logging.Logger
import java.io.Serializable

class MastercardEditDetailsFragment :
    MastercardFragment<Serializable, MastercardViewModel, EditDetailsBinding>(),
    MastercardFragment.MenuIdProvider {

    private val args: MastercardEditDetailsFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding shows the incoming data, and onSaveClicked later reads the form back, so
        // these values are where the user's edits start.
        binding.documentData = args.documentData
        binding.tipsButton.setOnClickListener(::onEditTipsClicked)
        binding.saveButton.setOnClickListener { onSaveClicked(binding, it) }
    }

    private fun onEditTipsClicked(view: View) {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131955220,
        )
        navigate(MastercardEditFragmentDirections.actionEditDetailsToEditTips())
    }

    override fun handleUnknownError(throwable: Throwable) {
        var errorToHandle = throwable

        // Only ValidationError is swapped; any other throwable reaches the base handler unchanged.
        if (throwable is ValidationError) {
            errorToHandle = EditTooMuchChangeError()
        }

        super.handleUnknownError(errorToHandle)
    }

    private fun onSaveClicked(v: EditDetailsBinding, view: View) {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131952463
        )

        val editedData = args.documentData.copy().apply {
            firstName = v.firstName.text.toString()
            lastName = v.lastName.text.toString()
            // The typed date of birth is passed through DateUtil.reformatDobAsServiceDate before
            // it is stored.
            dateOfBirth = DateUtil.reformatDobAsServiceDate(v.dateOfBirth.text.toString())
            documentNumber = v.documentNumber.text.toString().takeIf(String::isNotEmpty)
            addressLine1 = v.addressLine1.text.toString().takeIf(String::isNotEmpty)
            addressLine2 = v.addressLine2.text.toString()
            addressCity = v.addressCity.text.toString().takeIf(String::isNotEmpty)
            addressZipCode = v.addressZipCode.text.toString().takeIf(String::isNotEmpty)
        }

        Logger.logInfo("Mastercard edited details saved")
        // The build-id step receives LoadingState.BUILD_ID together with the edited copy.
        navigate(MastercardEditFragmentDirections.actionEditToBuildId(LoadingState.BUILD_ID, editedData))
    }

    override fun usesBinding() = true
    override fun getLayoutResId() = R.layout.fragment_mastercard_edit_details
    override fun getMessageId() = 2131955629
    override fun getDefaultMessage() = 2131956330
    override fun getLayoutId() = 2131957704
    override fun getMenuId() = 2131623954
    override fun isFragmentScopedViewModel() = false
}
