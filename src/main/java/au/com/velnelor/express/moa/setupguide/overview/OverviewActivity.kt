/*
 * Runs a paged introduction to a setup guide and then hands off to GetStartedActivity. onCreate
 * reads the guide type, connection technology and modem type from the arguments and finishes at
 * once when they are unusable. It then builds an OverviewPagerAdapter, attaches tabs, and
 * registers a page callback that keeps pageIndex and the header, back text and menu item in step
 * with the visible page. Each button or menu tap records the current page as a screen view and
 * logs a click before moving the pager or launching the next screen. The result of that launch
 * closes this screen.
 */
package au.com.velnelor.express.moa.setupguide.overview

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.ui.RefreshableFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.setupguide.GetStartedActivity
import au.com.velnelor.express.moa.setupguide.guide.SetupGuideType
import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.ViewPagerTabBinding
import setup.overview.OverviewFragment
import setup.overview.OverviewPagerAdapter

class OverviewActivity : RefreshableFragment<Void, BaseVoidPresenter, ViewPagerTabBinding>(), Marker2 {

    /**
     * Assigned only when the first argument is present; onCreate returns before any use when it is
     * still uninitialised.
     */
    private lateinit var setupGuideType: SetupGuideType
    private var connectionTech: ConnectionTypeTech? = null
    /**
     * Follows the pager's position and is written only in onPageSelected; the back and next
     * handlers move to pageIndex minus or plus one, and isFirstPage and isLastPage compare against
     * it.
     */
    private var pageIndex = 0
    /**
     * Stays null until onCreateOptionsMenu runs, so the safe call in the page callback skips the
     * visibility update on any page selected before the menu exists.
     */
    private var optionsMenuItem: MenuItem? = null
    /**
     * Kept when the third argument is missing, and it also chooses the title resource below.
     */
    private var modemType: ModemType = ModemType.SAGEMCOM_3864V3

    private lateinit var pageAdapter: OverviewPagerAdapter
    override fun getDefaultMessage(): Int {
        return 2131956325
    }

    override fun getLayoutResId(): Int {
        return R.layout.overview_activity
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val setupGuideTypeArg =
            getArgument<SetupGuideType>(DataView.Arg.FIRST)
        if (setupGuideTypeArg != null) {
            setupGuideType = setupGuideTypeArg
        }
        val connectionTechArg =
            getArgument<ConnectionTypeTech>(
                DataView.Arg.SECOND
            )
        if (connectionTechArg != null) {
            connectionTech = connectionTechArg
        }
        // && binds tighter than ||, so an NBN guide without a connection technology is one of the
        // three cases that end the screen; a non-NBN guide with no technology continues.
        if (getArguments().isEmpty() || !this::setupGuideType.isInitialized || setupGuideType == SetupGuideType.NBN && connectionTech == null) {
            finish()
            return
        }
        val arg = getArgument<ModemType>(DataView.Arg.THIRD)
        if (arg != null) {
            modemType = arg
        }
        // Built only after the check above, because it reads setupGuideType, which must be
        // initialised by then.
        pageAdapter = OverviewPagerAdapter(setupGuideType, modemType, this)
        // Modem types not listed fall to the else resource; titleResId is later sent with every
        // click event.
        titleResId = when (modemType) {
            ModemType.SAGEMCOM_3864V3 -> 2131953421
            ModemType.SAGEMCOM_5366TN -> 2131953420
            ModemType.SAGEMCOM_WIFI_BOOSTER -> 2131953422
            else -> 2131953419
        }

        // A limit equal to the page count keeps every page alive on both sides of the current one,
        // so fragmentAt can find any page the handlers ask for.
        binding.viewPager.offscreenPageLimit = pageAdapter.itemCount
        binding.viewPager.adapter = pageAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageIndex = position
                // For example, with four pages, position 0 hides the back text, and position 3
                // hides the menu item and switches the header to its final label.
                binding.titleText.visibility = if (isFirstPage) View.GONE else View.VISIBLE
                optionsMenuItem?.isVisible = !isLastPage
                binding.headerText.text =
                    AppUtils.getStringRes(if (isLastPage) 2131958117 else 2131958126)
                binding.headerText.contentDescription =
                    AppUtils.getStringRes(2131951656, binding.headerText.text)
            }
        })
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(
                tab,
                position
            )
        }.attach()
        binding.titleText.setOnClickListener { v ->
            // back action
            trackCurrentPage()
            logUserClickEvent(2131953806)
            notifyPageShown()
            binding.viewPager.setCurrentItem(pageIndex - 1, true)
        }
        // The handler reads isLastPage before tracking so that one value chooses between launching
        // and paging.
        binding.headerText.setOnClickListener { v ->
            val isLastPage = isLastPage
            trackCurrentPage()
            if (isLastPage) {
                // get started
                logUserClickEvent(2131953807)
                launchGetStarted()
            } else {
                // next page
                logUserClickEvent(2131953808)
                notifyPageShown()
                binding.viewPager.setCurrentItem(pageIndex + 1, true)
            }
        }
    }

    /**
     * Stops the current page's animation before the pager moves away; a page the adapter cannot
     * find is skipped.
     */
    private fun notifyPageShown(): OverviewFragment? {
        val fragment = pageAdapter.fragmentAt(pageIndex)
        fragment?.stopAnimation()
        return fragment
    }

    /**
     * Reports the screen name of the slide being left, not the one about to appear.
     */
    private fun trackCurrentPage(): OverviewFragment? {
        val fragment = pageAdapter.fragmentAt(pageIndex)
        if (fragment != null) {
            BaseAnalytics.trackScreenView(this, fragment.slide.screenName)
        }
        return fragment
    }

    private val isFirstPage: Boolean
        get() = pageIndex == 0
    private val isLastPage: Boolean
        get() = pageIndex == pageAdapter.itemCount - 1

    /**
     * The screen finishes after any result. It passes RESULT_OK on only when the get-started
     * request itself succeeded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_GET_STARTED && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
        }
        super.onActivityResult(requestCode, resultCode, data)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(2131623955, menu)
        // Kept so the page callback can hide this item on the last page.
        optionsMenuItem = menu.findItem(R.id.get_started)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.get_started) {
            trackCurrentPage()
            logUserClickEvent(2131953809)
            launchGetStarted()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every click event carries the modem-based title and a fixed second value, so events differ
     * only in resId.
     */
    private fun logUserClickEvent(resId: Int) {
        BaseAnalytics.logEventWithValues(
            titleResId,
            2131953259,
            resId
        )
    }

    /**
     * Starts equal to the first modem branch, and onCreate replaces it before any click can log
     * it.
     */
    private var titleResId = 2131953421

    private fun launchGetStarted() {
        startActivityForResultWithArgs(
            REQUEST_GET_STARTED,
            GetStartedActivity::class.java,
            setupGuideType,
            connectionTech,
            modemType
        )
    }

    /**
     * Labels are one-based, so for example position 2 of 5 pages formats with 3 and 5.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val text = AppUtils.getStringRes(
            2131956323, position + 1,
            pageAdapter.itemCount
        )
        tab.text = text
    }

    companion object {
        private const val REQUEST_GET_STARTED = 130
    }
}
