/*
 * Hosts the plan navigation graph and chooses the first screen from the activity's arguments.
 * FIRST is the PlanAction and SECOND the ProfileContractDetails. THIRD is CTCArgs or
 * DeviceInsuranceDetails, depending on the action. createNavGraph turns the action into a start
 * destination and an optional argument bundle. For cost to cancel while logged out, it starts at
 * login and watches the login status once, then either moves on or closes. The back press and
 * fragment attach hooks send two result screens elsewhere instead of the default flow.
 */
package au.com.velnelor.express.moa.plan

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import app.request.TimedLiveData
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.account.AccountTasks.LoginStatus
import au.com.velnelor.express.moa.plan.model.CTCArgs
import au.com.velnelor.portal.express.mobileapi.model.profile.Device
import au.com.velnelor.portal.express.mobileapi.model.profile.DeviceInsurance
import au.com.velnelor.portal.express.mobileapi.model.profile.DeviceInsuranceDetails
import au.com.velnelor.portal.express.mobileapi.model.profile.ProfileContractDetails
import com.google.gson.Gson
import reflect.GsonTypeToken
import java.io.Serializable

class PlanActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {

    // Going back from the no insurance result returns to the offer screen.
    override fun onBackPressed() {
        // Any other fragment gets the base class back handling.
        if (currentFragment is PlanNoInsuranceResultFragment) {
            popBackStackTo(R.id.planOfferFragment, true)
        } else {
            super.onBackPressed()
        }
    }

    // Sets which fragment will be displayed first and which arguments are required.
    override fun createNavGraph(): NavGraphDetails {
        // The safe cast gives null when the argument is missing or of another type. Every later
        // use of contractDetails tolerates that null.
        val contractDetails: ProfileContractDetails? = getArgument<Serializable>(
            DataView.Arg.SECOND
        ) as? ProfileContractDetails

        val planAction: PlanAction? = getArgument<Serializable>(
            DataView.Arg.FIRST
        ) as? PlanAction
        // Stays null for destinations that take no arguments: the main screen, the offer screen
        // and login.
        var arguments: Bundle? = null
        // The device list is the default destination. Only the DEVICES and ACCESSORIES branches
        // keep it, and every other branch replaces it.
        @IdRes var directionId = R.id.planDeviceListFragment
        when (planAction) {
            PlanAction.DEVICE_COST_TO_CANCEL -> {
                // The device is null when there are no contract details or the device list is null
                // or empty. A null deviceId is then passed to the builder.
                val device = PlanUtils.getFirstDevice(contractDetails)
                val deviceId: String? = device?.deviceId

                arguments = PlanDeviceRepaymentsFragmentArgs.Builder(deviceId,
                    true)
                    .build().toBundle()
                directionId = R.id.planDeviceRepaymentFragment
            }

            PlanAction.DEVICE_TERM -> {
                arguments = PlanTermFragmentArgs.PlanTermFragmentArgsBuilder(PlanAction.DEVICE_TERM)
                    .setDevice(PlanUtils.getFirstDevice(contractDetails))
                    .build().toBundle()
                directionId = R.id.planTermFragment
            }

            PlanAction.DEVICES -> {
                // The anonymous subclass keeps the full List<Device> type so Gson can serialise
                // the elements. The list travels as a JSON string, and a null list becomes the
                // text null.
                val deviceListToken = object : GsonTypeToken<List<Device>>() {}
                val devices: List<Device>? = contractDetails?.devices
                val builder: PlanDeviceListFragmentArgs.Builder =
                    PlanDeviceListFragmentArgs.Builder(Gson().toJson(devices,
                        deviceListToken.type),
                        true)
                arguments = builder.build().toBundle()
            }

            // Uses the same fragment and encoding as DEVICES. Only the source list and the flag,
            // false instead of true, differ.
            PlanAction.ACCESSORIES -> {
                val deviceListToken = object : GsonTypeToken<List<Device>>() {}
                val accessories: List<Device>? = contractDetails?.accessories
                val builder: PlanDeviceListFragmentArgs.Builder =
                    PlanDeviceListFragmentArgs.Builder(Gson().toJson(accessories,
                        deviceListToken.type),
                        false)
                arguments = builder.build().toBundle()
            }

            PlanAction.PLAN_COST_TO_CANCEL -> {
                // THIRD must hold CTCArgs here. The hard cast throws if it is missing or of
                // another type.
                if (MyAccountAuth.isLoggedIn()) {
                    directionId = R.id.planCostToCancelFragment
                    arguments = PlanCostToCancelFragmentArgs.PlanCostToCancelFragmentArgsBuilder(getArgument<Serializable>(
                        DataView.Arg.THIRD) as CTCArgs).build().toBundle()
                } else {
                    // The observer is tied to this activity's lifecycle and stays registered while
                    // login runs in front of the plan screens.
                    directionId = R.id.loginFragment
                    AccountTasks.loginStatusLiveData.observeNewer(this,
                        object : TimedLiveData.TimestampedObserver<LoginStatus>() {
                            // Any status other than LOGGED_IN closes the activity instead of
                            // showing cost to cancel. A cancelled login is one example.
                            override fun onChanged(value: LoginStatus) {
                                // It is quite likely we get different result than LOGGED_IN because
                                // it's not the only option through opening Login on this screen,
                                // i.e. the user cancel the login modal.
                                if (LoginStatus.LOGGED_IN == value) {
                                    this@PlanActivity.navigateTo(
                                        R.id.planCostToCancelFragment,
                                        PlanCostToCancelFragmentArgs.PlanCostToCancelFragmentArgsBuilder(this@PlanActivity.getArgument<Serializable>(
                                            DataView.Arg.THIRD) as CTCArgs).build().toBundle())
                                } else {
                                    this@PlanActivity.finish()
                                }
                                // The observer removes itself after the first value it handles, so
                                // it reacts only once per launch.
                                AccountTasks.loginStatusLiveData.removeObserver(this)
                            }
                        })
                }
            }

            // This branch requires THIRD to hold DeviceInsuranceDetails, and the cast throws
            // otherwise.
            PlanAction.DEVICE_INSURANCE -> {
                //Fetch the device insurance args form the route.
                val insuredDevices: DeviceInsuranceDetails = getArgument<Serializable>(
                    DataView.Arg.THIRD
                ) as DeviceInsuranceDetails
                // Only the first insurance entry is considered. A null or empty list gives null.
                val deviceInsurance: DeviceInsurance? =
                    if (insuredDevices.insuranceDetails?.isNotEmpty() == true) {
                        insuredDevices.insuranceDetails!![0]
                    } else null
                // An insured first entry opens the insurance screen with that entry. No entry, or
                // an uninsured one, opens the offer screen without arguments.
                if (null != deviceInsurance && deviceInsurance.isInsured) {
                    arguments = PlanDeviceInsuranceArgs.PlanDeviceInsuranceArgsBuilder(deviceInsurance)
                        .build()
                        .toBundle()
                    directionId = R.id.planDeviceInsuranceFragment
                } else {
                    directionId = R.id.planOfferFragment
                }
            }

            else -> {
                // Covers a null action and every entry without its own branch, such as NONE or
                // PLAN_TERM.
                directionId = R.id.planMainFragment
            }
        }

        // Arguments may be null here, matching the destinations that take none.
        return NavGraphDetails(R.navigation.plan_nav_graph, directionId, arguments)
    }

    // Moves on from the offer result to the cost to cancel screen.
    override fun onFragmentAttached(fragment: Fragment) {
        // Navigation happens as soon as the offer result fragment attaches, so that screen never
        // stays in front.
        if (fragment is PlanOfferResultFragment) {
            navigateWithDirections(PlanSimpleDirections.actionPlanDefault())
        } else {
            super.onFragmentAttached(fragment)
        }
    }
}
