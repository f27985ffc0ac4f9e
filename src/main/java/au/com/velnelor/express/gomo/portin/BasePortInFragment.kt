/*
 * Port-in screens share this error handling. A REST failure whose error code is recognised by
 * PortInError.fromCode is shown as a failure dialog with that error's message. Anything else goes
 * to the base fragment's handling.
 */
package au.com.velnelor.express.gomo.portin

import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.general.ui.BaseViewModel
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.common.retrofit.RestException

/**
 * Base Port In Fragment
 */
abstract class BasePortInFragment<Data, ViewModel : BaseViewModel<Data>, Binding : ViewDataBinding> :
    BaseNavFragment<Data, ViewModel, Binding>() {

    override fun getBadgeCount(): Int = R.string.port_in_title

    override fun getDefaultMessage(): Int = R.string.loading_message_default

    override fun handleUnknownError(throwable: Throwable) {
        // Only a code that PortInError maps returns early. An unmapped code, a null code or a
        // non-REST throwable falls through to the super call below.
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
