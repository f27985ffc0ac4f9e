/*
 * Shows the get-started screen for a setup guide, configured from three launch arguments: the
 * guide type, an optional connection type and the modem type. onCreate binds the layout, picks the
 * analytics label and wires three clickable views. It closes the screen instead when the guide
 * type is missing or an NBN guide arrives without a connection type. For non-5G guides the primary
 * button finishes with RESULT_OK, while the 5G paths store the tower list on a background thread
 * before opening FindMy5GActivity. Screen views are logged on every resume.
 */
package au.com.velnelor.express.moa.setupguide

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import app.databinding.SetupGuideBinding2
import app.navigation.base.BaseNavActivity
import app.session.AppSession
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.Pref
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.setupguide.findmy5g.FindMy5GActivity
import au.com.velnelor.express.moa.setupguide.guide.SetupGuideType
import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech
import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech.NbnConnectionWithVideo
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.Pref.Key as PrefKey

/**
 * Get started activity that shows the correct layout based on setup type
 */
class GetStartedActivity : BaseNavActivity<Void, BaseVoidPresenter, SetupGuideBinding2>(), Marker2 {

    private var setupGuideType: SetupGuideType? = null
    private var connectionType: ConnectionTypeTech? = null
    private var modemType = ModemType.SAGEMCOM_3864V3
    /**
     * Analytics label for the primary click outside the 5G guide; 5G clicks log under T_GS_FIVE_G
     * instead.
     */
    @StringRes
    var eventTitleResId: Int = R.string.T_GS_MODEM_3864

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.get_started_activity
    }

    override fun getLayoutId(): Int {
        return 0
    }

    @StringRes
    override fun getDefaultMessage(): Int {
        // Booster guides get their own missing-data message; every other type, including a null
        // type, gets the general one.
        return if (setupGuideType == SetupGuideType.WIFI_BOOSTER) R.string.E_BOOSTER_DATA_MISSING else R.string.E_DATA_MISSING
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments are read by position: FIRST is the guide type, SECOND the connection type,
        // THIRD the modem type.
        setupGuideType = getArgument<java.io.Serializable>(DataView.Arg.FIRST) as SetupGuideType?
        connectionType = getArgument<java.io.Serializable>(DataView.Arg.SECOND) as ConnectionTypeTech?
        modemType = getArgument<java.io.Serializable>(DataView.Arg.THIRD) as ModemType
        setupGuideType?.let { type ->
            if (type != SetupGuideType.NBN || connectionType != null) {
                binding.run {
                    setGuideType(type)
                    connectionType?.let {
                        setNbnConnection(if (it is NbnConnectionWithVideo) it else null)
                        // Both setters sit inside the connectionType let, so when no connection
                        // type was passed, neither the NBN connection nor the video flag is set.
                        setVideoEnabled((setupGuideType == SetupGuideType.FIVE_G) || it is NbnConnectionWithVideo)
                    }
                }
                // eventTitleResId also labels the non-5G primary click event, so it has to follow the
                // modem type; 5G keeps the initial value.
                if (setupGuideType != SetupGuideType.FIVE_G) {
                    // For example, SAGEMCOM_5366TN yields T_GS_MODEM_5366, and a modem not listed
                    // falls to T_GS_DEFAULT.
                    eventTitleResId = when (modemType) {
                        ModemType.SAGEMCOM_5366TN -> R.string.T_GS_MODEM_5366
                        ModemType.SAGEMCOM_WIFI_BOOSTER -> R.string.T_GS_MODEM_BOOSTER_REPEATER
                        ModemType.SAGEMCOM_3864V3 -> R.string.T_GS_MODEM_3864
                        else -> R.string.T_GS_DEFAULT
                    }
                }
                bindVideoClick()
                binding.run {
                    actionButton.setOnClickListener {
                        onPrimaryClick(it)
                    }
                    firstTitle.setOnClickListener {
                        onSecondaryClick(it)
                    }
                    secondTitle.setOnClickListener {
                        onTertiaryClick(it)
                    }
                }
            } else finish()
        } ?: finish()
    }

    override fun onResume() {
        super.onResume()
        setupGuideType?.also {
            BaseAnalytics.trackScreenView(this, it.getScreenName(it, modemType))
        }
    }

    private fun bindVideoClick() {
        if (connectionType is NbnConnectionWithVideo) {
            binding.thirdContainer.setOnClickListener {
                // connectionType is a mutable property, so the listener casts it again rather than
                // relying on the check in bindVideoClick.
                val connection = connectionType as NbnConnectionWithVideo
                BaseAnalytics.logEventWithValues(connection.analyticsLabelRes, R.string.A_EVENT_DOWNLOAD, connection.labelRes)
                AppUtils.openUrl(this, connection.youtubeLink)
            }
        }
    }

    private fun prefetchFiveGTowers() {
        AppSession.getExecutor().execute {
            // Load the 5G tower list from assets if it has not been stored yet
            val fiveGTowers = Pref.getString(PrefKey.FIVE_G_TOWERS)
            // isNullOrEmpty covers both a missing key and an empty stored value, so the asset is
            // read only while no non-empty list is stored.
            if (fiveGTowers.isNullOrEmpty())
                Pref.setString(PrefKey.FIVE_G_TOWERS, AppHelper.readAssetAsString(AppUtils.getStringRes(R.string.F_CSL_FIVE_G)))
            // The next screen is started on the main thread and only after the store step, so it
            // opens with the tower list already saved.
            AppSession.getMainHandler().post {
                startActivityWithArgs(FindMy5GActivity::class.java)
            }
        }
    }

    private fun onPrimaryClick(view: View) {
        // We are done on find out more screen in all cases except 5g
        if (setupGuideType == SetupGuideType.FIVE_G) {
            BaseAnalytics.logEventWithValues(
                R.string.T_GS_FIVE_G, R.string.A_EVENT_CLICK_EP, R.string.A_EVENT_FIND_OUT_MORE_FIVE_G)
            prefetchFiveGTowers()
        } else {
            // Non-5G guides end here and report RESULT_OK to the caller.
            BaseAnalytics.logEventWithValues(eventTitleResId, R.string.A_EVENT_CLICK_EP, R.string.A_EVENT_FIND_OUT_MORE)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Opens the tower finder whatever the guide type and always logs under the 5G title.
     */
    private fun onSecondaryClick(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.T_GS_FIVE_G,
            R.string.A_EVENT_CLICK_MT, R.string.A_EVENT_FIND_MY_CLOSEST)
        prefetchFiveGTowers()
    }

    private fun onTertiaryClick(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.T_GS_FIVE_G,
            R.string.A_EVENT_DOWNLOAD, R.string.A_EVENT_CHECK_COVERAGE
        )
        AppUtils.openUrlFromResource(
            this,
            R.string.L_COVERAGE_CHECKER_5G_SUPPORT
        )
    }
}
