/*
 * Builds the response to one access request from the fragment's arguments and sends it through
 * PermissionsViewModel. newInstance packs the contact, the billing account number and the holder's
 * contact id into the arguments. onViewCreated shows the contact and wires confirm to
 * approvePermissions and cancel to declinePermissions. Each click builds a fresh
 * RespondPermissionsRequest with buildRequest. showData and onError turn the view model's outcome
 * into notifications for the hosting screen.
 */
package app.permissions

import android.os.Bundle
import android.view.View
import app.databinding.ContactInfoBinding5
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.permissions.PermissionsViewModel
import au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo
import au.com.velnelor.portal.express.mobileapi.model.delegate.RespondPermissionsRequest
import fragments.BaseFragment
import java.io.Serializable

/**
 * Lets the account holder answer a request for access: confirm approves it (attach: the success
 * screen), cancel declines it (detach: GrantAccessActivity closes), a failed call shows the
 * failure screen (visible).
 */
class RespondPermissionFragment : BaseFragment<Serializable, PermissionsViewModel, ContactInfoBinding5>() {

    companion object {
        /**
         * The argument order matters, because onViewCreated and buildRequest read the contact from
         * the FIRST slot and the holder id from the THIRD.
         */
        fun newInstance(contactInfo: ContactInfo?, billingAccountNumber: String?, accountHolderContactId: String): RespondPermissionFragment =
            RespondPermissionFragment().withArguments(contactInfo, billingAccountNumber, accountHolderContactId)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_grant_access

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same contact argument later supplies the requester id in buildRequest.
        binding.setContact(getArgument<ContactInfo>(DataView.Arg.FIRST))
        binding.confirmButton.setOnClickListener { viewModel.approvePermissions(buildRequest()) }
        binding.cancelButton.setOnClickListener { viewModel.declinePermissions(buildRequest()) }
    }

    /**
     * Both buttons share this builder, so approve and decline send the same two fields and differ
     * only in the view model call.
     */
    private fun buildRequest() = RespondPermissionsRequest().also {
        it.setAccountHolderContactId(getArgument<String>(DataView.Arg.THIRD))
        // If the contact argument is missing, the safe call sets the requester service id to null.
        it.setRequesterServiceId(getArgument<ContactInfo>(DataView.Arg.FIRST)?.contactNumber)
    }

    override fun showData(data: Serializable?) {
        // Success values other than APPROVE and DECLINE fall through with no action.
        when (data) {
            PermissionsViewModel.ApiSuccess.APPROVE -> notifyWindowAttached()
            PermissionsViewModel.ApiSuccess.DECLINE -> notifyFragmentDetached()
        }
    }

    override fun onError(throwable: Throwable?) {
        // Only RestException gets this path of logging and then notifyFragmentVisible. Every other
        // throwable, including null, goes to the base class handler.
        if (throwable is RestException) {
            ErrorHandler.logRestError(throwable)
            notifyFragmentVisible()
        } else {
            super.onError(throwable)
        }
    }
}
