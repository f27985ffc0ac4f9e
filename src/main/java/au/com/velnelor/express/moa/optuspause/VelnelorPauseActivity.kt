/*
 * Hosts the pause flow and picks its first screen from login and eligibility state. createNavGraph
 * sends signed-out or auto-account users to the account guide, eligible users to the web fragment
 * and everyone else to an ineligible result screen. In the first case it also watches login status
 * so the same choice is made after sign-in. onBackPressed closes the flow from the web or result
 * screen, and onPause hides the launch-pad badge.
 */
package au.com.velnelor.express.moa.optuspause

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.account.LoginFragmentArgs
import au.com.velnelor.express.moa.launchpad.LaunchPadTileManager
import au.com.velnelor.express.moa.launchpad.LaunchPadType
import au.com.velnelor.express.moa.util.Service
import app.request.TimedLiveData
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import app.session2.ProfileCache

/**
 * An activity to control the [VelnelorPauseWebFragment] from outer world. This allows
 * the [VelnelorPauseWebFragment] to focus on managing its internal activity and the
 * [VelnelorPauseActivity] to work as a delivery methods to get fragment result and
 * to notify the requester at the end.
 */
class VelnelorPauseActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {

    override fun getDefaultMessage(): Int {
        return R.string.velnelor_pause_load_msg
    }

    override fun createNavGraph(): NavGraphDetails {

        val fragment: Int
        val args: Bundle?

        if (!MyAccountAuth.isLoggedIn() || AutoAccountAuth.isAutoAccount()) {

            fragment = R.id.accountGuideFragment
            args = LoginFragmentArgs.Builder(true).build().toBundle()

            // Only this branch subscribes to login changes, because the final screen can only be
            // chosen once the user has signed in.
            observeLoginStatus()
        } else {

            if (ProfileCache.isDinnerTimeEligible()) {

                fragment = R.id.velnelorPauseWebFragment
                args = null
            } else {

                // Ineligible users see a failure result with the primary button hidden; the same
                // builder chain is repeated in observeLoginStatus, and both must be changed
                // together.
                fragment = R.id.resultFragment
                args = ResultFragment.Builder<ResultFragment, Result>(
                    Result.ResultType.FAILURE,
                    R.string.velnelor_pause_dinner_page_title
                ).withContent(R.string.velnelor_pause_dinner_page_content)
                    .withCustomIcon(R.drawable.ic_velnelor_pause)
                    .withScreenName(R.string.analytic_screen_optuspause_ineligible)
                    .withHidePrimaryButton(true)
                    .build2()
                    .arguments
            }
        }

        return NavGraphDetails(R.navigation.nav_velnelor_pause, fragment, args)
    }

    override fun onFragmentAttached(fragment: Fragment) {

        super.onFragmentAttached(fragment)
        onBackPressed()
    }

    override fun onBackPressed() {

        // Branch order matters: a ResultFragment is also not a VelnelorPauseWebFragment, so
        // testing it second would send it to default back handling without logging.
        when {

            currentFragment is ResultFragment -> {

                BaseAnalytics.logEventWithValues(
                    R.string.analytic_category_velnelor_pause,
                    R.string.analytic_action_velnelor_pause_back,
                    R.string.analytic_screen_velnelor_pause_ineligible
                )
            }
            // Any other destination, such as the account guide, uses the normal back handling and
            // returns before finish.
            currentFragment !is VelnelorPauseWebFragment -> {

                super.onBackPressed()
                return
            }
        }

        // Reached from the web and result screens, so a back press there leaves the whole flow
        // instead of stepping back inside it.
        finish()
    }

    override fun onPause() {

        super.onPause()
        // For postpaid and broadband or fixed-line services, leaving this screen stops the new
        // badge on the pause tile; the check skips writing a flag that is already set.
        if (Service.isPostpaid() || Service.isBroadbandOrFixedLine()) {

            val tileType = LaunchPadType.VELNELOR_PAUSE
            if (!LaunchPadTileManager.isNewBadgeHidden(tileType))
                LaunchPadTileManager.setNewBadgeHidden(tileType, true)
        }
    }

    companion object

    /**
     * Reacts to the login outcome after the account guide. On LOGGED_IN it repeats the eligibility
     * choice from createNavGraph and then removes itself so later status changes do not navigate
     * again. Any other status closes the activity.
     */
    private fun observeLoginStatus() {

        AccountTasks.loginStatusLiveData.observeNewer(
            this,
            object : TimedLiveData.TimestampedObserver<AccountTasks.LoginStatus>() {
                override fun onChanged(loginStatus: AccountTasks.LoginStatus) {

                    if (loginStatus == AccountTasks.LoginStatus.LOGGED_IN) {

                        if (ProfileCache.isDinnerTimeEligible()) {

                            navigateTo(R.id.velnelorPauseWebFragment)
                        } else {

                            navigateTo(
                                R.id.resultFragment,
                                ResultFragment.Builder<ResultFragment, Result>(
                                    Result.ResultType.FAILURE,
                                    R.string.velnelor_pause_dinner_page_title
                                ).withContent(R.string.velnelor_pause_dinner_page_content)
                                    .withCustomIcon(R.drawable.ic_velnelor_pause)
                                    .withScreenName(R.string.analytic_screen_optuspause_ineligible)
                                    .withHidePrimaryButton(true)
                                    .build2()
                                    .arguments
                            )
                        }

                        AccountTasks.loginStatusLiveData.removeObserver(this)
                    } else {

                        finish()
                    }
                }
            }
        )
    }
}
