/*
 * Abstract base fragment holding the recharge on screen, plus display strings and flags that
 * subclasses set and read.
 */
package au.com.velnelor.express.moa.recharge.creditcard

import androidx.databinding.ViewDataBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge

abstract class RechargeBaseAdapter<T : ViewDataBinding> : BaseNavFragment<Void, BaseVoidPresenter, T>() {
    var prepaidRecharge: PrepaidRecharge? = null
    var label: String? = null
    var description: String? = null
    var amountText: String? = null
    var footer: String? = null
    var isCrimson = false
    var loaded = false

    /**
     * The recharge is stored before refresh is called, so the refresh sees the new value.
     */
    protected fun setRechargeAndRefresh(prepaidRecharge: PrepaidRecharge) {
        this.prepaidRecharge = prepaidRecharge
        refresh()
    }
}
