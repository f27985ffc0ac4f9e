/*
 * Runs the broadband setup flow: modem choice, then connection type for non-booster modems, then
 * an overview screen, then the modem guide. Both choices live in fields that later launches reuse,
 * and request codes 131, 129 and 128 link each OK result to the next step.
 */
package au.com.velnelor.express.moa.setupguide.guide

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeFragment
import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType
import au.com.velnelor.express.moa.setupguide.guide.modems.ModemGuideActivity
import au.com.velnelor.express.moa.setupguide.overview.OverviewActivity
import fragments.AppBaseActivity
import setup.modem.ModemSelectFragment

class BroadbandSetupGuidesActivity : AppBaseActivity(), Marker2 {
    override fun getLayoutId(): Int {
        return 0
    }
    private var connectionTech: ConnectionTypeTech? = null
    /**
     * Defaults to SAGEMCOM_3864V3, which every launch passes until ModemSelectFragment reports a
     * choice.
     */
    private var modemType: ModemType = ModemType.SAGEMCOM_3864V3
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flow always starts at modem selection; the connection-type screen appears only after
        // a non-booster modem is picked.
        showFragment(ModemSelectFragment())
    }

    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is ConnectionTypeFragment -> {
                // Stored so the ModemGuideActivity launch after result 131 can reuse it.
                connectionTech = fragment.selectedTech
                startActivityForResultWithArgs(
                    131,
                    OverviewActivity::class.java,
                    SetupGuideType.NBN,
                    connectionTech,
                    modemType
                )
            }

            is ModemSelectFragment -> {
                modemType = fragment.getSelectedModem()
                // A Wi-Fi booster skips the connection-type step, so its overview gets a null
                // tech.
                if (modemType == ModemType.SAGEMCOM_WIFI_BOOSTER) {
                    startActivityForResultWithArgs(
                        129,
                        OverviewActivity::class.java,
                        SetupGuideType.WIFI_BOOSTER,
                        null,
                        modemType
                    )
                } else {
                    showFragment(ConnectionTypeFragment())
                }
            }

            else -> {
                super.onFragmentAttached(fragment)
            }
        }
    }

    // 131: NBN overview done, 129: Wi-Fi booster overview done, 128: Wi-Fi booster guide done
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as RESULT_CANCELED from a back press, starts
        // nothing and does not finish this activity.
        if (resultCode == Activity.RESULT_OK) when (requestCode) {
            128 -> finish()
            129 -> startActivityForResultWithArgs(
                128, ModemGuideActivity::class.java, SetupGuideType.WIFI_BOOSTER, connectionTech, modemType
            )
            // The NBN guide starts without a request code, so its result never comes back here and
            // this activity does not finish after it.
            131 -> startActivityWithArgs(ModemGuideActivity::class.java, SetupGuideType.NBN, connectionTech, modemType)
        }
    }
}
