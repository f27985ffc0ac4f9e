package au.com.velnelor.express.moa.onboarding.esim

import app.navigation.base.NavGraphDetails

object EsimNavigationHelper {

    /**
     * An empty token skips activation entirely; any other token goes to the view model unchanged.
     */
    fun createLoginOrOverview(tokenId: String, viewModel: EsimVerifyDobViewModel) {
        if (tokenId.isNotEmpty()) viewModel.activate(tokenId)
    }

    // Navigation graph and destination resource ids, with the token passed as arguments
    fun createNavGraphDetails(tokenId: String): NavGraphDetails =
        NavGraphDetails(R.navigation.esim_navigation, R.id.esim_token_fragment, EsimVerifyDOBFragmentArgs.Builder(tokenId).build().toBundle())

}
