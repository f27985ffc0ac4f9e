/*
 * Offers roaming upgrade choices and shows the outcome of the one the user picks. Each button logs
 * an analytics event first. The primary button selects ROAMING_ON and the footer selects
 * ROAMING_AND_PASS_ON, and both open a settings dialog whose confirm calls setRoamingService on
 * the view model. The response arrives in showData and errors in onError or handleUnknownError.
 * Each path replaces this screen with a RoamingResultFragment for the chosen type.
 */
package au.com.velnelor.express.moa.roaming

import android.os.Bundle
import android.view.View

import app.R
import app.databinding.DialogButtonsBinding
import app.request.ResultCallback
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.LoadingDelegate
import au.com.velnelor.express.moa.roaming.RoamingSettingBccFragment.RoamingType
import au.com.velnelor.portal.express.mobileapi.model.profile.ChangeRoamingStatusResponse
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingStatus
import fragments.BaseFragment

class RoamUpsellFragment : BaseFragment<ChangeRoamingStatusResponse, RoamingStatusCallback, DialogButtonsBinding>(), LoadingDelegate {
    /**
     * Read from the FIRST argument in onViewCreated and passed to the settings dialog; it may be
     * null.
     */
    private var roamingStatus: RoamingStatus? = null
    /**
     * Holds the last choice so the result screens report the type that was actually requested.
     */
    private var roamingType = RoamingType.ROAMING_AND_PASS_ON

    override fun getLayoutResId() = R.layout.fragment_roaming_upsell
    override fun getSubtitleResId() = R.string.upsell_2_subtitle
    override fun getTitleResId() = R.string.upsell_2_title

    private fun onRoamingOnClicked(view: View) {
        BaseAnalytics.logEventWithValues(R.string.roaming, R.string.event_roaming, R.string.confirm)
        applyRoamingType(RoamingType.ROAMING_ON)
    }

    private fun onCancelClicked(view: View) {
        BaseAnalytics.logEventWithValues(R.string.roaming, R.string.event_roaming, R.string.cancel)
        // Cancel changes no setting; it logs the event and calls notifyWindowAttached. In
        // RoamXActivity, navigation from this fragment goes back.
        notifyWindowAttached()
    }

    private fun onPassOnClicked(view: View) {
        BaseAnalytics.logEventWithValues(R.string.roaming, R.string.event_roaming, R.string.page_name_upgrade_roaming_18plans)
        applyRoamingType(RoamingType.ROAMING_AND_PASS_ON)
    }

    private fun applyRoamingType(type: RoamingType) {
        // Stored before the dialog opens, since the confirm lambda and the later result handlers
        // read the field, not the parameter.
        roamingType = type
        // Without a context no dialog is shown and no request is made, though the type is still
        // recorded.
        if (safeContext != null) {
            RoamingHelper.showRoamingSettingDialog(hostActivity!!, {
                viewModel.setRoamingService(roamingType.roamingSetting, roamingType.passSetting)
            }, {}, roamingType, roamingStatus)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        roamingStatus = getSerializableArgument(DataView.Arg.FIRST) as RoamingStatus?
        binding.primaryButton.setOnClickListener { onRoamingOnClicked(it) }
        binding.secondaryButton.setOnClickListener { onCancelClicked(it) }
        binding.footerText.setOnClickListener { onPassOnClicked(it) }
        // No request is in flight when the view is first created, so the loading state starts off.
        onLoadingChanged(false)
    }

    /**
     * A refresh from the host does nothing here; requests start only from the buttons.
     */
    override fun confirm(force: Boolean, onRefresh: ResultCallback<Boolean>?) {}

    override fun showData(data: ChangeRoamingStatusResponse?) {
        // Status is refreshed whatever the outcome, so other screens pick up the new setting.
        RoamingHelper.refreshRoamingStatus()
        // Only an explicit isSuccess of true counts; a null response or false gives FAILURE.
        showFragment(RoamingResultFragment.newInstance(if (data?.isSuccess == true) {
            Result.ResultType.SUCCESS
        } else {
            Result.ResultType.FAILURE
        }, roamingType))
    }

    override fun onError(error: Throwable?) {
        // A pending change gets its own result screen instead of the generic error handling.
        if (error is RoamingStatusBccViewModel.RoamingServicePendingError) {
            showFragment(RoamingResultFragment.newPendingInstance())
        } else {
            super.onError(error)
        }
    }

    /**
     * Unknown errors end on the failure screen for the chosen type instead of a generic error.
     */
    override fun handleUnknownError(throwable: Throwable?) {
        showFragment(RoamingResultFragment.newInstance(Result.ResultType.FAILURE, roamingType))
    }

    companion object {
        @JvmStatic
        fun newInstance(roamingStatus: RoamingStatus?): RoamUpsellFragment =
            RoamUpsellFragment().withArguments(roamingStatus) as RoamUpsellFragment
    }
}
