/*
 * Subscription bottom navigation, which only supplies its navigation graph resource and default
 * tab id.
 */
package au.com.velnelor.express.moa.main

import au.com.velnelor.express.general.ui.BaseVoidPresenter

class SubscriptionBottomNavFragment : MainNavFragment<Void, BaseVoidPresenter>() {
    override fun getNavGraphResId(): Int {
        return 2131755043
    }

    override fun getDefaultTabIdValue(): Int {
        return 2131623960
    }
}
