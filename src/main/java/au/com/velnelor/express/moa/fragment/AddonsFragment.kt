/*
 * Shows the entertainment add-ons screen. It asks EntertainmentViewModel to load entertainment
 * data and receives the result through the base class's showData, showInfo and onError hooks. It
 * then renders a sectioned list of data packs and subscriptions. Loading starts in onViewCreated
 * and repeats on pull-to-refresh or when the shared force-refresh signal fires. populate fills the
 * view model's add-on lists, buildAddonList turns them into section headers and rows, and
 * clickListener routes a tapped row to a data pack screen, a pending-order check or the add-on's
 * own target.
 */
package au.com.velnelor.express.moa.fragment

import alert.AlertHelper
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.InteractionClickElement
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.adapters.EntertainmentAddonAdapter
import au.com.velnelor.express.moa.entertainment.EntertainmentModel
import au.com.velnelor.express.moa.entertainment.EntertainmentPendingException
import au.com.velnelor.express.moa.entertainment.EntertainmentViewModel
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper2
import au.com.velnelor.express.moa.entertainment.datapacks.DataAddonActivity
import au.com.velnelor.express.moa.entertainment.managedata.ManageAutoRenewDataActivity
import au.com.velnelor.express.moa.model.AddonEnum
import au.com.velnelor.express.moa.model.EntertainmentAddon
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.moa.util.ErrorUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import app.databinding.RecyclerProgressBinding
import app.featureflags.FeatureFlags
import fragments.PendingOrderResultFragment
import app.menu3.EntertainmentNavigator
import app.navigation.base.BaseNavFragment
import network.ServiceCacheUtil
import java.io.Serializable

class AddonsFragment : BaseNavFragment<Serializable, EntertainmentViewModel, RecyclerProgressBinding>(), EntertainmentNavigator {

    /**
     * Taken from the status of the last populated model, and may be null. It is set before
     * populate's early return, so it follows the latest data even when no add-ons are shown.
     * openAddOn receives it after a pending-order check.
     */
    private var productOfferingId: String? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutResId(): Int =
        R.layout.fragment_addons

    override fun hasRefreshLayout(): Boolean =
        true

    override fun getDefaultMessage(): Int =
        R.string.loading_features

    override fun usesInlineMessages(): Boolean =
        true

    override fun usesBinding(): Boolean =
        true

    @Suppress("UNUSED_PARAMETER")
    private fun onRefreshSignal(refresh: Boolean?) {
        onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val serviceCache = ServiceCacheUtil.instance
        // LiveData replays its current value to a new observer, so when the signal already holds a
        // value the observer below fires at once and forces the load. Only when the signal is
        // still empty is a non-forced load started here.
        if (serviceCache.forceRefreshSignal.value == null) {
            refresh(false)
        }

        serviceCache.forceRefreshSignal.observe(viewLifecycleOwner, { r -> onRefreshSignal(r) })
    }

    override fun onRefresh() {
        // Pull-to-refresh and the shared signal both end here, and they reload only while the
        // fragment is added.
        if (isAdded) {
            refresh(true)
        }
    }

    override fun onError(t: Throwable?) {
        binding.recyclerList.visibility = View.GONE
        binding.listContainer.visibility = View.VISIBLE
        // A pending order replaces the list with a result card built from the cached add-on
        // setting.
        if (t is EntertainmentPendingException) {
            showFragment(PendingOrderResultFragment.newInstance(AddOnHelper.getCachedSetting(), true))
        } else if (ErrorUtil.isInFlightError(t)) {
            val config = ErrorUtil.Config.fromThrowable(t)

            // Without a context no alert is shown, and the list stays hidden.
            val context = safeContext ?: return

            AlertHelper.AlertBuilder(context)
                    .setTitle(CMS.getValue(config.title))
                    .setMessage(config.body)
                    .setNegativeButton(R.string.disruption_cancel)
                    .setPositiveButton(config.button) { _, _ -> openUrl(config) }
                    .setPopupCallback(BaseAnalytics.popupCallback(R.string.engagement_error_popup))
                    .show()
        } else {
            super.onError(t)
        }
    }

    private fun refresh(force: Boolean = false) {
        viewModel.getEntertainment(force)
    }

    fun openUrl(config: ErrorUtil.Config) {
        var url = config.url
        // The generic not-implemented link from CMS is swapped for the entertainment-specific one.
        // Any other URL opens as given, and the clickthrough is logged afterwards.
        if (CMS.getValue(Key.FEATURES_NOT_IMPLEMENTED_URL) == url) {
            url = CMS.getValue(Key.FEATURES_NOT_IMPLEMENTED_URL_ENTERTAINMENT)
        }
        AppHelper.openUrlMaybeExternal(activity, url, true)
        BaseAnalytics.logEventWithValues(R.string.engagement_clickthrough, R.string.engagement_type_popup, R.string.engagement_entertainment)
    }

    override fun showInfo(@StringRes resId: Int, vararg args: Any?) {
        // While pull-to-refresh runs, the base class shows the message. Otherwise this screen
        // hides the list and shows its own progress bar, which dismissDialogs later hides.
        if (!isRefreshing()) {
            binding.recyclerList.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            super.showInfo(resId, *args)
        }
    }

    override fun showFragment(fragment: ResultFragment) {
        binding.recyclerList.visibility = View.GONE
        binding.listContainer.visibility = View.VISIBLE
        // The list is hidden first, so the fragment placed into cardContainer is the only visible
        // content.
        showFragment(R.id.cardContainer, fragment, false, false)
    }

    override fun showData(data: Serializable?) {
        // Visibility is switched before the type check. A payload that is not an
        // EntertainmentModel, or one the view model filters to null, leaves the list visible with
        // its previous adapter.
        binding.recyclerList.visibility = View.VISIBLE
        binding.listContainer.visibility = View.GONE
        if (data is EntertainmentModel) {
            val filteredData = viewModel.withFilteredAddons(data)
            if (filteredData != null) {
                populate(filteredData)
            }
        }
    }

    private fun populate(data: EntertainmentModel) {
        val content = data.entertainmentContentV2
        val status = data.entertainmentStatus
        productOfferingId = status?.productOfferingId

        // Without content or add-on info, nothing is rebuilt and no direct-debit prompt is shown.
        if (content == null || content.addonInfos == null) {
            return
        }
        // Must run before buildAddonList, which reads the data pack, active, inactive and cancel
        // lists held on the view model.
        viewModel.populateAddons(data)

        if (safeContext != null) {
            val recyclerView = binding.recyclerList
            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = RecyclerView.VERTICAL
            recyclerView.layoutManager = layoutManager
            binding.recyclerList.setHasFixedSize(true)

            binding.recyclerList.adapter = EntertainmentAddonAdapter(context, buildAddonList(), this::clickListener)

        }
        AddOnHelper2.showDirectDebitPrompt(baseActivity)
    }

    /**
     * Sections go in the order data packs, active, available, manage. Each starts with a header
     * entry built from its AddonEnum value and is skipped when its list is empty. With the
     * top-placement flag off, available rows follow the active ones; with it on, they go at index
     * 0, or at index 2 when data packs exist. Example with data pack d1, active a1 and a2, and
     * inactive i1: flag off gives DATA, d1, ACTIVE, a1, a2, AVAILABLE, i1; flag on gives DATA, d1,
     * AVAILABLE, i1, ACTIVE, a1, a2.
     */
    fun buildAddonList(): List<EntertainmentAddon> {
        val addonList = mutableListOf<EntertainmentAddon>()

        var availableIndex = 0

        if (!viewModel.datapackAddons.isNullOrEmpty()) {
            addonList.add(EntertainmentAddon(AddonEnum.DATA, null, null))
            addonList.addAll(viewModel.datapackAddons!!)
            availableIndex = 2
        }

        if (!viewModel.activeAddons.isNullOrEmpty()) {
            addonList.add(EntertainmentAddon(AddonEnum.ACTIVE, null, null))
            addonList.addAll(viewModel.activeAddons!!)
        }

        if (!FeatureFlags.isAvailableAddOnsOnTopEnabled()) {
            availableIndex = addonList.size
        }

        if (!viewModel.inactiveAddons.isNullOrEmpty()) {
            addonList.add(availableIndex, EntertainmentAddon(AddonEnum.AVAILABLE, null, null))
            addonList.addAll(availableIndex + 1, viewModel.inactiveAddons!!)
        }

        if (!viewModel.cancelAddons.isNullOrEmpty()) {
            addonList.add(EntertainmentAddon(AddonEnum.MANAGE, null, null))
            addonList.addAll(viewModel.cancelAddons!!)
        }

        return addonList
    }

    /**
     * Data add-on rows are checked before subscription rows. Both data screens start with request
     * code 302 and the data add-on as argument. CANCEL_DATA opens the auto-renew management
     * screen, and every other data row opens the purchase screen.
     */
    fun clickListener(addon: EntertainmentAddon) {
        if (addon.dataAddOn != null) {
            // if data addon, go to data package page
            if (addon.addonEnum == AddonEnum.CANCEL_DATA) {
                BaseAnalytics.logInteractionClick(R.string.entertainment_title, InteractionClickElement.TABLE_ROW_TAPPED, R.string.entertainment_manage)
                baseActivity?.startActivityForResultWithArgs(
                        302,
                        ManageAutoRenewDataActivity::class.java,
                        addon.dataAddOn)
            } else {
                BaseAnalytics.logInteractionClick(R.string.entertainment_title, InteractionClickElement.TABLE_ROW_TAPPED, R.string.entertainment_add_data)
                baseActivity?.startActivityForResultWithArgs(
                        302,
                        DataAddonActivity::class.java,
                        addon.dataAddOn)
            }
        } else if (addon.addonInfo != null) {
            // if subscription addon, go to subscription page
            val addonInfo = addon.addonInfo!!
            BaseAnalytics.logEventWithLabel(R.string.engagement_addon_clickthrough, R.string.engagement_type_addon, addonInfo.name)

            // Decides whether a pending-order check must pass first. It does for SVOD, MUSIC,
            // GAME_PATH and APPLE_MUSIC, for SPORT only on non-prepaid services, and for
            // FIXED_DATA_RESET only when its feature flag is on. Other tags open their target
            // directly.
            val fixFlow = when (addonInfo.tag) {
                AddOnTag.SVOD,
                AddOnTag.MUSIC,
                AddOnTag.GAME_PATH,
                AddOnTag.APPLE_MUSIC,
                -> {
                    true
                }
                AddOnTag.SPORT -> Service.isPrepaid().not()
                AddOnTag.FIXED_DATA_RESET -> {
                    FeatureFlags.isFixedDataResetOn()
                }
                else -> false
            }

            if (fixFlow) {
                // run a pending check before this action
                showLoadingMessage(false, R.string.loading)
                // The loading message is already shown above, so the check's own loading is turned
                // off. On success, openAddOn receives the productOfferingId stored by the last
                // populate.
                viewModel.checkPendingOrder(
                        { openAddOn(baseActivity, productOfferingId, addonInfo) },
                        showLoading = false,
                        force = false
                )
            } else {
                openAddOnTarget(baseActivity, addonInfo, addon.addon)
            }
        }
    }

    override fun dismissDialogs() {
        super.dismissDialogs()

        if (isRefreshing()) {
            setRefreshing(false)
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }
}
