/*
 * Shows email and SMS marketing preference switches, each a SmartToggleFragment that runs the view
 * model's preferences call. When a load succeeds, the toggle's accept stores the model, marks that
 * channel saved, fills in the contacts and returns the channel's enabled flag. When the server
 * reports that no preferences exist, the switch is shown turned on and an empty model is stored.
 * Each switch change logs analytics and asks the view model to save both channel states, but only
 * once a model has been stored. setupToggles runs from onViewCreated and must come before any
 * handler uses the toggle fields.
 */
package au.com.velnelor.express.gomo.marketing

import android.os.Bundle
import android.view.View
import app.databinding.SummaryGridBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.gomo.marketing.MarketingPreferenceViewModel.MarketingPrefs
import au.com.velnelor.express.gomo.marketing.exception.NoPrefsEmailException
import au.com.velnelor.express.gomo.marketing.exception.NoPrefsSmsException
import au.com.velnelor.express.gomo.marketing.model.MarketingPreferencesModel
import au.com.velnelor.express.moa.fragment.SmartToggleFragment
import java.io.Serializable

class MarketingPreferenceFragment : BaseNavFragment<Serializable,
        MarketingPreferenceViewModel, SummaryGridBinding>() {

    /**
     * Set by the email accept, by showData, or to an empty model when no preferences exist. Saves
     * are skipped until it has been set.
     */
    lateinit var marketingPrefsData: MarketingPreferencesModel
    private lateinit var emailSmartToggle: SmartToggleFragment
    private lateinit var smsSmartToggle: SmartToggleFragment

    override fun getLayoutId(): Int = R.string.gomo_marketing_preferences

    override fun getLayoutResId(): Int = R.layout.fragment_marketing_preferences

    override fun getBadgeCount(): Int = R.string.smart_toggle_header

    override fun getDefaultMessage(): Int {
        return R.string.marketing_pref_text
    }

    private fun setupToggles() {
        setupEmailToggle()
        setupSmsToggle()
    }

    private fun setupEmailToggle() {
        emailSmartToggle = SmartToggleFragment()
        emailSmartToggle.setCheckedChangeListener { _, isChecked ->
            saveEmailPrefs(isChecked)
        }

        // Both toggles are given the same call instance from the view model.
        emailSmartToggle.setCall(viewModel.getPrefsCall(), object :
            SmartToggleFragment.Callback<Serializable> {
            override fun onFailure(throwable: Throwable) {
                handleEmailError(throwable)
            }

            override fun accept(data: Serializable?): Boolean {
                // The email channel is marked saved before showData runs, so showData fills in the
                // email title and switch. The returned Boolean is the email enabled flag.
                marketingPrefsData = data as MarketingPreferencesModel
                viewModel.setEmailSaved(true)
                showData(marketingPrefsData)
                return marketingPrefsData.isEmailEnabled!!
            }
        })
        addFragment(R.id.email_toggle_container, emailSmartToggle)
    }

    private fun setupSmsToggle() {
        smsSmartToggle = SmartToggleFragment()
        smsSmartToggle.setCheckedChangeListener { _, isChecked ->
            saveSmsPrefs(isChecked)
        }

        smsSmartToggle.setCall(viewModel.getPrefsCall(), object :
            SmartToggleFragment.Callback<Serializable> {
            override fun onFailure(throwable: Throwable) {
                handleSmsError(throwable)
            }

            override fun accept(data: Serializable?): Boolean {
                // Uses a local variable here, but showData still stores the model in
                // marketingPrefsData.
                val marketingPrefs = data as MarketingPreferencesModel
                viewModel.setSmsSaved(true)
                showData(marketingPrefs)
                return marketingPrefs.isSmsEnabled!!
            }
        })
        addFragment(R.id.sms_toggle_container, smsSmartToggle)
    }

    private fun handleEmailError(throwable: Throwable) {
        // mapEmailError also records the mapped error in the view model, where savePrefs and
        // retryIfNoPrefs check it. Only a REST error with the no-preferences code becomes
        // NoPrefsEmailException.
        if (viewModel.mapEmailError(throwable) is NoPrefsEmailException) {
            emailSmartToggle.setComponentVisible(SmartToggleFragment.Component.TOGGLE_SWITCH)
            emailSmartToggle.setChecked(true)
            // An empty model counts as initialized, so later switch changes get through to
            // savePrefs.
            marketingPrefsData = MarketingPreferencesModel()
        } else {
            onError(throwable)
        }
    }

    private fun handleSmsError(throwable: Throwable) {
        if (viewModel.mapSmsError(throwable) is NoPrefsSmsException) {
            smsSmartToggle.setComponentVisible(SmartToggleFragment.Component.TOGGLE_SWITCH)
            smsSmartToggle.setChecked(true)
            marketingPrefsData = MarketingPreferencesModel()

        } else {
            onError(throwable)
        }
    }

    /**
     * Each channel is updated only after it has been marked saved. For example, emailContacts
     * [{value "a@b"}] sets titleText to "a@b", and an empty list falls back to contactEmail.
     */
    override fun showData(data: Serializable?) {
        if (data is MarketingPreferencesModel) {
            marketingPrefsData = data
            if (viewModel.isEmailSaved()) {
                // A first contact whose value is null leaves the title unchanged.
                if (marketingPrefsData.emailContacts?.isNotEmpty() == true) {
                    marketingPrefsData.emailContacts?.get(0)?.value?.let { binding.titleText.text = it }
                } else {
                    marketingPrefsData.contactEmail?.let { binding.titleText.text = it }
                }
                marketingPrefsData.isEmailEnabled?.let { emailSmartToggle.setChecked(it) }
            }
            if (viewModel.isSmsSaved()) {
                // Unlike email, the SMS switch state is set only when at least one SMS contact
                // exists.
                if (marketingPrefsData.smsContacts?.isNotEmpty() == true) {
                    marketingPrefsData.smsContacts?.get(0)?.value?.let {
                        binding.setHeader(it)
                    }
                    marketingPrefsData.isSmsEnabled?.let {
                        smsSmartToggle.setChecked(
                            it
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates both toggle fields, which every later handler uses.
        setupToggles()
        // The footer logs a help event and opens the information URL.
        binding.footerText.setOnClickListener {
            BaseAnalytics.logEventWithValues(
                R.string.event_name_button_action,
                R.string.event_content_support_flow, R.string.event_content_detail_help
            )
            showInfoMessage()
        }
    }

    private fun saveEmailPrefs(isEmailChecked: Boolean) {
        BaseAnalytics.logEventWithLabel(
            R.string.event_name_button_action,
            R.string.event_action_prefs_selection,
            AppUtils.getStringRes(
                R.string.event_button_prefs_changed,
                if (isEmailChecked) "email on" else "email off"
            )
        )
        // The check avoids reading the lateinit property before preferences have loaded or a
        // no-preferences error has been handled.
        if (::marketingPrefsData.isInitialized) {
            // The email state comes from the argument and the SMS state from the other switch, so
            // both channels are always sent together.
            viewModel.savePrefs(
                isEmailChecked,
                smsSmartToggle.isChecked(),
                MarketingPrefs.EMAIL, marketingPrefsData
            )
        }
    }

    private fun saveSmsPrefs(isSmsChecked: Boolean) {
        BaseAnalytics.logEventWithLabel(
            R.string.event_name_button_action,
            R.string.event_action_prefs_selection,
            AppUtils.getStringRes(
                R.string.event_button_prefs_changed,
                if (isSmsChecked) "sms on" else "sms off"
            )
        )
        if (::marketingPrefsData.isInitialized) {
            // Mirrors the email save: the email state is read from its switch and the SMS state
            // comes from the argument.
            viewModel.savePrefs(
                emailSmartToggle.isChecked(),
                isSmsChecked,
                MarketingPrefs.SMS, marketingPrefsData
            )
        }
    }

    private fun showInfoMessage() {
        AppUtils.openUrl(
            context,
            getString(R.string.url_marketing_preference_information)
        )
    }
}
