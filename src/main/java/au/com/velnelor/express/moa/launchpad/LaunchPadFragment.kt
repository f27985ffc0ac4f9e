/*
 * Shows a three-column grid of shortcut tiles and sends a tap on a tile to the matching screen,
 * dialog or deep link. Tile lists come from the view model and LaunchPadTileManager. Each observed
 * change (direct debit status, new-badge events, add-on status) asks the view model for an updated
 * list and hands it to displayLaunchPad, which picks the tiles and puts a new LaunchPadAdapter on
 * the binding. Editing opens EditLaunchPadActivity with the current and spare tiles, and the
 * result is read back from LaunchPadTileManager.dashboardTiles. All observers are registered in
 * onViewCreated before the first refresh runs.
 */
package au.com.velnelor.express.moa.launchpad

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.LaunchPadBinding
import app.menu3.EntertainmentNavigator
import app.navigation.base.BaseNavFragment
import ui.ScreenUtils.screenSize
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.activation.SimActivationActivity
import au.com.velnelor.express.moa.adapters.LaunchPadAdapter
import au.com.velnelor.express.moa.bill.paperless.PaperlessBillingActivity
import au.com.velnelor.express.moa.calltranslate.CallTranslateActivity
import au.com.velnelor.express.moa.mids.EnrollmentAction
import au.com.velnelor.express.moa.mids.EnrollmentActivity
import au.com.velnelor.express.moa.mids.ReauthAction
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.moa.myaccount.MyAccountActivity
import au.com.velnelor.express.moa.optuspause.VelnelorPauseActivity
import au.com.velnelor.express.moa.plan.PlanActivity
import au.com.velnelor.express.moa.roaming.RoamXActivity
import au.com.velnelor.express.moa.settings.ServiceSettingsActivity
import au.com.velnelor.express.moa.settings.ServiceSettingsType
import au.com.velnelor.express.moa.setupguide.guide.BroadbandSetupGuidesActivity
import au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootingActivity
import au.com.velnelor.express.moa.sims.dualsim.DualSimActivity
import au.com.velnelor.express.moa.subscription.directdebit.SubscriptionDirectDebitActivity
import au.com.velnelor.express.moa.util.AppLink
import au.com.velnelor.express.moa.util.GlobalLiveData
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonsStatus
import fragments.BottomNavNavigator
import fragments.CancellableScreen
import network.AddonsManager
import dialog.DialogHelper
import java.io.IOException
import java.io.Serializable

class LaunchPadFragment : BaseNavFragment<java.io.Serializable, LaunchPadViewModel, LaunchPadBinding>(), EntertainmentNavigator,
        CancellableScreen, BottomNavNavigator {

    /**
     * Width in pixels given to each tile, worked out once when the fragment is created. The screen
     * width, less six margins, is split over three columns. For example, a 1080 px screen with a
     * 48 px margin gives (1080 - 288) / 3 = 264.
     */
    private val tileWidth: Int = run {
        val screenWidth = screenSize()[0]
        val rightPadding = AppUtils.getDimension(R.dimen.margin_16).times(6)
        ((screenWidth - rightPadding) / 3).toInt()
    }

    /**
     * Picks the tiles to show and replaces the adapter on the binding. On every early return the
     * adapter already in place is left untouched.
     */
    private fun displayLaunchPad(launchpadTiles: List<LaunchPadType>?) {
        if (LaunchPadTileManager.isSupportedService().not()) {
            return
        }
        val launchPadTileManager = LaunchPadTileManager
        val dashboardTiles = launchPadTileManager.dashboardTiles
        val isDiscoveryMode = LaunchPadTileManager.isDashboardEnabled()
        // A null list stops here; the dashboard and discovery values read above are simply not
        // used.
        launchpadTiles ?: return

        val items = when {
            isDiscoveryMode && !dashboardTiles.isNullOrEmpty() -> {

                // In discovery mode the saved dashboard tiles are kept in their own order, but
                // only those the view model still offers. Example: dashboard [A,B,C] and offered
                // [B,C,D,E] keep [B,C].
                val tilesToShow = dashboardTiles.intersect(launchpadTiles.toMutableList()).toMutableList()
                val bankTiles = launchPadTileManager.bankTiles ?: emptyList()
                // Offered tiles that are on neither the dashboard nor the bank list, and that
                // carry a new badge, go in front. With bank [E] and D badged, this gives [D,B,C].
                val addNewTiles = (launchpadTiles - dashboardTiles - bankTiles)
                        .filter { tile -> tile.showNewBadge }
                tilesToShow.addAll(0, addNewTiles)

                // Bank tiles are added at the end unless they are already there. The count is
                // taken from the list before that union, so it decides how many bank tiles survive
                // the cut.
                tilesToShow.union(bankTiles).take(launchPadTileManager.countTilesToShow(tilesToShow)).also {
                    notifyAvailable(true)
                }.let { items -> LaunchPadAdapter(context, items, ::onTileAction, tileWidth, ::onTileLongClick) }
            }
            (launchpadTiles.size >= 3) -> {
                notifyAvailable(true)
                viewModel.sortTiles(launchpadTiles).take(launchPadTileManager.countTilesToShow(launchpadTiles.toMutableList())).let {
                    items -> LaunchPadAdapter(context, items, ::onTileAction, tileWidth, ::onTileLongClick)
                }
            }
            else -> return
        }

        binding.adapter = items
    }

    /**
     * Redraws only for prepaid services. showData and the edit result redraw without this check.
     */
    private fun reloadLaunchPad() {
        if (Service.isPrepaid()) {
            displayLaunchPad(viewModel.getLaunchPadTiles())
        }
    }

    override fun showData(data: java.io.Serializable?) {
        displayLaunchPad(viewModel.getLaunchPadTiles())
    }

    override fun getLayoutResId(): Int = R.layout.fragment_launch_pad

    override fun handleNetworkIoError(exception: IOException) {}
    override fun handleUnknownError(throwable: Throwable) {}

    private fun onDirectDebitStatusChanged(status: GlobalLiveData.DirectDebitStatus?) {
        // A null status counts as false, so the view model gets false unless the status is
        // explicitly true.
        displayLaunchPad(viewModel.setDirectDebitStatus(status?.status == true))
    }

    private fun onDataValueChanged(dataValue: DataValue<LaunchPadType, Boolean>) {
        displayLaunchPad(viewModel.updateTile(dataValue))
    }

    private fun onAddonsStatusChanged(addonsStatus: AddonsStatus?) {
        displayLaunchPad(viewModel.updateAddOns(addonsStatus?.addOns))
    }

    private fun onTileUpdated(launchPadType: LaunchPadType) {
        // Updates one tile's badge in place without rebuilding the adapter. Does nothing while
        // there is no binding or no adapter.
        binding?.adapter?.updateBadge(launchPadType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The tiles come from LaunchPadTileManager.dashboardTiles, not from the returned Intent,
        // and resultCode is not checked. Bank and new-badge tiles are not merged in the way
        // displayLaunchPad merges them.
        if (requestCode == REQUEST_CODE_EDIT) {
            LaunchPadTileManager.dashboardTiles?.let {
                // set user selected tiles to homepage
                binding.adapter = LaunchPadAdapter(context, it, ::onTileAction, tileWidth, ::onTileLongClick)
                // The selected tiles are logged as a single label: each tile's abbreviation,
                // joined with "|".
                BaseAnalytics.logEventWithLabel(2131953393, 2131953256, it.joinToString("|") { tile -> tile.tileAbbreviation() })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers must exist before refreshLaunchPad runs at the end, so that the first load
        // and later pushes go through the same handlers.
        GlobalLiveData.getLiveDataForService()?.observe(viewLifecycleOwner) { onDirectDebitStatusChanged(it) }
        LaunchPadTileManager.run {
            // A fresh LiveData is made on each view creation, and the observer further down
            // attaches to this new instance. Anything that still holds the old instance will no
            // longer reach this screen.
            tileChangeEvents = MutableLiveData()
            newBadgeEvents.observe(viewLifecycleOwner) { onDataValueChanged(it) }
        }
        AddonsManager.statusLiveData.observe(viewLifecycleOwner) { onAddonsStatusChanged(it) }
        // The grid layout is only set when a context is available; without it the list has no
        // layout manager.
        safeContext?.let {
            binding.recyclerView.layoutManager = GridLayoutManager(it, 3)
        }
        LaunchPadTileManager.tileChangeEvents.observe(viewLifecycleOwner) { onTileUpdated(it) }
        binding.iconView.setOnClickListener { onEditButtonClicked(it) }
        refreshLaunchPad()
    }

    /**
     * Public so the host can force a reload. The view model reloads first, then the tiles are
     * redrawn for prepaid services only.
     */
    fun refreshLaunchPad() {
        viewModel.reload()
        reloadLaunchPad()
    }

    private fun onEditButtonClicked(view: View) {
        startEditLaunchpad()
        BaseAnalytics.logEventWithValues(2131953393,
            2131953209,
            2131953627)
    }

    override fun isResumeSetupSkipped(): Boolean = true

    /**
     * Hides the launch pad through the companion callback, then redraws under the prepaid check.
     */
    override fun onCancelled() {
        notifyAvailable(false)
        reloadLaunchPad()
    }

    /**
     * A long press on any tile opens the editor; which tile was pressed is ignored.
     */
    fun onTileLongClick(launchPadType: LaunchPadType?) {
        BaseAnalytics.logEventWithValues(2131953393,
            2131953261,
            2131953627)

        startEditLaunchpad()
    }

    /**
     * Runs only when the dashboard is enabled and an adapter is already showing, because the
     * current tiles are read from that adapter.
     */
    private fun startEditLaunchpad() {
        // start editLaunchpads
        if (LaunchPadTileManager.isDashboardEnabled() && binding.adapter != null) {
            // pass the rotation tiles
            val tiles = binding.adapter?.dataList ?: return
            // The spare tiles are the bank tiles joined with the rotation tiles, minus the ones
            // now shown. Inside let, the name tiles refers to the bank tiles; the minus call
            // outside let uses the adapter's tiles.
            val bankTiles = LaunchPadTileManager.bankTiles
                ?.let { tiles -> tiles.union(viewModel.rotationTiles ?: emptyList()) }
                ?.minus(tiles)

            BaseAnalytics.logEventWithLabel(2131953393, 2131953255, tiles.joinToString("|") { tile -> tile.tileAbbreviation() })
            // When there are no bank tiles, the spares fall back to the rotation tiles minus the
            // shown ones. If both are null, null is passed.
            baseActivity?.startActivityForResultWithArgs(REQUEST_CODE_EDIT, EditLaunchPadActivity::class.java, ArrayList(tiles),
                    bankTiles?.let { tiles -> ArrayList(tiles) } ?: viewModel.rotationTiles?.let { rotationTiles -> ArrayList(rotationTiles - tiles) })
        }
    }

    /**
     * First logs the tile's display title and records the tile as a rotation tile. It then either
     * starts a screen or action, or stores a deep link in title and opens it at the end.
     */
    fun onTileAction(launchPadType: LaunchPadType?) {
        launchPadType ?: return
        // GAME_PATH and VELNELOR_PAUSE use a different label depending on whether their new badge is
        // hidden.
        var title = when (launchPadType) {
            LaunchPadType.GAME_PATH -> {
                if (LaunchPadTileManager.isNewBadgeHidden(launchPadType))
                    R.string.lbl_value_tile_reset_gamepath
                else
                    R.string.lbl_value_tile_gamepath
            }
            LaunchPadType.VELNELOR_PAUSE -> {
                if (LaunchPadTileManager.isNewBadgeHidden(launchPadType))
                    launchPadType.title
                else
                    R.string.lbl_value_tile_pause
            }
            else ->
                launchPadType.title
        }.let(AppUtils::getStringRes)

        // The literal "/n" in the title is turned into a space so the logged label is on one line.
        BaseAnalytics.logEventWithLabel(2131953408, 2131953348, title.replace("/n", " "))
        LaunchPadTileManager.addRotationTile(launchPadType)

        // title is reused from here on: branches that open a web or app link put its URL in it,
        // and the other branches leave it null.
        title = null
        when (launchPadType) {
            LaunchPadType.ACTIVATE_PREPAID_SIM ->
                baseActivity?.startActivityWithArgs(SimActivationActivity::class.java)
            LaunchPadType.MASTERCARD_ID -> {
                BaseAnalytics.logEventWithValues(2131953408, 2131953348, 2131953715)
                baseActivity?.startActivityWithArgs(EnrollmentActivity::class.java, null, EnrollmentAction.STANDALONE_ENROLLMENT, ReauthAction.MANAGE_ID)
            }
            LaunchPadType.DUAL_SIM ->
                baseActivity?.startActivityWithArgs(DualSimActivity::class.java)
            LaunchPadType.TROUBLESHOOTING ->
                baseActivity?.startActivityWithArgs(TroubleshootingActivity::class.java)
            LaunchPadType.MODEM_INSTALL_GUIDE ->
                baseActivity?.startActivityWithArgs(BroadbandSetupGuidesActivity::class.java)
            LaunchPadType.SPEED_TEST ->
                DialogHelper.showDialog(host as android.content.Context?)
            LaunchPadType.ROAMING ->
                baseActivity?.startActivityWithArgs(RoamXActivity::class.java)
            LaunchPadType.MESSAGING ->
                sendDefaultMessage()
            LaunchPadType.CALL_DIVERSION ->
                baseActivity?.startActivityWithArgs(ServiceSettingsActivity::class.java, ServiceSettingsType.CALL_DIVERSION)
            LaunchPadType.PAPERLESS_BILLING ->
                baseActivity?.startActivityWithArgs(PaperlessBillingActivity::class.java)
            LaunchPadType.CALL_TRANSLATE -> {
                BaseAnalytics.logInteractionClick(R.string.button_translate_call,
                        FAPAnalyticsParams.InteractionClickElement.BUTTON_TAPPED,
                        R.string.lbl_translate_analytics_surface)
                // Started for a result with its own request code; onActivityResult here only acts
                // on REQUEST_CODE_EDIT.
                baseActivity?.startActivityForResultWithArgs(REQUEST_CODE_CALL_TRANSLATE, CallTranslateActivity::class.java)
            }
            LaunchPadType.MY_ACCOUNT ->
                baseActivity?.startActivityWithArgs(MyAccountActivity::class.java, R.string.title_account)
            // Prepaid supported services, subscription customers and everyone else each go to a
            // different destination.
            LaunchPadType.MY_PLAN -> {
                when {
                    Service.isPrepaid() && Service.isSupported() ->
                        notifyFragmentVisible()
                    Service.isSubscriptionCustomer() ->
                        changeBottomNav(R.id.navOrderDeviceRoot)
                    else ->
                        baseActivity?.startActivityWithArgs(PlanActivity::class.java)
                }
            }
            LaunchPadType.MANAGE_DIRECT_DEBIT -> {
                when {
                    Service.isSubscriptionCustomer() ->
                        baseActivity?.startActivityWithArgs(SubscriptionDirectDebitActivity::class.java)
                    else ->
                        notifyFragmentDetached()
                }
            }
            LaunchPadType.RECHARGE_OTHER_MOBILE ->
                notifyWindowAttached()
            LaunchPadType.VELNELOR_SPORT ->
                title = AppLink.ENTERTAINMENT_VELNELOR_SPORT.url
            LaunchPadType.GAME_PATH ->
                title = AppLink.GAME_PATH.url
            LaunchPadType.APPLE_MUSIC ->
                title = AppLink.APPLE_MUSIC.url
            LaunchPadType.MCAFEE_FAMILY ->
                title = AppLink.MCAFEE.url
            LaunchPadType.WIFI_SECURE -> {
                // Opens the insights link when the view model finds the add-on with this tile's
                // tag and its status is ACTIVE; otherwise it opens the plain link.
                title = if (viewModel.checkAddOnCondition(LaunchPadType.WIFI_SECURE.tag) {
                            addOn ->  addOn.status == AddonStatusEnum.ACTIVE
                        }) {
                    AppLink.WIFI_SECURE_INSIGHTS.url
                } else {
                    AppLink.WIFI_SECURE.url
                }
            }
            LaunchPadType.VELNELOR_PAUSE ->
                baseActivity?.startActivityForResultWithArgs(REQUEST_CODE_VELNELOR_PAUSE, VelnelorPauseActivity::class.java)
            LaunchPadType.FIVE_G_SWITCH ->
                baseActivity?.startActivityWithArgs(ServiceSettingsActivity::class.java, ServiceSettingsType.FIVE_G)
            else -> return
        }
        // Only runs for branches that set a URL; every other branch has already acted or returned.
        title?.let { openFromLink(it, baseActivity) }
    }

    companion object {
        /**
         * The three request codes differ, so a result can be matched to the screen that was
         * started.
         */
        private const val REQUEST_CODE_EDIT: Int = 101
        private const val REQUEST_CODE_VELNELOR_PAUSE: Int = 2000
        private const val REQUEST_CODE_CALL_TRANSLATE: Int = 5000

        /**
         * Shared across all instances and starts as a no-op. displayLaunchPad and onCancelled call
         * it to report whether the launch pad is shown.
         */
        private var notifyAvailable: (Boolean) -> Unit = {}
    }
}
