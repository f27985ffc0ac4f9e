/*
 * Confirmation screen for revoking a delegate's permissions, working with the shared
 * PermissionsViewModel. newInstance stores the contact number, the name and an already built
 * request as arguments. onViewCreated shows the number and name and wires the button, and revoke
 * sets the notify flag before handing the request to the view model. The answer comes back through
 * showData or onError, and this class handles only the REVOKE success value and REST failures
 * itself.
 */
package app.permissions

import android.os.Bundle
import android.view.View
import app.databinding.DetailBinding2
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.permissions.PermissionsViewModel
import au.com.velnelor.portal.express.mobileapi.model.delegate.RevokePermissionsRequest
import fragments.BaseFragment
import java.io.Serializable

/**
 * Confirms taking a delegate's access away: shows the delegate's name and number, the check box
 * asks to tell the delegate. A revoke that goes through attaches (AccountPermissionsActivity shows
 * success), a failed one detaches (it shows the failure).
 */
class RevokePermissionFragment : BaseFragment<Serializable, PermissionsViewModel, DetailBinding2>() {

    companion object {
        /**
         * The request arrives fully built; this screen only changes its notify flag before sending
         * it.
         */
        fun newInstance(delegateContactNumber: String, delegateName: String?, request: RevokePermissionsRequest): RevokePermissionFragment =
            RevokePermissionFragment().withArguments(delegateContactNumber, delegateName, request)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_account_permissions_revoke

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text lines read the arguments in crossed order: the first line takes Arg.SECOND and
        // the second takes Arg.FIRST.
        binding.setFirstText(getArgument<String>(DataView.Arg.SECOND))
        binding.setSecondText(getArgument<String>(DataView.Arg.FIRST))
        binding.button.setOnClickListener { revoke() }
    }

    private fun revoke() {
        val request: RevokePermissionsRequest = getArgument(DataView.Arg.THIRD)
        // The check box is read at click time, so the user's latest choice goes into the request.
        request.setNotifyRevokee(binding.checkBox.isChecked)
        viewModel.revokePermissions(request)
    }

    override fun showData(data: Serializable?) {
        // Any other value, null included, leaves the screen as it is.
        if (data == PermissionsViewModel.ApiSuccess.REVOKE) notifyWindowAttached()
    }

    override fun onError(throwable: Throwable?) {
        // Only a RestException is logged and closes through notifyFragmentDetached; any other
        // throwable gets the base class's handling.
        if (throwable is RestException) {
            ErrorHandler.logRestError(throwable)
            notifyFragmentDetached()
        } else {
            super.onError(throwable)
        }
    }
}
