/*
 * Shows a summary of the add-on passed in the navigation arguments and sends the user on to the
 * selector screen. onViewCreated copies the add-on into the view model, binds it, and wires three
 * tap targets: the action button and the label value both run continueToSelector, while the text
 * opens a terms dialog. continueToSelector logs an analytics event and navigates at once when the
 * user is logged in. Otherwise it shows info and waits for the next login status before
 * navigating.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext

import alert.AlertHelper
import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.account.AccountTasks.LoginStatus
import au.com.velnelor.express.general.util.CmsKey as Key
import app.navigation.base.BaseNavFragment
import app.databinding.IntlTalkTextItemBinding
import app.request.TimedLiveData

class IntlTalkTextFragment : BaseNavFragment<Void?, IntlTalkTextAddOnSummary, IntlTalkTextItemBinding>() {

    /**
     * Arguments are read lazily through this holder, so they are first parsed when onViewCreated
     * reads navArgs.addOn.
     */
    private val navArgsLazy: NavArgsLazy<IntlTalkTextFragmentArgs> = navArgs()
    private val navArgs: IntlTalkTextFragmentArgs
        get() = navArgsLazy.value

    override fun getLayoutResId(): Int = R.layout.fragment_intl_talk_text

    override fun getLayoutId(): Int = 2131957514

    override fun usesBinding() = true

    private fun continueToSelector() {
        // The label is always the action button's text, even when the tap came from labelValue.
        BaseAnalytics.logEventWithLabel(
            2131953371,
            2131953209,
            binding.actionButton.text.toString()
        )
        if (MyAccountAuth.isLoggedIn()) {
            val direction = IntlTalkTextListDirections.actionToSelector()
            navigate(direction)
        } else {
            // Ask for login first, then continue once the user is logged in
            showInfo(2131362093)
            // The observer removes itself after the first value it receives, whether or not that
            // value is LOGGED_IN, so a failed or abandoned login never navigates later and the
            // user has to tap again.
            AccountTasks.loginStatusLiveData.observe(this, object : TimedLiveData.TimestampedObserver<LoginStatus>() {
                override fun onChanged(value: LoginStatus) {
                    if (value == LoginStatus.LOGGED_IN) {
                        val direction = IntlTalkTextListDirections.actionToSelector()
                        this@IntlTalkTextFragment.navigate(direction)
                    }
                    AccountTasks.loginStatusLiveData.removeObserver(this)
                }
            })
        }
    }

    private fun onContinueClick(view: View) {
        continueToSelector()
    }
    
    private fun onProceedClick(view: View) {
        continueToSelector()
    }

    /**
     * If safeContext is null, no dialog is shown and the tap does nothing.
     */
    private fun showTermsDialog(view: View) {
        safeContext?.let {
            AlertHelper.AlertBuilder(it)
                .setTitle(2131954606)
                .setMessage(CMS.getValue(Key.ADDON_INTL_TALK_TEXT_TERMS))
                .setPositiveButton(2131952494)
                .setAnalyticsCallback(BaseAnalytics.popupCallback(2131953371))
                .show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before binding.item is set, so the bound view model already carries the
        // add-on.
        viewModel.addOn = navArgs.addOn
        ImageViewUtils.scaleHeightOnLayout(
            getHostActivity(),
            binding.icon,
            2131427374
        )
        binding.item = viewModel
        binding.actionButton.setOnClickListener(::onContinueClick)
        binding.labelValue.setOnClickListener(::onProceedClick)
        binding.text.setOnClickListener(::showTermsDialog)
    }
}
