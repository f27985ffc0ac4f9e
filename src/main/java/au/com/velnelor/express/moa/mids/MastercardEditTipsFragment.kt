/*
 * Shows an editing-tips screen with one action button. A click logs an event with three fixed
 * values and then navigates to a fixed destination id.
 */
package au.com.velnelor.express.moa.mids

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import app.databinding.ActionItemBinding

class MastercardEditTipsFragment :
    MastercardFragment<Void, BaseVoidPresenter, ActionItemBinding>(), MastercardFragment.MenuIdProvider {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(::onCallClicked)
    }

    private fun onCallClicked(view: View) {
        BaseAnalytics.logEventWithValues(
            2131953414,
            2131953209,
            2131952475
        )
        // navigateTo takes a raw destination id, unlike the generated directions passed to
        // navigate in the sibling screens.
        navigateTo(2131363020)
    }

    override fun getLayoutResId() = R.layout.fragment_mastercard_edit_tips
    override fun getMessageId() = 2131955629
    override fun getDefaultMessage() = 2131956330
    override fun getLayoutId() = 2131957726
    override fun getMenuId() = 2131623954
}
