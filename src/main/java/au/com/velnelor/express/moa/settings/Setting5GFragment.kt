/*
 * Shows the 5G setting as a toggle, plus a coverage map menu. When the view is created, it asks
 * SettingsRepository for the 5G status. showData accepts either a pending-order result, which sets
 * the binding's visibility, or the 5G add-on status, which sets the toggle. Tapping the toggle
 * sends an activation request; on success, it signals the launch pad and shows a success result.
 * coverageEnabled keeps the last server state so errors can restore the toggle, and
 * progressEnabled turns off inline messages once the user has tapped.
 */
package au.com.velnelor.express.moa.settings

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.moa.launchpad.LaunchPadTileManager
import app.databinding.ToggleSettingsBinding2
import app.menu3.MenuRegistry
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.adapters.MenuAdapter
import au.com.velnelor.express.moa.launchpad.LaunchPadType
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.moa.navigation.Menu
import au.com.velnelor.express.moa.settings.model.Setting5GActivate
import au.com.velnelor.express.moa.settings.model.Setting5GStatus
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOnTag
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus
import fragments.BaseFragment
import java.io.Serializable

class Setting5GFragment :
    BaseFragment<Serializable, SettingsRepository, ToggleSettingsBinding2>() {

    /**
     * True only when the FIVE_G add-on reports ACTIVE; onError sets the toggle back to this value
     * so a failed request does not leave it flipped.
     */
    var coverageEnabled = false

    /**
     * Starts true, becomes false on the first toggle tap and is never set back, so
     * usesInlineMessages returns false from then on.
     */
    private var progressEnabled = true

    override fun getLayoutResId(): Int = R.layout.setting_5g_fragment

    override fun getLayoutId(): Int = R.string.caption_5g_title

    override fun getDefaultMessage(): Int = R.string.caption_5g_activate

    /**
     * Every error routed here becomes a WARNING result with the 5G update warning text, whatever
     * the throwable is.
     */
    override fun handleUnknownError(throwable: Throwable?) {
        showResourceMessage(Result.ResultType.WARNING, R.string.caption_expect_another_alert, R.string.caption_5g_update_warning)
    }

    override fun showData(data: Serializable?) {
        if (data is Setting5GStatus) {
            var statusInfo: AddOn? = null
            // Takes the first add-on tagged FIVE_G; if there is none, the method returns and the
            // toggle and animation keep their current state.
            for (addOn in data.addOns) {
                if (addOn.tag == AddOnTag.FIVE_G) {
                    statusInfo = addOn
                    break
                }
            }
            if (statusInfo == null) return
            // Any status other than ACTIVE, including null, counts as off.
            coverageEnabled = statusInfo.status === AddonStatusEnum.ACTIVE
            binding.setAnimated(coverageEnabled)
            binding.toggle.setCheckedSilently(coverageEnabled)
        } else if (data is CheckPendingOrderStatus) {
            // isStatus reports whether an order is pending and is passed straight to the binding's
            // visibility flag.
            binding.setVisible(data.isStatus)
        }
    }

    override fun usesInlineMessages(): Boolean {
        return progressEnabled
    }

    override fun onError(throwable: Throwable?) {
        binding.toggle.setCheckedSilently(coverageEnabled)
        super.onError(throwable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Status loading starts before the listeners are bound; the 5G status arrives through
        // showData.
        viewModel.loadFiveGStatus(::showData)
        // The CMS coverage-map flag is passed to setToggleOn.
        val value = CMS.getFlag(Key.SETTING_SHOW_5G_COVERAGE_MAP)
        binding.setToggleOn(value)
        binding.setListAdapter(
            MenuAdapter(
                context,
                MenuRegistry.getCoverageMapMenu()
            )
        )
        binding.setSelection { _, itemView, _ ->
            val menu = itemView.tag as Int
            val coverageMap = Menu.COVERAGE_MAP_5G
            if (coverageMap.getId() == menu && coverageMap.isEnabled()) { // Launch the 5G coverage map in a browser
                BaseAnalytics.logEventWithValues(
                    R.string.analytics_category_5g,
                    R.string.analytics_action_link,
                    R.string.analytics_5g_coverage_map
                )
                AppUtils.openUrl(getBaseActivity(), CMS.getValue(Key.SETTING_5G_COVERAGE_MAP_URL))
            }
        }
        binding.toggle.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                R.string.analytics_category_5g,
                R.string.analytics_action_tap,
                R.string.caption_5g_activate
            )
            // Cleared before the request, so messages for this request and any later one are not
            // shown inline.
            progressEnabled = false
            // The request always carries true, whatever state the toggle shows.
            viewModel.activateFiveG(
                Setting5GActivate(true)
            ) {
                BaseAnalytics.logEventWithValues(
                    R.string.analytics_category_5g,
                    R.string.analytics_action_result,
                    R.string.analytics_label_success
                )
                // Tells the launch pad through newBadgeEvents that the FIVE_G_SWITCH tile should
                // show its badge.
                LaunchPadTileManager.newBadgeEvents.postValue(DataValue(LaunchPadType.FIVE_G_SWITCH, true))
                showFormattedResult(
                    Result.ResultType.SUCCESS,
                    R.string.caption_5g_activation_success,
                    R.string.caption_5g_activation_available
                )
            }
        }
    }

}
