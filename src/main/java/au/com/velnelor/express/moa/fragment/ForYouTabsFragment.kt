/*
 * Hosts two tabs, For You and Offers, in a SingleTabGroup and passes lifecycle events down to
 * them. onViewCreated builds the tabs from feature-flag titles and wires a selection listener that
 * logs screen views on the shared executor and clears the Offers badge. It also schedules or
 * removes the donate-data reminder. refresh and onActivityResult forward to the ForYouFragment
 * tab. A companion LiveData, shared by every instance, reports whether this fragment is current in
 * LandingActivity; onPause clears it and onResume sets it.
 */
package au.com.velnelor.express.moa.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.main.LandingActivity
import au.com.velnelor.express.moa.main.RefreshableScreen
import au.com.velnelor.express.moa.push.PushHelper
import au.com.velnelor.express.moa.worker.DonateDataReminder
import au.com.velnelor.express.views.widgets.SingleTabGroup
import app.session.AppSession
import app.databinding.TabGroupBinding
import app.featureflags.FeatureFlags
import kotlin.jvm.JvmStatic
import app.navigation.base.BaseNavFragment

/**
 * Tabs for ForYouFragment and OffersFragment.
 */
class ForYouTabsFragment : BaseNavFragment<Void, BaseVoidPresenter, TabGroupBinding>(),
    RefreshableScreen {
    /**
     * Each new instance resets the shared flag, because the flag lives in the companion and
     * outlives any single fragment.
     */
    init {
        activeFlag.setValue(false)
    }

    /**
     * True only when the host is a LandingActivity that reports this fragment as current; any
     * other host gives false.
     */
    private val isActiveInLanding get() = with(host) { this is LandingActivity && isCurrentFragment(this@ForYouTabsFragment) }

    fun setTabVisibility(index: Int, visible: Boolean) {
        binding!!.tabGroup.setBadgeVisible(index, visible)
    }

    override fun refresh() {
        val tabGroup = binding?.tabGroup ?: return
        with (tabGroup) {
            // Every ForYouFragment tab is refreshed with false, and tabs of other types are
            // skipped.
            for (i in 0 until getTabCount()) {
                val fragment = getFragment(i)
                if (fragment is ForYouFragment) fragment.refreshCards(false)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_for_you_tabs

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the selected tab receives the result, and only when it is a ForYouFragment.
        val currentFragment = binding!!.tabGroup.getCurrentFragment()
        if (currentFragment is ForYouFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPause() {
        super.onPause()
        activeFlag.setValue(false)
    }

    override fun onResume() {
        super.onResume()
        // Posted to the root view so the check runs after this resume pass rather than during it.
        rootView.post { activeFlag.setValue(isActiveInLanding) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.setBackgroundDrawable2(AppUtils.getDrawable(R.drawable.ic_for_you_bg))
        val tabGroup = binding!!.tabGroup
        val titles: List<String> = FeatureFlags.getForYouTabTitles()
        // Feature-flag titles are used only when exactly two are given; one or three titles, for
        // example, make both tabs fall back to string resources.
        val forYouTitle = if (titles.size == 2) titles[0] else tabGroup.resources.getString(R.string.for_you_title)
        val offersTitle = if (titles.size == 2) titles[1] else tabGroup.resources.getString(R.string.offers_title)
        tabGroup.setTabs(childFragmentManager, SingleTabGroup.TabInfo(forYouTitle, "", ForYouFragment(), false), SingleTabGroup.TabInfo(offersTitle, "", OffersFragment(), false))
        val onTabSelected = { _: TextView, index: Int ->
            AppSession.getExecutor().execute {
                // Index 1 maps to the Offers screen name, and any other index logs the For You
                // screen.
                BaseAnalytics.trackScreenView(requireActivity(), AppUtils.getStringRes(when (index) {
                    1 -> R.string.screen_for_you_offers
                    else -> R.string.screen_for_you_for_you
                }))
                if (index == 1) childFragmentManager.fragments[1]?.let{ (it as? OffersFragment)?.trackShopCategoryItems() }
            }
            if (index == 1) {
                // Selecting Offers hides its badge and runs the Offers badge and banner tracking
                // on the calling thread, unlike the executor block above.
                tabGroup.setBadgeVisible(index, false)
                (childFragmentManager.fragments[1] as? OffersFragment) ?.run {
                    markBadgeShown()
                    trackBannerAboveFold()
                }
            }
        }
        tabGroup.setListener(SingleTabGroup.TabBinder(onTabSelected))
        // When the flag is off, the donate-data notification channel is removed rather than only
        // skipping the scheduling.
        if (FeatureFlags.isDydReminderOn()) {
            // Schedule the reminder to donate data
            DonateDataReminder.schedulePeriodicCheck()
        }
        else {
            PushHelper.removeDonateDataChannel()
        }
    }

    companion object {
        private val activeFlag = MutableLiveData<Boolean>()

        /**
         * MutableLiveData for whether ForYouTabsFragment is currently displayed as the current fragment of LandingActivity
         */
        @JvmStatic
        fun getActiveFlag(): MutableLiveData<Boolean> = activeFlag
    }
}
