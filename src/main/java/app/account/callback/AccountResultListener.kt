/*
 * Interface whose default methods call the implementer's abstract hooks in a fixed order.
 * handleResult turns interaction off, hands the data to onDataReady and, in the account flow
 * inside MyAccountActivity, clears busy and opens the edit dialog for the fragment.
 * onActivityResult acts only when payment is enabled: it sets busy and turns interaction back on.
 */
package app.account.callback

import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.myaccount.MyAccountActivity
import java.io.Serializable

interface AccountResultListener<Data : Serializable> {
    fun refresh()
    fun handleResult(data: Data, fragment: BaseDataFragment<*, *, *>) {
        setInteractive(false)
        onDataReady(data)

        val activity = fragment.activity
        val shouldStayAutomatically =
            isAccountFlow() && activity is MyAccountActivity

        if (shouldStayAutomatically) {
            setBusy(false)
            (activity as MyAccountActivity).openEditDialog(fragment)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (MyAccountAuth.isPaymentEnabled()) {
            // Only requestCode 1 with resultCode 101 gives true. Any other pair, such as 1 with
            // 100, gives false and clears busy.
            val isDataSourceRefresh =
                requestCode == 1 &&
                        resultCode == 101

            setBusy(isDataSourceRefresh)
            setInteractive(true)
        }
    }

    fun isAccountFlow(): Boolean
    fun onDataReady(data: Data)

    fun setBusy(isRefreshEnabled: Boolean)
    fun setInteractive(isRefreshEnabled: Boolean)

    companion object Placeholder {
        // Read once, when the companion object is first initialized.
        val placeholderText: String = AppUtils.getStringRes(R.string.profile_placeholder)
    }
}
