/*
 * Runs the account profile edit screens: it loads login and contact details, turns single-field
 * edits into profile, billing or login-detail service calls, and reports results through LiveData
 * fields. Most save and load paths first fetch the multi-service profile with
 * MyAccountAuth.getProfile2, check the ids it yields, then send a request whose callback writes a
 * LiveData field. updateProfileField picks a save path by EditTextType, and each handled type sets
 * saveSuccess either at once when nothing changed or from the request's callback. Login details
 * reload through the aboutReady flag: a saved login-email change sets it, and the observer that
 * loadLoginProfileData registers refetches the details and clears the flag.
 */
package au.com.velnelor.express.moa.myaccount

import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.activation.model.ProfileIdCheckRequest
import au.com.velnelor.express.moa.activation.model.ProfileIdDvsCheckResponse
import au.com.velnelor.express.moa.myaccount.model.UpdatePasswordRequest
import au.com.velnelor.express.moa.support.SupportToken
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile
import au.com.velnelor.portal.express.mobileapi.model.profile.AccountLoginDetailsRequest
import au.com.velnelor.portal.express.mobileapi.model.profile.CustomerProfileDetails
import au.com.velnelor.portal.express.mobileapi.model.profile.LoginProfileDetails
import au.com.velnelor.portal.express.mobileapi.model.profile.QASAddress

import java.io.Serializable

import app.logging.CollectionUtils
import app.request.ApiResponse
import app.request.ResultCallback

import retrofit2.Call

/**
 * Backs the profile edit screens. Save methods report through the public flags. A failed check or
 * call goes to postError, except in updatePassword, which hands errors to its own callback.
 */
open class ProfileSharedViewModel : BaseViewModel<Serializable>() {
    /**
     * Only ever set to true here, by updateProfileField, either after a save finishes or when no
     * save was needed.
     */
    val saveSuccess = MutableLiveData<Boolean>()
    /**
     * The 5G path of verifyIdentity can set this to false, while the other path only ever sets it
     * to true.
     */
    val identityVerified = MutableLiveData<Boolean>()

    /**
     * Written with postValue in saveQasAddress, so that method may be called from a background
     * thread.
     */
    private var qasAddress = MutableLiveData<QASAddress>()

    /**
     * Reload trigger for login details, watched by aboutReadyObserver; its current value is also
     * passed as the last argument of profileAbout.
     */
    private val aboutReady = MutableLiveData<Boolean>()
    /**
     * Acts as a cache, because loadLoginProfileData only starts a fetch while this holds null.
     */
    private val loginProfileData = MutableLiveData<LoginProfileDetails>()

    /**
     * Set to true after any successful contact or billing-address save.
     */
    val profileUpdated = MutableLiveData<Boolean>()
    /**
     * Acts as a cache, because loadCustomerProfile only fetches while this holds null.
     */
    private val customerProfile = MutableLiveData<CustomerProfileDetails>()

    fun getQasAddressData(): MutableLiveData<QASAddress> = qasAddress

    /**
     * True when any value is null or has length zero, so anyBlank("a", "") is true, while
     * anyBlank(" ") is false because whitespace counts as content.
     */
    private fun anyBlank(vararg values: String?): Boolean = values.any { TextUtils.isEmpty(it) }
    /**
     * Treats a LiveData that has never been set as false.
     */
    fun isTrue(liveData: MutableLiveData<Boolean>): Boolean = liveData.value ?: false

    /**
     * Removing this fragment's earlier observers first stops it from getting each error twice when
     * it is attached again. Resetting the value to null afterwards means a newly attached fragment
     * is not shown an old error, because the let skips null.
     */
    fun observeFragment(fragment: BaseDataFragment<*, *, *>) {
        errors.removeObservers(fragment)
        errors.observe(fragment) { error -> error?.let { fragment.onError(it) } }
        errors.setValue(null)
    }

    /**
     * A blank pid or contactId fails through postError before any request is sent. Otherwise
     * action runs from the request's result callback.
     */
    private fun saveAbout(contactId: String?, pid: String?, aboutIn: AccountLoginDetailsRequest, action: () -> Unit) {
        if (anyBlank(pid, contactId)) {
            postError(IllegalStateException())
        } else {
            fetch(
                api.ApiServiceLocator.provideProfileService().setProfileAbout(contactId, pid, aboutIn),
                ResultCallback<Void?> { action() }
            )
        }
    }

    /**
     * When payment is not enabled the let receives null, so no request is sent and action never
     * runs, which leaves saveSuccess unset for the caller.
     */
    private fun saveLoginDetails(aboutIn: AccountLoginDetailsRequest, action: () -> Unit) {
        au.com.velnelor.express.common.auth.account.MyAccountAuth.getProfile2(ResultCallback<MultiServiceProfile> { profile ->
            (if (au.com.velnelor.express.common.auth.account.MyAccountAuth.isPaymentEnabled()) aboutIn else null)?.let {
                saveAbout(
                    profile.getContactId(),
                    profile.getPid(),
                    it,
                    action
                )
            }
        }, ResultCallback<Throwable> { postError(it) })
    }

    private fun saveContactDetails(
        editTextType: au.com.velnelor.express.moa.myaccount.helpers.EditTextType?,
        contactIn: CustomerProfileDetails,
        action: () -> Unit
    ) {
        // contactId comes from the freshly fetched profile, and the service id comes from Service.
        au.com.velnelor.express.common.auth.account.MyAccountAuth.getProfile2(ResultCallback<MultiServiceProfile> { profile ->
            val contactId = profile.getContactId()
            val serviceId2 = au.com.velnelor.express.moa.util.Service.getServiceId()

            // Both ids are needed by either endpoint, so a blank one ends the save here with an
            // error.
            if (anyBlank(contactId, serviceId2)) {
                postError(IllegalStateException())
            } else {
                (if (au.com.velnelor.express.common.auth.account.MyAccountAuth.isPaymentEnabled()) contactIn else null)?.let { contactDetails ->
                    if (editTextType == au.com.velnelor.express.moa.myaccount.helpers.EditTextType.BILLING_ADDRESS) {
                        // The billing address save sends only the new update address id, wrapped
                        // in a BillingAddress, together with the billing account number.
                        fetch(
                            api.ApiServiceLocator.provideBillService().updateBillingAddress(
                                contactId,
                                au.com.velnelor.express.moa.util.Service.getBillingAccountNumber(),
                                serviceId2,
                                au.com.velnelor.express.moa.bill.paperless.model.BillingAddress(contactDetails.getUpdateAddressId())
                            ),
                            ResultCallback<Void?> { profileUpdated.setValue(true); action() }
                        )
                    } else {
                        // Every other type, including the null type from saveContact and ADDRESS,
                        // sends the whole copied contact details to setProfileContact.
                        fetch(
                            api.ApiServiceLocator.provideProfileService().setProfileContact(contactId, serviceId2, contactDetails),
                            ResultCallback<CustomerProfileDetails?> { profileUpdated.setValue(true); action() }
                        )
                    }
                }
            }
        }, ResultCallback<Throwable> { postError(it) })
    }

    /**
     * Passing a null type always routes the save to setProfileContact.
     */
    private fun saveContact(contactIn: CustomerProfileDetails, action: () -> Unit) = saveContactDetails(null, contactIn, action)

    fun saveQasAddress(addressId: String?, addressEntry: String?) {
        qasAddress.postValue(QASAddress(addressId, addressEntry))
    }

    /**
     * originalData must be the model that matches editTextType. If it is another type, or newValue
     * equals the stored value, no request is sent and saveSuccess is set at once. For example,
     * CONTACT_EMAIL with a newValue equal to getContactEmail() only sets saveSuccess to true.
     */
    fun updateProfileField(
        editTextType: au.com.velnelor.express.moa.myaccount.helpers.EditTextType,
        newValue: String,
        originalData: Serializable
    ) {
        when (editTextType) {
            // The name is stored locally through MultiServiceUtil with no network call, so success
            // is reported right away and the analytics attribute follows.
            au.com.velnelor.express.moa.myaccount.helpers.EditTextType.NAME -> {
                au.com.velnelor.express.moa.util.MultiServiceUtil.setServiceName(
                    au.com.velnelor.express.moa.util.Service.getServiceId(),
                    newValue
                )

                saveSuccess.setValue(true)
                au.com.velnelor.express.moa.analytics.WalkMeAnalytics.setServiceAttribute(
                    au.com.velnelor.express.moa.analytics.WalkMeAttribute.CUSTOMER_NAME,
                    newValue
                )
            }
            au.com.velnelor.express.moa.myaccount.helpers.EditTextType.LOGIN_EMAIL -> {
                if (originalData is LoginProfileDetails && newValue != originalData.getLoginEmail()) {
                    val data = AccountLoginDetailsRequest()
                    data.setContactId(originalData.getContactId())
                    data.setNewUserName(newValue)
                    data.setOldUserName(originalData.getLoginEmail())
                    saveLoginDetails(data) {
                        // Setting the flag fires aboutReadyObserver, if loadLoginProfileData
                        // registered it, and that reloads the login details so they show the new
                        // email.
                        aboutReady.setValue(true)
                        au.com.velnelor.express.moa.myaccount.helpers.VerificationNotificationHelper.resetNotificationState()
                        saveSuccess.setValue(true)
                    }
                } else {
                    saveSuccess.setValue(true)
                }
            }
            au.com.velnelor.express.moa.myaccount.helpers.EditTextType.CONTACT_EMAIL -> {
                if (originalData is CustomerProfileDetails && newValue != originalData.getContactEmail()) {
                    // The edit goes into a copy, so originalData keeps its old values while the
                    // request is in flight and if it fails.
                    val data = copyProfile(originalData).apply {
                        setContactEmail(newValue)
                    }
                    saveContact(data) {
                        saveSuccess.setValue(true)
                    }
                } else {
                    saveSuccess.setValue(true)
                }
            }
            au.com.velnelor.express.moa.myaccount.helpers.EditTextType.CONTACT_NUMBER -> {
                if (originalData is CustomerProfileDetails && newValue != originalData.getContactPhone()) {
                    val data = copyProfile(originalData).apply {
                        setContactPhone(newValue)
                    }
                    saveContact(data) {
                        saveSuccess.setValue(true)
                    }
                } else {
                    saveSuccess.setValue(true)
                }
            }
            // Both address types compare against the update address id, and editTextType is passed
            // on so that BILLING_ADDRESS reaches the bill service.
            au.com.velnelor.express.moa.myaccount.helpers.EditTextType.ADDRESS, au.com.velnelor.express.moa.myaccount.helpers.EditTextType.BILLING_ADDRESS -> {
                if (originalData is CustomerProfileDetails && newValue != originalData.getUpdateAddressId()) {
                    val data = copyProfile(originalData).apply {
                        setUpdateAddressId(newValue)
                    }
                    saveContactDetails(editTextType, data) {
                        saveSuccess.setValue(true)
                    }
                } else {
                    saveSuccess.setValue(true)
                }
            }
            else -> Unit
        }
    }

    /**
     * Returns the Call so the caller can keep or cancel it, and hands only the token string to
     * success.
     */
    fun generateSupportToken(pid: String, success: (String?) -> Unit): Call<SupportToken> {
        return fetch(
            api.ApiServiceLocator.provideSupportService().tokenGenerate(pid),
            ResultCallback<SupportToken> { success(it.token) }
        )
    }

    /**
     * Unlike the other methods, errors go to the caller's error lambda and not to postError.
     */
    fun updatePassword(updatePasswordRequest: UpdatePasswordRequest, success: (Void?) -> Unit, error: (Throwable?) -> Unit) {
        fetchWithHandlers(
            api.ApiServiceLocator.provideProfileService().updatePassword(updatePasswordRequest),
            ResultCallback<Void?> { success(it) },
                ResultCallback<Throwable?> { error(it) },
            ResultCallback<Boolean?> { },
            true
        )
    }

    companion object {
        /**
         * Maps a server error code to its enum entry, and unknown or null codes fall back to
         * GENERIC_ERROR. For example, "CREDENTIAL:1029" gives PASSWORD_MISMATCH and
         * "CREDENTIAL:9999" gives GENERIC_ERROR.
         */
        fun fromCode(code: String?): Error =
            CollectionUtils.findFirst(listOf(*Error.values())) { it.code == code } ?: Error.GENERIC_ERROR
    }

    /**
     * The 5G path sends sessionId as its own argument and counts the identity as verified only
     * when the response status is exactly "SUCCESS". The other path counts any successful response
     * as verified.
     */
    fun verifyIdentity(profileIdCheckRequest: ProfileIdCheckRequest, sessionId: String, is5G: Boolean) {
        if (is5G) {
            fetchWithHandlers(
                api.ApiServiceLocator.provideSimActivationService().verifyIdentityCrimson(profileIdCheckRequest, sessionId),
                ResultCallback<ProfileIdDvsCheckResponse> {
                    identityVerified.setValue(it.status == "SUCCESS")
                },
                ResultCallback<Throwable?> { postError(it) },
                ResultCallback<Boolean?> { },
                true
            )
        } else {
            // This writes into the caller's request object, so the sessionId stays on it after the
            // call.
            profileIdCheckRequest.sessionId = sessionId
            fetchWithHandlers(
                api.ApiServiceLocator.provideSimActivationService().verifyIdentity(profileIdCheckRequest),
                ResultCallback<ProfileIdDvsCheckResponse?> {
                    identityVerified.setValue(true)
                },
                ResultCallback<Throwable?> { postError(it) },
                ResultCallback<Boolean?> { },
                true
            )
        }
    }

    /**
     * Lets a screen dismiss an error it has already shown, so observers get null, which
     * observeFragment ignores.
     */
    fun clearError() = errors.setValue(null)

    /**
     * Only these six fields are copied, so any other field of the copy keeps the value the no-arg
     * constructor gives it.
     */
    private fun copyProfile(originalData: CustomerProfileDetails) = CustomerProfileDetails().apply {
        setContactEmail(originalData.getContactEmail())
        setContactPhone(originalData.getContactPhone())
        setContactAddress(originalData.getContactAddress())
        setContactId(originalData.getContactId())
        setUpdateAddressId(originalData.getUpdateAddressId())
        setPreferences(originalData.getPreferences())
    }

    /**
     * The observer ignores its argument and reads aboutReady directly. Setting the flag back to
     * false after the load also fires the observer, which then does nothing, so the next true
     * starts a fresh reload.
     */
    private val aboutReadyObserver = Observer<Boolean> { ready ->
        if (isTrue(aboutReady)) {
            loadAbout { details ->
                loginProfileData.setValue(details)
                aboutReady.setValue(false)
            }
        }
    }

    /**
     * Returns the LiveData at once and fills it later. A fetch starts only when nothing is cached
     * and payment is enabled, so callers that need fresh data must use the aboutReady path.
     */
    fun loadLoginProfileData(): MutableLiveData<LoginProfileDetails> {
        aboutReady.observeForever(aboutReadyObserver)
        if (loginProfileData.getValue() == null) {
            if (au.com.velnelor.express.common.auth.account.MyAccountAuth.isPaymentEnabled()) {
                loadAbout {
                    loginProfileData.setValue(it)
                }
            }
        }

        return loginProfileData
    }

    /**
     * contactId is checked before pid, so a call with both blank posts an error without the
     * analytics event. A blank pid alone logs an event labelled "001", "PID is missing" before
     * posting the error.
     */
    private fun loadLoginProfile(pid: String?, contactId: String?, success: (LoginProfileDetails) -> Unit) = when {
        anyBlank(contactId) -> postError(IllegalStateException())
        anyBlank(pid) -> {
            au.com.velnelor.express.general.analytics.BaseAnalytics.logEventWithLabel(
                2131953457,
                2131953194,
                au.com.velnelor.express.general.util.AppUtils.getStringRes(
                    2131953555,
                    "001", "PID is missing"
                )
            )
            postError(IllegalStateException())
        }
        else -> fetchWith(
            api.ApiServiceLocator.provideProfileService().profileAbout(
                pid,
                contactId,
                app.featureflags.FeatureFlags.isOfflineModeActivated(),
                isTrue(aboutReady)
            ),
            ResultCallback<LoginProfileDetails> { details ->
                success(details)
            },
            ResultCallback<ApiResponse<LoginProfileDetails>> { outcome ->
                if (outcome.cacheTime > 0L) success(outcome.data)
                // An outcome with a positive cacheTime also hands its data to success, and
                // postOutcome receives every outcome either way.
                postOutcome(outcome)
            },
            ResultCallback<Throwable?> { error -> postError(error) },
            BaseViewModel.noopCallback(),
            true
        )
    }

    /**
     * Always fetches the profile first, because loadLoginProfile needs both its pid and its
     * contactId.
     */
    private fun loadAbout(success: (LoginProfileDetails) -> Unit) {
        au.com.velnelor.express.common.auth.account.MyAccountAuth.getProfile2(
            ResultCallback<MultiServiceProfile> { profile ->
                loadLoginProfile(profile.getPid(), profile.getContactId(), success)
            },
            ResultCallback<Throwable?> { error -> postError(error) }
        )
    }

    /**
     * When the ids are blank, the error is posted and the unfilled LiveData is returned, so
     * observers get no value.
     */
    fun loadCustomerProfile(): MutableLiveData<CustomerProfileDetails> {
        if (customerProfile.getValue() == null && au.com.velnelor.express.common.auth.account.MyAccountAuth.isPaymentEnabled()) {
            // The contact id here is read from ProfileCache, while the save paths take it from
            // getProfile2.
            val contactId = app.session2.ProfileCache.getContactId()
            val serviceId2 = au.com.velnelor.express.moa.util.Service.getServiceId()
            if (anyBlank(contactId, serviceId2)) {
                postError(IllegalStateException())
                return customerProfile
            }

            fetchContactData(contactId, serviceId2, customerProfile)
        }
        return customerProfile
    }

    /**
     * Null ids are sent as empty strings. Results go into the LiveData given by the caller, so
     * this can fill one other than customerProfile, and refresh defaults to false.
     */
    fun fetchContactData(
        contactId: String?,
        serviceId: String?,
        value: MutableLiveData<CustomerProfileDetails>,
        refresh: Boolean = false
    ) {
        fetchWith(
            Factory.getProfileService().profileContact(contactId.orEmpty(), serviceId.orEmpty(), app.featureflags.FeatureFlags.isOfflineModeActivated(), refresh),
            ResultCallback<CustomerProfileDetails> { details ->
                value.setValue(details)
            },
            ResultCallback<ApiResponse<CustomerProfileDetails>> { outcome ->
                if (outcome.cacheTime > 0L) value.setValue(outcome.data)
                postOutcome(outcome)
            },
            ResultCallback<Throwable?> { error -> postError(error) },
            BaseViewModel.noopCallback(),
            true
        )
    }

    /**
     * Returns the current text for an edit field. A data object of the wrong model, or an
     * EditTextType not listed, gives an empty string. Addresses show getContactAddress, while
     * updateProfileField compares against the update address id.
     */
    fun getContactValue(
        editType: au.com.velnelor.express.moa.myaccount.helpers.EditTextType,
        data: Serializable
    ): String = when (editType) {
        au.com.velnelor.express.moa.myaccount.helpers.EditTextType.NAME -> {
            au.com.velnelor.express.moa.util.MultiServiceUtil.getServiceName(au.com.velnelor.express.moa.util.Service.getServiceId()).orEmpty()
        }
        au.com.velnelor.express.moa.myaccount.helpers.EditTextType.LOGIN_EMAIL -> {
            if (data is LoginProfileDetails) data.getLoginEmail() else null
        }
        au.com.velnelor.express.moa.myaccount.helpers.EditTextType.CONTACT_EMAIL -> {
            if (data is CustomerProfileDetails) data.getContactEmail() else null
        }
        au.com.velnelor.express.moa.myaccount.helpers.EditTextType.CONTACT_NUMBER -> {
            if (data is CustomerProfileDetails) data.getContactPhone() else null
        }
        au.com.velnelor.express.moa.myaccount.helpers.EditTextType.ADDRESS, au.com.velnelor.express.moa.myaccount.helpers.EditTextType.BILLING_ADDRESS -> {
            if (data is CustomerProfileDetails) data.getContactAddress() else null
        }
        else -> null
    }.orEmpty()

    /**
     * code is the server code that fromCode matches. errorTitle and errorMessage are string
     * resources, and isFullscreen records how each error is shown.
     */
    enum class Error(
        val code: String,
        @StringRes val errorTitle: Int,
        @StringRes val errorMessage: Int,
        val isFullscreen: Boolean
    ) {

        GENERIC_ERROR("", 2131956973, 2131956972, true),
        INVALID_PASSWORD("CREDENTIAL:1026", 2131956976, 2131956975, false),
        INVALID_USERNAME("CREDENTIAL:1003", 2131956973, 2131956974, true),
        PASSWORD_LIMIT_EXCEED("CREDENTIAL:1028", 2131956978, 2131956977, true),
        PASSWORD_MISMATCH("CREDENTIAL:1029", 2131956980, 2131956979, false),
        PASSWORD_NOT_SECURE("CREDENTIAL:1030", 2131956982, 2131956981, false)
    }

    /**
     * aboutReadyObserver was added with observeForever, which is not tied to any lifecycle, so it
     * has to be removed here or it would outlive this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        aboutReady.removeObserver(aboutReadyObserver)
        profileUpdated.removeObserver { }
    }
}
