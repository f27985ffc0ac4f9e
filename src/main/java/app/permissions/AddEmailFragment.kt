package app.permissions

import android.os.Bundle
import android.view.View
import app.databinding.EmailFormBinding7
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.util.ErrorHandler
import au.com.velnelor.express.moa.permissions.PermissionsViewModel
import au.com.velnelor.express.moa.util.Service
import fragments.BaseFragment
import java.io.Serializable

/**
 * First step of a request for account access: the login email of the account holder, checked for
 * eligibility. An eligible email attaches (RequestAccessActivity moves to the request form); a
 * refused one detaches with its error code.
 */
class AddEmailFragment : BaseFragment<Serializable, PermissionsViewModel, EmailFormBinding7>() {

    var email: String = ""
        private set

    /**
     * The REST code of the last refused check, 0 while none was refused.
     */
    var errorCode: Int = 0
        private set

    override fun getLayoutResId(): Int = R.layout.fragment_account_access

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnClickListener {
            email = binding.emailField.text.toString().trim()
            viewModel.checkEligibility(Service.getServiceId().orEmpty(), email)
        }
    }

    override fun showData(data: Serializable?) {
        if (data == PermissionsViewModel.ApiSuccess.ELIGIBILITY) {
            errorCode = 0
            notifyWindowAttached()
        }
    }

    override fun onError(throwable: Throwable?) {
        if (throwable is RestException) {
            ErrorHandler.logRestError(throwable)
            errorCode = throwable.code
            notifyFragmentDetached()
        } else {
            super.onError(throwable)
        }
    }
}
