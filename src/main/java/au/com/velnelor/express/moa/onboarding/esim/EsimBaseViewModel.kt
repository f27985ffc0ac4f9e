/*
 * Shared error mapping for the eSIM view models, applied before errors reach the base class.
 */
package au.com.velnelor.express.moa.onboarding.esim

import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.onboarding.esim.model.EsimError
import au.com.velnelor.express.moa.onboarding.esim.model.LinkErrorCodes
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import java.io.Serializable

abstract class EsimBaseViewModel<T : Serializable> : BaseViewModel<T>() {

    override fun postError(throwable: Throwable) {
        // A RestException is tracked, then replaced by the error that LinkErrorCodes maps its code
        // to. A null code or a missing mapping keeps the original exception, and other throwables
        // pass through unchanged.
        var error = throwable
        if (throwable is RestException) {
            EsimUtil.trackRestError(throwable)
            error = throwable.errorCode?.let { LinkErrorCodes.getError(it) } ?: throwable
        }
        super.postError(error)
    }
}
