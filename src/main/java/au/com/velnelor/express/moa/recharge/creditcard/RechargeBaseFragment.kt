/*
 * Base for recharge screens built on BaseFragment. It supplies the default "no recharges" message,
 * the general mobile messaging queue and the recharge title. Unknown errors and reported results
 * both replace the screen with a RechargeResultFragment.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import androidx.databinding.ViewDataBinding
import app.logging.Logger
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.recharge.RechargeUtil
import fragments.BaseFragment

abstract class RechargeBaseFragment<Data, ViewModel : BaseViewModel<Data>, Binding : ViewDataBinding> : BaseFragment<Data, ViewModel, Binding>() {
    override fun getDefaultMessage() = R.string.no_recharges_available
    override fun getMessagingQueueType() = MessagingQueueType.MOBILE_GENERAL
    override fun getTitleResId() = RechargeUtil.getTitleResId()

    /**
     * The exception is logged first. A generic failure screen is then shown, whatever the
     * throwable was.
     */
    override fun handleUnknownError(throwable: Throwable) {
        Logger.logException(throwable)
        showFragment(RechargeResultFragment.newInstance(
            Result.ResultType.FAILURE,
            R.string.recharge_error_title,
            R.string.recharge_error_message
        ))
    }

    /**
     * The result is handed to RechargeResultFragment.newInstanceFromResult, so the screen is built
     * from the Result itself.
     */
    override fun showResult(result: Result) {
        showFragment(RechargeResultFragment.newInstanceFromResult(result))
    }
}
