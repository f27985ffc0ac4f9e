/*
 * Hosts the WiFi Secure navigation graph and reacts to result screens shown inside it.
 * createNavGraph packs the add-on and an optional string from the activity's own arguments into
 * the bundle for the start fragment. When a ResultFragment attaches or detaches, its heading text
 * is compared with string resources to choose an analytics event. The "unable" result is handled
 * here rather than by the base class: it sends a default message on attach and closes the activity
 * on detach.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure

import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn

class WifiSecureActivity : BaseNavActivity<Void, BaseVoidPresenter, ViewDataBinding>() {

    /**
     * Only a result whose heading equals the "unable" title finishes the activity. Every other
     * fragment gets the base behaviour.
     */
    override fun onFragmentDetached(fragment: Fragment?) {
        if (fragment is ResultFragment){
            if (fragment.result.heading == AppUtils.getStringRes(R.string.wifi_secure_title_unable_30)){
                BaseAnalytics.logEventWithValues(R.string.wifisecure_screen_master_name_9, R.string.wifi_secure_screen_name_12, R.string.voice_message_title_29)
                finish()
            }else{
                super.onFragmentDetached(fragment)
            }
        } else {
            super.onFragmentDetached(fragment)
        }
    }

    /**
     * Fragments that are not a ResultFragment fall through both branches, so for them neither
     * analytics nor super.onFragmentAttached runs.
     */
    override fun onFragmentAttached(fragment: Fragment?) {
        if (fragment is ResultFragment){
            val heading = fragment.result.heading
            // Headings are matched by their text, so editing these string resources changes which
            // branch runs.
            if(heading == AppUtils.getStringRes(R.string.wifi_secure_title_unable_30)){
                BaseAnalytics.logEventWithValues(R.string.wifisecure_screen_master_name_9, R.string.wifi_secure_screen_name_12, R.string.not_now)
                // This branch does not call super.onFragmentAttached, unlike the other result
                // headings.
                sendDefaultMessage()
            }else {
                if (heading == AppUtils.getStringRes(R.string.activate_30)){
                    BaseAnalytics.logEventWithValues(R.string.wifisecure_screen_master_name_9, R.string.wifi_secure_screen_name_12, R.string.OK)
                }else if(heading == AppUtils.getStringRes(R.string.wifi_secure_title_offline_30)){
                    BaseAnalytics.logEventWithValues(R.string.wifisecure_screen_master_name_9, R.string.wifi_secure_screen_name_12, R.string.voice_message_title_29)
                }
                super.onFragmentAttached(fragment)
            }
        }
    }

    override fun createNavGraph(): NavGraphDetails {
        // The FIRST argument must be an AddOn, or the cast throws. The SECOND argument may be
        // null.
        val bundle = WifiSecureFragmentArgs.Builder(
                getArgument(DataView.Arg.FIRST) as AddOn,
                getArgument(DataView.Arg.SECOND) as String?)
                .build()
                .toBundle()

        return NavGraphDetails(
                R.navigation.wifisecure_graph,
                R.id.WifiSecureMainFragment,
                bundle)
    }
}
