/*
 * Shows a confirmation for a fixed data reset, with two texts from its arguments, a confirm button
 * and a cancel control. Confirming logs a tap labelled from CMS and asks the view model to change
 * the add-on using the data reset tag. Cancelling logs a dialog cancel and detaches the fragment.
 * showData receives no payload; it refreshes all add-on offers and then notifies the host window.
 */
package datareset.ui

import android.os.Bundle
import android.view.View
import app.databinding.DualTextButtonBinding
import app.entertainment.addon.AddOnOrderTask
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import fragments.BaseFragment
import kotlin.jvm.JvmStatic

class DataResetConfirmation : BaseFragment<Void, AddOnOrderTask, DualTextButtonBinding>() {
    override fun getLayoutResId(): Int = R.layout.dual_text_button

    override fun getMessagingQueueType(): MessagingQueueType {
        return MessagingQueueType.FIXED_GENERAL
    }

    override fun getLayoutId(): Int {
        return 2131957748
    }

    override fun getMessageId(): Int {
        return 2131955623
    }

    override fun getDefaultMessage(): Int {
        return R.string.loading_default
    }

    override fun usesInlineMessages(): Boolean {
        return true
    }

    /**
     * The data is typed Void, so this method is only a signal; offers are refreshed before the
     * host window is notified.
     */
    override fun showData(data: Void?) {
        AddOnHelper.refreshAllOffers()
        notifyWindowAttached()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // FIRST fills secondaryText and SECOND fills primaryText, so the argument order decides
        // which text shows where; the nullable casts let a null argument through.
        binding.secondaryText = getSerializableArgument(DataView.Arg.FIRST) as String?
        binding.primaryText = getSerializableArgument(DataView.Arg.SECOND) as String?
        binding.actionButton.setOnClickListener { view1: View -> this.onConfirmClick(view1) }
        // The message text, not a second button, is the cancel control.
        binding.messageText.setOnClickListener { view1: View -> this.onCancelClick(view1) }
    }

    private fun onConfirmClick(view: View) {
        BaseAnalytics.logEventWithLabel(
            R.string.screen_entertainment,
            R.string.category_tap,
            CMS.getValue(Key.DATA_TOPUP_CONFIRM_BUTTON)
        )
        // The add-on is named by the tag's string form, not by the enum value itself.
        viewModel.changeAddOn(AddOnTag.FIXED_DATA_RESET.toString())
    }

    private fun onCancelClick(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.screen_entertainment,
            R.string.category_dialog,
            R.string.action_cancel
        )
        notifyFragmentDetached()
    }

    companion object {
        @JvmStatic
        fun newInstance(warning: String?, price: String?): DataResetConfirmation {
            return DataResetConfirmation().withArguments(warning, price)
        }
    }
}
