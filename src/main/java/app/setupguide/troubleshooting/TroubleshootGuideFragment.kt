/*
 * Shows one ICTroubleshootStep passed in as an argument. The step also sets this screen's layout
 * id, so one class serves every step. onCreateView must store the step before onViewCreated binds
 * it and wires the listeners. Each listener logs an analytics event and then calls
 * notifyWindowAttached, notifyFragmentDetached or notifyFragmentVisible. Some listeners first set
 * cablingOption, wifiSelected or confirmed, and the public getters expose those values.
 */
package app.setupguide.troubleshooting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TroubleshootStepBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.setupguide.troubleshooting.ICTroubleshootStep
import au.com.velnelor.express.moa.setupguide.troubleshooting.TroubleshootCablingOption
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import au.com.velnelor.express.moa.R

class TroubleshootGuideFragment : BaseNavFragment<Void, BaseVoidPresenter, TroubleshootStepBinding>(), TextAttributeAdapter.OnLinkClickListener {

    /**
     * Assigned in onCreateView; any read before then, including through getLayoutId or
     * getIcTroubleshootStep, throws because the property is lateinit.
     */
    private lateinit var icTroubleshootStep: ICTroubleshootStep

    /**
     * Set by the four cabling buttons and cleared to null by headerSeven and headerTwo; otherwise
     * it keeps its last value across taps.
     */
    private var cablingOption: TroubleshootCablingOption? = null

    /**
     * True only after headerOne is tapped on a step other than CHECK_ETHERNET_CONNECTION;
     * footerLabel puts it back to false.
     */
    private var wifiSelected = false

    /**
     * Set true only by the headerNine action; within this class only setConfirmed can make it
     * false again.
     */
    private var confirmed = false

    /**
     * Receives link taps from panelC, which registers this fragment in onViewCreated; it opens the
     * given URL, then logs.
     */
    override fun onLinkClick(view: View?, url: String?) {
        AppUtils.openUrl(activity, url)
        BaseAnalytics.logEventWithValues(2131953405, 2131953259, 2131953708)
    }

    /**
     * Depends on the step argument, so the id differs per step and is available only after
     * onCreateView.
     */
    override fun getLayoutId() = icTroubleshootStep.screenName

    override fun getDefaultMessage(): Int {
        return 2131954304
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_ic_troubleshoot_guide
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Expects the step that newInstance handed to withArguments.
        icTroubleshootStep = getSerializableArgument<ICTroubleshootStep>(DataView.Arg.FIRST)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners below read the step back from binding.troubleshootStep, so this assignment
        // decides which branch and logged value they pick.
        binding.troubleshootStep = icTroubleshootStep
        binding.panelC.setAttribute(this)

        binding.retryButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953405, 2131953209, 2131952491)
            notifyWindowAttached()
        }
        binding.footerLabel.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953405, 2131953259, 2131954220)
            // Cleared before notifyFragmentDetached so this path differs from headerOne, which
            // sets the flag true before the same call.
            wifiSelected = false
            notifyFragmentDetached()
        }
        binding.headerNine.setActionListener {
            // Set before the notify call, so anything reached from that call already sees true.
            confirmed = true
            BaseAnalytics.logEventWithValues(2131953405, 2131953348, 2131954227)
            notifyWindowAttached()
        }
        binding.headerEight.setOnClickListener {
            // The third logged value depends on the step: CHECK_WIFI_CONNECTION gives 2131954236,
            // and any step other than the two connection checks gives 2131954224.
            BaseAnalytics.logEventWithValues(2131953405, 2131953348, when (binding.troubleshootStep) {
                ICTroubleshootStep.CHECK_ETHERNET_CONNECTION -> 2131954225
                ICTroubleshootStep.CHECK_WIFI_CONNECTION -> 2131954236
                else -> 2131954224
            })
            notifyWindowAttached()
        }
        binding.headerOne.setOnClickListener {
            // On CHECK_ETHERNET_CONNECTION this tap calls notifyWindowAttached and leaves
            // wifiSelected as it was; on every other step it sets wifiSelected and calls
            // notifyFragmentDetached.
            when (binding.troubleshootStep) {
                ICTroubleshootStep.CHECK_ETHERNET_CONNECTION -> {
                    BaseAnalytics.logEventWithValues(2131953405, 2131953348, 2131954226)
                    notifyWindowAttached()
                }
                else -> {
                    BaseAnalytics.logEventWithValues(2131953405, 2131953348, 2131954223)
                    wifiSelected = true
                    notifyFragmentDetached()
                }
            }
        }
        binding.panelB.label.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953405, 2131953259, 2131954180)
            // The only listener in this class that calls notifyFragmentVisible.
            notifyFragmentVisible()
        }
        binding.panelC.labelText.setOnClickListener {
            // Opens a URL taken from a string resource, unlike onLinkClick, which opens the URL it
            // is given.
            AppUtils.openUrl(context, AppUtils.getStringRes(2131954185))
            BaseAnalytics.logEventWithValues(2131953405, 2131953259, 2131954183)
        }
        binding.panelD.actionButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953405, 2131953209, 2131954196)
            // Changes no state and calls no notify method, so this screen stays as it is.
            AppHelper.openWifiSettings(hostActivity)
        }
        binding.headerFive.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953405, 2131953209, 2131953915)
            // The four cabling buttons differ only in the option stored and the value logged; the
            // option is always stored before notifyWindowAttached.
            cablingOption = TroubleshootCablingOption.FTTP
            notifyWindowAttached()
        }
        binding.headerSix.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953405, 2131953209, 2131953919)
            cablingOption = TroubleshootCablingOption.HFC
            notifyWindowAttached()
        }
        binding.headerFour.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953405, 2131953209, 2131953913)
            cablingOption = TroubleshootCablingOption.FTTC
            notifyWindowAttached()
        }
        binding.headerThree.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953405, 2131953209, 2131953929)
            cablingOption = TroubleshootCablingOption.FIXED_WIRELESS
            notifyWindowAttached()
        }
        binding.headerSeven.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953405, 2131953209, 2131953928)
            // headerSeven and headerTwo both clear any earlier cabling choice, so a previous FTTP,
            // HFC, FTTC or FIXED_WIRELESS value does not carry over.
            cablingOption = null
            notifyWindowAttached()
        }
        binding.headerTwo.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953405, 2131953209, 2131953923)
            cablingOption = null
            notifyWindowAttached()
        }
        binding.panelA.labelText.setOnClickListener {
            // Logs nothing, unlike the other link taps in this class.
            AppUtils.openUrlFromResource(requireContext(), 2131954187)
        }
    }

    fun getCablingOption(): TroubleshootCablingOption? {
        return cablingOption
    }

    fun getConfirmed(): Boolean {
        return confirmed
    }

    fun getIcTroubleshootStep(): ICTroubleshootStep {
        return icTroubleshootStep
    }

    fun getWifiSelected(): Boolean {
        return wifiSelected
    }

    /**
     * The only way to set confirmed back to false.
     */
    fun setConfirmed(confirmed: Boolean) {
        this.confirmed = confirmed
    }

    companion object {
        /**
         * The step becomes the fragment argument, which onCreateView reads back.
         */
        fun newInstance(
            icTroubleshootStep: ICTroubleshootStep
        ): TroubleshootGuideFragment = TroubleshootGuideFragment()
            .withArguments<TroubleshootGuideFragment>(icTroubleshootStep)
    }
}
