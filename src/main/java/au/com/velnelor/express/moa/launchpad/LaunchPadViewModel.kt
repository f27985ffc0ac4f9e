/*
 * Decides which launch pad tiles appear for the current service and in what order. Fetch callbacks
 * fill private state: the add-on list from the add-on status call, and the direct debit flag,
 * which is set only through its update methods, while the debit detail fetch publishes to
 * GlobalLiveData. getLaunchPadTiles filters every LaunchPadType against that state and stores the
 * result in tiles. sortTiles orders and stores the list, and placeTile then inserts or removes
 * single tiles in that stored list without rebuilding it.
 */
package au.com.velnelor.express.moa.launchpad

import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.bill.model.DirectDebitDetail
import au.com.velnelor.express.moa.bill.model.DirectDebitType
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.moa.sims.dualsim.model.DualSimCheckResp
import au.com.velnelor.express.moa.util.GlobalLiveData
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonsStatus
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DurationEnum
import au.com.velnelor.portal.express.mobileapi.model.entertainment.EntertainmentStatus
import api.ApiServiceLocator
import app.featureflags.FeatureGates
import network.ServiceCacheUtil
import network.NetworkState
import retrofit2.Call
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

class LaunchPadViewModel : BaseViewModel<Serializable>() {
    /**
     * Null until a status response or a setter supplies it; checkAddOnCondition then answers
     * false, so every add-on-based tile stays hidden.
     */
    private var addOns: List<AddOn>? = null
    /**
     * Null means not yet known: setDirectDebitStatus rebuilds all tiles while it is null and only
     * places one tile afterwards, and the MANAGE_DIRECT_DEBIT rule hides the tile while it is
     * null.
     */
    private var directDebitActive: Boolean? = null
    private var dualSimCheck: DualSimCheckResp? = null
    private var tiles: MutableList<LaunchPadType>? = null
    /**
     * compareAndSet flips this only once, so sortTiles saves the rotation from its first call
     * alone, even if calls race on different threads.
     */
    private val firstLoad = AtomicBoolean(true)

    /**
     * Load Roaming Pending Order
     */
    fun loadRoamingPendingOrder() {
        // Only broadband-category services reach the add-on status fetch through this path.
        if (Service.isBroadbandCategory()) {
            fetchWithDefaults(
                ApiServiceLocator.provideSettingsService().roamingPendingOrder(Service.getServiceId()),
                { checkPendingOrderStatus ->
                    if (checkPendingOrderStatus.isStatus) {
                        // A pending roaming order invalidates the service cache and skips the
                        // add-on status fetch.
                        ServiceCacheUtil.setCacheValid(false)
                    } else {
                        getAddOnsStatus()
                    }
                }, false)
        }
    }

    fun onPreload() {}

    /**
     * Load Direct Debit Detail
     */
    fun loadDirectDebitDetail() {
        if (Service.isSubscriptionCustomer()) {
            fetchWithDefaults(
                ApiServiceLocator.provideDirectDebitService().getDirectDebitDetail(Service.getBillingAccountNumber()),
                { p -> publishDirectDebitStatus(p) }, false)
        }
    }

    private fun publishDirectDebitStatus(p: DirectDebitDetail?) {
        p?.directDebit?.let {
            // Only BANK or CC payment types count as active; any other type publishes inactive.
            val activeDebit =
                it.paymentType == DirectDebitType.BANK || it.paymentType == DirectDebitType.CC
            // A missing credit card is treated as not expired.
            val cardExpired = it.creditCard?.expired ?: false
            GlobalLiveData
                .postDirectDebitStatus(GlobalLiveData.DirectDebitStatus(activeDebit, cardExpired))
        }
    }

    /**
     * Reloading data
     */
    fun reload() {
        // While tiles is null, placeTile and therefore updateTile and setDirectDebitStatus return
        // null until a list is built or set again.
        tiles = null
        loadRoamingPendingOrder()
        onPreload()
        loadDirectDebitDetail()
        postData(null)
    }

    /**
     * Load Add Ons Status Data
     */
    private fun getAddOnsStatus() {
        //postpaid and fixed services use different add-on requests
        val paidAddOnType: Call<Serializable> = if (Service.isPostpaid()) {
            // The cast lets both response types share the Serializable-typed fetch; postpaid
            // services ask for add-on status and all others ask for fixed entertainment status.
            @Suppress("UNCHECKED_CAST")
            ApiServiceLocator.provideEntertainmentService().addOnsStatus(Service.getServiceId()) as Call<Serializable>
        } else {
            @Suppress("UNCHECKED_CAST")
            ApiServiceLocator.provideEntertainmentService().getFixedEntertainmentStatus(Service.getServiceId()) as Call<Serializable>
        }

        // Only the two known response types provide add-ons; any other type leaves addOns null and
        // hides the add-on tiles.
        fetchWithDefaults(paidAddOnType, { serializable ->
            addOns = when (serializable) {
                is AddonsStatus -> serializable.addOns
                is EntertainmentStatus -> serializable.addOns
                else -> null
            }
            // Only the raw response is posted; the tile list is not rebuilt here.
            postData(serializable)
        }, false)
    }

    //getting launchpad tiles
    fun getLaunchPadTiles(): MutableList<LaunchPadType>? {
        // Rebuilt from scratch in enum declaration order: a type must be available and also pass
        // its own rule below.
        tiles = enumValues<LaunchPadType>().filter { launchPadType ->
            launchPadType.isAvailable() &&
                    when (launchPadType) {
                        // The 5G switch tile shows while its add-on exists and is not active.
                        LaunchPadType.FIVE_G_SWITCH ->
                            checkAddOnCondition(launchPadType.tag) { it.status != AddonStatusEnum.ACTIVE }

                        LaunchPadType.GAME_PATH ->
                            checkAddOnCondition(launchPadType.tag) { it.status != AddonStatusEnum.INELIGIBLE }

                        // The title, icon and badge are written onto the shared enum constant, so
                        // they stay in place for every later reader until this rule runs again.
                        LaunchPadType.WIFI_SECURE ->
                            checkAddOnCondition(launchPadType.tag) {
                                if (it.status == AddonStatusEnum.ACTIVE) {
                                    launchPadType.title = R.string.access_insights
                                    launchPadType.icon = R.drawable.ic_launch_pad_access_insights
                                    launchPadType.showNewBadge = false
                                } else {
                                    launchPadType.title = R.string.sign_in_title
                                    launchPadType.icon = R.drawable.ic_wifi_secure_sign_in
                                    launchPadType.showNewBadge = true
                                }

                                // Example: status ACTIVE with the insights gate off hides the tile
                                // even though its title was just switched; any non-active,
                                // eligible status needs the Wi-Fi Secure gate instead.
                                it.status != AddonStatusEnum.INELIGIBLE && (((it.status != AddonStatusEnum.ACTIVE) && FeatureGates.isWifiSecureOn()) || (it.status == AddonStatusEnum.ACTIVE && FeatureGates.isWifiSecureInsightsOn()))
                            }

                        LaunchPadType.APPLE_MUSIC -> checkAddOnCondition(launchPadType.tag) {
                            val duration = it.trialInfo?.duration
                            // Shown only for an inactive trial whose duration is known and not
                            // EXPIRED.
                            it.status == AddonStatusEnum.TRIAL_INACTIVE && (duration != null && duration != DurationEnum.EXPIRED)
                        }

                        LaunchPadType.VELNELOR_SPORT, LaunchPadType.MCAFEE_FAMILY ->
                            checkAddOnCondition(launchPadType.tag) { it.status == AddonStatusEnum.NONE }

                        // Only an explicit false shows the tile.
                        LaunchPadType.MANAGE_DIRECT_DEBIT -> directDebitActive == false

                        // No dual SIM result hides the tile.
                        LaunchPadType.DUAL_SIM -> dualSimCheck?.output ?: false

                        else -> true
                    }
        }.toMutableList()
        //let the tile manager normalize the tiles when one of these tiles has its new badge hidden
        if (LaunchPadTileManager.isNewBadgeHidden(LaunchPadType.GAME_PATH) ||
            LaunchPadTileManager.isNewBadgeHidden(LaunchPadType.VELNELOR_PAUSE) ||
            LaunchPadTileManager.isNewBadgeHidden(LaunchPadType.CALL_TRANSLATE)
        ) {
            // The non-null assertion holds because tiles was assigned just above.
            tiles = LaunchPadTileManager.normalizeTiles(tiles!!).toMutableList()
        }
        return tiles
    }

    /**
     * The current service's rotation tiles, in rotation order; null when it has none.
     */
    val rotationTiles: List<LaunchPadType>?
        get() = LaunchPadTileManager.tileRotationMap[Service.getServiceId()]?.toList()

    /**
     * Returns the last stored list without rebuilding it.
     */
    fun getTiles(): MutableList<LaunchPadType>? {
        return tiles
    }

    //updating add-ons status list
    fun updateAddOns(list: List<AddOn>?): MutableList<LaunchPadType>? {
        addOns = list
        return getLaunchPadTiles()
    }

    //updating direct debit activity
    fun updateDirectDebitActive(isActive: Boolean): MutableList<LaunchPadType>? {
        directDebitActive = isActive
        return getLaunchPadTiles()
    }

    //checking add-on status condition
    fun checkAddOnCondition(tag: AddOnTag?, additionalCondition: (AddOn) -> Boolean): Boolean {
        // Only the first add-on with a matching tag is tested; an empty list, a null list or no
        // match gives false.
        return addOns?.firstOrNull { it.tag == tag }?.let { addOn ->
            additionalCondition(addOn)
        } ?: false
    }

    fun sortTiles(list: List<LaunchPadType>): List<LaunchPadType> {
        // The rotation is saved from the unsorted list given on this instance's first call.
        if (firstLoad.compareAndSet(true, false)) {
            LaunchPadTileManager.saveRotation(list)
        }

        val sortedTiles = list.sortedWith(
            if (Service.isPostpaid()) {
                // let LaunchPadType move the ROAMING tile to the first position
                if (NetworkState.isRoamingWithoutWifi()) {
                    // firstOrNull passes null when the list has no ROAMING tile.
                    LaunchPadType.moveToFirstPosition(list.firstOrNull({ type -> type == LaunchPadType.ROAMING }))
                }
                // sortedWith is stable, so tiles with equal positions keep their input order.
                LaunchPadRankComparator() //sorting for postpaid
            } else LaunchPadOrderComparator()) //sorting for fixed serviceS

        //saving tiles list into class variable
        setTiles(sortedTiles.toMutableList())
        return sortedTiles
    }

    fun setAddOns(addOns: List<AddOn>?) {
        this.addOns = addOns
    }

    fun setTiles(tiles: MutableList<LaunchPadType>?) {
        this.tiles = tiles
    }

    /**
     * Renders a tile, removing the tile if not required, or inserts it in the correct position
     */
    fun updateTile(tile: DataValue<LaunchPadType, Boolean>): MutableList<LaunchPadType>? {
        return placeTile(tile)
    }

    /**
     * Updates DirectDebitStatus to define the visibility of Manage Direct Debit
     */
    fun setDirectDebitStatus(status: Boolean): MutableList<LaunchPadType>? {
        // True hides MANAGE_DIRECT_DEBIT, because placeTile removes the tile when the flag is
        // true.
        return if (directDebitActive == null) {
            updateDirectDebitActive(status)
        } else {
            directDebitActive = status
            placeTile(DataValue(LaunchPadType.MANAGE_DIRECT_DEBIT, status))
        }
    }

    /**
     * Orders tiles by their position for fixed services.
     */
    class LaunchPadOrderComparator : Comparator<LaunchPadType> {
        /**
         * Compares only tilePositionFixedServices, so tiles with equal positions compare as equal.
         */
        override fun compare(tile1: LaunchPadType, tile2: LaunchPadType): Int {
            return compareValues(tile1.tilePositionFixedServices, tile2.tilePositionFixedServices)
        }
    }

    /**
     * Orders tiles by their position for postpaid services.
     */
    class LaunchPadRankComparator : Comparator<LaunchPadType> {
        /**
         * Compares only tilePositionPostpaid, the field placeTile also uses for postpaid services.
         */
        override fun compare(tile1: LaunchPadType, tile2: LaunchPadType): Int {
            return compareValues(tile1.tilePositionPostpaid, tile2.tilePositionPostpaid)
        }
    }

    private fun placeTile(tile: DataValue<LaunchPadType, Boolean>): MutableList<LaunchPadType>? {
        tiles?.let {
            // A true flag means remove; a tile that is absent leaves the list unchanged.
            if (tile.second) {
                it.remove(tile.first)
            } else {
                //for showing tile at the correct position
                val indexWhereToPut =
                    it.indexOfFirst { currTile ->
                        if (Service.isPostpaid()) {
                            // The new tile goes before the first tile whose position is equal or
                            // greater. Example: positions 1, 3, 5 and a new tile at 4 give index
                            // 2, before 5.
                            currTile.tilePositionPostpaid >= tile.first.tilePositionPostpaid
                        } else {
                            currTile.tilePositionFixedServices >= tile.first.tilePositionFixedServices
                        }
                    }

                when {
                    // No tile has an equal or greater position, so the tile is appended at the
                    // end.
                    indexWhereToPut < 0 -> {
                        it.add(tile.first)
                    }

                    // If the tile already sits at that index it is not added again.
                    it[indexWhereToPut] != tile.first -> {
                        it.add(indexWhereToPut, tile.first)
                    }
                }
            }
            return it
        }
        return null
    }
}
