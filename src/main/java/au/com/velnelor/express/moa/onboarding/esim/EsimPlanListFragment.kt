/*
 * Lists the pending eSIM activation profiles for a user and lets them pick one to download.
 * onCreate copies the navigation arguments into fields. onViewCreated then picks how to load
 * profiles: by token, by contact and customer ids, or from the list cached in EsimUtil. Results
 * come back through showData, where a list fills the adapter and a single profile with an
 * activation code moves on to order completion. The next button runs a Wi-Fi check and a dialog
 * before selectProfile starts the download for the card in view, and onError reroutes eSIM errors.
 */
package au.com.velnelor.express.moa.onboarding.esim

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.EsimOnboardingBinding
import alert.AlertHelper
import app.ui.scrollAndSnapToPosition
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.moa.onboarding.esim.model.AlreadyDownloadedError
import au.com.velnelor.express.moa.onboarding.esim.model.EsimActivationProfile
import au.com.velnelor.express.moa.onboarding.esim.model.EsimError
import au.com.velnelor.express.moa.onboarding.esim.model.EsimNoPendingServices
import au.com.velnelor.express.moa.onboarding.esim.model.EsimUnsupported
import au.com.velnelor.express.moa.onboarding.esim.util.EsimUtil
import au.com.velnelor.express.moa.onboarding.esim.util.RatioLayoutManager
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService
import com.google.android.material.tabs.TabLayout
import java.io.Serializable
import network.NetworkState

/**
 * The Serializable data type lets showData receive either one profile or a list of them.
 */
class EsimPlanListFragment : EsimBaseFragment<Serializable, EsimOrderViewModel, EsimOnboardingBinding>() {
    private val navArgs by navArgs<EsimPlanListFragmentArgs>()
    private lateinit var profileAdapter: EsimProfileAdapter
    /**
     * Starts empty; the adapter is built on it, and showData later refills the adapter through
     * updateList.
     */
    private var profiles = emptyList<EsimActivationProfile>()
    /**
     * Starts from the navigation argument and is overwritten when a profile is chosen. showData
     * needs it non-empty to navigate, since it is passed on as the access token.
     */
    private var tokenId: String? = null
    private var linkedService: LinkedService? = null
    /**
     * Set from the contactId argument and used as the contact id in every fetch that needs one.
     */
    private var serviceId: String? = null
    private var customerId: String? = null
    /**
     * Set from the omsOrderId argument and passed on as the order id when showData navigates.
     */
    private var email: String? = null

    override fun getTitleResId() =
            if (navArgs.isPrepaidActivation) R.string.esim_activation_download_prepaid else R.string.esim_activation_download

    override fun getBadgeCount() = FlexUtil.getDefaultTitleResId()

    override fun getDefaultMessage() =
            if (navArgs.isPrepaidActivation) R.string.esim_prepaid_get_qr_code_subtitle else R.string.esim_mobile_number_get_qr_code_error_message

    /**
     * Only EsimError subtypes are handled here. In prepaid flow an already-downloaded profile
     * triggers a fresh fetch by token instead of an error screen, and without a token nothing
     * happens. Other eSIM errors open the link error screen with the prepaid flag, and anything
     * else goes to the base class.
     */
    override fun onError(throwable: Throwable) {
        if (throwable is EsimError) {
            if (navArgs.isPrepaidActivation && throwable is AlreadyDownloadedError) {
                tokenId?.let {
                    viewModel.fetchPendingServices(tokenId = it)
                }
            } else {
                navigate(EsimPlanListDirections.actionEsimActivationLinkError(throwable).setIsPrepaidActivation(navArgs.isPrepaidActivation))
            }
        } else {
            super.onError(throwable)
        }
    }

    override fun getLayoutResId(): Int =
        R.layout.fragment_esim_plan_list

    override fun usesInlineMessages() = true

    override fun getMessageId(): Int = R.layout.menu_need_help

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are held in mutable fields because tokenId is replaced later once a profile is
        // chosen.
        tokenId = navArgs.tokenId
        linkedService = navArgs.linkedService
        serviceId = navArgs.contactId
        customerId = navArgs.prepaidEsimCustomerId
        email = navArgs.omsOrderId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            nextButton.setOnClickListener {
                EsimUtil.trackEvent(if (navArgs.isPrepaidActivation) 2131953453 else 2131953396, 2131953209, 2131953646)
                // The dialog, not the button, decides whether the download starts.
                showConfirmDialog()
            }
            stepList.setHasFixedSize(true)
            val context = requireContext()
            // On first creation the adapter wraps the empty list, and showData fills it later.
            profileAdapter = EsimProfileAdapter(context, profiles)
            setEsimState(profileAdapter)
            setShowEmpty(navArgs.isPrepaidActivation)
            setShowProgress(navArgs.isNewPrepaidCustomer)
        }

        // Prepaid flow loads only when both the contact id and the customer id are present, with a
        // hash of the pair as the request id.
        if (navArgs.isPrepaidActivation) {
            serviceId?.let { services ->
                customerId?.let { customers ->
                    viewModel.fetchPendingServices(services, customers, id = EsimUtil.computeListHash(services, customers))
                }
            }
            binding.subtitleLabel.setOnClickListener {
                EsimUtil.trackEventWithLabel(2131953453, 2131953259, binding.subtitleLabel.text.toString())
                AppUtils.openUrlFromResource(context, R.string.portal_esim_setup_url)
            }
        } else {
            // Outside prepaid flow a non-empty token wins and pending services are fetched by it.
            // Without one, a linked service from the arguments is tried first, then profiles
            // cached in EsimUtil, then the linked service from Service.
            val sharedTokenId = tokenId
            if (sharedTokenId.isNullOrEmpty()) {
                // The elvis branch runs when linkedService is null, and also when the inner chain
                // yields null, as with an empty contact id.
                linkedService?.let { linked ->
                    serviceId?.takeIf { it.isNotEmpty() }?.let { contact ->
                        viewModel.fetchPendingServices(serviceNumber = linked.serviceId, id = EsimUtil.computeListHash(contact, linked.customerId))
                    }
                } ?: run {
                    // Cached profiles are shown directly with no request; the fallback runs only
                    // when the cache is null or empty.
                    val sharedProfiles = EsimUtil.activationProfiles
                    if (sharedProfiles.isNullOrEmpty()) {
                        (Service.getLinkedService())?.let {
                            // The customer ids are joined into one string for the request, while
                            // the hash is computed over the list itself.
                            EsimUtil.distinctMobileServiceCustomerIds.let {
                                if (!it.isNullOrEmpty()) {
                                    // Without a contact id nothing is loaded on this path.
                                    serviceId?.takeIf { c -> c.isNotEmpty() }?.let { contact ->
                                        viewModel.fetchPendingServices(contact, it.joinToString(), id = EsimUtil.computeHashOfList(contact, it))
                                    }
                                }
                            }
                        }
                    } else {
                        showData(sharedProfiles)
                    }
                }
            } else {
                viewModel.fetchPendingServices(tokenId = sharedTokenId)
            }
        }
    }

    /**
     * A single profile is the result of prepareDownload and leads to order completion only if its
     * activation code and the stored token are both non-empty. A list is the result of a
     * pending-services fetch.
     */
    override fun showData(data: Serializable?) {
        when (data) {
            is EsimActivationProfile -> {
                data.activationCode?.takeIf { it.isNotEmpty() }?.let { activationCode ->
                    tokenId?.takeIf { it.isNotEmpty() }?.let { accessToken ->
                        navigate(EsimPlanListDirections.actionEsimCompleteOrder(activationCode, accessToken, data.serviceId, navArgs.isPrepaidActivation, navArgs.isNewPrepaidCustomer, false, null, null)
                                .setOmsOrderId(email)
                                .setEmail(navArgs.email))
                    }
                }
            }
            is ArrayList<*> -> {
                @Suppress("UNCHECKED_CAST")
                val approvedList = data as ArrayList<EsimActivationProfile>
                // Prepaid flow keeps only the first profile that passes filterProfiles with the
                // is5G flag, so the count is 0 or 1; other flows show the whole list. Example: two
                // of three profiles pass the filter, so one card shows and the count is 1.
                val esimCount = if (navArgs.isPrepaidActivation) {
                    EsimProfileUtil.filterProfiles(approvedList, navArgs.is5G).let {
                        if (it.isNotEmpty()) {
                            profileAdapter.updateList(listOf(it[0]))
                            1
                        } else {
                            0
                        }
                    }
                } else {
                    profileAdapter.updateList(approvedList)
                    approvedList.size
                }
                when {
                    // With one card, prepaid flow stores its token and plan description for
                    // analytics and shows the footer. The list uses a plain horizontal layout with
                    // no tabs.
                    esimCount == 1 -> {
                        if (navArgs.isPrepaidActivation) {
                            tokenId = profileAdapter.list[0].tokenId
                            EsimUtil.analyticsContactId = tokenId
                            EsimUtil.analyticsCustomerId = profileAdapter.list[0].planDesc
                            binding.footer.visibility = View.VISIBLE
                        }
                        binding.stepList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    }
                    esimCount > 1 -> setupTabs()
                    // With no cards, prepaid flow ends the activity with result code 103, and
                    // other flows show the no-pending-services error.
                    navArgs.isPrepaidActivation -> {
                        activity?.setResult(103)
                        activity?.finish()
                    }
                    else -> {
                        navigate(EsimPlanListDirections.actionEsimActivationLinkError(EsimNoPendingServices()))
                    }
                }
            }
        }
    }

    /**
     * The position comes from the first completely visible card. A negative position, as when no
     * card is fully visible, does nothing, and a card without a token is skipped. Devices without
     * eSIM support get the unsupported error instead.
     */
    private fun selectProfile(position: Int) {
        if (EsimUtil.isEsimSupported) {
            if (position >= 0) {
                profileAdapter.list[position].let { esimActivationProfile ->
                    if (!esimActivationProfile.tokenId.isNullOrEmpty()) {
                        EsimUtil.analyticsCustomerId = esimActivationProfile.planDesc
                        // The token is stored before the load so that showData can pass it on
                        // as the access token.
                        tokenId = esimActivationProfile.tokenId
                        viewModel.prepareDownload(esimActivationProfile.tokenId)
                    }
                }
            }
        } else {
            navigate(EsimPlanListDirections.actionEsimActivationLinkError(EsimUnsupported()).setIsPrepaidActivation(navArgs.isPrepaidActivation))
        }
    }

    /**
     * Turns the list into a pager: the snap helper stops on one card at a time, picking a tab
     * scrolls to its card, and scrolling selects the matching tab. Old tabs are cleared and one
     * tab is added per profile, with the first one selected.
     */
    private fun setupTabs() {
        val scrollManager = RatioLayoutManager(requireContext(), RecyclerView.HORIZONTAL)
        binding.stepList.layoutManager = scrollManager
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.stepList)
        binding.stepList.addOnScrollListener(ScrollListener(scrollManager, binding))
        binding.tabs.removeAllTabs()
        binding.tabs.visibility = View.VISIBLE
        binding.tabs.addOnTabSelectedListener(TabSelectionListener(binding, snapHelper))

        profileAdapter.list.forEachIndexed { index, _ ->
            val tab = binding.tabs.newTab()
            tab.setIcon(R.drawable.tab_indicator_selector)

            if (index == 0) {
                tab.select()
            }

            binding.tabs.addTab(tab)
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
        navigate(EsimPlanListDirections.actionEsimActivationDownloadSuccess(true))
    }

    private fun showConfirmDialog() {
        // With Wi-Fi connected, the dialog whose continue button starts the download is shown;
        // otherwise the dialog offers Wi-Fi settings.
        if (NetworkState.isWifiConnected()) {
            showRetryDialog()
        } else {
            showCancelDialog()
        }
    }

    private fun showRetryDialog() {
        AlertHelper.AlertBuilder(requireActivity())
                .setTitle(R.string.esim_bad_connection_dialog_title)
                .setMessage(getString(R.string.esim_bad_connection_dialog_message))
                .setPositiveButton(R.string.label_continue) { _, _ ->
                    binding?.let {
                        // With an empty list, continue does nothing, so no download starts before
                        // data arrives.
                        if (profileAdapter.list.size > 0) {
                            selectProfile((it.stepList.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
                            EsimUtil.trackEvent(2131953396, 2131953209, 2131953643)
                        }
                    }
                }.setNegativeButton(R.string.label_retry) { _, _ ->
                    EsimUtil.trackEvent(2131953396, 2131953209, 2131953642)
                }
                .show()
        // The shown event is tracked once when the dialog opens, apart from the button events.
        EsimUtil.trackEvent(2131953396, 2131953218, 2131953644)
    }

    private fun showCancelDialog() {
        AlertHelper.AlertBuilder(requireActivity())
                .setTitle(R.string.esim_wifi_disconnected_dialog_title)
                .setMessage(getString(R.string.esim_wifi_disconnected_dialog_message))
                .setPositiveButton(R.string.label_settings) { _, _ ->
                    if (binding != null) {
                        // Opens Wi-Fi settings through the host activity; the user must come back
                        // and press next again.
                        AppHelper.openWifiSettings(getHostActivity<BaseViewActivity<*, *, *>>())
                        EsimUtil.trackEvent(2131953396, 2131953209, 2131953650)
                    }
                }.setNegativeButton(R.string.label_retry) { _, _ ->
                    EsimUtil.trackEvent(2131953396, 2131953209, 2131953642)
                }
                .show()
        EsimUtil.trackEvent(2131953396, 2131953218, 2131953651)
    }

    private class TabSelectionListener(private val binding: EsimOnboardingBinding, val snapHelper: PagerSnapHelper) : TabLayout.OnTabSelectedListener {

        /**
         * Only selection matters; unselect and reselect are ignored.
         */
        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        // This basically lets the recycler view work as a view pager, scrolling between horizontal individual eSIM cards
        override fun onTabSelected(tab: TabLayout.Tab) {
            binding.stepList.scrollAndSnapToPosition(tab.position, snapHelper)
        }

    }

    /**
     * After each scroll the tab for the first fully visible card is selected. While no card is
     * fully visible the position is -1, getTabAt returns null, and the tabs stay as they are.
     */
    private class ScrollListener(private val manager: RatioLayoutManager, private val binding: EsimOnboardingBinding) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val scrollPos = manager.findFirstCompletelyVisibleItemPosition()
            binding.tabs.getTabAt(scrollPos)?.select()
        }
    }
}
