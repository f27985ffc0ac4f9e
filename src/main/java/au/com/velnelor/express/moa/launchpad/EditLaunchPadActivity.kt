/*
 * Lets the user rearrange launch-pad tiles between two three-column grids: a dashboard grid and a
 * bank grid, each filled from a list argument passed to the screen. Drag results from both grids
 * and from every tile arrive through TileDragListener callbacks in the shared dragEvents LiveData.
 * The activity observes dragEvents and either announces where a tile went or shows a snackbar
 * about a tile limit. Every type seen in a drag is kept in changedTypes. On back, placeholders are
 * removed from both lists, changed types lose their new badge, and both lists are saved to
 * preferences.
 */
package au.com.velnelor.express.moa.launchpad

import android.os.Bundle
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.MutableLiveData
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.getStringRes
import au.com.velnelor.express.moa.launchpad.EditLaunchPadAdapter.ContainerType
import au.com.velnelor.express.moa.util.Pref
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.gson.Gson
import app.databinding.RecyclerPairBinding
import app.navigation.base.BaseNavActivity
import ui.ScreenUtils.screenSize

class EditLaunchPadActivity : BaseNavActivity<Void, BaseVoidPresenter, RecyclerPairBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_edit_launchpad
    override fun getTitleResId(): Int = R.string.edit_launch_pad_title

    override fun getMessageId(): Int = R.string.launch_pad_edit_message
    override fun getDefaultMessage(): Int = R.string.recycler_view_loading

    override fun usesNestedScroll(): Boolean = true

    /**
     * Single channel for every drag result from both grids and their tiles; setValue is used, so
     * events must be posted on the main thread.
     */
    val dragEvents = MutableLiveData<TileDragListener.DraggedItemInfo>()

    /**
     * A set, so a tile dragged several times is recorded once.
     */
    private val changedTypes = mutableSetOf<LaunchPadType>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Splits the first screen dimension, less six margins, across three columns; e.g. 1080
        // with a margin of 12 gives (1080 - 72) / 3 = 336.
        val pad = (screenSize()[0] - AppUtils.getDimension(R.dimen.margin_divisible_by_6) * 6) / 3
        // The fraction is dropped, so 336.7 becomes 336.
        val size = pad.toInt()

        binding.primaryList.layoutManager = NoScrollGridLayoutManager(this@EditLaunchPadActivity, 3)
        binding.secondaryList.layoutManager = NoScrollGridLayoutManager(this@EditLaunchPadActivity, 3)

        // A missing argument falls back to an empty list, which then gets a placeholder tile.
        val dashboardTypes = getArgument(DataView.Arg.FIRST) as ArrayList<LaunchPadType>? ?: arrayListOf()
        val bankTypes = getArgument(DataView.Arg.SECOND) as ArrayList<LaunchPadType>? ?: arrayListOf()

        // an empty grid still gets a placeholder tile so it can accept drops
        binding.primaryList.adapter = EditLaunchPadAdapter(
            this@EditLaunchPadActivity,
            size,
            dashboardTypes.apply { if (isEmpty()) add(LaunchPadType.DUMMY) },
            ContainerType.DASHBOARD,
            minItemsAllowed = LaunchPadTileManager.minTilesInARow,
            maxItemsAllowed = LaunchPadTileManager.maxTilesToShow(),
            onDragged = { dragEvents.setValue(it) }
        )
        // The bank grid keeps the adapter's default limits of 0 and Int.MAX_VALUE, so only the
        // dashboard grid is given a minimum and maximum.
        binding.secondaryList.adapter = EditLaunchPadAdapter(
            this@EditLaunchPadActivity,
            size,
            bankTypes.apply { if (isEmpty()) add(LaunchPadType.DUMMY) },
            ContainerType.BANK,
            onDragged = { dragEvents.setValue(it) },
            tintColor = R.color.gray_dark
        )
        // Listeners on the grids themselves report drops on the grid, not only drops on a tile.
        binding.secondaryList.setOnDragListener(TileDragListener { dragEvents.setValue(it) })
        binding.primaryList.setOnDragListener(TileDragListener { dragEvents.setValue(it) })
        // Observation starts only after both adapters exist, because the observer reads both
        // bindings.
        observeDragEvents()
    }

    /**
     * A non-null type means a tile was placed, so it is recorded and the target grid is announced.
     * A null type means a limit blocked the move: isRemoving true gives the minimum message, and
     * any other value gives the maximum message.
     */
    private fun observeDragEvents() = dragEvents.observe(this) { item ->
        item.launchPadType?.let { pad ->
            changedTypes.add(pad)

            val (container, message) = if (item.containerType == ContainerType.DASHBOARD) {
                binding.primaryList to getStringRes(R.string.launch_pad_primary_container_label, AppUtils.getCleanText(pad.title))
            } else {
                binding.secondaryList to getStringRes(R.string.launch_pad_secondary_container_label, AppUtils.getCleanText(pad.title))
            }

            // The message is set as the grid's description and then sent as an announcement, so a
            // screen reader speaks it.
            container.contentDescription = message
            container.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        } ?: run {
            val message = if (item.isRemoving == true) getStringRes(R.string.launch_pad_edit_min_limit, LaunchPadTileManager.minTilesInARow) else
                getStringRes(R.string.launch_pad_edit_max_limit, LaunchPadTileManager.maxTilesToShow())
            SnackbarHelper.Builder(binding.root, 0, message).setDuration(BaseTransientBottomBar.LENGTH_LONG).show()
        }
    }

    /**
     * Saving runs after super.onBackPressed(), reading each adapter's current dataList.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val gson = Gson()

        val primaryTiles = (binding.primaryList.adapter as EditLaunchPadAdapter).dataList
        // Strips the placeholder so it is never saved; remove takes out only its first occurrence.
        primaryTiles.remove(LaunchPadType.DUMMY)
        val bankTiles = (binding.secondaryList.adapter as EditLaunchPadAdapter).dataList
        bankTiles.remove(LaunchPadType.DUMMY)

        // Clears the badge on the in-memory type and also persists it as hidden, so the badge
        // stays gone on the next load.
        changedTypes.onEach { launchPadType ->
            launchPadType.showNewBadge = false
            LaunchPadTileManager.setNewBadgeHidden(launchPadType, true)
        }

        // Dashboard tiles and bank tiles go to separate preference keys.
        LaunchPadTileManager.apply {
            saveTiles(Pref.Key.LAUNCHPAD_DASHBOARD_TILES, primaryTiles)
            saveTiles(Pref.Key.LAUNCHPAD_TILES_BANK, bankTiles)
        }

        // Logged on every back press, whether or not anything moved.
        BaseAnalytics.logEventWithValues(R.string.launch_pad_screen_name,
            R.string.underscore_editmytiles,
            R.string.desc_editmytiles)
    }

}
