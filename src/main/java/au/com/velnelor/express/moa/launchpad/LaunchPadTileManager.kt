/*
 * Stores launchpad tile layouts as JSON strings in preferences. Each map is keyed by service id,
 * so every read or write acts on whichever service `Service.getServiceId()` returns at call time.
 * Dashboard and bank lists are parsed on each access. The rotation map and the new-badge map are
 * loaded once, when the object is first used, and kept in memory; each change to them rewrites the
 * whole map to its key. Row and dashboard limits come from CMS in `init`, with fallbacks, and
 * `countTilesToShow` applies them.
 */
package au.com.velnelor.express.moa.launchpad

import androidx.lifecycle.MutableLiveData
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.Pref as GeneralPref
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import com.google.gson.Gson
import config.BuildFlags
import com.google.gson.reflect.TypeToken
import kotlin.math.min

/**
 * Collection of static methods required for persisting various launchpad layout configurations and behaviour
 */
object LaunchPadTileManager {

    @JvmField
    val newBadgeEvents = MutableLiveData<DataValue<LaunchPadType, Boolean>>()
    val minTilesInARow : Int
    val maxDashboardTiles : Int
    private val gson = Gson()
    /**
     * Both tokens describe the same service id to tile list map; `loadTiles` uses this one and
     * `saveTiles` uses the next.
     */
    class TileListTypeToken: TypeToken<HashMap<String, List<LaunchPadType>>>()
    class TileListTypeTokenAlt: TypeToken<HashMap<String, List<LaunchPadType>>>()
    /**
     * `LinkedHashSet` keeps insertion order, which `saveRotation` turns into tile positions. A
     * missing preference string makes Gson return null, so the map starts empty.
     */
    val tileRotationMap: HashMap<String, LinkedHashSet<LaunchPadType>> =
        gson.fromJson<HashMap<String, LinkedHashSet<LaunchPadType>>>(GeneralPref.getString(Pref.Key.LAUNCHPAD_TILE_ROTATION_MAP), object: TypeToken<HashMap<String, LinkedHashSet<LaunchPadType>>>(){}.type)
                ?: hashMapOf()
    /**
     * Keyed by tile, then by service id, holding whether that tile's new badge is hidden for that
     * service.
     */
    private val newBadgeMap = GeneralPref.getString(Pref.Key.NEW_BADGE)?.let { gson.fromJson<MutableMap<LaunchPadType, MutableMap<String, Boolean>>>(it, object: TypeToken<MutableMap<LaunchPadType, MutableMap<String,Boolean>>>(){}.type) } ?: mutableMapOf()

    // Tiles that never enter the rotation
    private val pinnedTiles = mutableListOf(LaunchPadType.FIVE_G_SWITCH, LaunchPadType.CALL_TRANSLATE, LaunchPadType.MY_PLAN, LaunchPadType.VELNELOR_PAUSE, LaunchPadType.WIFI_SECURE)

    /**
     * Posts a tile each time `setNewBadgeHidden` hides its badge.
     */
    var tileChangeEvents = MutableLiveData<LaunchPadType>()

    val dashboardTiles: List<LaunchPadType>? get(){
        return loadTiles(Pref.Key.LAUNCHPAD_DASHBOARD_TILES)
    }

    val bankTiles: List<LaunchPadType>? get(){
        return loadTiles(Pref.Key.LAUNCHPAD_TILES_BANK)
    }

    init {
        // A CMS value of 0 is treated as unset. Both limits are computed once, so
        // `maxDashboardTiles` keeps the fallback for the service type current at first use.
        minTilesInARow = CMS.getInt(Key.MY_LAUNCHPAD_MIN_TILES).let { if (it == 0) 3 else it }
        maxDashboardTiles = CMS.getInt(Key.MY_LAUNCHPAD_MAX_TILES).let { if (it == 0) maxTilesToShow() else it }
    }

    @JvmStatic
    fun isDashboardEnabled(): Boolean {
        return when {
            Service.isPrepaid() -> false
            else -> true
        }
    }

    @JvmStatic
    fun isSupportedService(): Boolean {
        return when {
            Service.isPostpaid() -> true
            Service.isBroadbandOrFixedLine() -> true
            Service.isPrepaid() -> true
            else -> false
        }
    }

    /**
     * Parses the whole stored map and takes the current service's list. It returns null when the
     * key or the service entry is absent. `also` returns the list unchanged after `normalizeTiles`
     * adjusts badge flags on its elements.
     */
    private fun loadTiles(key: Pref.Key): List<LaunchPadType>? {
        return GeneralPref.getString(key)?.let { Gson().fromJson<HashMap<String, List<LaunchPadType>?>>(it, TileListTypeToken().type).get(Service.getServiceId()).also {
            it?.let { normalizeTiles(it) }
        }
        }
    }

    /**
     * Read-modify-write, so other services' lists survive. When nothing is stored yet, a new map
     * holding only this service's entry is written.
     */
    fun saveTiles(key: Pref.Key, tiles: List<LaunchPadType>) {
        GeneralPref.getString(key)?.let {
            Gson().fromJson<HashMap<String, List<LaunchPadType>>>(it, TileListTypeTokenAlt().type)
                    .apply {
                        put(Service.getServiceId(), tiles)
                        GeneralPref.setString(key, gson.toJson(this))
                    }
        } ?: GeneralPref.setString(key, gson.toJson(HashMap<String, List<LaunchPadType>>().apply { put(Service.getServiceId(), tiles) }))
    }

    /**
     * Returns the no. of tiles eligible for display: kept within the dashboard limits when dashboard tiles are saved,
     * otherwise trimmed to full rows of three unless partial rows are allowed.
     */
    fun countTilesToShow(tiles: List<LaunchPadType>): Int {
        // Dashboard case, clamped to the row minimum and dashboard maximum. With min 3 and max 12,
        // 2 tiles give 3 and 15 tiles give 12.
        if (isDashboardEnabled() && !dashboardTiles.isNullOrEmpty()) {
            val size = tiles.size
            return if (size < LaunchPadTileManager.minTilesInARow) LaunchPadTileManager.minTilesInARow
                else if (size > LaunchPadTileManager.maxDashboardTiles) LaunchPadTileManager.maxDashboardTiles
                else size
        }

        val maxTiles = LaunchPadTileManager.maxTilesToShow()
        // Example with `maxTiles` 8: 10 tiles give min(8, 10) / 3 * 3 = 6. For broadband or fixed
        // line with partial rows allowed and 8 % 3 != 0, the full 10 is returned instead.
        return if (Service.isBroadbandOrFixedLine() && BuildFlags.allowPartialRows && maxTiles % 3 != 0) tiles.size else min(maxTiles, tiles.size) / 3 * 3
    }

    /**
     * Removing before adding moves an existing tile to the end of the ordered set, so the latest
     * addition is last. Pinned tiles are ignored, and the map is persisted at once.
     */
    fun addRotationTile(launchpadType: LaunchPadType) {
        if (launchpadType !in pinnedTiles) {
            tileRotationMap.apply {
                get(Service.getServiceId())?.apply { remove(launchpadType); add(launchpadType) }
                        ?: put(Service.getServiceId(), linkedSetOf(launchpadType))
                GeneralPref.setString(Pref.Key.LAUNCHPAD_TILE_ROTATION_MAP, gson.toJson(this))
            }
        }
    }

    /**
     * Removes a tile from the current service's rotation, dropping the service entry once it is empty.
     */
    private fun removeRotationTile(launchpadType: LaunchPadType) {
        // Does not persist; `saveRotation` writes the map after its loop.
        tileRotationMap.apply {
            get(Service.getServiceId())?.apply { remove(launchpadType) }
                    ?.let { if (it.isEmpty()) remove(Service.getServiceId()) }
        }
    }

    /**
     * `toList()` copies the set, so entries can be removed from it during the loop. Example:
     * rotation [A, B] with only B in `tiles` drops A and gives B position 2001. Nothing is written
     * when the service has no rotation entry.
     */
    fun saveRotation(tiles: List<LaunchPadType>) {
        val positionList = tileRotationMap.get(Service.getServiceId())?.toList()
        positionList?.size?.let {
            for (i in 0 until it) {
                tiles.firstOrNull { it == positionList[i] }?.apply {
                    if (Service.isPostpaid()) {
                        tilePositionPostpaid = i + 2000
                    } else {
                        tilePositionFixedServices = i + 2000
                    }
                }
                        ?: run { removeRotationTile(positionList[i]) }
            }
            GeneralPref.setString(Pref.Key.LAUNCHPAD_TILE_ROTATION_MAP, gson.toJson(tileRotationMap))
        }
    }

    fun maxTilesToShow(): Int {
        val maxTiles = CMS.getInt(if (Service.isPostpaid()) Key.LAUNCHPAD_MAX_TILE_POSTPAID else Key.LAUNCHPAD_MAX_TILE_FIXED)
        // A CMS value of 0 falls back to one row of 3 tiles
        return if (maxTiles == 0) 3 else maxTiles
    }

    @JvmOverloads
    @JvmStatic
    fun isNewBadgeHidden(type: LaunchPadType?): Boolean {
        // False when nothing is recorded for the tile or the service, including a null type.
        return newBadgeMap[type]?.toMutableMap()?.get(Service.getServiceId()) ?: false
    }

    @JvmStatic
    fun setNewBadgeHidden(type: LaunchPadType, hideNewBadge: Boolean) {
        // An existing service entry is never overwritten, so the first value recorded per tile and
        // service stays. The preference is still rewritten and the event still posted. `setValue`
        // must run on the main thread.
        newBadgeMap[type]?.apply { if(toMutableMap()[Service.getServiceId()] == null) put(Service.getServiceId(), hideNewBadge)}?:newBadgeMap.put(type, mutableMapOf(Service.getServiceId() to hideNewBadge))
        GeneralPref.setString(Pref.Key.NEW_BADGE, gson.toJson(newBadgeMap))
        if (hideNewBadge) tileChangeEvents.setValue(type)
    }

    /**
     * Game path, pause and call translate tiles hide their new badge permanently once the user has used them.
     * So when the tiles are loaded, the new badge is switched off for those whose badge is recorded as hidden.
     */
    fun normalizeTiles(list: List<LaunchPadType>): List<LaunchPadType> {
        // Only ever turns badges off. The flag is set on the `LaunchPadType` value itself, so
        // every list holding it sees the change.
        for (tile in list) {
            if ((tile == LaunchPadType.GAME_PATH && isNewBadgeHidden(LaunchPadType.GAME_PATH))
                    || (tile == LaunchPadType.VELNELOR_PAUSE && isNewBadgeHidden(LaunchPadType.VELNELOR_PAUSE))
                    || (tile == LaunchPadType.CALL_TRANSLATE && isNewBadgeHidden(LaunchPadType.CALL_TRANSLATE))) tile.showNewBadge = false
        }
        return list
    }
}
