/*
 * Drives the ID document step of activation: a fixed menu of driver's licence, Australian passport
 * and international passport, plus an info block with a support link. Tapping a row resolves its
 * `Menu` from the view tag, records it, logs its title under the activate category and hands over
 * to the host. The fragment loads no data and holds no state besides the selection.
 */
package au.com.velnelor.express.moa.activation

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.adapters.MenuAdapter
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.moa.navigation.Menu
import app.databinding.InfoBinding
import fragments.BaseFragment
import app.binding.ViewGroupBindings.ItemClickListener

/**
 * Lets the user pick one of three ID document types, then hands over to the next step with
 * `notifyWindowAttached()`.
 */
class ActivationVerifyIdFragment : BaseFragment<Void, BaseVoidPresenter, InfoBinding>() {

    override fun getTitleResId(): Int = R.string.activation_verification_title
    override fun getBadgeCount(): Int =
        FlexUtil.getDefaultTitleResId()
    override fun getLayoutResId(): Int = R.layout.fragment_activation_verify_id

    /**
     * Null until a row is tapped; only this fragment can set it, while callers can read it.
     */
    var selectedMenu: Menu? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The list order sets the row order on screen.
            setItem(MenuAdapter(context, listOf(Menu.DRIVERS_LICENCE, Menu.AUSTRALIAN_PASSPORT, Menu.INTERNATIONAL_PASSPORT)))
            // Each row's view tag holds the `Menu` ordinal. `selectedMenu` is stored before
            // `notifyWindowAttached()` so the next step can read the choice.
            setStatus(ItemClickListener { parent, view, _ ->
                val menu = Menu.findByOrdinal(view.tag as Int)
                selectedMenu = menu
                BaseAnalytics.logEventWithLabel(
                    R.string.analytics_category_activate,
                    R.string.analytics_action_click, menu!!.titleText
                )
                notifyWindowAttached()
            })
            // The info block's action logs an outbound-link event before opening the support URL
            // held in a string resource.
            infoContent.setOnActionClickListener {
                BaseAnalytics.logEventWithValues(
                    R.string.analytics_category_activate,
                    R.string.analytics_action_outbound_link, R.string.support_device_activation_label
                )
                AppUtils.openUrl(context, AppUtils.getStringRes(R.string.support_device_activation_link))
            }
        }
    }
}
