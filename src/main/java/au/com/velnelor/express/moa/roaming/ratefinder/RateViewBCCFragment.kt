/*
 * Shows one country's roaming rates and lets the user turn roaming on. newInstance stores zone,
 * country and status as arguments, and onCreate reads them back to decide hasRoamPass. That flag
 * then picks the string returned by getLayoutId, controls whether the pass list and toggle button
 * show, and decides whether onViewCreated builds the pass adapter. Pressing the toggle logs an
 * event, records the chosen roaming type and opens a confirmation dialog whose positive action
 * asks the view model to change the setting. The reply or error is routed to a result fragment
 * tagged with that type.
 */
package au.com.velnelor.express.moa.roaming.ratefinder

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.roaming.RoamingHelper
import au.com.velnelor.express.moa.roaming.RoamingResultFragment
import au.com.velnelor.express.moa.roaming.RoamingSettingBccFragment
import au.com.velnelor.express.moa.roaming.RoamingStatusBccViewModel
import au.com.velnelor.express.moa.roaming.RoamingStatusCallback
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.portal.express.mobileapi.model.profile.ChangeRoamingStatusResponse
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingStatus
import app.databinding.RoamingRatesBinding
import fragments.BaseFragment

/*
*  RoamXView Fragment
*  The fragment which shows details of all roaming prices so user can choose
*  their type of roaming
*/
class RateViewBCCFragment:BaseFragment<ChangeRoamingStatusResponse, RoamingStatusCallback,
        RoamingRatesBinding>() {

    /**
     * Returns a string resource chosen by hasRoamPass, so it reflects the pass state only after
     * onCreate has set that flag.
     */
    override fun getLayoutId(): Int = if (hasRoamPass) R.string.roaming_rate_view_with_pass else R.string.roaming_rate_view_without_pass

    override fun getLayoutResId(): Int = R.layout.roaming_rate_view_bcc


    /**
     * Read by showData and handleUnknownError, so the result screen reports the type last chosen
     * in roamingTermsAndCondition.
     */
    private val roamingType
        get() = this.programRoamingType

    private var hasRoamPass = false

    private var status: RoamingStatus? = null

    private lateinit var rateZone: RoamingRates.Zone

    private lateinit var rateCountry: RoamingRates.Country

    /**
     * Keeps this default until the toggle is first pressed.
     */
    private var programRoamingType = RoamingSettingBccFragment.RoamingType.ROAMING_AND_PASS_ON


    override fun getDefaultMessage() = R.string.roaming_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read in the same FIRST, SECOND, THIRD order that newInstance stores them;
        // zone and country are cast as non-null.
        rateZone = getArgument(DataView.Arg.FIRST) as RoamingRates.Zone
        rateCountry = getArgument(DataView.Arg.SECOND) as RoamingRates.Country
        // Status may be null, and then hasRoamPass stays false. Otherwise the pass is offered only
        // when the status is pass-eligible and the country supports a roaming pass.
        status = getArgument(DataView.Arg.THIRD) as RoamingStatus?

        // set rate view according to status
        status?.let { roamStatus ->
            hasRoamPass = RoamingHelper.isRoamPassEligible(roamStatus) && rateCountry.roamingPass
        }
    }

    override fun onResume() {
        super.onResume()

        // The subtitle combines the country name with the zone type name looked up from the
        // country.
        val title = AppUtils.getStringRes(R.string.roaming_rate_view_host_subtitle, rateCountry.country,
            RoamingZones.findZoneTypeName(rateCountry))
        setHostSubtitle(title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val theBinding = this.binding

        theBinding.setCountry(rateCountry)
        theBinding.setListVisible(hasRoamPass)

        val context = this.context
        // This one divider decoration is shared by both rate lists.
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(AppUtils.getDrawable(R.drawable.grey_sh)!!)


        if (hasRoamPass) {
            //set show roam pass
            theBinding.setButtonVisible(status?.roamPass?.let {
                // The button is visible when the pass is switched off or roaming itself is off.
                // For example, roaming on with the pass off shows it, and both on hides it; a null
                // status gives false on both sides.
                !it.isEnabled } == true || status?.let { !it.isEnabled } == true)

            // set pass rates
            rateZone.roamingPass?.let { pass ->
                val passRates = mutableListOf<RoamXRateItem>()
                // Row 0 is the pass title with its rate, which RateItemAdapter draws with the
                // header layout; the next three rows show the data, voice and SMS allowances.
                passRates.add(RoamXRateItem(AppUtils.getStringRes(R.string.roamx_rate_pass_title), pass.rate))
                passRates.add(RoamXRateItem(AppUtils.getStringRes(R.string.roaming_data), pass.dataAllowance))
                passRates.add(RoamXRateItem(AppUtils.getStringRes(R.string.roaming_voice_calls), pass.voiceAllowance))
                passRates.add(
                    RoamXRateItem(
                        AppUtils.getStringRes(R.string.roaming_sms),
                        pass.smsAllowance
                    )
                )

                // set pass rates
                theBinding.primaryRates.apply {
                    setHasFixedSize(true)
                    addItemDecoration(dividerItemDecoration)
                    // Clicks on item rows open the pass disclaimer dialog. If the zone has no
                    // roaming pass, no adapter is set, even though the list is visible.
                    adapter = RateItemAdapter(context!!, passRates) {
                        showPassDialog(it)
                    }
                }
            }
        }

        // set normal rates
        theBinding.secondaryRates.apply {
            addItemDecoration(dividerItemDecoration)
            setHasFixedSize(true)

            val ratesList = mutableListOf<RoamXRateItem>()

            // This title-only first row becomes the header of the standard list.
            ratesList.add(RoamXRateItem(AppUtils.getStringRes(R.string.roamx_rate_standard_rate_title)))
            ratesList.add(RoamXRateItem(AppUtils.getStringRes(R.string.common_voice_mobiles), rateZone.receiveVoiceCalls))
            ratesList.add(RoamXRateItem(AppUtils.getStringRes(R.string.common_sms_receive), rateZone.smsToNonAuNumber))
            ratesList.add(RoamXRateItem(AppUtils.getStringRes(R.string.common_call_voicemail),
                AppUtils.getStringRes(R.string.common_free_on_roaming)
            ))
            ratesList.add(RoamXRateItem(AppUtils.getStringRes(R.string.common_mms_au_rate), rateZone.mmsToAuNumber))
            ratesList.add(RoamXRateItem(AppUtils.getStringRes(R.string.common_mms_non_au_rate), rateZone.mmsToNonAuNumber))
            ratesList.add(RoamXRateItem(AppUtils.getStringRes(R.string.common_mms_receive), rateZone.toReceiveMMS))

            // setup gprs data rate item
            rateZone.gprsData?.let { value ->
                if (value.isNotEmpty()) {
                    // The data row is added only when gprsData is non-null and non-empty.
                    ratesList.add(
                        RoamXRateItem(AppUtils.getStringRes(R.string.common_data), rateZone.gprsData)
                    )
                }
            }

            rateCountry.network?.let { network ->
                if (network.isNotEmpty()) {
                    // The network row likewise needs a non-empty network. With both optional rows
                    // the list has ten rows; without them it has eight.
                    ratesList.add(RoamXRateItem(AppUtils.getStringRes(R.string.roaming_rate_view_supported_networks, rateCountry.network)))
                }
            }

            // The last row carries only a value, leaving its title null.
            ratesList.add(RoamXRateItem(
                value = AppUtils.getStringRes(R.string.roaming_rate_view_cost_fixed)
            ))

            // Item rows open the standard-rate explanation dialog.
            adapter = RateItemAdapter(context!!, ratesList) {
                showStandardRateDialog(it)
            }

        }

        theBinding.toggleButton.setOnClickListener {
            onRoamingToggle(it)
        }
    }


    override fun showData(data: ChangeRoamingStatusResponse?) {
        // Only a response with isSuccess true maps to SUCCESS. A null response or a false flag
        // gives FAILURE, and each is tagged with roamingType.
        showFragment(RoamingResultFragment.newInstance(if (data?.isSuccess == true) Result.ResultType.SUCCESS else Result.ResultType.FAILURE,
            roamingType))
    }

    override fun handleUnknownError(throwable: Throwable?) {
        showFragment(RoamingResultFragment.newInstance(Result.ResultType.FAILURE, roamingType ))
    }

    override fun onError(throwable: Throwable?) {

        // A pending roaming change gets its own result screen, while all other errors fall back to
        // the base handling.
        if (throwable is RoamingStatusBccViewModel.RoamingServicePendingError) {
            showFragment(RoamingResultFragment
                .newPendingInstance())
        } else {
            super.onError(throwable)
        }
    }

    /*
     * handle roaming toggle
     */
    private fun roamingTermsAndCondition(isRoamingOn: Boolean) {

        // Nothing happens when the fragment has no context.
        if (safeContext!=null) {
            // If roaming is currently off, this selects ROAMING_AND_PASS_ON; if roaming is already
            // on, it selects PASS_ON.
            val roamingTypeChoice = if (!isRoamingOn)
                RoamingSettingBccFragment.RoamingType.ROAMING_AND_PASS_ON
            else RoamingSettingBccFragment.RoamingType.PASS_ON

            // The choice is stored before the dialog opens, so the positive action and later
            // result screens read it through roamingType.
            programRoamingType = roamingTypeChoice

            // Confirming asks the view model to apply the chosen type's roaming and pass settings,
            // while cancelling does nothing.
            RoamingHelper.showRoamingSettingDialog(hostActivity!!, positive = {
                viewModel.setRoamingService(roamingType.roamingSetting, roamingType.passSetting)
            }, negative = { }, roamingType = roamingTypeChoice, roamingStatus = status)
        }
    }

    /************************************ Event Listeners **********************************************/

    /*
     * show pass dialog
     */
    private fun showPassDialog(view: View) = this.safeContext?.let { context ->
        RoamingHelper.showMessageDialog(
            context, AppUtils.getStringRes(R.string.roamx_rate_pass_title), AppUtils.getStringRes(R.string.roamx_rate_pass_disclaimer, CMS.getValue(
                Key.ROAMX_PASS_PRICE)),
            R.string.common_close)
    }

    /*
     * show rate dialog
     */
    private fun showStandardRateDialog(view: View) = this.safeContext?.let { context ->
        RoamingHelper.showMessageDialog(
            context, AppUtils.getStringRes(R.string.roamx_rate_standard_rate_title), AppUtils.getStringRes(R.string.roamx_rate_alert_message),
            R.string.common_close)
    }


    /*
     * handle on roaming toggle
     */
    private  fun onRoamingToggle(view: View) {

        // track roaming setting
        BaseAnalytics.logEventWithValues(
            R.string.ua_roaming, R.string.ua_action_rate_finder,
            R.string.ua_press_on_roaming_button
        )

        // A missing status or enabled flag counts as roaming off.
        roamingTermsAndCondition(status?.isEnabled?:false)
    }


    companion object {

        @JvmStatic
        fun newInstance(zone: RoamingRates.Zone, country: RoamingRates.Country, roamingStatus: RoamingStatus?): RateViewBCCFragment {
            return RateViewBCCFragment().withArguments(zone, country, roamingStatus) as RateViewBCCFragment
        }
    }
}
