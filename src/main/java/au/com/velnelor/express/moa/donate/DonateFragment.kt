/*
 * Lets the user pick a whole number of GB of data to donate with a stepped slider, previews the
 * effect in text and arc charts, confirms in a dialog and submits through the view model. Slider
 * progress maps to slabs in steps of 11 units, and the largest allowed slab is derived from
 * DonateReminder's remaining data and stored in the binding's progress field. SeekBarListener
 * snaps or clamps the thumb, rewrites the texts and pushes the slab into progressLiveData, which
 * redraws the charts. The button runs a fixed chain of checks before the confirmation dialog, and
 * the request result returns through showData or the error handlers. Two server codes map to
 * dialogs that leave the screen.
 */
package au.com.velnelor.express.moa.donate

import alert.AlertHelper
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.donate.model.DonateRequest
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.views.binding.TextAttributeAdapter
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage
import app.databinding.DonateToolTipBinding2
import app.databinding.DonateTooltipBinding
import app.databinding.UsageChartBinding3
import app.donate.DonateErrorFragment
import app.donate.DonateReminder
import app.featureflags.FeatureFlags
import fragments.BaseFragment
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.floor

/**
 * Its loaded data is Void, so showData only reacts to a completed request and reads everything
 * else from the binding, the slider and DonateReminder.
 */
class DonateFragment : BaseFragment<Void, DonateViewModel, UsageChartBinding3>(),
        TextAttributeAdapter.OnLinkClickListener {

    /**
     * Error popup types.
     *
     * @param alertTitle      Dialog title.
     * @param alertMsg        Dialog message.
     * @param analyticsBtnLabel Button label for analytics.
     * @param analyticsLabel  Dialog label for analytics
     */
    enum class Error(
            val code: Int,
            val alertTitle: String,
            val alertMsg: String,
            val analyticsBtnLabel: Int,
            val analyticsLabel: Int
    ) {
        /**
         * Entry arguments, including the CMS lookups, are evaluated once when the enum class is
         * first initialised, so later CMS changes do not alter these texts. Only codes 6001 and
         * 6002 are matched against server errors in onError; entries with -1 are raised only by
         * client-side checks.
         */
        PENDING_REQUEST(
                6001,
                CMS.getValue(CmsKey.DONATE_DATA_PENDING_TITLE),
                CMS.getValue(CmsKey.DONATE_DATA_PENDING_BODY),
                R.string.analytics_button_update,
                R.string.analytics_label_pending
        ),
        INELIGIBLE(
                -1,
                CMS.getValue(CmsKey.DONATE_DATA_INELIGIBLE_TITLE),
                CMS.getValue(CmsKey.DONATE_DATA_INELIGIBLE_BODY),
                R.string.analytics_button_exit,
                R.string.analytics_label_donation_failure
        ),
        INSUFFICIENT_DATA(
                6002,
                CMS.getValue(CmsKey.DONATE_DATA_LIMIT_TITLE),
                CMS.getValue(CmsKey.DONATE_DATA_LIMIT_BODY),
                R.string.analytics_button_insufficient_data,
                R.string.analytics_label_limit
        ),
        UDD_ACTIVATED(
                -1,
                CMS.getValue(CmsKey.UDD_RESTRICT_DONATION_TITLE),
                CMS.getValue(CmsKey.UDD_RESTRICT_DONATION_BODY),
                R.string.analytics_button_udd_activated,
                R.string.analytics_label_udd
        ),
        BILLING_CYCLE_LIMIT(
                -1,
                CMS.getValue(CmsKey.DONATE_DATA_BILLING_CYCLE_LIMIT_ALERT_TITLE),
                CMS.getValue(CmsKey.DONATE_DATA_BILLING_CYCLE_LIMIT_ALERT_BODY),
                R.string.analytics_button_billing_cycle_limit,
                R.string.analytics_label_pending
        )
    }

    /**
     * Set in showData from the binding's label and used in the analytics label; it can be read
     * from outside but is written only here.
     */
    var accountName = ""
        private set

    /**
     * Remaining GB after the selected slab, captured by formatRemainingGb when showData runs.
     */
    var remainingText: String = ""
        private set

    /**
     * Returned by usesInlineMessages: a network IO error turns it off before the base class
     * handles the error, and an unknown error turns it back on.
     */
    private var retryEnabled = true

    /**
     * Holds the currently selected slab in GB; each new value redraws the arc chart through the
     * observer registered in onViewCreated.
     */
    val progressLiveData = MutableLiveData<Int>()

    override fun getDefaultMessage(): Int {
        return R.string.unable_to_load_donate
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_donate
    }

    override fun showData(data: Void?) {
        // Reads the slab from the slider again, so it reflects where the thumb sits when the
        // response arrives.
        val slab = progressToGb(binding.seekBar.progress)
        val date = DonateReminder.counterDate

        // The donation is recorded only after observeUsage has stored a bill start date; otherwise
        // this step is skipped silently.
        date?.let { viewModel.recordDonation(it, slab) }

        accountName = binding.label ?: ""
        remainingText = formatRemainingGb()
        BaseAnalytics.logEventWithLabelAndValue(
                R.string.analytics_event_app_event,
                R.string.analytics_action_confirm_donate,
                AppUtils.getStringRes(R.string.analytics_label_user_account, accountName),
                slab.toLong()
        )
        notifyFragmentVisible()
    }

    override fun handleNetworkIoError(exception: IOException?) {
        retryEnabled = false
        super.handleNetworkIoError(exception)
    }

    override fun handleUnknownError(throwable: Throwable?) {
        retryEnabled = true
        // Does not call the base handler; the dedicated error fragment takes the place of the
        // inline message.
        showFragment(DonateErrorFragment.create())
    }

    override fun onLinkClick(view: View?, url: String?) {
        getSafeContext()?.run {
            BaseAnalytics.logEventWithLabel(
                    R.string.analytics_event_app_event,
                    R.string.analytics_action_click_external_link,
                    url
            )
            AppUtils.openUrl(this, url)
        }
    }

    override fun usesInlineMessages(): Boolean = retryEnabled

    override fun getMessageId(): Int = R.string.analytics_screen_donate_data_update

    override fun getTitleResId(): Int = R.string.donate_data_title

    override fun onError(throwable: Throwable?) {
        if (throwable is RestException) {
            // Any other RestException code, and any other exception type, falls through to the
            // base handler.
            when (val code = throwable.code) {
                Error.PENDING_REQUEST.code -> showErrorDialog(Error.PENDING_REQUEST)
                Error.INSUFFICIENT_DATA.code -> showErrorDialog(Error.INSUFFICIENT_DATA)
                else -> return super.onError(throwable)
            }
        } else {
            super.onError(throwable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.setBackgroundDrawable2(ColorDrawable(AppUtils.getColor(R.color.white)))

        val instance = DonateReminder
        val totalCycle = instance.total
        // Base segment of the arc, sized by DonateReminder.total; the same instance is reused for
        // every redraw.
        val empty = DonateViewModel.ArcData(totalCycle.toFloat(), AppUtils.getColor(R.color.matterhorn))
        val binder = binding
        progressLiveData.observe(viewLifecycleOwner) { updateRemainingChart(binder, empty, it) }

        // Boxed so the slider listener and the button click handler share one mutable slab: the
        // listener writes it and the click handler logs it.
        val slab = Ref.IntRef()
        slab.element = progressToGb(binder.seekBar.progress)
        val dataRemaining = instance.ratio // Amount in GB
        // Starts at 0; onStartTrackingTouch sets it to -1, and the value is handed to the
        // animation's repeat count on the next boundary replay.
        val animationRepeatCount = Ref.IntRef()
        binder.showChart = FeatureFlags.isDonateUpdatedDonutEnabled()

        progressLiveData.setValue(slab.element)
        // Maximum selectable slab: remaining GB minus 5, rounded down and capped at 10. A ratio of
        // 12.3 gives 7, 20 gives 10, and 5.5 gives 0, which checkInsufficientData then reports.
        binder.progress = floor(dataRemaining - 5).toInt().coerceAtMost(10)
        // Flags that the initial slab already equals the maximum.
        binder.loading = slab.element == binder.progress
        binder.secondaryText = String.format("%sGB", slab.element.toString())
        binder.primaryText = remainingDaysText(dataRemaining - slab.element)
        binder.tertiaryText = CMS.getValue(CmsKey.DONATE_DATA_LANDING_HEADING)
        binder.label = CMS.getValue(CmsKey.DONATE_DATA_LANDING_SUBHEADING)
        binder.secondaryChart.setUsedPercent(100 - instance.maxCount)

        // Seek bar listener
        binder.seekBar.setOnSeekBarChangeListener(
                SeekBarListener(
                        binder,
                        slab,
                        this,
                        dataRemaining,
                        animationRepeatCount
                )
        )

        binding.button.setOnClickListener {
            BaseAnalytics.logEventWithLabelAndValue(
                    R.string.analytics_event_app_event,
                    R.string.analytics_action_click,
                    (it as Button).text.toString(),
                    slab.element.toLong()
            )

            // Logged-in users go straight to the popup checks without the isEligible check that
            // checkEligibility adds; other users trigger notifyWindowAttached instead.
            if (MyAccountAuth.isLoggedIn()) {
                showDonatePopup()
            } else {
                notifyWindowAttached()
            }
        }

        observeUsage()

        setupTooltipButton()
        // Must run after binder.progress is set, because it reads the maximum slab from the
        // binding.
        checkInsufficientData()
    }

    private fun observeUsage() {
        UsageManager.observeUsage(
                this,
                { usage: Serializable ->
                    if (usage is UnbilledUsage) {
                        // Stored on DonateReminder so that showData can pass it to recordDonation.
                        DonateReminder.counterDate = usage.billStartDate
                    }
                }
        ) { }
    }

    /**
     * Shows the donate popup if the user is eligible, otherwise the ineligible error.
     */
    fun checkEligibility() {
        // Public entry point that puts the eligibility check in front of the same popup logic the
        // button uses.
        if (DonateReminder.isEligible()) {
            showDonatePopup()
        } else {
            showErrorDialog(Error.INELIGIBLE)
        }
    }

    private fun showDonatePopup() {
        // Checks run in a fixed priority: an active UDD wins over the billing cycle limit, which
        // wins over a pending request. Only when all three pass is the confirmation shown.
        val error = if (DonateReminder.active) {
            Error.UDD_ACTIVATED
        } else if (DonateReminder.isBillingLimitReached()) {
            Error.BILLING_CYCLE_LIMIT
        } else if (!viewModel.shouldShowDonatePrompt()) {
            Error.PENDING_REQUEST
        } else {
            // Prompt can be shown.
            getSafeContext()?.run {
                val donateBinding = DataBindingUtil.inflate<DonateTooltipBinding>(
                        LayoutInflater.from(this),
                        R.layout.donate_confirmation_dialog,
                        null,
                        true
                )

                // Message and title both read the slider, so they match the slab that confirm will
                // submit.
                donateBinding.message = String.format("%dGB", progressToGb(binding.seekBar.progress))
                donateBinding.title = formatRemainingGb()

                val dialog = AlertDialog.Builder(this)
                        .setView(donateBinding.root)
                        .setCancelable(true)
                        .show()

                donateBinding.cancelButton.setOnClickListener {
                    BaseAnalytics.logEventWithValues(
                            R.string.analytics_event_app_event,
                            R.string.analytics_action_click,
                            R.string.analytics_label_cancel
                    )
                    dialog.dismiss()
                }

                donateBinding.setButtonText(
                        CMS.getValue(CmsKey.DONATE_DATA_POP_UP_HEADING))
                donateBinding.cancelText =
                        CMS.getValue(CmsKey.DONATE_DATA_POP_UP_PARAGRAPH)
                donateBinding.textStyle = this@DonateFragment

                donateBinding.confirmButton.setOnClickListener {
                    BaseAnalytics.logEventWithValues(
                            R.string.analytics_event_app_event,
                            R.string.analytics_action_click,
                            R.string.analytics_label_confirm_donate
                    )

                    dialog.dismiss()
                    // Dismisses first, then submits the slab as a string, read from the slider
                    // again; the outcome arrives through showData or the error handlers.
                    viewModel.submitDonation(DonateRequest(progressToGb(binding.seekBar.progress).toString()))
                }

                BaseAnalytics.logEventWithLabel(
                        R.string.analytics_event_app_event,
                        R.string.analytics_action_popup,
                        donateBinding.subtitle
                )

                donateBinding.executePendingBindings()
            }
            return
        }

        showErrorDialog(error)
    }

    /**
     * Shows an error dialog based on type
     *
     * @param error Error type
     */
    private fun showErrorDialog(error: Error) {
        getSafeContext()?.run {
            // The dialog cannot be cancelled, so the only way out is the positive button, which
            // logs the error's button label and navigates back off this screen.
            AlertHelper.AlertBuilder(this)
                    .setTitle(error.alertTitle)
                    .setMessage(error.alertMsg)
                    .setPositiveButton(R.string.donate_alert_positive_cta) { dialog: DialogInterface?, which: Int ->
                        BaseAnalytics.logEventWithLabel(
                                R.string.analytics_event_app_event,
                                R.string.analytics_action_click,
                                AppUtils.getStringRes(error.analyticsBtnLabel)
                        )
                        navigateBack()
                    }
                    .setPopupCallback(
                            BaseAnalytics.popupCallbackFor(
                                    R.string.analytics_event_app_event,
                                    error.analyticsLabel
                            )
                    )
                    .setCancelable(false)
                    .show()
        }
    }

    /**
     * Formats the remaining number of GB after the selected donation.
     */
    private fun formatRemainingGb(): String {
        val progress = progressToGb(binding.seekBar.progress)
        // For example, a ratio of 12.5 with slider progress 22 (slab 3) gives 9.50GB.
        // String.format uses the default locale, so the decimal separator can differ.
        return String.format("%.2fGB", DonateReminder.ratio - progress)
    }

    /**
     * Generates the text describing the remaining data and the days left in the current billing cycle.
     *
     * @param dataRemaining Data remaining in GB.
     */
    private fun remainingDaysText(dataRemaining: Double): String {
        val count = DonateReminder.count
        // The day count serves both as the plural selector and as the formatted argument.
        return AppUtils.getStringRes(
                R.string.donate_data_sum_available,
                String.format("%.2f", dataRemaining),
                AppUtils.getQuantityString(R.plurals.day_slash, count, count)
        )
    }

    /**
     * Ensures at least 1 slab is available upon entry to this screen.
     * Error popup shown if less than 1 slab remaining.
     */
    private fun checkInsufficientData() {
        // The binding's progress holds the maximum slab computed in onViewCreated, not the slider
        // position.
        if (binding.getProgress() < 1) {
            val error = if (DonateReminder.active) {
                Error.UDD_ACTIVATED
            } else {
                Error.INSUFFICIENT_DATA
            }
            showErrorDialog(error)
        }
    }

    private fun setupTooltipButton() {
        binding.icon.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                    R.string.analytics_event_app_event,
                    R.string.analytics_action_click,
                    R.string.analytics_label_information
            )

            getSafeContext()?.run {
                val donateBinding = DataBindingUtil.inflate<DonateToolTipBinding2>(
                        LayoutInflater.from(this),
                        R.layout.donate_tool_tip_dialog,
                        null,
                        true
                )

                val infoAdapter = DonateToolTipInfoAdapter(this)
                donateBinding.tooltip = CMS.getValue(CmsKey.DONATE_DATA_TOOLTIP_HEADING)
                // Shows the maximum slab next to the unrounded remaining ratio.
                donateBinding.buttonLabel = String.format("%sGB", binding.getProgress().toString())
                donateBinding.title = String.format("%sGB", DonateReminder.ratio.toString())
                donateBinding.info = infoAdapter

                val dialog = AlertDialog.Builder(this)
                        .setView(donateBinding.root)
                        .setCancelable(true)
                        .show()

                donateBinding.button.setOnClickListener {
                    BaseAnalytics.logEventWithLabel(
                            R.string.analytics_event_app_event,
                            R.string.analytics_action_click,
                            AppUtils.getStringRes(R.string.analytics_button_dismiss)
                    )
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Updates the arc chart color segments based on the current progress.
     */
    private fun updateRemainingChart(
            binder: UsageChartBinding3,
            arcData: DonateViewModel.ArcData,
            progress: Int
    ) {
        val primaryChart = binder.primaryChart
        val chartSegment: MutableList<DonateViewModel.ArcData> =
                ArrayList()
        val instance = DonateReminder
        chartSegment.add(arcData)
        // Without remaining data the slab segment is left out, which also avoids dividing by zero.
        if (instance.ratio > 0) {
            // Scales the slab's share of the remaining data into the space left after the base
            // segment: slab 2 of a ratio of 8 with a total of 40 gives 0.25 * 60 = 15.
            val secondary = DonateViewModel.ArcData(
                    (progress / instance.ratio).toFloat() * (100 - instance.total),
                    AppUtils.getColor(R.color.light_slate_grey)
            )
            chartSegment.add(secondary)
        }
        val data = viewModel.toChartData(chartSegment)

        primaryChart.setSegments(*data)
        // Ten slabs map to 100 percent, so slab 3 fills 30.
        binder.tertiaryChart.setUsedPercent(progress * 10)
    }

    /**
     * Plays the progress bar slider animation.
     *
     * @param animationRepeatCount repeat count.
     */
    private fun playProgressAnimation(animationRepeatCount: Int) {
        val bar = binding.seekBar
        // Places the animation over the thumb at the slider's left edge plus the thumb's left
        // bound, or at the slider's edge alone when there is no thumb.
        val thumbOffset = bar.thumb?.bounds?.left ?: 0
        val xAnimation = bar.left + thumbOffset
        val sliderAnimation = binding.animationView
        sliderAnimation.translationX = xAnimation.toFloat()
        sliderAnimation.visibility = View.VISIBLE

        // A replay requested while an animation is running only moves the view; the running
        // animation and its repeat count stay as they are.
        if (sliderAnimation.isAnimating().not()) {
            sliderAnimation.setRepeatCount(animationRepeatCount)
            sliderAnimation.playAnimation()
        }
    }

    /**
     * Calculates gigabytes from a given progress value.
     *
     * @param progress Current slider progress.
     * @return Gigabytes.
     */
    private fun progressToGb(progress: Int): Int = Math.round(progress / 11.0f) + 1

    /**
     * Seek bar listener
     */
    internal class SeekBarListener(
        private val binding: UsageChartBinding3,
        private val progressRef: Ref.IntRef,
        private val fragment: DonateFragment,
        private val dataRemaining: Double,
            private val animationRepeatCount: Ref.IntRef) :
            SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Multiples of 11 are slab positions. The replay is posted so that it runs after this
            // callback returns and reads the thumb's updated bounds.
            if (progress % 11 == 0) {
                binding.seekBar.post { replayAnimation(fragment, animationRepeatCount) }
            }
            // progressToGb rounds progress / 11 to the nearest step and adds one: 0 is slab 1, 16
            // rounds to 1 and becomes slab 2, and 17 becomes slab 3.
            progressRef.element = fragment.progressToGb(progress)
            // Setting progress below re-enters this listener with the snapped value, which maps to
            // the same slab, so the nested call changes nothing further. For example, 16 snaps to
            // 11. A slab above the maximum clamps the thumb to the maximum slab's position, and
            // the nested call then updates the texts.
            if (progressRef.element <= binding.getProgress()) {
                // Snap the slider to the selected slab
                seekBar?.progress = (progressRef.element - 1) * 11
                binding.primaryText = fragment.remainingDaysText(
                    dataRemaining - progressRef.element
                )
                binding.secondaryText = String.format(
                        "%sGB",
                        progressRef.element.toString()
                )
                // Marks reaching the maximum slab, except when that maximum is the cap of 10.
                binding.loading = (progressRef.element == binding.getProgress()
                        && progressRef.element != 10)
                fragment.progressLiveData.setValue(progressRef.element)
            } else {
                // Set max progress in slider
                seekBar?.progress = (binding.getProgress() - 1) * 11
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // The -1 stored here is passed to setRepeatCount on the next boundary replay while
            // dragging.
            animationRepeatCount.element = -1
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            val animation = fragment.binding.animationView
            // On release it plays once with repeat count 0, whatever the stored count holds.
            animation.setRepeatCount(0)
            animation.playAnimation()
        }

        companion object {

            /**
             * Replays the animation.
             *
             * @param fragment the parent fragment.
             */
            private fun replayAnimation(fragment: DonateFragment, animationRepeatCount: Ref.IntRef) {
                // Reads the shared count at replay time, so it reflects the latest touch state
                // rather than the state when the replay was posted.
                fragment.playProgressAnimation(
                        animationRepeatCount.element
                )
            }
        }
    }
}
