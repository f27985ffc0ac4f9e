package app.recharge.ui

import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeController
import au.com.velnelor.express.moa.recharge.creditcard.RechargeBaseFragment
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge

/**
 * An abstract base fragment for the various prepaid recharge fragments.
 *
 * This class holds the [PrepaidRecharge] object shared by its subclasses and
 * reports itself as not cancellable.
 *
 * @param T The data binding class for the fragment's layout.
 */
abstract class PrepaidRechargeFragment<T : ViewDataBinding> :
    RechargeBaseFragment<Void, AutoRechargeController, T>() {

    /**
     * Assigned by each subclass in onViewCreated from the fragment arguments. Reading it before
     * then throws UninitializedPropertyAccessException.
     */
    protected lateinit var recharge: PrepaidRecharge

    protected val isCancellable: Boolean
        get() = false
}
