/*
 * Lets a My Account user switch the service between two data speed options in a radio group,
 * confirming each choice in a dialog before sending an ADT indicator change. On view creation it
 * either checks ADT eligibility first or goes straight to loading bill dates; showData then reacts
 * to the eligibility result, the unbilled usage and the change response. The options stay locked
 * while logged out, after a recent change and after a successful update, and a cancelled, failed
 * or errored change resets the selection from isSlowSpeed.
 */
package au.com.velnelor.express.moa.datacontrol

import alert.AlertHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.usage.model.ADTEligibilityResponse
import au.com.velnelor.express.moa.util.AppLink
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.views.layouts.RadioContentView
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import au.com.velnelor.portal.express.mobileapi.model.usage.ADTIndicatorChangeRequest
import au.com.velnelor.portal.express.mobileapi.model.usage.ADTIndicatorChangeResponse
import app.databinding.RadioOptionsBinding
import app.databinding.ToggleButtonBinding2
import app.navigation.base.BaseNavFragment
import java.io.Serializable

class DataControlSettingsFragment : BaseNavFragment<Serializable, DataControlViewModel, RadioOptionsBinding>() {
    private val navArgs: DataControlSettingsFragmentArgs by navArgs()

    /**
     * Read once when the fragment is constructed; updateRadioSelection reverts to this value, so
     * it does not follow later changes.
     */
    private val isSlowSpeed = AdtIndicatorHelper.isAdtStatusOff()

    /**
     * Set in submitAdtIndicator from the chosen option and handed to applyAdtIndicator on a
     * successful response.
     */
    private var requestedSlowSpeed = isSlowSpeed

    override fun getDefaultMessage(): Int {
        return R.string.error_data_control_details
    }

    override fun usesBinding(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.string.data_control_settings_title
    }

    @LayoutRes
    protected override fun getLayoutResId(): Int {
        return R.layout.fragment_data_control_settings
    }

    /**
     * Updated radio button selection
     */
    private fun updateRadioSelection() {
        // Called after a cancelled dialog, a failed response, an error and on resume, so the group
        // does not keep showing an unsent choice.
        binding.radioGroup.select(if (isSlowSpeed) binding.optionTwo else binding.optionOne)
    }

    /**
     * Updates data control toggle (enabled/disabled) and button state
     *
     * @param isEnabled whether the radio options can be changed
     */
    private fun setDataControlEnabled(isEnabled: Boolean) {
        // Each option's own radio and the group as a whole are switched together.
        binding.optionOne.setRadioEnabled(isEnabled)
        binding.optionTwo.setRadioEnabled(isEnabled)
        if (isEnabled) {
            binding.radioGroup.enableAll()
        } else {
            binding.radioGroup.disableAll()
        }
    }

    override fun showData(data: Serializable?) {
        when(data){
            is ADTIndicatorChangeResponse -> {
                // Any activityStatus other than the exact string SUCCESS, null included, takes the
                // failure branch.
                if (data.activityStatus == "SUCCESS"){
                    // Passes the setting that was requested, then locks the options.
                    viewModel.applyAdtIndicator(requestedSlowSpeed)
                    setDataControlEnabled(false)
                    binding.optionOneSelected = true
                    SnackbarHelper.Builder(binding.root, 0, R.string.data_control_speed_reduced)
                            .setImage(R.drawable.ic_snackbar_check_green).show()
                    BaseAnalytics.logEventWithValues(R.string.analytics_screen_view, R.string.analytics_screen_name_data_control,
                        R.string.data_control_speed_reduced)
                } else{
                    // Failure puts the selection back to the stored speed and logs the connection
                    // error and update error texts joined by " | ".
                    updateRadioSelection()
                    SnackbarHelper.Builder(binding.root, 0, R.string.data_control_update_error)
                            .setImage(R.drawable.ic_snackbar_error).show()
                    BaseAnalytics.logEventWithLabel(R.string.analytics_screen_impressions, R.string.analytics_link_data_control,
                            String.format("%s | %s", AppUtils.getStringRes(R.string.connection_error),
                                    AppUtils.getStringRes(R.string.data_control_update_error)))
                }
            }

            is UnbilledUsage -> {
                // A recent change both marks option one selected and locks the options; otherwise
                // they unlock only for a logged-in user.
                val toggle = viewModel.isRecentAdtChange()
                binding.optionOneSelected = toggle
                setDataControlEnabled(!toggle && MyAccountAuth.isLoggedIn())
            }

            is ADTEligibilityResponse -> {
                // A customer with a subscription plan gets a non-cancellable alert whose OK closes
                // the activity; otherwise bill dates load.
                if (data.subscriptionPlanExist){
                    getSafeContext()?.let { context ->
                        AlertHelper.AlertBuilder(context)
                                .setTitle(R.string.data_control_title)
                                .setMessage(R.string.data_control_not_eligible)
                                .setPositiveButton(R.string.ok) { _, _ -> baseActivity?.finish() }
                            .setPopupCallback(BaseAnalytics.popupCallback(R.string.menu_data_control_guide))
                                .setCancelable(false).show()
                    }
                }else viewModel.loadBillDates()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Locked up front for a guest; the UnbilledUsage result can change this later.
        setDataControlEnabled(MyAccountAuth.isLoggedIn())
        // Tiering status comes from the matched account service when logged in, else from the
        // stored customer; it is null when either lookup finds nothing.
        val isTieredCustomer = when {
            MyAccountAuth.isLoggedIn() -> MultiServiceUtil.findServiceById(Service.getServiceId())?.tieringReadStatus
            else -> Service.getCustomer()?.tieringReadStatus
        }
        // Eligibility is checked unless the navigation args say it was already verified or the
        // customer is known not to be tiered, and null counts as tiered. For example, verified
        // false with tiering null loads eligibility, while tiering false goes straight to bill
        // dates.
        if (!navArgs.adtEligibilityVerified && isTieredCustomer != false){
            viewModel.loadAdtEligibility()
        }else viewModel.loadBillDates()

        binding.actionButton.setOnClickListener {
            BaseAnalytics.logEventWithLabel(R.string.analytics_screen_view, R.string.analytics_link_popup_confirm, binding.actionButton.text.toString())
            // After login the second option is marked selected and the options unlock.
            navigateToLogin({
                binding.optionTwoSelected = true
                setDataControlEnabled(true)
            })
        }

        binding.descriptionText.setOnClickListener {
            BaseAnalytics.logEventWithLabel(R.string.analytics_screen_view, R.string.analytics_link_learn_more, binding.descriptionText.text.toString())
            AlertHelper.showAlert(context, R.string.data_control_title, R.string.data_control_not_eligible)
        }

        binding.titleText.setOnClickListener {
            BaseAnalytics.logEventWithLabel(R.string.analytics_screen_view, R.string.analytics_link_learn_more, binding.titleText.text.toString())
            // Clears the selection before opening the guide; onResume restores it on return.
            binding.radioGroup.clearSelection()
            navigateTo(R.id.dataControlGuideFragment)
        }

        binding.cardView.setOnClickListener {
            BaseAnalytics.logEventWithValues(R.string.analytics_screen_view, R.string.analytics_screen_name_add_ons, R.string.menu_add_ons)
            (activity as DataControlActivity).openFromLink(AppLink.DATA_ADDONS.getLink(), baseActivity)
        }

        // Every selection opens a confirmation dialog before anything is sent; the dialog layout's
        // enabled flag is true only for option one.
        binding.radioGroup.setSelectionListener{ view ->
            val context = getSafeContext()
            context?.let {
                (view as? RadioContentView)?.let {
                    BaseAnalytics.logEventWithLabel(R.string.analytics_screen_view, R.string.analytics_link_radio_option, it.getTitle().toString())
                }
                // Inflated with a null parent, so attachToRoot has no effect; the dialog then
                // hosts the root view.
                val binding: ToggleButtonBinding2 = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_data_control_confirmation, null, true)
                binding.enabled = view.id == R.id.optionOne
                val dialog = AlertDialog.Builder(context).setView(binding.root).setCancelable(false).show()

                binding.button.setOnClickListener{
                    BaseAnalytics.logEventWithLabel(R.string.analytics_screen_view, R.string.analytics_link_popup_confirm, binding.button.text.toString())
                    // Option one submits the slow indicator text, option two the full one.
                    submitAdtIndicator(if (view.id == R.id.optionOne) R.string.data_control_slow else R.string.data_control_full)
                    dialog.dismiss()
                }

                // The message view acts as the cancel action: it reverts the selection without
                // sending anything.
                binding.message.setOnClickListener{
                    BaseAnalytics.logEventWithLabel(R.string.analytics_screen_view, R.string.analytics_link_popup_confirm,
                            String.format("%s | %s", AppUtils.getStringRes(R.string.cancel),
                                    AppUtils.getStringRes(if (view.id == R.id.optionOne) R.string.data_control_title else R.string.data_control_full_speed)))
                    updateRadioSelection()
                    dialog.dismiss()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // optionTwoSelected follows the login state each time the screen resumes.
        binding.optionTwoSelected = MyAccountAuth.isLoggedIn()
        updateRadioSelection()
    }

    override fun onError(throwable: Throwable?) {
        // Reverted before the base error handling runs.
        updateRadioSelection()
        super.onError(throwable)
    }

    private fun submitAdtIndicator(indicator: Int) {
        val request = ADTIndicatorChangeRequest()
        request.setAdtIndicator(AppUtils.getStringRes(indicator))
        // Recorded before the request goes out so the success branch of showData applies the
        // matching value.
        requestedSlowSpeed = indicator == R.string.data_control_slow
        request.setUserName("${Auth.getCurrentUserData(Auth.Key.MY_ACCOUNT_USERNAME)}")
        // Nothing is sent when the current service id has no matching service or that service has
        // no faId.
        MultiServiceUtil.findServiceById(Service.getServiceId())?.faId?.let { viewModel.requestAdtChange(request, it) }
    }
}
