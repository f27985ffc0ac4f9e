/*
 * The roaming settings screen shows data that its view model delivers through showData and errors
 * through onError. A RoamingStatus is stored and then drives the radio selection, and its arrival
 * triggers the usage load. A radio tap is turned into a RoamingType and passes the sign-in and
 * upsell checks. It then goes to a dialog whose callback sends the change through
 * paymentController. The ChangeRoamingStatusResponse or error that follows opens
 * RoamingResultFragment worded by the stored type.
 */
package au.com.velnelor.express.moa.roaming

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.RoamingBinding2
import app.request.ResultCallback
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.LoadingDelegate
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.portal.express.mobileapi.model.profile.ChangeRoamingStatusResponse
import au.com.velnelor.portal.express.mobileapi.model.profile.CheckPendingOrderStatus
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingStatus
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamPassStatus
import fragments.BaseFragment
import java.io.Serializable

/**
 * The roaming settings screen: roaming off, roaming on (pay as you go) or roaming with the roam
 * pass, chosen with the three radios; the roam pass usage below them.
 */
class RoamingSettingBccFragment : BaseFragment<Serializable, RoamingStatusBccViewModel, RoamingBinding2>(), LoadingDelegate {

    /**
     * Stays null until the first RoamingStatus arrives, and radio taps do nothing until then.
     */
    var roamingStatus: RoamingStatus? = null
        private set
    /**
     * Holds the type of the last change put to the dialog, and the result screens read it. Before
     * any such change, a result is worded as ROAMING_ON.
     */
    private var roamingType = RoamingType.ROAMING_ON

    override fun getLayoutResId() = R.layout.settings_international_roaming_bcc
    override fun getTitleResId() = R.string.roaming_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.radioGroup.setSelectionListener { onRadioSelected(it) }
        // This does nothing unless the activity implements Callback.
        binding.buttonView.setOnClickListener { host<Callback>()?.onRateFinderRequested(this) }
    }

    /**
     * Returns null when the fragment is detached or the activity does not implement T, which turns
     * the callback calls into no-ops.
     */
    private inline fun <reified T> host(): T? = activity as? T

    /** Drops the cached status and loads it again (after a login). */
    fun reloadRoamingStatus() {
        RoamingHelper.refreshRoamingStatus()
        // The pending order arrives as a CheckPendingOrderStatus, and that branch refreshes the
        // status again.
        paymentController.loadPendingOrder(true)
    }

    override fun confirm(progress: Boolean, callback: ResultCallback<Boolean>?) = reloadRoamingStatus()

    /**
     * The meaning of a radio depends on the current state. When roaming is already enabled, radio
     * two turns the pass off and radio three turns it on, leaving roaming untouched. When roaming
     * is disabled, radio two turns on roaming only and radio three turns on roaming and the pass.
     */
    private fun onRadioSelected(view: View) {
        val status = roamingStatus ?: return
        val type = when (view) {
            binding.radioOne -> RoamingType.ROAMING_OFF
            binding.radioTwo -> if (status.isEnabled) RoamingType.PASS_OFF else RoamingType.ROAMING_ON
            else -> if (status.isEnabled) RoamingType.PASS_ON else RoamingType.ROAMING_AND_PASS_ON
        }
        // A guest must sign in before a change.
        if (!status.isEligible) {
            // The tap is not applied, so the radios are reset to the stored status.
            showSelection()
            host<Callback>()?.onLoginRequested(this)
            return
        }
        // Roaming on alone offers the roam pass first (the upsell).
        if (type == RoamingType.ROAMING_ON && RoamingHelper.isRoamPassEligible(status)) {
            // This leaves without storing the type or logging, so roamingType keeps its last
            // value.
            host<Callback>()?.onFragmentNavigate(this)
            return
        }
        // The type is stored before the dialog opens, so that the result or error that follows
        // names this change.
        roamingType = type
        BaseAnalytics.logEventWithValues(R.string.roaming, R.string.event_roaming, type.titleRes)
        // hostActivity!! throws if the fragment has no host. Nothing is sent at this point;
        // setRoamingService runs only when RoamingHelper invokes this lambda. A null setting in
        // the type leaves that setting unchanged.
        RoamingHelper.showRoamingSettingDialog(hostActivity!!, {
            paymentController.setRoamingService(type.roamingSetting, type.passSetting)
        }, RoamingDialogAction(R.string.roaming, this), type, status)
    }

    /** Selects the radio of the stored status. */
    private fun showSelection() {
        val status = roamingStatus ?: return
        // A missing roamPass counts as pass off.
        val passOn = status.roamPass?.isEnabled == true
        // Order matters here: disabled roaming selects radio one even when the pass flag is set.
        // For example, enabled with roamPass null selects radio two.
        binding.radioGroup.select(when {
            !status.isEnabled -> binding.radioOne
            passOn -> binding.radioThree
            else -> binding.radioTwo
        })
    }

    /**
     * Data of any other type is ignored.
     */
    override fun showData(data: Serializable?) {
        when (data) {
            is CheckPendingOrderStatus -> {
                // A change still in progress: the pending order shows until it is done.
                binding.setAlertShown(data.isStatus)
                // This runs after every pending check, so the status reloads even when no order is
                // pending.
                RoamingHelper.refreshRoamingStatus()
            }
            is RoamingStatus -> {
                roamingStatus = data
                binding.setAlertShown(false)
                binding.setEnabled(data.isEnabled)
                binding.setLoading(data.isEligible)
                showSelection()
                // Usage is loaded only after a status has been stored, so the usage branch can
                // read roamingStatus.
                paymentController.loadUsage(false)
            }
            is TotalRoamingUsage -> {
                // The status may still be null here, and each "== true" test then counts it as
                // off.
                val status = roamingStatus
                binding.setRoamingUsage(data.includedRoamingData)
                binding.setRoamPassDetails(data.roamPassUsage?.activePassDetails)
                // The usage text shows only for an unlimited active pass.
                binding.setUsageVisible(data.roamPassUsage?.currentPassStatus == RoamPassStatus.ACTIVE_PASS_UNLIMITED)
                binding.setUsageText(getString(R.string.roaming_included_data_warning))
                binding.setRoamPassStatus(paymentController.getRoamPassUsageStatus(status?.isEnabled == true,
                        status?.roamPass?.isEnabled == true, data.roamPassUsage?.currentPassStatus))
            }
            is ChangeRoamingStatusResponse -> {
                // The status is refreshed whether or not the change succeeded, so the radios end
                // up on the server's state.
                RoamingHelper.refreshRoamingStatus()
                showFragment(RoamingResultFragment.newInstance(
                        if (data.isSuccess) Result.ResultType.SUCCESS else Result.ResultType.FAILURE, roamingType))
            }
        }
    }

    override fun onError(error: Throwable?) {
        // A pending error shows the pending screen, and a service error shows the failure screen
        // for roamingType. A usage error only hides the usage and marks the panel ERROR. Any other
        // error goes to the base class.
        when (error) {
            is RoamingStatusBccViewModel.RoamingServicePendingError -> showFragment(RoamingResultFragment.newPendingInstance())
            is RoamingStatusBccViewModel.RoamingServiceError -> showFragment(RoamingResultFragment.newInstance(Result.ResultType.FAILURE, roamingType))
            is RoamingStatusBccViewModel.RoamingUsageError -> {
                binding.setUsageVisible(false)
                binding.setRoamPassStatus(RoamPassUsageStatus.ERROR)
            }
            else -> super.onError(error)
        }
    }

    /** The screens the roaming host opens for this one. */
    interface Callback {
        /**
         * This is called for the roam pass upsell when roaming on alone is picked.
         */
        fun onFragmentNavigate(fragment: Fragment)
        fun onRateFinderRequested(fragment: Fragment)
        fun onLoginRequested(fragment: Fragment)
    }

    /** The roam pass usage panel's state. */
    enum class RoamPassUsageStatus {
        /**
         * ERROR is set by onError here; the other values come from
         * paymentController.getRoamPassUsageStatus.
         */
        ENABLE, READY_TO_USE, INACTIVE, ACTIVE_USAGE, REMAINING_USAGE, INACTIVE_USAGE, ERROR
    }

    /** A change of the roaming settings: the roaming and pass values sent (null: unchanged). */
    enum class RoamingType(val roamingSetting: Boolean?, val passSetting: Boolean?, val titleRes: Int,
                           val messageRes: Int, val resultRes: Int) {
        /**
         * The constructor takes roaming, then pass, then the title, message and result strings.
         * ROAMING_AND_PASS_ON is picked from radio three while roaming is off, and PASS_ON from
         * the same radio while roaming is on.
         */
        ROAMING_AND_PASS_ON(true, true, R.string.roaming_type_roaming_and_pass_on_title,
                R.string.roaming_type_roaming_and_pass_on_message, R.string.roaming_type_roaming_and_pass_on_result),
        ROAMING_ON(true, false, R.string.roaming_type_roaming_on_title,
                R.string.roaming_type_roaming_on_message, R.string.roaming_type_roaming_on_result),
        PASS_ON(null, true, R.string.roaming_type_pass_on_title,
                R.string.roaming_type_pass_on_message, R.string.roaming_type_pass_on_result),
        PASS_OFF(null, false, R.string.roaming_type_pass_off_title,
                R.string.roaming_type_pass_off_message, R.string.roaming_type_pass_off_result),
        ROAMING_OFF(false, false, R.string.roaming_type_roaming_off_title,
                R.string.roaming_type_roaming_off_message, R.string.roaming_type_roaming_off_result);

        /**
         * Both properties read the string resource again on each access.
         */
        val title: String get() = AppUtils.getStringRes(titleRes)
        val message: String get() = AppUtils.getStringRes(messageRes)
    }

    /**
     * Cancelling the dialog leaves roamingType and the server untouched and only resets the
     * radios.
     */
    companion object {
        /** The change dialog was cancelled: the radios show the stored status again. */
        @JvmStatic
        fun onDialogCancelled(fragment: RoamingSettingBccFragment) = fragment.showSelection()
    }
}
