/*
 * Runs an eSIM setup guide as swipeable tabbed pages, then sends the user on to the next screen.
 * On creation it does one of two things: with a token from the navigation args it asks the view
 * model to activate, and otherwise it asks for pending services for the cached contact. showData
 * handles an activation response or a service list, and either reveals the content or routes to an
 * error screen. The guide list built in onViewCreated is shared by the tab listener, the tab
 * mediator and the next and back click handlers, which keep currentPage in step with the pager.
 */
package au.com.velnelor.express.moa.onboarding.esim

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuItemCompat
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.onboarding.esim.model.EsimActivationResp
import au.com.velnelor.express.moa.onboarding.esim.model.EsimError
import au.com.velnelor.express.moa.onboarding.esim.model.EsimGuideData
import au.com.velnelor.express.moa.onboarding.esim.model.EsimNoPendingServices
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabPagerBinding2
import app.session2.ProfileCache
import app.session.AppSession
import java.io.Serializable

class EsimGetStartedFragment: EsimBaseFragment<Serializable, EsimGuideProvider, TabPagerBinding2>() {

    private val navArgs: EsimGetStartedFragmentArgs by navArgs()
    /**
     * Set from the navigation args in onCreate. Being non-empty selects the token guide and,
     * together with serviceId, the date-of-birth verification step.
     */
    private var tokenId: String? = null
    /**
     * Only assigned when showData receives an EsimActivationResp, so navigateNext falls back to
     * the plan list until then.
     */
    private var serviceId: String? = null
    /**
     * Assigned in onViewCreated; announcePage and every listener index into it, so none of them
     * may run before that.
     */
    private lateinit var guideData: List<EsimGuideData>

    /**
     * Index into guideData, updated by tab selection and by the next and back handlers.
     */
    private var currentPage = 0

    override fun getTitleResId(): Int = R.string.title_esim_get_started

    override fun getLayoutResId() = R.layout.tab_pager

    fun hasNoMessageTypes(): Boolean = false

    override fun usesInlineMessages(): Boolean= true

    override fun getDefaultMessage(): Int = R.string.generic_error

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tokenId = navArgs.tokenId
        if(!tokenId.isNullOrEmpty()){
            viewModel.activate(tokenId!!)
        } else {
            val customerId = ProfileCache.getContactId()
            // A request is only made when both the contact id and the service ids are present;
            // otherwise content stays hidden. The ids are joined with ", ", so ["a", "b"] becomes
            // "a, b", and a hash of the contact and list is sent too.
            val services = EsimUtil.distinctMobileServiceCustomerIds
            if (!customerId.isNullOrEmpty() && !services.isNullOrEmpty()) {
                val serviceList = services.joinToString()
                viewModel.fetchPendingServices(customerId, serviceList, EsimUtil.computeHashOfList(customerId, services))
            }
        }
        // Posted rather than called directly because the view binding does not exist yet during
        // onCreate. Content stays hidden until showData makes it visible.
        AppSession.getMainHandler().post { hideProgress() }

        // Without this, onCreateOptionsMenu is never called and the next action never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.actions, menu)
        val menuItem = menu.findItem(R.id.action_next)
        MenuItemCompat.setContentDescription(menuItem, AppUtils.getStringRes(R.string.menu_title, menuItem.title))
        scheduleTraversalOrder(R.id.action_next)
    }

    override fun onError(throwable: Throwable?) {
        // An EsimError is forwarded to the link error screen; everything else gets the base
        // handling.
        when (throwable) {
            is EsimError -> navigate(EsimNavDirections.linkError(throwable))
            else -> super.onError(throwable)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_next -> {
                navigateNext()
                EsimUtil.trackEvent(R.string.omni_category, R.string.esim_landing, R.string.esim_get_started_fwd)
            }
        }
        // The base result is returned even after action_next is handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding
        // Uses the token-path guide whenever tokenId is non-empty.
        guideData = viewModel.buildGuideList(!tokenId.isNullOrEmpty())
        // Records the screen for the starting page, 0 on a fresh view.
        announcePage(currentPage)
        val viewPager = viewBinding.pager
        viewPager.adapter = EsimGuideAdapter(viewBinding.root.context, guideData)
        viewBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabPosition = tab.position
                currentPage = tabPosition
                viewPager.setCurrentItem(tabPosition, true)
                viewBinding.titleText.apply {
                    // titleText serves as the back control, shown only for pages whose showBack is
                    // set.
                    visibility = if (guideData[tabPosition].showBack) View.VISIBLE else View.GONE
                }
                // subtitleText serves as the next control; its colour, text and spoken label
                // follow the selected page.
                viewBinding.subtitleText.apply {
                    setTextColor(AppUtils.getColor(guideData[tabPosition].buttonColor))
                    setText(guideData[tabPosition].nextText)
                    contentDescription = AppUtils.getStringRes(R.string.menu_title, AppUtils.getStringRes(guideData[tabPosition].nextText))
                }

                viewBinding.headerLayout.apply {
                    setBackgroundColor(AppUtils.getColor(guideData[tabPosition].bottomColour))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        TabLayoutMediator(viewBinding.tabs, viewPager) { tab, position ->
            // pages that show link text get a tap action for the link
            if (!guideData[position].linkText.isNullOrEmpty()) {
                // The tap action is stored on the shared guide item and opens the guide link, then
                // records the event.
                guideData[position].linkAction = {
                    EsimUtil.openGuideLink(requireContext())
                    EsimUtil.trackEvent(R.string.omni_category, R.string.esim_landing, R.string.esim_guide_link)
                }
            }
            tab.setIcon(R.drawable.nav_selector)
            tab.contentDescription =
                AppUtils.getStringRes(R.string.esim_page_desc, position + 1, guideData.size)
        }.attach()
        viewBinding.subtitleText.setOnClickListener {
            val tabPosition = viewBinding.pager.currentItem
            EsimUtil.trackEvent(R.string.omni_category, R.string.esim_landing, guideData[tabPosition].nextAnalyticLabel)
            // With 3 pages, positions 0 and 1 advance one page and announce it; on position 2 the
            // user leaves the guide.
            if (tabPosition < guideData.size -1) {
                viewBinding.pager.setCurrentItem(tabPosition + 1, true)
                currentPage = tabPosition + 1
                announcePage(currentPage)
            } else {
                navigateNext()
            }
        }
        viewBinding.titleText.setOnClickListener {
            val tabPosition = viewBinding.pager.currentItem
            // On the first page the back tap does nothing.
            if (tabPosition > 0) {
                viewBinding.pager.setCurrentItem(tabPosition - 1, true)
                currentPage = tabPosition - 1
                EsimUtil.trackEvent(R.string.omni_category, R.string.esim_landing, R.string.esim_tile_back_vpi)
                announcePage(currentPage)
            }
        }
    }

    override fun showData(data: Serializable?) {
        when (data) {
            is EsimActivationResp -> {
                serviceId = data.serviceId
            }
            is ArrayList<*> -> {
                // An empty service list routes to the error screen with EsimNoPendingServices and
                // leaves content hidden.
                if (data.size <= 0) {
                    navigate(EsimNavDirections.linkError(EsimNoPendingServices()))
                    return
                }
            }
            else -> return
        }
        binding.contentLayout.visibility = View.VISIBLE
    }

    private fun announcePage(pos: Int) {
        val screen = guideData[pos].screenName
        EsimUtil.trackScreen(requireActivity(), AppUtils.getStringRes(R.string.screen_name_format, screen))
    }

    private fun navigateNext() {
        // Example: tokenId "abc" with no serviceId yet goes to the plan list. If the cached
        // contact id is null, nothing happens.
        if (tokenId.isNullOrEmpty() || serviceId.isNullOrEmpty()) {
            val customerId = ProfileCache.getContactId()
            if (customerId != null) {
                navigate(EsimNavDirections.toPlanList().setContactId(customerId))
            }
        } else {
            navigate(EsimNavDirections.toVerifyDob(tokenId!!))
        }
    }

    private fun hideProgress() {
        // Keeps the guide hidden until showData makes it visible.
        binding.contentLayout.visibility = View.GONE
    }
}
