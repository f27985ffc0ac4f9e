/*
 * Setup-guide screen that lists connection technologies in two adapters, one for NBN types and one
 * for other types, and records whichever the user taps. Both adapters share one click listener,
 * which stores the choice in selectedTech, logs an analytics event with the item's label and calls
 * notifyWindowAttached. Tapping the title opens a help link.
 */
package au.com.velnelor.express.moa.setupguide.guide.connectiontype

import android.os.Bundle
import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.general.ui.BaseDataFragment
import app.databinding.ConnectionTypeBinding

class ConnectionTypeFragment : BaseDataFragment<Void, BaseVoidPresenter, ConnectionTypeBinding>() {

    /**
     * Null until the first tap. Later taps overwrite it, whichever list they come from.
     */
    var selectedTech: ConnectionTypeTech? = null

    val nbnConnections = listOf(
        ConnectionTypeTech.Fttp,
        ConnectionTypeTech.Htc,
        ConnectionTypeTech.Fttc,
        ConnectionTypeTech.FttnFttb,
        ConnectionTypeTech.FixedWireless
    )

    /**
     * FiveG appears in neither list, so this screen cannot select it.
     */
    val otherTechnologies = listOf(
        ConnectionTypeTech.HtcCable,
        ConnectionTypeTech.Adsl
    )

    override fun getTitleResId() = R.string.setup_guide_connection_type

    override fun getLayoutResId() = R.layout.fragment_connection_type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val onClickListener: (ConnectionTypeTech) -> Unit = {
            selectedTech = it
            BaseAnalytics.logEventWithLabel(
                R.string.setup_guide_special, R.string.select_tech, it.analyticsLabel)
            notifyWindowAttached()
        }
        binding.setSelectedType(ConnectionTypeAdapter(context, nbnConnections, onClickListener))
        binding.setDefaultType(ConnectionTypeAdapter(context, otherTechnologies, onClickListener))

        binding.titleText.setOnClickListener {
            AppUtils.openUrlFromResource(requireContext(), R.string.setup_guide_tech_help_link)
        }
    }

    /**
     * Resource id for the next button's text, which is the skip label.
     */
    fun getNextButtonRes() = R.string.dialog_skip
}
