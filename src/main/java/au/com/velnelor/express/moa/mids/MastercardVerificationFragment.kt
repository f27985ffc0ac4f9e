/*
 * Shows the document data passed in the navigation arguments so the user can accept or correct it.
 * That data goes unchanged to the next destination: accept leads to the build-ID step with a
 * loading state chosen from the view model's enrollmentAction, reject leads to the edit screen.
 * Licence and passport each get their own layout id and analytics value.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import app.databinding.DocumentDataBinding

import au.com.velnelor.express.general.analytics.BaseAnalytics

import java.io.Serializable

class MastercardVerificationFragment : MastercardFragment<Serializable, MastercardViewModel, DocumentDataBinding>(),
    MastercardFragment.MenuIdProvider {

    /**
     * Read lazily from the fragment arguments, so it is only usable once the fragment has them.
     */
    private val args by navArgs<MastercardVerificationFragmentArgs>()

    /**
     * The view model is not fragment-scoped; onVerifyDocumentClick reads enrollmentAction from it.
     */
    override fun isFragmentScopedViewModel() = false

    override fun getLayoutResId() = R.layout.fragment_mastercard_verification
    override fun getMessageId() = R.string.msg_mastercard_onboarding_verification
    override fun getDefaultMessage() = R.string.msg_mastercard_requirement_fill

    /**
     * Licence is checked before passport; any other type uses the base class value.
     */
    override fun getLayoutId() = when {
        args.documentData.isDocumentTypeLicence() -> 2131957698
        args.documentData.isDocumentTypePassport() -> 2131957699
        else -> super.getLayoutId()
    }

    override fun getMenuId() = R.menu.menu_mastercard_verification

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setDocument(args.documentData)
        binding.rejectButton.setOnClickListener(::onEditDocumentClick)
        binding.acceptButton.setOnClickListener(::onVerifyDocumentClick)
    }

    private fun onVerifyDocumentClick(view: View) {
        BaseAnalytics.logEventWithValues(2131953414, 2131953209, 2131953581)

        // STANDALONE_ENROLLMENT shows VERIFYING_IDENTITY while waiting; any other value shows
        // BUILD_ID.
        val loadingState = if (viewModel.enrollmentAction == EnrollmentAction.STANDALONE_ENROLLMENT)
            LoadingState.VERIFYING_IDENTITY
        else
            LoadingState.BUILD_ID

        MastercardVerificationFragmentDirections.actionVerificationToBuildId(loadingState, args.documentData).let(::navigate)
    }

    private fun onEditDocumentClick(view: View) {
        val documentType = args.documentData

        // The third value depends on the document type, with a fallback for types that are neither
        // licence nor passport.
        BaseAnalytics.logEventWithValues(2131953414, 2131953209, when {
            documentType.isDocumentTypeLicence() -> 2131953582
            documentType.isDocumentTypePassport() -> 2131953583
            else -> 2131953027
        })

        MastercardVerificationFragmentDirections.actionVerificationToEdit(args.documentData).let(::navigate)
    }
}
