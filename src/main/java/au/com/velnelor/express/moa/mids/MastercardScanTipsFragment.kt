/*
 * Shows a list of document-scanning tips through MastercardTipAdapter, using the static list from
 * MastercardTip.getDocumentTips. A continue button logs an analytics event and follows the
 * navigation action to the next step.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.mids.service.model.MastercardTip
import app.databinding.ButtonBinding2

class MastercardScanTipsFragment : MastercardFragment<Void, BaseVoidPresenter, ButtonBinding2>(), MastercardFragment.MenuIdProvider {
    override fun getMessageId() = R.string.error_mastercard
    override fun getDefaultMessage() = R.string.error_general
    override fun getMenuId() = R.menu.menu_close
    override fun getLayoutId() = R.string.title_mastercard_tips
    override fun getLayoutResId() = R.layout.fragment_mastercard_document_tips

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setSelectedItem(MastercardTipAdapter(
            requireContext(), MastercardTip.getDocumentTips()
        ))
        // The analytics value is the same continue event that the scan fragment logs when a scan
        // starts.
        binding.button.setOnClickListener {
            BaseAnalytics.logEventWithValues(R.string.analytics_mastercard_event, R.string.analytics_key_mastercard, R.string.analytics_mastercard_continue)
            navigateTo(R.id.action_next)
        }
    }
}
