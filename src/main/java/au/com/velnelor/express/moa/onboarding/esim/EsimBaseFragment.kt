/*
 * Base fragment for the eSIM screens. Any exception replaces the screen with GlobalErrorFragment,
 * and every request shows the same activating message whatever the call. Subclasses that set
 * titleRes get a screen-tracking event on each resume.
 */
package au.com.velnelor.express.moa.onboarding.esim

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.fragment.GlobalErrorFragment
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import app.navigation.base.BaseNavFragment
import retrofit2.Call

abstract class EsimBaseFragment<Data, ViewModel : BaseViewModel<Data>, Binding : ViewDataBinding> :
    BaseNavFragment<Data, ViewModel, Binding>() {

    /**
     * 0 means no screen tracking. Subclasses override it with a string resource.
     */
    @StringRes
    open val titleRes: Int = 0

    override fun onException(throwable: Throwable) {
        showFragment(GlobalErrorFragment.newInstance(throwable))
    }

    override fun showRequestMessage(call: Call<*>) {
        showInfo(R.string.esim_activating_msg)
    }

    override fun onResume() {
        super.onResume()
        if (titleRes != 0) {
            EsimUtil.trackScreenResource(requireActivity(), titleRes)
        }
    }

    override fun usesBinding() = true
}
