/*
 * Shows a confirmation screen about a token that was not received, with close, secondary and
 * primary buttons. Each button hands a different outcome back to the host: close sends a status
 * message, the secondary (cancel) button reports that the fragment is detached, and the primary
 * button pops the back stack.
 */
package au.com.velnelor.express.moa.onboarding

import android.os.Bundle
import android.view.View
import app.databinding.ButtonLayoutBinding4
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils

class ConfirmationFragment : BaseDataFragment<Void, BaseVoidPresenter, ButtonLayoutBinding4>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setFooterText(AppUtils.getStringRes(R.string.no_token_received))
        binding.setPrimaryText(AppUtils.getStringRes(R.string.issue_persisted))
        binding.setSecondaryText(AppUtils.getStringRes(R.string.cancel))
        binding.setActionText(AppUtils.getStringRes(2131952454))
        binding.closeButton.setOnClickListener { onCloseClicked(it)  }
        binding.secondaryButton.setOnClickListener { onSecondaryClicked(it)  }
        binding.primaryButton.setOnClickListener { onPrimaryClicked(it) }
    }

    /** Call when the close button is clicked. */
    private fun onCloseClicked(view: View) {
        sendStatusMessage()
    }

    /** Call when the secondary button is clicked. */
    private fun onSecondaryClicked(view: View) {
        notifyFragmentDetached()
    }

    /** Call when the primary button is clicked. */
    private fun onPrimaryClicked(view: View) {
        popBackStack()
    }

    override fun getLayoutResId() = R.layout.button_layout_4

    override fun getMessageId() = R.string.error_set_up_service_label

    override fun getLayoutId() = 0
}
