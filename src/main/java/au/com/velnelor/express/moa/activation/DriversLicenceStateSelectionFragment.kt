/*
 * Lists the eight Australian state and territory driver's licence options and records which one
 * the user picks. `DriversLicenceStateLoader` fetches the state data on every resume, and
 * `showData` keeps the response and rebuilds the menu. A row tap maps its `Menu` to an `IdType`
 * and looks up the matching `DriversLicence` in the stored response by name. It then logs the
 * choice and hands over through `notifyWindowAttached()`. Both results are exposed read-only to
 * callers.
 */
package au.com.velnelor.express.moa.activation

import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.moa.activation.model.DriversLicence
import au.com.velnelor.express.moa.activation.model.DriversLicenceStateResponse
import au.com.velnelor.express.moa.adapters.MenuAdapter
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.moa.navigation.Menu
import app.databinding.BaseContentBinding
import fragments.BaseFragment
import app.logging.Logger
import app.binding.ViewGroupBindings.ItemClickListener

class DriversLicenceStateSelectionFragment :
    BaseFragment<DriversLicenceStateResponse, DriversLicenceStateLoader, BaseContentBinding>() {

    /**
     * Stored so the click handler can match a licence; replaced on each load.
     */
    private var stateResponse: DriversLicenceStateResponse? = null

    override fun getTitleResId(): Int = R.string.drivers_licence_title
    override fun getSubtitleResId(): Int = R.string.drivers_licence_description
    override fun getBadgeCount(): Int =
        FlexUtil.getDefaultTitleResId()
    override fun getLayoutResId(): Int = R.layout.fragment_drivers_licence_state_selection
    /**
     * Null until a row that maps to a state is tapped.
     */
    var selectedIdType: SimActivationActivity.IdType? = null
        private set

    /**
     * Set to null when no entry in the response has a name equal to the chosen type's string; left
     * unchanged when the tapped menu maps to no type.
     */
    var selectedLicence: DriversLicence? = null
        private set

    override fun showData(data: DriversLicenceStateResponse?) {
        super.showData(data)
        stateResponse = data
        binding.apply {
            // The menu is rebuilt in the same fixed order on every `showData`, whatever the
            // response holds.
            setAdapter(MenuAdapter(
                context, listOf(
                    Menu.DRIVERS_LICENCE_ACT_ACTIVATION, Menu.DRIVERS_LICENCE_NSW_ACTIVATION, Menu.DRIVERS_LICENCE_NT_ACTIVATION,
                    Menu.DRIVERS_LICENCE_QLD_ACTIVATION, Menu.DRIVERS_LICENCE_SA_ACTIVATION, Menu.DRIVERS_LICENCE_TAS_ACTIVATION,
                    Menu.DRIVERS_LICENCE_VIC_ACTIVATION, Menu.DRIVERS_LICENCE_WA_ACTIVATION
                )
            ))
            setListItem(ItemClickListener { parent, view, _ ->
                val menu = Menu.findByOrdinal(view.tag as Int)
                // Any other menu logs a warning and leaves `selectedIdType` null, and `notifyWindowAttached()`
                // still runs.
                selectedIdType = when (menu) {
                    Menu.DRIVERS_LICENCE_NT_ACTIVATION -> SimActivationActivity.IdType.LICENCE_NT
                    Menu.DRIVERS_LICENCE_ACT_ACTIVATION -> SimActivationActivity.IdType.LICENCE_ACT
                    Menu.DRIVERS_LICENCE_NSW_ACTIVATION -> SimActivationActivity.IdType.LICENCE_NSW
                    Menu.DRIVERS_LICENCE_QLD_ACTIVATION -> SimActivationActivity.IdType.LICENCE_QLD
                    Menu.DRIVERS_LICENCE_TAS_ACTIVATION -> SimActivationActivity.IdType.LICENCE_TAS
                    Menu.DRIVERS_LICENCE_VIC_ACTIVATION -> SimActivationActivity.IdType.LICENCE_VIC
                    Menu.DRIVERS_LICENCE_SA_ACTIVATION -> SimActivationActivity.IdType.LICENCE_SA
                    Menu.DRIVERS_LICENCE_WA_ACTIVATION -> SimActivationActivity.IdType.LICENCE_WA
                    else -> {
                        Logger.logWarning("Invalid State selection")
                        null
                    }
                }
                // The first state whose name equals the type's string resource wins, and the event
                // is labelled with `idType.toString()`.
                selectedIdType?.let { idType ->
                    selectedLicence = stateResponse?.state?.firstOrNull { it.name == getString(idType.stringResId) }
                    BaseAnalytics.logEventWithLabel(
                        R.string.analytics_category_activate,
                        R.string.analytics_action_click, idType.toString()
                    )
                }
                notifyWindowAttached()
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume means that returning to this screen fetches fresh data and
        // rebuilds the adapter.
        viewModel.loadDriversLicenceState()
    }
}
