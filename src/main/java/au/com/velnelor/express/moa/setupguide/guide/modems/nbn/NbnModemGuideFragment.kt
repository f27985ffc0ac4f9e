/*
 * Drives one page of the NBN modem setup guide, chosen by navigation arguments that carry the
 * guide step, the connection type and the modem type. onViewCreated copies the step and modem type
 * into fields, binds the arguments to the layout, wires the click handlers and starts that step's
 * image animations. The animations loop by re-posting themselves on the shared main handler, and
 * onStop clears that handler to stop them. Moving on re-opens the same destination with the next
 * step's arguments, so each step is a new instance of this fragment. When no step follows, it
 * shows a completion dialog or snackbar instead.
 */
package au.com.velnelor.express.moa.setupguide.guide.modems.nbn

import android.app.Activity
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper.Builder as SnackbarBuilder
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType
import au.com.velnelor.express.moa.util.AppHelper
import app.navigation.base.BaseNavFragment
import app.databinding.NbnModemGuideBinding
import dialog.DialogHelper
import app.featureflags.FeatureFlags
import app.session.AppSession

class NbnModemGuideFragment :
    BaseNavFragment<Void, BaseVoidPresenter, NbnModemGuideBinding>() {

    private val args: NbnModemGuideFragmentArgs by navArgs()

    /**
     * Position within the 14-tick cycle of animateFrames, from 0 to 13. It is reset to 0 when a
     * cycle starts and again after tick 13.
     */
    private var frameIndex = 0

    /**
     * Holds the result of ModemGuideStep.getNextStep after each navigateNext; a null here is
     * treated as the end of the guide.
     */
    private var resolvedStep: ModemGuideStep? = ModemGuideStep.SET_UP
    private var modemType: ModemType = ModemType.SAGEMCOM_3864V3
    /**
     * Every repeat of the animation loops is scheduled on this handler, which is what lets onStop
     * cancel them all with one call.
     */
    private val handler: Handler = AppSession.getMainHandler()
    /**
     * The defaults are overwritten from the arguments in onViewCreated, which runs before
     * onResume, so the screen view tracked there uses the step that was passed in.
     */
    private var currentStep: ModemGuideStep = ModemGuideStep.POWER_ON

    override fun getLayoutId() = 0

    override fun getLayoutResId() = R.layout.fragment_nbn_modem_guide

    /**
     * The toolbar title comes from the step passed in the arguments.
     */
    override fun getDefaultMessage() = args.modemGuideStep.getTitleRes()

    override fun showBackButton() = true

    override fun onResume() {
        super.onResume()
        // The tracked screen name depends on both the modem type and the step.
        BaseAnalytics.trackScreenView(requireActivity(), currentStep.getScreenName(modemType, currentStep))
    }

    override fun onStop() {
        super.onStop()
        //Cancel All pending Animation postDelayed
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentStep = args.modemGuideStep
        modemType = args.modemType
        // Apply screen details set by arguments in navigation graph
        binding.setNbnModem(args)

        // The back button moves forward through the guide via navigateNext, while the title text
        // leaves it through closeGuide.
        binding.backButton.setOnClickListener {
            navigateNext()
        }
        binding.titleText.setOnClickListener {
            closeGuide()
        }
        // Logs the click under the current step's description for this modem type, then opens the
        // device's Wi-Fi settings.
        binding.clickListener = View.OnClickListener {
            BaseAnalytics.logEventWithValues(
                currentStep.getModemDescRes(modemType),
                R.string.action_click,
                R.string.label_open_wi_fi_settings
            )
            AppHelper.openWifiSettings(baseActivity)
        }

        // Show correct Resource for defined connection type
        showStepImage()
    }

    // Start the correct animation for each step and connection Type
    @Suppress("SameParameterValue")
    private fun showStepImage() {
        // Only SET_UP and POWER_ON start animations; every other step leaves the images as the
        // layout binding sets them.
        when (args.modemGuideStep) {
            ModemGuideStep.SET_UP -> {
                // Each connection type animates its own included view inside secondaryView.
                // FixedWireless is matched by type, while Fttp and Htc are matched by equality.
                // HtcCable and Fttc get no frame sequence, and unlisted types start nothing.
                when (args.selectedConnectionType) {
                    is ConnectionTypeTech.FixedWireless,
                    ConnectionTypeTech.Fttp,
                    ConnectionTypeTech.Htc -> with(binding.secondaryView.optionD) {
                        startAnimation(firstIcon)
                        startAnimation(secondIcon)
                        animateFrames(
                            thirdIcon,
                            R.drawable.fixed_wirelessfttp_3a,
                            R.drawable.fixed_wirelessfttp_3b,
                            R.drawable.fixed_wirelessfttp_3c
                        )
                    }
                    is ConnectionTypeTech.FttnFttb -> with(binding.secondaryView.optionE) {
                        startAnimation(image)
                        startAnimation(brandLogo)
                        animateFrames(
                            typeLogo,
                            R.drawable.fttnfttb_1a,
                            R.drawable.fttnfttb_1b,
                            R.drawable.fttnfttb_1c
                        )
                    }
                    is ConnectionTypeTech.Adsl -> with(binding.secondaryView.optionA) {
                        startAnimation(deviceImage)
                        startAnimation(statusIcon)
                        animateFrames(
                            selectionIcon,
                            R.drawable.adsl_1a,
                            R.drawable.adsl_1b,
                            R.drawable.adsl_1c
                        )
                    }
                    is ConnectionTypeTech.HtcCable -> with(binding.secondaryView.optionC) {
                        startAnimation(firstIcon)
                        startAnimation(secondIcon)
                    }
                    is ConnectionTypeTech.Fttc -> with(binding.secondaryView.optionB) {
                        startAnimation(modemImage)
                    }
                    else -> {
                    }
                }
            }
            // POWER_ON ignores the connection type and animates a single image.
            ModemGuideStep.POWER_ON -> with(binding.quaternaryView) {
                startAnimation(image)
            }
            else -> {
            }
        }
    }

    private fun navigateNext() {
        val previousStep = args.modemGuideStep
        // Works from the step in the arguments, not the currentStep field; both hold the same
        // value after onViewCreated.
        resolvedStep = ModemGuideStep.getNextStep(previousStep)
        // On the last step it stays on this screen and reports completion, using the speed-test
        // message when that feature flag is on.
        if (resolvedStep == null) {
            if (FeatureFlags.isSpeedTestOn()) {
                DialogHelper.showDialog(
                    baseActivity,
                    titleRes = currentStep.getModemDescRes(modemType),
                    messageRes = R.string.all_done_speed_test
                )
            } else {
                // The snackbar is skipped if the fragment's view no longer exists.
                view?.let {
                    SnackbarBuilder(
                        it,
                        R.string.all_done,
                        R.string.all_done_desc
                    ).show()
                }
            }
        } else {
            // Post analytics event
            BaseAnalytics.logEventWithValues(
                currentStep.getModemDescRes(modemType),
                R.string.action_click,
                R.string.label_next_step
            )
            val connectionType = args.selectedConnectionType
            // Copied to a local and forced with !! because resolvedStep is a mutable property,
            // which Kotlin cannot smart-cast after the null check.
            val guideStep = resolvedStep
            // Goes to the same step destination with a fresh bundle that keeps the connection type
            // and modem type and replaces only the step.
            navigateTo(
                R.id.navigation_nbnModem_guide_step,
                NbnModemGuideFragmentArgs.NbnModemGuideFragmentArgsBuilder(
                    guideStep!!,
                    connectionType,
                    args.modemType
                ).build().toBundle()
            )
        }
    }

    private fun closeGuide() {
        BaseAnalytics.logEventWithValues(
            currentStep.getModemDescRes(modemType),
            R.string.action_click,
            R.string.label_back_to_connect_nbn_modem
        )
        // Finishing with RESULT_OK reports the closed guide to whatever started the activity;
        // nothing happens when no activity is attached.
        baseActivity?.let { activity ->
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    /**
     * Loops an animated drawable. The first start is posted to the view's own queue so it runs
     * after the view is laid out, and each later start is posted on the shared handler. A null
     * drawable, or any drawable that is not Animatable, schedules nothing, and the check is made
     * only once, here.
     */
    private fun startAnimation(animatedCableImageView: ImageView?) {
        animatedCableImageView?.let { imageView ->
            // Check if the view's drawable is animatable
            if (imageView.drawable is Animatable) {
                val animatable = imageView.drawable as Animatable

                // Start the animation when the view is rendered
                imageView.post(object : Runnable {
                    override fun run() {
                        animatable.start()

                        // Schedule the next iteration of the animation after the specified duration
                        handler.postDelayed(this,
                            AppUtils.getInteger(R.integer.anim_duration_fast_int).toLong() +
                                    AppUtils.getInteger(R.integer.anim_delay_string_int).toLong()
                        )
                    }
                })
            }
        }
    }

    /**
     * Cycles three drawables over 14 ticks. Ticks 0 to 9 show the first drawable with the short
     * delay, tick 10 shows the middle one with the medium delay, ticks 11 and 12 show the last one
     * with the long delay, and tick 13 shows the last one with the medium-long delay, after which
     * the index wraps to 0.
     */
    @Suppress("SameParameterValue")
    private fun animateFrames(
        image: ImageView?,
        @DrawableRes firstFrames: Int,
        @DrawableRes midFrames: Int,
        @DrawableRes lastFrames: Int,
    ) {
        image?.let {
            // Only one animateFrames call runs per step, so this single field serves one loop, and
            // each loop starts from the first drawable.
            frameIndex = 0
            it.post(object : Runnable {
                override fun run() {
                    val resource: Int
                    val delay: Int

                    when {
                        frameIndex < FRAME_TEN -> {
                            resource = firstFrames
                            // delay holds a resource id, which is turned into milliseconds only
                            // when the next tick is scheduled.
                            delay = R.integer.anim_delay_short_int
                        }

                        frameIndex == FRAME_TEN -> {
                            resource = midFrames
                            delay = R.integer.anim_delay_medium_int
                        }

                        frameIndex == FRAME_THIRTEEN -> {
                            resource = lastFrames
                            delay = R.integer.anim_delay_medium_long_int
                        }

                        else -> {
                            resource = lastFrames
                            delay = R.integer.anim_delay_long_int
                        }
                    }

                    it.setImageDrawable(AppUtils.getDrawable(resource))
                    val drawable = it.drawable
                    // Only Animatable drawables are started; plain images are just shown for the
                    // tick.
                    if (drawable is Animatable) {
                        drawable.start()
                    }

                    // Schedule the next iteration of the animation
                    handler.postDelayed(this, AppUtils.getInteger(delay).toLong())

                    // Increment the frame index
                    frameIndex++

                    // Check if all frames have been animated
                    if (frameIndex > FRAME_THIRTEEN) {
                        frameIndex = 0
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Tick indexes at which the sequence switches drawable and delay.
         */
        private const val FRAME_TEN = 10
        private const val FRAME_THIRTEEN = 13
    }
}
