/*
 * Hosts one service setting, chosen in onCreate from the ServiceSettingsType passed as the first
 * argument. The roaming, call diversion, 5G and data breakdown types each get their own fragment.
 * The Alexa type shows no screen: it requests a token, opens a link and closes. After that,
 * navigation is driven by the base class's attach and detach hooks, which route by fragment type
 * to login, travel pack, pending order or result screens. Back presses over a result screen read
 * the roaming fragment's state to decide whether to record a Medallia parameter and whether to
 * close the activity.
 */
package au.com.velnelor.express.moa.settings

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.logging.DeviceUtils
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.common.Medallia
import au.com.velnelor.express.moa.fragment.AlexaTokenTask
import au.com.velnelor.express.moa.myaccount.EditTextFragment
import au.com.velnelor.express.moa.roaming.RoamingSettingFragment
import au.com.velnelor.express.moa.roaming.travelpack.TravelPackInformationActivity
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.moa.util.Permission
import au.com.velnelor.portal.express.mobileapi.model.common.JWTTokenResponse
import fragments.BaseDataViewActivity
import fragments.PendingOrderResultFragment

class ServiceSettingsActivity : BaseDataViewActivity<Void, AlexaTokenTask, ViewDataBinding>() {

    /**
     * Read from the first argument in onCreate; when it is null or an unlisted value, no fragment
     * is added.
     */
    private var serviceType: ServiceSettingsType? = null

    override fun getLayoutResId(): Int = 0

    override fun getLayoutId(): Int = 0

    override fun getDefaultMessage(): Int = R.string.caption_settings

    /**
     * A result screen is handled like a back press, the roaming screen logs a tap and opens the
     * travel pack information screen, and call diversions shows a success result; null and other
     * fragment types are ignored.
     */
    override fun onFragmentDetached(fragment: Fragment?) {
        if (fragment is ResultFragment) {
            onBackPressed()
        } else if (fragment is RoamingSettingFragment) {
            BaseAnalytics.logEventWithValues(
                R.string.analytics_category_roaming,
                R.string.analytics_action_tap,
                R.string.analytics_label_travel_pack
            )
            startActivityWithArgs(TravelPackInformationActivity::class.java)
        } else if (fragment is CallDiversionsFragment) {
            showFragment(
                ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.SUCCESS, R.string.message_success)
                    .withContent(R.string.caption_call_diversion_success)
                    .withPrimaryButton(R.string.caption_ok)
                    .build2()
            )
        }
    }

    /**
     * The roaming screen starts login with request code 101, an edit-text or result fragment
     * closes the whole activity, and call diversions shows the pending order result; null and
     * other types do nothing.
     */
    override fun onFragmentAttached(fragment: Fragment?) {
        if (fragment is RoamingSettingFragment) {
            startActivityForResultWithArgs(101, LoginActivity::class.java)
        } else if (fragment is EditTextFragment || fragment is ResultFragment) {
            finish()
        } else if (fragment is CallDiversionsFragment) {
            showFragment(PendingOrderResultFragment.newInstance())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The test is on resultCode, so the confirm dialog appears only when the launched screen
        // returns 101 as its result; if the roaming fragment is gone, findFragment gives null and
        // the dialog is skipped.
        if (resultCode == 101) {
            val fragment = findFragment(RoamingSettingFragment::class.java)
            fragment?.showConfirmDialog()
        }
    }

    override fun onBackPressed() {

        val resultFragment = currentFragment
        // Only a result screen on top gets special handling; anything else falls through to the
        // default back behaviour.
        if (resultFragment is ResultFragment) {

            val settingFragment = findFragment(RoamingSettingFragment::class.java)
            // With no roaming screen behind the result, this is not the roaming flow, so the
            // activity just closes.
            if (settingFragment == null) {
                finish()
                return
            }
            // The outcome is recorded only when the roaming toggle is checked and the result is
            // not a warning; a call of ENABLE maps to the enabled key, and any other call maps to
            // the disabled key.
            if (resultFragment.resultType != Result.ResultType.WARNING && settingFragment.isChecked) {
                val value = settingFragment.call == RoamingSettingFragment.Call.ENABLE
                Medallia.setParam(
                    if (value) Medallia.Key.ROAMING_ENABLED_SUCCESS else Medallia.Key.ROAMING_DISABLED_SUCCESS,
                    true
                )
            }
            // Example: a WARNING result with the toggle checked skips both branches and reaches
            // super.onBackPressed, while a SUCCESS result, or any result with the toggle
            // unchecked, closes the activity.
            if (Result.ResultType.SUCCESS == resultFragment.resultType || !settingFragment.isChecked) {
                // Locally finish the Activity.
                finish()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dismissDialogs()
        serviceType = getArgument(DataView.Arg.FIRST) as ServiceSettingsType?
        if (savedInstanceState == null) {

            // Runs only on first creation, so a recreated activity does not replace its fragment
            // again.
            val fragment = when (serviceType) {
                ServiceSettingsType.ROAMING_LEGACY -> RoamingSettingFragment()
                ServiceSettingsType.CALL_DIVERSION -> CallDiversionsFragment()
                // Returns before replaceFragment; the activity stays without content until a token
                // callback finishes it.
                ServiceSettingsType.AMAZON_ALEXA -> {
                    requestAlexaToken()
                    return
                }
                ServiceSettingsType.FIVE_G -> Setting5GFragment()
                ServiceSettingsType.DATA_BREAKDOWN -> DataInsightsFragment()
                else -> return
            }
            replaceFragment(fragment)
        }
    }

    private fun requestAlexaToken() {
        // Both coordinates stay null unless location permission is granted and the GPS provider
        // has a last known fix; they are sent as strings.
        var latitude: String? = null
        var longitude: String? = null
        if (Permission.isGranted(Permission.LOCATION)) {
            // A null manager or no last fix leaves the location null, and the safe calls then keep
            // both values null.
            val manager = DeviceUtils.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            val location = manager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            latitude = location?.latitude?.toString()
            longitude = location?.longitude?.toString()
        }
        // On success, the link is built from a string resource using the CMS Alexa host and the
        // returned token (null if the response is null) and opened. On failure, a snackbar is
        // shown. Both paths then finish the activity.
        paymentController.requestAlexaToken({ response: JWTTokenResponse? ->
            val format = AppUtils.getStringRes(R.string.get_url_alexa_link, CMS.getValue(Key.ALEXA_HOST), response?.token)
            AppUtils.openUrl(this@ServiceSettingsActivity, format)
            finish()
        }, { _: Throwable? ->
            SnackbarHelper.Builder(rootView, R.string.message_error, R.string.caption_alexa_onboard_error).show()
            finish()
        }, latitude, longitude)
    }

}
