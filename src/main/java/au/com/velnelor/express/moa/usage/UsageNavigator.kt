/*
 * Gives a landing host default handlers for back, data pool and data insight navigation, each
 * keyed on the current fragment's type. A matching fragment either triggers a back press on the
 * landing activity, calls a method on the fragment, or starts UsageActivity with the fragment's
 * usage data and a UsageAction. Each method returns true for a handled type and false otherwise,
 * so callers can fall back to their own handling. The when branches are tried in order, and the
 * first matching type wins.
 */
package au.com.velnelor.express.moa.usage

import androidx.fragment.app.Fragment
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.account.LoginFragment
import fragments.LandingActivityHost

interface UsageNavigator : LandingActivityHost {

    /**
     * Login and result pages go back, and PostpaidMyPlanFragment opens tiering or data control.
     */
    fun handleBackNavigation(fragment: Fragment?): Boolean {
        when (fragment) {
            is LoginFragment, is ResultFragment -> getLandingActivity()?.onBackPressed()
            is PostpaidMyPlanFragment -> fragment.openTieringOrDataControl()
            else -> return false
        }
        // True is returned even when getLandingActivity() gives null and nothing happens, because
        // the safe call just skips.
        return true
    }

    /**
     * Prepaid balance goes back, while the postpaid plan and usage pages open UsageActivity on the
     * data pool.
     */
    fun handleDataPoolNavigation(fragment: Fragment?): Boolean {
        when (fragment) {
            is PrepaidBalanceFragment -> getLandingActivity()?.onBackPressed()
            is PostpaidMyPlanFragment -> getLandingActivity()?.startActivityWithArgs(
                UsageActivity::class.java,
                fragment.unbilledUsage,
                UsageAction.DATA_POOL
            )
            is UsagePageFragment -> getLandingActivity()?.startActivityWithArgs(
                UsageActivity::class.java,
                fragment.unbilledUsage,
                UsageAction.DATA_POOL
            )
            else -> return false
        }
        return true
    }

    fun handleDataInsightNavigation(fragment: Fragment?): Boolean {
        // The data passed depends on the type: balance for prepaid pages, usage for the summary
        // page and unbilledUsage for the rest, always with UsageAction.DATA_INSIGHT.
        when (fragment) {
            is BasePrepaidUsageFragment<*> -> getLandingActivity()?.startActivityWithArgs(
                UsageActivity::class.java,
                fragment.balance,
                UsageAction.DATA_INSIGHT
            )
            is UsagePageFragment -> getLandingActivity()?.startActivityWithArgs(
                UsageActivity::class.java,
                fragment.unbilledUsage,
                UsageAction.DATA_INSIGHT
            )
            is PostpaidMyPlanFragment -> getLandingActivity()?.startActivityWithArgs(
                UsageActivity::class.java,
                fragment.unbilledUsage,
                UsageAction.DATA_INSIGHT
            )
            is UnbilledUsageSummaryFragment -> getLandingActivity()?.startActivityWithArgs(
                UsageActivity::class.java,
                fragment.usage,
                UsageAction.DATA_INSIGHT
            )
            is FixedServiceFragment -> getLandingActivity()?.startActivityWithArgs(
                UsageActivity::class.java,
                fragment.unbilledUsage,
                UsageAction.DATA_INSIGHT
            )
            else -> return false
        }
        return true
    }
}
