/*
 * Loads and saves a subscriber's email and SMS marketing preferences through the marketing
 * service. The fragment runs prefsCall through its toggles, reports each channel's errors through
 * mapEmailError and mapSmsError, which remember them, and reports each channel's success through
 * the saved flags. savePrefs rebuilds pendingPrefs from the loaded model. When both channels hold
 * a no-preferences error, it posts only the changed channel; otherwise it posts the combined
 * preferences. Each update's callback calls reload. reload fetches again only when both
 * no-preferences errors are recorded, and then evicts the cached preferences request.
 */
package au.com.velnelor.express.gomo.marketing

import app.tortetix.ServiceLocator
import au.com.velnelor.express.common.auth.CustomerCache
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.common.cache.CacheManager
import au.com.velnelor.express.common.retrofit.RestException
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.gomo.marketing.exception.NoPrefsEmailException
import au.com.velnelor.express.gomo.marketing.exception.NoPrefsSmsException
import au.com.velnelor.express.gomo.marketing.model.EmailContact
import au.com.velnelor.express.gomo.marketing.model.EmailPreferencesModel
import au.com.velnelor.express.gomo.marketing.model.MarketingPreferencesModel
import au.com.velnelor.express.gomo.marketing.model.SmsContact
import au.com.velnelor.express.gomo.marketing.model.SmsPreferencesModel
import au.com.velnelor.express.moa.util.Service
import java.io.Serializable
import retrofit2.Call

class MarketingPreferenceViewModel : BaseViewModel<Serializable>() {

    /**
     * Set by the fragment once a channel's load is accepted; showData only updates a channel after
     * this.
     */
    private var emailSaved = false
    private var smsSaved = false
    /**
     * Built once with the view model and shared by both toggles and retryIfNoPrefs.
     */
    private var prefsCall: Call<MarketingPreferencesModel> =
        ServiceLocator.getGomoMarketingService().getMarketingPref(Service.getServiceId())

    /**
     * Reused across saves; updateModel overwrites every field that is sent.
     */
    private val pendingPrefs = MarketingPreferencesModel()
    private var accountEmail: String? = null
    /**
     * The last mapped error for each channel. When both are no-preferences errors, savePrefs uses
     * the per-channel endpoints. A successful per-channel save clears the matching error.
     */
    private var emailError: Throwable? = null
    private var smsError: Throwable? = null

    /**
     * Builds a single primary contact for each channel. For example, with no email contacts, or a
     * first contact whose value is "", the customer's account email is used. SMS falls back to
     * Service.getServiceId() in the same way.
     */
    private fun updateModel(
        toggleStatusEmail: Boolean,
        toggleStatusSms: Boolean,
        marketingPreferencesModel: MarketingPreferencesModel
    ) {
        pendingPrefs.subscriptionId = marketingPreferencesModel.subscriptionId
        // Read from CustomerCache on each save and always used as contactEmail, whatever contacts
        // already exist.
        accountEmail = CustomerCache.getCustomer().myAccountEmail
        pendingPrefs.contactEmail = accountEmail
        pendingPrefs.isEmailEnabled = toggleStatusEmail
        var emailId = accountEmail
        // Only the first contact is used; any others are dropped.
        if (marketingPreferencesModel.emailContacts != null && marketingPreferencesModel.emailContacts!!.isNotEmpty()) {
            emailId = marketingPreferencesModel.emailContacts?.get(0)?.value
        }
        val emailContacts = mutableListOf<EmailContact>()
        val emailContact = EmailContact()
        // A first contact whose value is null also falls back to the account email.
        emailContact.value = if (emailId.isNullOrEmpty()) accountEmail else emailId
        emailContact.isPrimaryContact = true
        emailContacts.add(emailContact)

        var smsId: String? = Service.getServiceId()
        if (marketingPreferencesModel.smsContacts != null && marketingPreferencesModel.smsContacts!!.isNotEmpty()) {
            smsId = marketingPreferencesModel.smsContacts?.get(0)?.value
        }
        val smsContacts = mutableListOf<SmsContact>()
        val smsContact = SmsContact()
        smsContact.value = if (smsId.isNullOrEmpty()) Service.getServiceId() else smsId
        smsContact.isPrimaryContact = true
        smsContacts.add(smsContact)
        pendingPrefs.emailContacts = emailContacts
        pendingPrefs.smsContacts = smsContacts
        pendingPrefs.isSmsEnabled = toggleStatusSms
    }

    private fun saveEmailPreferences(emailPreferenceModel: EmailPreferencesModel) {
        fetchWithDefaults(
            ServiceLocator.getGomoMarketingService().updateEmail(
                Service.getServiceId(),
                emailPreferenceModel
            ),
            {
                // reload runs before the error is cleared, so retryIfNoPrefs still sees both
                // no-preferences errors and fetches the preferences again.
                reload()
                emailError = null
            }, true
        )
    }

    private fun saveSmsPreferences(smsPreferenceModel: SmsPreferencesModel) {
        fetchWithDefaults(
            ServiceLocator.getGomoMarketingService().updateSms(
                Service.getServiceId(),
                smsPreferenceModel
            ),
            {
                // Same order as the email save: reload first, then clear the error.
                reload()
                smsError = null
            }, true
        )
    }

    private fun saveMarketingPreferences() {
        fetchWithDefaults(
            ServiceLocator.getGomoMarketingService().updateMarketingPref(
                Service.getServiceId(),
                pendingPrefs
            ),
            {
                // This path only runs when the two errors are not both no-preferences errors, so
                // reload only evicts the cache here.
                reload()
            }, true
        )
    }

    fun reload() {
        retryIfNoPrefs()
        // A new call with the same service id is built only to name the cached request to remove.
        CacheManager.getInstance().removeByRequests(
            ServiceLocator.getGomoMarketingService().getMarketingPref(
                Service.getServiceId()
            )
        )
    }

    enum class MarketingPrefs {
        EMAIL,
        SMS
    }

    /**
     * Maps server error codes to entries. fromCode returns null for a null or unknown code.
     */
    enum class Error(val code: String) {

        MARKETING_PREFS_NO_PREFS_SET("MARKETING-PREF:00001");

        companion object {

            private val map = Error.values().associateBy(Error::code)
            fun fromCode(code: String?) = map[code]
        }
    }

    fun isEmailSaved(): Boolean {
        return emailSaved
    }

    fun getPrefsCall(): Call<MarketingPreferencesModel> {
        return prefsCall
    }

    fun isSmsSaved(): Boolean {
        return smsSaved
    }

    /**
     * Example: a RestException with errorCode "MARKETING-PREF:00001" becomes a
     * NoPrefsEmailException that wraps it. Any other throwable, or null, is returned unchanged.
     * Either way the result is stored in emailError.
     */
    fun mapEmailError(throwable: Throwable?): Throwable? {
        return when {
            throwable is RestException && Error.MARKETING_PREFS_NO_PREFS_SET == Error.fromCode(
                throwable.errorCode
            ) ->
                NoPrefsEmailException(throwable)
            else ->
                throwable
        }.also { emailError = it }
    }

    /**
     * Works the same as mapEmailError, but wraps the error in NoPrefsSmsException and stores it in
     * smsError.
     */
    fun mapSmsError(throwable: Throwable?): Throwable? {
        return when {
            throwable is RestException && Error.MARKETING_PREFS_NO_PREFS_SET == Error.fromCode(
                throwable.errorCode
            ) ->
                NoPrefsSmsException(throwable)
            else ->
                throwable
        }.also { smsError = it }
    }

    // Fetches the preferences again while neither email nor SMS preferences exist yet
    fun retryIfNoPrefs() {
        if (emailError is NoPrefsEmailException && smsError is NoPrefsSmsException) {
            // The fetched preferences are passed to postData.
            fetch(prefsCall, this::postData)
        }
    }

    fun setEmailSaved(saved: Boolean) {
        emailSaved = saved
    }

    fun setSmsSaved(saved: Boolean) {
        smsSaved = saved
    }

    fun savePrefs(
        toggleStatusEmail: Boolean,
        toggleStatusSms: Boolean,
        marketingPrefs: MarketingPrefs,
        data: MarketingPreferencesModel
    ) {
        // Only saves preferences that belong to the current subscriber
        if (data.subscriptionId != null
            && data.subscriptionId == TokenManager.getSubscriberId()
        ) {
            // Runs before branching, so pendingPrefs holds both switch states whichever endpoint
            // is used.
            updateModel(toggleStatusEmail, toggleStatusSms, data)
            when (marketingPrefs) {
                // Example: if both errors are no-preferences errors and email changed, only
                // updateEmail is sent. If only the email error is a no-preferences error, the
                // combined save runs instead.
                MarketingPrefs.EMAIL ->
                    if (emailError is NoPrefsEmailException && smsError is NoPrefsSmsException) {
                        saveEmailPreferences(pendingPrefs.toEmailPreferenceModel())
                        return
                    }
                MarketingPrefs.SMS ->
                    if (emailError is NoPrefsEmailException && smsError is NoPrefsSmsException) {
                        saveSmsPreferences(pendingPrefs.toSmsPreferenceModel())
                        return
                    }
                else ->
                    return
            }
            saveMarketingPreferences()
        } else {
            // A null or mismatched subscription id saves nothing and logs both ids as diagnostic
            // info.
            BaseAnalytics.logError(
                FAPAnalyticsParams.ErrorType.DIAGNOSTIC_INFO, null, null, AppUtils.getStringRes(
                    R.string.marketing_pref_diagnostic_message, data
                        .subscriptionId, TokenManager.getSubscriberId()
                )
            )
        }
    }
}
