/*
 * Hosts the modem setup guides on one navigation graph. It picks the start screen and its
 * arguments from the guide type in the first argument slot. An NBN guide opens at the power-on
 * step and carries the connection tech and modem type from the second and third slots. A Wi-Fi
 * booster guide opens with no arguments. Any other type, or a missing one, opens the 5G guide at
 * its first step.
 */
package au.com.velnelor.express.moa.setupguide.guide.modems

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.R
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.moa.setupguide.guide.SetupGuideType
import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType
import au.com.velnelor.express.moa.setupguide.guide.modems.five_g.FiveGModemGuideFragmentArgs
import au.com.velnelor.express.moa.setupguide.guide.modems.five_g.Modem5gGuideStep
import au.com.velnelor.express.moa.setupguide.guide.modems.nbn.ModemGuideStep
import au.com.velnelor.express.moa.setupguide.guide.modems.nbn.NbnModemGuideFragmentArgs
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails

class ModemGuideActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>(), Marker2 {

    override fun getLayoutId() = 0

    override fun createNavGraph(): NavGraphDetails {
        val startDestinationId: Int
        // Left null only in the Wi-Fi booster branch, where no arguments are passed.
        var args: Bundle? = null
        // A null or unmatched type falls through to else, so the 5G guide is the default start.
        when (getArgument(DataView.Arg.FIRST) as SetupGuideType?) {
            SetupGuideType.NBN -> {
                startDestinationId = R.id.modemNbmGuideFragment
                // The nullable casts let a missing modem type or tech reach the fragment as null.
                // A value of another type would throw ClassCastException.
                args = NbnModemGuideFragmentArgs
                    .NbnModemGuideFragmentArgsBuilder(
                        ModemGuideStep.POWER_ON,
                        getArgument(DataView.Arg.SECOND) as ConnectionTypeTech?,
                        getArgument(DataView.Arg.THIRD) as ModemType?
                    )
                    .build()
                    .toBundle()
            }
            // The Wi-Fi booster start destination gets no arguments: the graph's default step, STEP_1, starts it.
            SetupGuideType.WIFI_BOOSTER -> {
                startDestinationId = R.id.wifiBoosterFragment
            }
            else -> {
                startDestinationId = R.id.fiveGUniGuideFragment
                // MODEM_AND_WIFI is the first entry of Modem5gGuideStep, so the 5G guide always
                // starts at its beginning.
                args = FiveGModemGuideFragmentArgs
                    .Builder(Modem5gGuideStep.MODEM_AND_WIFI)
                    .build()
                    .toBundle()
            }
        }
        // All guide types share one navigation graph; only the start destination differs
        return NavGraphDetails(R.navigation.modem_guide_nav_graph, startDestinationId, args)
    }
}
