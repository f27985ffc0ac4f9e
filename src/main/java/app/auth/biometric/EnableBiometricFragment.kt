/*
 * Shows a screen offering to turn on biometric sign-in, in an onboarding or a settings variant
 * chosen by one Boolean. newInstance stores the flag with withArguments, and onViewCreated reads
 * it back as the FIRST argument. The flag then picks the message, the binding's selected state and
 * the analytics call for an enable tap. The enable button logs and calls notifyWindowAttached, and
 * the skip button only calls notifyFragmentDetached.
 */
package app.auth.biometric

import android.os.Bundle
import android.view.View
import app.databinding.ButtonTextBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.analytics.Analytics

/**
 * Prompt for setting up biometric authentication settings.
 */
class EnableBiometricFragment : BaseNavFragment<Void, BaseVoidPresenter, ButtonTextBinding>() {
    /*region Fields*/
    private var onboarding: Boolean = false
    /*endregion*/

    /*region Ignore*/
    override fun getTitleResId(): Int {
        return R.string.enable_biometric_title
    }

    override fun getLayoutResId(): Int {
        return R.layout.enable_biometric
    }

    override fun getDefaultMessage(): Int {
        val biometricSettingMessage : Int
        // For example, newInstance(true) yields the onboarding message and newInstance(false)
        // yields the plain settings message.
        biometricSettingMessage = if (onboarding) R.string.biometric_setting_onboarding_message else R.string.biometric_setting_message

        return biometricSettingMessage
    }
    /*endregion*/

    /*region Methods*/
    fun confirmEnable() {
        // Both branches send the same event ids. Onboarding goes through Analytics.trackCounter
        // and settings through BaseAnalytics.logEventWithValues.
        if (onboarding) {
            Analytics.trackCounter(R.string.enable_biometric_event_id, R.string.click_event_type, R.string.auth_biometric_selected_event_desc)
        } else {
            BaseAnalytics.logEventWithValues(R.string.enable_biometric_event_id, R.string.click_event_type, R.string.auth_biometric_selected_event_desc)
        }

        // The event is logged before notifyWindowAttached runs.
        notifyWindowAttached()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before super.onViewCreated so the flag is set before the base setup runs. A missing
        // argument makes this non-null cast throw.
        onboarding = this.getSerializableArgument(DataView.Arg.FIRST) as Boolean
        super.onViewCreated(view, savedInstanceState)

        /*
          Initialise button callbacks.
         */
        binding.enableButton.setOnClickListener { confirmEnable() }
        binding.selected = onboarding
        binding.skipButton.setOnClickListener { notifyFragmentDetached() }
    }
    /*endregion*/

    companion object {
        fun newInstance(isOnboarding: Boolean): EnableBiometricFragment {
            val enableBiometricFragment = EnableBiometricFragment()
            return enableBiometricFragment.withArguments(isOnboarding)
        }
    }
}
