package au.com.velnelor.express.moa.onboarding

import androidx.databinding.ViewDataBinding
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.onboarding.TokenOnlyVerificationOTPFragmentArgs

/**
 * Opens the token-only graph at the OTP fragment. The first and second arguments become its args;
 * both must be given.
 */
class TokenOnlyAuthActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {

    override fun createNavGraph(): NavGraphDetails {
        return NavGraphDetails(
            R.navigation.onboarding_graph_token_only,
            R.id.tokenOnlyVerificationOtpFragment,
            TokenOnlyVerificationOTPFragmentArgs.Builder(
                getArgument(DataView.Arg.FIRST) as String,
                getArgument(DataView.Arg.SECOND) as String
            ).build().toBundle()
        )
    }

}
