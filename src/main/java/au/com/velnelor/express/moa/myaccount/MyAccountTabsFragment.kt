/*
 * Shows three my account tabs in a SingleTabGroup: subscriptions at index 0, login details at 1
 * and your details at 2. The first argument is a tab's title string ID and selects that tab when
 * the view is created. refreshTabs is called by MyAccountActivity after a login result to reload
 * the login and detail tabs.
 */
package au.com.velnelor.express.moa.myaccount

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.views.widgets.SingleTabGroup
import fragments.BaseFragment
import app.databinding.SingleTabGroupBinding

class MyAccountTabsFragment : BaseFragment<Void, BaseVoidPresenter, SingleTabGroupBinding>() {
    override fun getLayoutId(): Int = 0

    override fun getLayoutResId(): Int = R.layout.single_tab_group

    override fun getDefaultMessage(): Int = R.string.error_unknown

    /**
     * Does nothing unless the fragment is attached. If the subscriptions tab is showing, the
     * detach notice makes MyAccountActivity open linked services or login.
     */
    fun refreshTabs() {
        if (isAdded) {
            (binding.singleTabGroup.getFragment(1) as? ProfileFragment)?.refreshLoginViews()
            (binding.singleTabGroup.getFragment(2) as? AccountFragment)?.refresh2()
            if (binding.singleTabGroup.getCurrentFragment() is ServiceSettingsFragment) {
                notifyFragmentDetached()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(tabSelected: Int?): MyAccountTabsFragment =
                MyAccountTabsFragment().withArguments<MyAccountTabsFragment>(tabSelected)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.singleTabGroup.setTabs(childFragmentManager,
                SingleTabGroup.TabInfo(titleId = R.string.my_account_subscriptions,
                        accessLabelId = R.string.my_account_subscriptions_desc,
                        fragment = ServiceSettingsFragment.newInstance()),
                SingleTabGroup.TabInfo(titleId = R.string.my_account_login_details,
                        accessLabelId = R.string.my_account_login_details_desc,
                        fragment = ProfileFragment.newInstance()),
                SingleTabGroup.TabInfo(titleId = R.string.my_account_your_details,
                        accessLabelId = R.string.my_account_your_details_desc,
                        fragment = AccountFragment.newInstance()))
        // Any other value, including null or the subscriptions ID, makes no selectTab call.
        when (getSerializableArgument(DataView.Arg.FIRST) as Int?) {
            R.string.my_account_login_details -> binding.singleTabGroup.selectTab(1, true)
            R.string.my_account_your_details -> binding.singleTabGroup.selectTab(2, true)
        }
    }
}
