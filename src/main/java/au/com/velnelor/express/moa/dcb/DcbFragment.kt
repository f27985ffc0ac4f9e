/*
 * Screen with a toggle for premium SMS third-party billing (key "PSMS") and its spend limit. It
 * loads third-party content through DcbLimitViewModel and shows the PSMS entry's status and limit.
 * Switching on first asks for login when the user is not logged in or is on an auto account, then
 * opens the spend limit selector. Switching off sends an update with no limit. A chosen limit
 * returns through onResult, which sends the update. onLoadingChanged then confirms it with a
 * snackbar and analytics. Errors show retry, except DcbUpdateException, which restores the last
 * known state.
 */
package au.com.velnelor.express.moa.dcb

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.settings.SettingsAction
import au.com.velnelor.express.views.layouts.ToggleStateView
import au.com.velnelor.portal.express.mobileapi.model.billing.ThirdPartyContent
import au.com.velnelor.portal.express.mobileapi.model.billing.ThirdPartyEnum
import com.google.android.material.snackbar.Snackbar
import app.databinding.ToggleItemBinding2
import java.io.Serializable
import app.navigation.base.BaseNavFragment

class DcbFragment : BaseNavFragment<Serializable, DcbLimitViewModel, ToggleItemBinding2>(), DataView<Serializable> {

    /**
     * Limit most recently chosen in onResult. Used in the confirmation snackbar and analytics
     * label, and null if none was chosen in this instance.
     */
    private var updatedSpendLimit: String? = null

    override fun getLayoutId(): Int = R.string.your_bill_data_block

    override fun getLayoutResId(): Int = R.layout.fragment_dcb

    override fun showData(data: Serializable) {
        if (data is ThirdPartyContent) {
            updateThirdPartyState(data)
        }
    }

    override fun handleUnknownError(throwable: Throwable?) {
        showFailureResource(R.string.toggle_error_message_title, R.string.toggle_error_message_desc)
    }

    override fun getDefaultMessage(): Int = R.string.your_bill_data_block

    override fun onLoadingChanged(success: Boolean) {
        // Nothing happens on a failed load. A successful load refreshes the payment cache and
        // re-applies the cached content. The confirmation and analytics follow only if that
        // content leaves the toggle on.
        if (!success) {
            return
        }
        paymentController.refreshCache()
        viewModel.getThirdPartyContent()?.let(this::updateThirdPartyState)

        val signUpNow = toggleStateView.isSwitchChecked

        if (signUpNow) {
            binding.root.let {
                SnackbarHelper.Builder(it, 0, AppUtils.getStringRes(R.string.dcb_limit_is_set, updatedSpendLimit))
                    .setDuration(Snackbar.LENGTH_INDEFINITE).show()
            }
            BaseAnalytics.logEventWithLabel(
                R.string.analytics_action,
                R.string.analytics_add_data_block,
                AppUtils.getStringRes(R.string.dcb_activated_analytic, updatedSpendLimit)
            )
        }
    }

    fun onPremiumSmsToggled(isChecked: Boolean) {
        if (!isChecked) {
            // Clears the shown limit when switching off, so a stale value is not displayed.
            binding.label = null
        }

        BaseAnalytics.logEventWithLabel(
            R.string.analytics_action,
            R.string.analytics_pay_premium_sms,
            AppUtils.getStringRes(if (isChecked) R.string.dcb_toggled_on_label else R.string.dcb_toggled_off_label)
        )

        // The login result comes back in onActivityResult under request code 106. Result code 101
        // continues into the limit selector.
        if (isChecked && (!MyAccountAuth.isLoggedIn() || AutoAccountAuth.isAutoAccount())) {
            val loginIntent = Intent(context, LoginActivity::class.java)
            loginIntent.putExtra(DataView.Arg.FIRST.name, SettingsAction.NONE)
            loginIntent.putExtra(DataView.Arg.SECOND.name, true)
            startActivityForResult(loginIntent, 106)
        } else {
            if (isChecked) {
                val currentDcbLimit = binding.label
                // Passes the currently shown limit so the selector can mark it as chosen.
                navigateTo(
                    R.id.dcb_limit_frag,
                    DcbLimitSelectorFragmentArgs.Builder(currentDcbLimit).build().toBundle()
                )
            } else {
                // Turning off sends the PSMS key with a null limit and a false status.
                viewModel.updateThirdPartyInfo(THIRD_PARTY_KEY, null, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToggle()
        binding.header.setOnClickListener { onConfirmClicked(it) }

        viewModel.loadThirdPartyContent()
        // The toggle shows loading until showData or onError replaces that state.
        showToggleState(ToggleStateView.State.LOADING)
    }

    override fun onResult(result: Any?) {
        // Only a non-empty String counts as a chosen limit. Any other result just re-applies the
        // cached content and returns the toggle to idle.
        if (result is String && result.isNotEmpty()) {
            //spend limit selected so call for update
            val spendLimit = result
            val logKey = THIRD_PARTY_KEY
            BaseAnalytics.logEventWithLabel(
                R.string.analytics_action,
                R.string.analytics_select_data_block,
                "${spendLimit}_$logKey"
            )

            updatedSpendLimit = spendLimit
            viewModel.updateThirdPartyInfo(logKey, spendLimit, true)
            // The label shows the new limit at once, before the update request answers.
            binding.label = spendLimit
        }

        viewModel.getThirdPartyContent()?.let(this::updateThirdPartyState)
        showToggleState(ToggleStateView.State.IDLE)
    }


    @SuppressLint("MissingSuperCall")
    override fun onError(throwable: Throwable?) {
        // The explicit super<DataView> runs the DataView implementation of onError rather than the
        // base fragment's. That is why the missing-super lint warning is suppressed.
        super<DataView>.onError(throwable)

        val errorIcon = AppUtils.getDrawable(R.drawable.ic_error_case)

        val bindingLocal = binding
        // For an update failure, the cached content resets the toggle and label to the server-side
        // state. Any other error switches to retry. Both paths set the error icon.
        if (throwable is DcbUpdateException) {
            viewModel.getThirdPartyContent()?.let { state -> updateThirdPartyState(state) }
        } else {
            showToggleState(ToggleStateView.State.RETRY)
        }

        bindingLocal.icon = errorIcon
    }

    private fun updateThirdPartyState(state: ThirdPartyContent) {
        // ThirdPartyEnum.valueOf throws IllegalArgumentException if there is no constant with this
        // name. A map with no PSMS entry leads to the retry state.
        val thirdPartyInfo = state.thirdPartyInfoMap[ThirdPartyEnum.valueOf(THIRD_PARTY_KEY)]
        if (thirdPartyInfo != null) {
            // When the status is inactive, the label is left as it was rather than cleared.
            if (thirdPartyInfo.isStatus) {
                // only show spend limit if active
                binding.label = thirdPartyInfo.spendLimit
            }
            toggleStateView.setToggleChecked(thirdPartyInfo.isStatus)
        }
        if (thirdPartyInfo == null) {
            showToggleState(ToggleStateView.State.RETRY)
        }
    }

    private fun onToggleSwitched(toggleView: CompoundButton, checked: Boolean) {
        onPremiumSmsToggled(checked)
    }

    private fun onToggleClicked(view: View?) {
        //retry
        viewModel.loadThirdPartyContent(true)
        showToggleState(ToggleStateView.State.LOADING)
    }

    private fun showToggleState(state: ToggleStateView.State) {
        toggleStateView.setState(state)
    }

    private fun onConfirmClicked(view: View?) {
        BaseAnalytics.logEventWithValues(
            R.string.analytics_action,
            R.string.analytics_view_contact_details,
            R.string.analytics_clicked_radio_button
        )
        //launch spend limit flow
        navigateTo(
            R.id.dcb_limit_frag,
            DcbLimitSelectorFragmentArgs.Builder(binding.label).build().toBundle()
        )
    }

    private fun launchSpendLimitFlow() =
        navigateTo(
            R.id.dcb_limit_frag,
            DcbLimitSelectorFragmentArgs.Builder(binding.label).build().toBundle()
        )

    private fun initToggle() {
        toggleStateView = binding.toggle
        toggleStateView.setOnToggleChangeListener { toggleView, checked ->
            onToggleSwitched(
                toggleView,
                checked
            )
        }
        binding.toggle.setOnRetryClickListener(toggleClickListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result code, for any request, unchecks the toggle. Navigation is posted to the
        // root view so it runs on a later pass of the main thread, after this callback returns.
        if (resultCode == 101) {
            binding.root.post { launchSpendLimitFlow() }
        } else {
            toggleStateView.setToggleChecked(false)
        }
    }

    private val toggleClickListener: View.OnClickListener = View.OnClickListener { v: View? ->
        onToggleClicked(v)
    }

    /**
     * Assigned in initToggle, which onViewCreated calls first. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toggleStateView: ToggleStateView

    companion object {
        private const val THIRD_PARTY_KEY = "PSMS"
    }
}
