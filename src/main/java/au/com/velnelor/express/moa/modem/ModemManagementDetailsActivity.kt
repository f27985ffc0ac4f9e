/*
 * Hosts the modem-management navigation graph and picks its start screen and arguments from the
 * root value passed to the activity. It also routes back presses, fragment detaches and activity
 * results for the fragments it holds. A back press from Wi-Fi band details is held while that
 * screen has unsaved changes.
 */
package au.com.velnelor.express.moa.modem

import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.modem.model.DeviceInfo

class ModemManagementDetailsActivity :
    BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>(), BaseDataFragment.FragmentHost {
    override fun getLayoutId(): Int =
        0

    /**
     * Detaching band details calls the base back press directly, which skips this class's
     * unsaved-changes check. Detaching the updated screen goes through this class's override.
     */
    override fun onFragmentDetached(fragment: Fragment) {
        when (fragment) {
            is WifiBandDetailsFragment -> {
                // On back from [WifiBandDetailsFragment]
                super.onBackPressed()
            }
            is WifiBandUpdatedFragment -> {
                // Navigated back from [WifiBandUpdatedFragment]
                onBackPressed()
            }
            else -> {
                // Other fragments get the default handling from FragmentHost, named explicitly so
                // that the call does not go to the activity base class.
                super<BaseDataFragment.FragmentHost>.onFragmentDetached(fragment)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = currentFragment
        // Only ModemDetailsFragment receives forwarded results; results for any other current
        // fragment stop here.
        if (fragment is ModemDetailsFragment) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        val fragment: Fragment? = currentFragment
        // With unsaved changes, stay on the screen and show the save-changes message,
        // otherwise navigate to the previous screen
        if (fragment is WifiBandDetailsFragment && fragment.hasUnsavedChanges()) {
            // The back press is consumed: the user stays on band details and sees the snackbar
            // over that fragment's view.
            ModemMessages.showSaveChangesSnackbar(fragment.requireView())
        } else {
            super.onBackPressed()
        }
    }

    override fun createNavGraph(): NavGraphDetails {
        val root = getArgument<ModemManagementRoot>(DataView.Arg.FIRST)
        var args: Bundle? = null
        // Any root without its own branch, such as LOGIN, keeps this home destination and no
        // arguments.
        @IdRes var destinationId = R.id.modemManagementHomeFragment
        when (root) {
            ModemManagementRoot.SUPPORTED_MODEM -> {
                destinationId = R.id.supportedModemFragment
            }
            ModemManagementRoot.MODEM_DETAILS -> {
                destinationId = R.id.modemDetailsFragment
                // For MODEM_DETAILS, the SECOND and THIRD arguments hold the device and the outage
                // flag. For WIFI_BANDS, SECOND is a Boolean, so what each position means depends
                // on the root.
                val deviceInfo = getArgument<DeviceInfo>(DataView.Arg.SECOND)
                val isOutage = getArgument<Boolean>(DataView.Arg.THIRD)
                args = ModemDetailsFragmentArgs.Builder(deviceInfo, isOutage).build().toBundle()
            }
            ModemManagementRoot.TROUBLE_CONNECTING -> {
                destinationId = R.id.troubleConnectingFragment
            }
            ModemManagementRoot.TROUBLE_COMMUNICATING -> {
                destinationId = R.id.troubleCommunicatingFragment
            }
            ModemManagementRoot.WIFI_BANDS -> {
                destinationId = R.id.wifiBandsFragment
                val is2ghzSsidIsFirst = getArgument<Boolean>(DataView.Arg.SECOND)
                args = WifiBandsFragmentArgs.Builder(is2ghzSsidIsFirst).build().toBundle()
            }
            else -> {}
        }
        // args stays null for roots that need no start arguments.
        return NavGraphDetails(R.navigation.modem_management_graph, destinationId, args)
    }
}
