/*
 * Starts the Medallia feedback SDK only when the current service's postpaid or prepaid CMS flag is
 * on, and sends user attributes to it as custom parameters. After a successful init, and before
 * every setParam value, the analytics id, service type and service id are sent, plus the login
 * email when signed in to My Account. Key maps each attribute to the parameter name the SDK
 * receives.
 */
package au.com.velnelor.express.moa.common

import android.app.Application
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.auth.TokenManager
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.general.util.CmsKey as CMSKey
import au.com.velnelor.express.moa.util.Service
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import kotlin.jvm.JvmStatic

/**
 * Medallia class helps initialize and set required user data
 */
object Medallia {

    private val TAG = javaClass.simpleName

    /**
     * Each constant carries the exact parameter name passed to setCustomParameter; renaming a
     * constant leaves it unchanged, but editing the string changes what the SDK receives.
     */
    enum class Key constructor(private var param: String) {
        ANALYTICS_ID("AnalyticsId"),
        DIRECT_DEBIT_JOURNEY("DirectDebitJourney"),
        LOGIN_EMAIL("LoginEmail"),
        RECHARGE_SUCCESS("isRechargeSuccess"),
        ROAMING_ENABLED_SUCCESS("isRoamingEnabledSuccess"),
        ROAMING_DISABLED_SUCCESS("isRoamingDisabledSuccess"),
        SERVICE_ID("ServiceNo"),
        SERVICE_TYPE("ServiceType"),
        ;

        /**
         * Gets the param
         *
         * @return the param
         */
        fun getParam(): String {
            return param
        }
    }

    @JvmStatic
    fun initialize(application: Application) {
        if (isEnabled()) {

            // User data is only set from onSuccess, so nothing is sent when init fails.
            MedalliaDigital.init(application, AppUtils.getStringRes(R.string.medallia_api_token), object : MDResultCallback {

                override fun onSuccess() {
                    // set user data
                    setUserData()
                }

                override fun onError(mdExternalError: MDExternalError) {
                    // initialization failures are not reported
                }
            })

        }
    }

    /**
     * Set common user specific Key-Value pairs
     */
    private fun setUserData() {
        MedalliaDigital.setCustomParameter(Key.ANALYTICS_ID.getParam(), TokenManager.getAnalyticsId())
        MedalliaDigital.setCustomParameter(Key.SERVICE_TYPE.getParam(), Service.getServiceType())
        MedalliaDigital.setCustomParameter(Key.SERVICE_ID.getParam(), Service.getServiceId())

        // The email is only sent for a My Account login; otherwise no LOGIN_EMAIL call is made.
        if (MyAccountAuth.isLoggedIn()) {
            MedalliaDigital.setCustomParameter(Key.LOGIN_EMAIL.getParam(), Auth.getCurrentUserData(Auth.Key.MY_ACCOUNT_USERNAME))
        }
    }

    @JvmStatic
    fun setParam(key: Key, value: Any) {
        if (isEnabled()) {
            setUserData()
            MedalliaDigital.setCustomParameter(key.getParam(), value)
        }
    }

    /**
     * Check which journeys are enabled for Medallia
     *
     * @return true if any journey is enabled
     */
    fun isEnabled(): Boolean {
        // check if postpaid or prepaid is enabled
        return Service.isPostpaid() && CMS.getFlag(CMSKey.MEDALLIA_POSTPAID_ENABLED)
                || Service.isPrepaid() && CMS.getFlag(CMSKey.MEDALLIA_PREPAID_ENABLED)
    }

}
