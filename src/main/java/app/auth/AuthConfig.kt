/*
 * Overrides AppConfigImpl with fixed authentication settings. Every variant getter returns the
 * challenge variant, and every boolean flag is a constant; only refresh and network are switched
 * on. The two string getters backed by sandbox properties, and the one backed by a string
 * resource, look up their value on every call rather than keeping it in a field.
 */
package app.auth

import app.R
import app.config.AppConfigImpl
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.sandbox.SandBox

/**
 * Configuration that uses the challenge auth variant and the sandbox gateway client credentials.
 */
class AuthConfig : AppConfigImpl() {

    override fun getAuthVariant(): Auth.Variant {

        return Auth.Variant.CHALLENGE
    }

    override fun getChallengeVariant(): Auth.Variant {

        return Auth.Variant.CHALLENGE
    }

    override fun isRefreshEnabled(): Boolean {

        return true
    }

    override fun isCacheEnabled(): Boolean {

        return false
    }

    override fun getAuthUrl(): String {

        return SandBox.getProperty(SandBox.Key.GATEWAY_HOST_CLIENT_ID)
    }

    override fun getRefreshUrl(): String {

        // Read through AppUtils from the app's string resources.
        return AppUtils.getStringRes(R.string.gomo_analytics_app_id)
    }

    override fun getDefaultVariant(): Auth.Variant {

        return Auth.Variant.CHALLENGE
    }

    override fun isDefaultEnabled(): Boolean {

        return false
    }

    override fun isNetworkRequired(): Boolean {

        return true
    }

    override fun getUserSubtitle(): String? {

        return SandBox.getProperty(SandBox.Key.GATEWAY_HOST_CLIENT_SECRET)
    }

    override fun isAutoRefresh(): Boolean {

        return false
    }
}
