/*
 * Shows OnboardingIntroFragment with a sticky accept button and reports the user's choice to the
 * caller through the activity result. Accepting records terms acceptance for the selected account,
 * logs analytics whose labels depend on whether the account is automatic, and finishes. Pressing
 * back logs the choice and sets a different result before the default back handling runs.
 */
package au.com.velnelor.express.moa.onboarding

import android.os.Bundle
import android.view.View
import app.databinding.LabeledButtonBinding
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import fragments.AppBaseActivity
import fragments.ScreenConfig

class EulaActivity: AppBaseActivity(), ScreenConfig {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = AppUtils.getColor(R.color.velnelorWhite)
        addContent(OnboardingIntroFragment())

        findBinding<LabeledButtonBinding>(R.layout.view_sticky_button)?.run {
            label = AppUtils.getStringRes(R.string.accept)
            button.setOnClickListener {onAcceptClicked(it) }
        }
    }

    override fun getLayoutResId(): Int =
        0

    override fun getDefaultMessage(): Int =
        R.string.accept_terms_conditions_error

    private fun onAcceptClicked(v: View) {
        // Stores acceptance before finishing, so hasAcceptedTerms can find the selected account
        // afterwards if that account has a name.
        TermsManager.acceptTermsForCurrentUser()
        val isAuto = AutoAccountAuth.isAutoAccount()
        BaseAnalytics.logEventWithValues(R.string.analytics_screen_views,
                if (isAuto) R.string.moa_onboarding_auto_account_landing else R.string.moa_onboarding_main_intro,
                if (isAuto) R.string.moa_onboarding_auto_account_next else R.string.accept)
        rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setResult(4000)
        finish()
    }

    override fun onBackPressed() {
        BaseAnalytics.logEventWithValues(R.string.analytics_navigation, R.string.moa_accept_terms_conditions, R.string.go_back)
        // This result differs from the one set on accept, so the caller can tell the two paths
        // apart.
        setResult(4001)
        super.onBackPressed()
    }

    companion object {

    }
}
