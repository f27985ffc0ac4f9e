/*
 * Shows a bottom sheet whose title and subtitle come from the caller, with two actions. The action
 * button logs the tap, runs the confirmClick callback and then dismisses the sheet. The text link
 * only opens an alert and leaves the sheet open.
 */
package au.com.velnelor.express.moa.entertainment.managedata

import android.content.Context
import android.os.Bundle
import android.view.View
import alert.AlertHelper
import app.databinding.DualTextBinding
import app.menu.BindingBottomSheet
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement

class CancelAddonsBottomSheet(private val cancelledAddons: String?, private val billEndDate: String?, private var confirmClick: () -> Unit): BindingBottomSheet<DualTextBinding>() {
    override val layoutId = R.layout.dual_text

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is read once into a local so both click handlers use this view's binding.
        val binding = binding

        binding.setTitle(cancelledAddons)
        binding.setSubtitle(billEndDate)

        binding.actionButton.setOnClickListener { onConfirmButtonClicked(binding, this, it) }
        binding.textView.setOnClickListener { onCancelButtonClicked(this, it) }
    }

    private fun onConfirmButtonClicked(binding: DualTextBinding, sheet: CancelAddonsBottomSheet, view: View) {
        BaseAnalytics.logInteractionClickWithText(R.string.screen_auto_renewals_chooser, InteractionClickElement.BUTTON_TAPPED, binding.actionButton.text.toString())
        // The callback runs before dismiss, so it executes while the sheet is still attached.
        sheet.confirmClick()
        sheet.dismiss()
    }

    private fun onCancelButtonClicked(sheet: CancelAddonsBottomSheet, view: View) {
        // Returns without showing the alert when the sheet no longer has a context.
        val context: Context = sheet.context ?: return
        AlertHelper.AlertBuilder(context)
                .setTitle(R.string.cancel_addons_confirm_aborting)
                .setMessage(R.string.cancel_addons_confirm_msg)
                .setPositiveButton(R.string.cancel_addons_confirm_cancel)
                .setAnalyticsCallback(BaseAnalytics.popupCallback(R.string.cancel_addons_confirm_confirm))
                .show()
    }
}
