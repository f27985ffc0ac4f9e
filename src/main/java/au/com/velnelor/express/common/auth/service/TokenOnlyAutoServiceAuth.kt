package au.com.velnelor.express.common.auth.service

import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.model.AuthToken
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.common.service.model.GetPinRequest
import retrofit2.Call

/**
 * Autologin implementation for Exprress service auth, which stores only a token (not login info).
 */
/*
    Singleton (based on provided tokenName) to manage services that support autologin.
 */
internal class TokenOnlyAutoServiceAuth(var tokenName : String ) : AuthService2() {


    /**
     * One instance is shared while the token name stays the same; a different name gets a new
     * instance, so holders of the earlier instance keep their own name.
     */
    companion object {
        private var instance2 : AuthService2? = null

        fun getInstance() : AuthService2? {
            return instance2
        }

        fun setInstance(instance : AuthService2?) {
            instance2 = instance
        }

        /**
         * The cast assumes the holder was filled here; any other AuthService2 passed to
         * setInstance makes this throw ClassCastException.
         */
        fun getOrCreate(tokenName : String) : AuthService2 {
            if (getInstance() == null || (getInstance() as TokenOnlyAutoServiceAuth).tokenName != tokenName) {
                setInstance(TokenOnlyAutoServiceAuth(tokenName))
            }
            return getInstance()!!
        }
    }


    /*
        Token requester.
     */
    override fun requestToken(msisdn: String, pin: String): Call<AuthToken> {
        // Uses the PASSWORD grant, exchanging the MSISDN and one-time PIN for the token.
        return Factory.gatewayService().authToken(msisdn, pin, Auth.GrantType.PASSWORD.value)
    }


    /*
        Token handler: stores the retrieved token under the current token name.
     */
    override fun handleToken(authToken: AuthToken, callback: AuthCallback, msisdn: String ) {
        ServiceAuth2.storeAuthToken(tokenName, authToken, callback)
    }


    /*
        Creates the one-time PIN request call.
     */
    override fun requestPinCall(request: GetPinRequest) : Call<Void> {
        return Factory.gatewayService().oneTimePinByMsisdn(request)
    }

}
