/*
 * A base class for profile screens that adds AccountResultListener to BaseNavFragment. The setBusy
 * and setInteractive callbacks store their values, and isAccountFlow and isErrorShown read them
 * back. After init, the view model observes this fragment. An error first marks the fragment
 * interactive and clears the view model's error, then goes to the base handler.
 */
package au.com.velnelor.express.moa.myaccount

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.general.util.AppUtils
import app.account.callback.AccountResultListener
import app.logging.Logger
import app.navigation.base.BaseNavFragment
import java.io.Serializable

abstract class ProfileSharedFragment<Data : Serializable, ViewModel : ProfileSharedViewModel, Binding : ViewDataBinding> : BaseNavFragment<Serializable, ViewModel, Binding>(), AccountResultListener<Data> {
    /**
     * Holds the last value passed to setInteractive.
     */
    private var errorShown = false
    /**
     * Holds the last value passed to setBusy.
     */
    private var accountFlow = false

    open fun isErrorShown(): Boolean {
        return errorShown
    }

    override fun setBusy(busy: Boolean) {
        accountFlow = busy
    }

    override fun setInteractive(interactive: Boolean) {
        errorShown = interactive
    }

    /**
     * Returning false means the view model is not scoped to this fragment.
     */
    override fun isFragmentScopedViewModel(): Boolean {
        return false
    }

    override fun notifyFragmentDetached(vararg views: View) {
        try {
            // Pops the back stack before the base notification. An exception, such as
            // parentFragmentManager throwing when no manager is associated, is only logged.
            parentFragmentManager.popBackStack()
            super.notifyFragmentDetached(*views)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.observeFragment(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super<BaseNavFragment>.onActivityResult(requestCode, resultCode, data)
        // Forwards to the two-argument AccountResultListener overload after the base handling.
        onActivityResult(requestCode, resultCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.hideKeyboard(activity)
    }

    override fun onError(throwable: Throwable?) {
        // A null throwable is ignored.
        if (throwable != null) {
            setInteractive(true)
            viewModel.clearError()
            super.onError(throwable)
        }
    }

    override fun onResume() {
        super.onResume()
        refresh2()
    }

    override fun isAccountFlow(): Boolean {
        return accountFlow
    }

    /**
     * Told of the data that handleResult hands over; screens that act on it override this.
     */
    override fun onDataReady(data: Data) {}

    /**
     * Reloads the screen's data; runs on every resume.
     */
    open fun refresh2() {}
}
