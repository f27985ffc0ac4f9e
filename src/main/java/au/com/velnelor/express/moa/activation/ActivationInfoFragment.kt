/*
 * Shows the activation info screen in the confirm-dialog layout, with no presenter data (a Void
 * type and BaseVoidPresenter). Both tap handlers are set in onViewCreated after super has bound
 * the view. Each handler first logs an analytics event under the activation network screen. The
 * confirm button then opens a chat link read from a string resource, and the message text calls
 * notifyFragmentDetached instead of leaving the app.
 */
package au.com.velnelor.express.moa.activation

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import app.databinding.ConfirmDialogBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.flex.FlexUtil
import fragments.BaseFragment

internal class ActivationInfoFragment : BaseFragment<Void, BaseVoidPresenter, ConfirmDialogBinding>() {

    override fun getLayoutResId(): Int = R.layout.confirm_dialog

    @StringRes
    override fun getTitleResId(): Int = R.string.activation_info_title

    @StringRes
    override fun getBadgeCount(): Int = FlexUtil.getDefaultTitleResId()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            confirmButton.setOnClickListener {
                BaseAnalytics.logEventWithValues(R.string.events_simSetupContactUs, R.string.sreen_name_activationNetwork, R.string.events_cancelActivation)
                AppUtils.openUrl(activity, getString(R.string.activation_pending_info_chat))
            }
            messageText.setOnClickListener {
                BaseAnalytics.logEventWithValues(R.string.events_simSetupContactUs, R.string.sreen_name_activationNetwork, R.string.events_activationInfoCall)
                notifyFragmentDetached()
            }
        }
    }
}
