/*
 * Shows the Apple Music add-on screen and runs its add or cancel action. onViewCreated gets status
 * from the add-on through AppleMusicStatus.findMatching and fills the binding with the label,
 * heading, validity, warning and loading state; the button logs an analytics event and calls
 * requireLogin. performAction reads the same status to choose a confirmation dialog's title and
 * message. A Yes answer hands the add-on, its info and getLabel() to the view model, cast to
 * AddOnChanger, for addAddOn or removeAddOn. Errors only call notifyFragmentDetached.
 */
package au.com.velnelor.express.moa.entertainment.addons

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.AppUtils.getStringRes
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DurationEnum
import alert.AlertHelper

/**
 * Performs the actual apple music actions.
 */
class AppleMusicAddOnActionFragment : BaseAddOnActionFragment() {

    /**
     * Assigned in onViewCreated; reading it earlier, including from performAction, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var status: AppleMusicStatus

    /**
     * Gives callers that may run before onViewCreated assigns status a null instead of an
     * exception.
     */
    fun getStatusOrNull() = if (::status.isInitialized) status else null

    /**
     * Without a context no dialog appears and action never runs; action fires only from the
     * positive button, Cancel just closes, and popup analytics are tagged with the entertainment
     * menu string.
     */
    private fun showActionDialog(
            button: Int, @StringRes title: Int, message: String, action: () -> Unit) {
        getSafeContext()?.run {
            AlertHelper.AlertBuilder(this)
                    .setTitle(title).setMessage(message)
                    .setPositiveButton(button, { _, _ ->
                        action()
                    })
                    .setNegativeButton(R.string.cancel)
                    .setAnalyticsCallback(BaseAnalytics.popupCallback(
                            R.string.text_menu_entertainment))
                    .show()
        }
    }

    override fun onError(throwable: Throwable) =
            notifyFragmentDetached()

    override fun performAction() {
        // A null addOn() shows no dialog.
        addOn()?.let {
            @StringRes val title: Int
            when (status) {
                // Subscribed states offer cancellation, and only the trial-active one uses the
                // trial warning text.
                AppleMusicStatus.ACTIVE_SUBSCRIBED,
                AppleMusicStatus.NO_TRIAL_ACTIVE_SUBSCRIBED,
                AppleMusicStatus.TRIAL_ACTIVE_SUBSCRIBED -> {
                    title = R.string.cancel_apple_music
                    val cancelResource = if (status == AppleMusicStatus.TRIAL_ACTIVE_SUBSCRIBED)
                        R.string.cancel_apple_music_active_trial_warning
                    else R.string.cancel_apple_music_warning
                    getStringRes(cancelResource).apply {
                        showActionDialog(R.string.yes, title, this,
                                         { (viewModel as AddOnChanger).removeAddOn(it, addonInfo(), getLabel()) })
                    }
                }
                else -> {
                    // Every other state, INVALID and TRIAL_ACTIVE_BEFORE_CR included, offers
                    // activation through addAddOn; only START_TRIAL gets its own title.
                    title = when (status) {
                        AppleMusicStatus.START_TRIAL -> R.string.get_apple_music
                        else -> R.string.get_apple_music_warning_general
                    }
                    when (status) {
                        AppleMusicStatus.START_TRIAL -> {
                            // Trial days fall back to the SIX_MONTH duration when the add-on
                            // carries none. The count both picks the plural form and fills the
                            // text, so 3 picks the form for 3 and inserts "3".
                            val days = it.trialInfo?.duration?.duration ?: DurationEnum.SIX_MONTH.duration
                            AppUtils.getQuantityString(R.plurals.apple_music_start_trial_warning, days, days.toString())
                        }
                        AppleMusicStatus.TRIAL_ACTIVE_AFTER_CR -> {
                            getStringRes(R.string.apple_music_start_paid_warning)
                        }
                        else -> {
                            // A missing pricing info passes null as the format argument.
                            getStringRes(R.string.get_apple_music_warning, it.pricingInfo?.totalPrice)
                        }
                    }.apply {
                        showActionDialog(R.string.yes, title, this,
                                         { (viewModel as AddOnChanger).addAddOn(it, addonInfo(), getLabel()) })
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            val duration = addOn()?.trialInfo?.duration?.duration

            // This must be set before the reads below, and performAction relies on it too.
            status = AppleMusicStatus.findMatching(addOn())
            // Only START_TRIAL formats its label with the trial duration, which may be null.
            val label = if (status == AppleMusicStatus.START_TRIAL) {
                getStringRes(status.buttonLabel, duration)
            }
            else {
                getStringRes(status.buttonLabel)
            }
            // A missing statusDesc shows as an empty string.
            setValidity(addOn()?.statusDesc.orEmpty())
            actionButton.text = label
            setAppleMusicStatus(status)
            // setPrice receives the CMS value for the banner URL key.
            setPrice(CMS.getValue(CmsKey.ENTERTAINMENT_APPLE_MUSIC_BANNER_URL))
            if (status == AppleMusicStatus.START_TRIAL) {
                setHeading(getStringRes(R.string.start_apple_music, duration))
            }
            else {
                setHeading(getStringRes(R.string.apple_music_product_name, addOn()?.pricingInfo?.totalPrice))
                // Extra status text; statuses without one clear it.
                val warning = when (status) {
                    AppleMusicStatus.TRIAL_ACTIVE_SUBSCRIBED -> {
                        getStringRes(R.string.apple_music_active_trial, addOn()?.pricingInfo?.totalPrice)
                    }
                    AppleMusicStatus.TRIAL_ACTIVE_AFTER_CR -> {
                        getStringRes(R.string.apple_music_before_change_request)
                    }
                    // Before-change-request states also switch the loading state on;
                    // TRIAL_ACTIVE_AFTER_CR shares the message but not the loading state.
                    AppleMusicStatus.TRIAL_ACTIVE_BEFORE_CR -> {
                        setLoading(true)
                        getStringRes(R.string.apple_music_before_change_request)
                    }
                    AppleMusicStatus.INACTIVE_BEFORE_CR_UNSUBSCRIBED,
                    AppleMusicStatus.NO_TRIAL_INACTIVE_BEFORE_CR_UNSUBSCRIBED -> {
                        setLoading(true)
                        getStringRes(R.string.apple_music_before_change_request)
                    }
                    else -> null
                }
                setWarning(warning)
            }
            // Each click logs the label under the share button event before requireLogin.
            actionButton.setOnClickListener {
                BaseAnalytics.logEventWithLabel(R.string.text_menu_entertainment,
                                                R.string.button_share, label)
                requireLogin()
            }
        }
    }

    companion object {

        /**
         * Passes the info, add-on and offering id to withArguments in that order.
         */
        @JvmStatic
        fun newInstance(addonInfo: AddonInfo, addOn: AddOn, offeringId: String): AppleMusicAddOnActionFragment =
                AppleMusicAddOnActionFragment().withArguments(addonInfo, addOn, offeringId)
    }
}
