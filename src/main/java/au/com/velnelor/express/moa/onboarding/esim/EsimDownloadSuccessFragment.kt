/*
 * Shows the completion screen after an eSIM download. The prepaid-activation navigation argument
 * picks the title and default message, adds an analytics event, and is passed on to the binding
 * helper and to the back handling. Pressing back, like tapping the label set up by the helper,
 * ends the flow through EsimUtil.finishActivation.
 */
package au.com.velnelor.express.moa.onboarding.esim

import au.com.velnelor.express.general.ui.BaseViewActivity
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import app.databinding.InfoContentBinding2
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil

class EsimDownloadSuccessFragment : EsimBaseFragment<Void, BaseVoidPresenter, InfoContentBinding2>() {
    private val args: EsimDownloadSuccessFragmentArgs by navArgs()

    override fun getLayoutResId() = R.layout.fragment_esim_summary

    override val titleRes: Int
        get() = if (args.isPrepaidActivation) R.string.esim_setup_complete_prepaid_title
        else R.string.esim_successful_title

    override fun getDefaultMessage(): Int =
        if (args.isPrepaidActivation) R.string.user_onboard_back else R.string.esim_setup_complete_simple

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (args.isPrepaidActivation) {
            EsimUtil.trackEvent(R.string.category_esim_prepaid_navigation,
                    R.string.esim_action_prepaid_transfer, R.string.transfer_success_finish)
        }
        val activity = requireActivity()
        // The view is bound only when the host is a BaseViewActivity. Otherwise the label and
        // action listeners are never set.
        val dataActivity = getHostActivity<BaseViewActivity<*, *, *>>()
        if (dataActivity != null) {
            EsimDownloadSuccessUtil.bindingView(binding,
                    requireContext(), activity, dataActivity, args.isPrepaidActivation)
        }

        // Registering with the view's lifecycle owner removes the callback when the view is
        // destroyed, so back cannot finish activation from a stale view.
        activity.onBackPressedDispatcher.addCallback(this.viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                EsimUtil.finishActivation(activity, args.isPrepaidActivation)
            }
        })
    }
}
